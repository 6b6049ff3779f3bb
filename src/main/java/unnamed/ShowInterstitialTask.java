/*
 * Shows AdsManager's interstitialAd after the loading dialog's delay; with none left, moves the caller on.
 */
package unnamed;

public class ShowInterstitialTask implements Runnable {
    public final AdsManager adsManager;
    public final BaseActivity activity;
    public final AdCallback callback;

    public ShowInterstitialTask(AdsManager adsManager, BaseActivity activity, AdCallback callback, int kind) {
        this.adsManager = adsManager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (adsManager.interstitialAd != null) {
            adsManager.interstitialAd.show(activity);
        } else {
            if (adsManager.loadingDialog != null) {
                adsManager.loadingDialog.dismiss();
            }
            adsManager.isShowingAd = false;
            callback.onNextAction();
        }
    }
}
