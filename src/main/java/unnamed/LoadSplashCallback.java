/*
 * The result of the Splash interstitial load through AdsManager: a loaded ad is kept as
 * AdsManager's interstitial and reported ready; no ad or a failure is reported as a load failure.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class LoadSplashCallback extends AdCallback {
    public final ViewFinder callback;

    public LoadSplashCallback(AdManager adManager, ViewFinder callback) {
        this.callback = callback;
    }

    @Override
    public void onInterstitialLoad(InterstitialAd interstitialAd) {
        if (interstitialAd == null) {
            callback.onAdFailedToLoad(new AdErrorWrapper((LoadAdError) null));
        } else {
            AdsManager.getInstance().interstitialAd = interstitialAd;
            callback.onAdReady();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        callback.onAdFailedToLoad(new AdErrorWrapper(loadAdError));
    }
}
