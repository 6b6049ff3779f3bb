/*
 * Receives the reload started after an interstitial closes and writes the result into the wrapper
 * shared with its FullScreenAdCallback.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.ads.control.ads.wrapper.StatusAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Objects;

public class RetryLoadCallback extends AdCallback {
    public final FullScreenAdCallback outer;

    @Override
    public void onAdFailedToShow(@Nullable AdError adError) {
        this.outer.viewFinder.onAdFailedToShow(new AdErrorWrapper(adError));
    }

    public RetryLoadCallback(FullScreenAdCallback callback) {
        this.outer = callback;
    }

    @Override
    public void onInterstitialLoad(@Nullable InterstitialAd interstitialAd) {
        FullScreenAdCallback callback = this.outer;
        // Stores the new ad and marks the wrapper AD_LOADED so a later showInterstitial can use
        // it. The null check then throws if the outer callback has no viewFinder.
        callback.holder.interstitialAd = interstitialAd;
        this.outer.holder.status = StatusAd.AD_LOADED;
        Objects.requireNonNull(callback.viewFinder);
    }

    @Override
    public void onAdFailedToLoad(@Nullable LoadAdError loadAdError) {
        // A failed reload clears the wrapper's ad before reporting, so the ad already shown is not
        // kept for reuse.
        this.outer.holder.setInterstitialAd(null);
        this.outer.viewFinder.onAdFailedToLoad(new AdErrorWrapper(loadAdError));
    }
}
