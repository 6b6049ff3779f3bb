/*
 * Starts the Splash interstitial load through AdsManager.
 */
package unnamed;

import android.app.Activity;

public class DelayedAdRunnable implements Runnable {
    public final AdsManager adsManager;
    public final Activity activity;
    public final AdCallback callback;

    public DelayedAdRunnable(AdsManager adsManager, Activity activity, AdCallback callback) {
        this.adsManager = adsManager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        adsManager.loadInterstitial(activity, "YOUR_INTERSTITIAL_AD_UNIT_ID", callback);
    }
}
