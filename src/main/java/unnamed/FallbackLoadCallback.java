/*
 * Receives the reload started after an interstitial fails to show and, on success, puts the new ad
 * into the shared wrapper.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.ads.control.ads.wrapper.StatusAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Objects;

public class FallbackLoadCallback extends AdCallback {
    public final FullScreenAdCallback outer;

    public FallbackLoadCallback(FullScreenAdCallback callback) {
        this.outer = callback;
    }

    @Override
    public void onInterstitialLoad(@Nullable InterstitialAd interstitialAd) {
        FullScreenAdCallback callback = this.outer;
        // As in RetryLoadCallback, it stores the ad, marks it AD_LOADED, then requires a non-null
        // viewFinder.
        callback.holder.interstitialAd = interstitialAd;
        this.outer.holder.status = StatusAd.AD_LOADED;
        Objects.requireNonNull(callback.viewFinder);
    }

    @Override
    public void onAdFailedToShow(@Nullable AdError adError) {
        this.outer.viewFinder.onAdFailedToShow(new AdErrorWrapper(adError));
    }

    @Override
    public void onAdFailedToLoad(@Nullable LoadAdError loadAdError) {
        // Unlike RetryLoadCallback, a failed load only reports the error and leaves the wrapper's
        // previous ad in place.
        this.outer.viewFinder.onAdFailedToLoad(new AdErrorWrapper(loadAdError));
    }
}
