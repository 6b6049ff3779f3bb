/*
 * The Google Mobile Ads side callback of AdsManager: load results, show events and the step that
 * moves the caller on. Every event does nothing unless a subclass overrides it.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdCallback {
    public void onInterstitialLoad(InterstitialAd interstitialAd) {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onNativeAdLoaded(NativeAd nativeAd) {
    }

    public void onBeforeShow() {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }

    public void onAdFailedToShow(AdError adError) {
    }

    public void onAdClosed() {
    }

    public void onNextAction() {
    }
}
