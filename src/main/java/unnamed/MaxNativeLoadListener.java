/*
 * Passes the result of a MAX native load to the MaxAdCallback of AdManager.loadNativeAd.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public class MaxNativeLoadListener extends MaxNativeAdListener {
    public final AppLovinManager manager;
    public final MaxAdCallback callback;

    public MaxNativeLoadListener(AppLovinManager manager, MaxAdCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        callback.onNativeAdLoaded(nativeAdView != null ? nativeAdView : manager.nativeAdView);
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        callback.onAdFailedToLoad(error);
    }

    @Override
    public void onNativeAdClicked(MaxAd ad) {
        callback.onAdClicked();
    }
}
