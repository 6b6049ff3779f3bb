/*
 * The full-screen callback of a Google interstitial shown by AdManager.showInterstitial: closes
 * the loading dialog and passes the events to the FullScreenAdCallback.
 */
package unnamed;

import android.content.Context;

import com.ads.control.admob.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterstitialContentCallback extends FullScreenContentCallback {
    public final AdsManager adsManager;
    public final AdCallback callback;
    public final Context context;
    public final InterstitialAd interstitialAd;

    public InterstitialContentCallback(AdsManager adsManager, AdCallback callback, Context context, InterstitialAd interstitialAd) {
        this.adsManager = adsManager;
        this.callback = callback;
        this.context = context;
        this.interstitialAd = interstitialAd;
    }

    private void dismissDialog() {
        if (adsManager.loadingDialog != null && adsManager.loadingDialog.isShowing()) {
            adsManager.loadingDialog.dismiss();
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppOpenManager.h().r = false;
        dismissDialog();
        callback.onNextAction();
        callback.onAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        dismissDialog();
        callback.onAdFailedToShow(adError);
        callback.onNextAction();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.h().r = true;
    }

    @Override
    public void onAdImpression() {
        callback.onAdImpression();
    }

    @Override
    public void onAdClicked() {
        callback.onAdClicked();
        AdEventLogger.logAdClick(context, interstitialAd.getAdUnitId());
    }
}
