/*
 * Shows a MAX interstitial after the loading dialog's delay.
 */
package unnamed;

import com.applovin.mediation.ads.MaxInterstitialAd;

public class DelayedShowRunnable implements Runnable {
    public final MaxInterstitialAd ad;

    public DelayedShowRunnable(MaxInterstitialAd ad, int kind) {
        this.ad = ad;
    }

    @Override
    public void run() {
        ad.showAd();
    }
}
