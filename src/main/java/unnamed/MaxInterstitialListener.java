/*
 * Adapts the events of a shown MAX interstitial to the AdCallback of AdManager.showInterstitial,
 * closing the loading dialog when the ad is hidden or fails to show.
 */
package unnamed;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class MaxInterstitialListener implements MaxAdListener {
    public final AppLovinManager manager;
    public final Context context;
    public final AdCallback callback;
    public final MaxInterstitialAd ad;

    public MaxInterstitialListener(AppLovinManager manager, Context context, AdCallback callback,
                                   boolean splash, MaxInterstitialAd ad) {
        this.manager = manager;
        this.context = context;
        this.callback = callback;
        this.ad = ad;
    }

    private void dismissDialog() {
        if (manager.loadingDialog != null && manager.loadingDialog.isShowing()) {
            manager.loadingDialog.dismiss();
        }
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        callback.onAdImpression();
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        dismissDialog();
        callback.onAdClosed();
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        callback.onAdClicked();
        AdEventLogger.logAdClick(context, ad.getAdUnitId());
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
        dismissDialog();
        callback.onAdFailedToShow(new com.google.android.gms.ads.AdError(error.getCode(), error.getMessage()));
    }
}
