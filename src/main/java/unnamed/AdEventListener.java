/*
 * The MAX side callback of MaxAdManager's splash interstitial. Every event does nothing unless a
 * subclass overrides it.
 */
package unnamed;

import com.applovin.mediation.MaxError;

public class AdEventListener {
    public void onAdLoaded() {
    }

    public void onAdLoadFailed(MaxError maxError) {
    }

    public void onAdDisplayFailed(MaxError maxError) {
    }

    public void onAdReady() {
    }

    public void onAdClosed() {
    }

    public void onNextAction() {
    }
}
