/*
 * The callback of a MAX native load in AdManager.loadNativeAd.
 */
package unnamed;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public class MaxAdCallback {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(MaxError error) {
    }

    public void onNativeAdLoaded(MaxNativeAdView nativeAd) {
    }
}
