/*
 * Passes a Google native load's failure, clicks and impressions to the AdCallback of
 * AdManager.loadNativeAd.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class NativeAdLoadListener extends AdListener {
    public final AdCallback callback;
    public final Context context;
    public final String adUnitId;

    public NativeAdLoadListener(AdsManager adsManager, AdCallback callback, Context context, String adUnitId) {
        this.callback = callback;
        this.context = context;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        callback.onAdFailedToLoad(loadAdError);
    }

    @Override
    public void onAdClicked() {
        callback.onAdClicked();
        AdEventLogger.logAdClick(context, adUnitId);
    }

    @Override
    public void onAdImpression() {
        callback.onAdImpression();
    }
}
