/*
 * MediationRewardedAd that shows a held AdColony interstitial and reports a show failure to the
 * Google Mobile Ads callback when none is held. The configuration and load callback are stored at
 * construction. adCallback and interstitialAd are public fields that showAd reads, so they must be
 * set before it is called.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

public class AdColonyRewardedAd implements MediationRewardedAd {

    public final MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>
            loadCallback;
    public final MediationRewardedAdConfiguration adConfiguration;

    /** Callback to forward rewarded video ad events to the Google Mobile Ads SDK. */
    public MediationRewardedAdCallback adCallback;

    /** The AdColony rewarded video ad. */
    public AdColonyInterstitial interstitialAd;

    public AdColonyRewardedAd(
            @NonNull MediationRewardedAdConfiguration adConfiguration,
            @NonNull
                    MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>
                            loadCallback) {
        this.adConfiguration = adConfiguration;
        this.loadCallback = loadCallback;
    }


    @Override
    public void showAd(@NonNull Context context) {
        // If no interstitial instance exists, then we can't show anything.
        if (interstitialAd == null) {
            // Error code 105 is built through the adapter's error factory; the method then
            // returns, so no reward listener is installed on this path.
            AdError error = AdColonyMediationAdapter.createAdapterError(105, "No ad to show.");

            error.getMessage();

            adCallback.onAdFailedToShow(error);
            return;
        }

        // Set the reward listener if it isn't already set.
        if (AdColony.getRewardListener() != RewardEventForwarder.getInstance()) {
            AdColony.setRewardListener(RewardEventForwarder.getInstance());
        }

        // Actually show the AdColony interstitial.
        interstitialAd.show();
    }
}
