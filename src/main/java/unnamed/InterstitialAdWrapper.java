/*
 * Holds an interstitial of either network and its load state, between AdManager.loadInterstitial
 * and showInterstitial.
 */
package unnamed;

import com.ads.control.ads.wrapper.StatusAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterstitialAdWrapper {
    public InterstitialAd interstitialAd;
    public MaxInterstitialAd maxInterstitialAd;
    public StatusAd status = StatusAd.AD_INIT;

    public void setInterstitialAd(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
        this.status = interstitialAd == null ? StatusAd.AD_LOAD_FAIL : StatusAd.AD_LOADED;
    }

    public boolean isLoaded() {
        return status == StatusAd.AD_LOADED;
    }

    /** Ready to show: a Google interstitial is held, or a MAX one that reports ready. */
    public boolean isReady() {
        if (interstitialAd != null) {
            return true;
        }
        return maxInterstitialAd != null && maxInterstitialAd.isReady();
    }
}
