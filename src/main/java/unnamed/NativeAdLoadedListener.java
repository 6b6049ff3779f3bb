/*
 * Passes a loaded Google native ad to the AdCallback of AdManager.loadNativeAd.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdCallback callback;

    public NativeAdLoadedListener(AdsManager adsManager, AdCallback callback, Context context, String adUnitId) {
        this.callback = callback;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        callback.onNativeAdLoaded(nativeAd);
    }
}
