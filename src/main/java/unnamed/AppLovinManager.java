/*
 * Shared state of the MAX interstitials and natives: the show counter, the loading dialog, the
 * last native view and one MaxInterstitialAd per ad unit.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import java.util.HashMap;
import java.util.Map;

public class AppLovinManager {
    private static AppLovinManager instance;
    public int interstitialCount;
    public Dialog loadingDialog;
    public MaxNativeAdView nativeAdView;
    private final Map<String, MaxInterstitialAd> interstitials = new HashMap<>();

    public static synchronized AppLovinManager getInstance() {
        if (instance == null) {
            instance = new AppLovinManager();
        }
        return instance;
    }

    /** The unit's interstitial, created and loaded on first use. */
    public MaxInterstitialAd getInterstitialAd(Context context, String adUnitId) {
        MaxInterstitialAd ad = interstitials.get(adUnitId);
        if (ad == null) {
            ad = new MaxInterstitialAd(adUnitId, context);
            interstitials.put(adUnitId, ad);
            ad.loadAd();
        }
        return ad;
    }
}
