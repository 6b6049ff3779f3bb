/*
 * Shows a Google interstitial after the loading dialog's delay, if the context is an activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class ShowInterstitialRunnable implements Runnable {
    public final AdsManager adsManager;
    public final Context context;
    public final AdCallback callback;
    public final InterstitialAd interstitialAd;

    public ShowInterstitialRunnable(AdsManager adsManager, Context context, AdCallback callback, InterstitialAd interstitialAd, int kind) {
        this.adsManager = adsManager;
        this.context = context;
        this.callback = callback;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void run() {
        if (context instanceof Activity) {
            interstitialAd.show((Activity) context);
        } else {
            if (adsManager.loadingDialog != null) {
                adsManager.loadingDialog.dismiss();
            }
            callback.onNextAction();
        }
    }
}
