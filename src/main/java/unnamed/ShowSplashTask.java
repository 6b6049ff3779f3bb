/*
 * Shows AdsManager's splashAd after the loading dialog's delay; with none left, moves the caller on.
 */
package unnamed;

public class ShowSplashTask implements Runnable {
    public final AdsManager adsManager;
    public final BaseActivity activity;
    public final AdCallback callback;

    public ShowSplashTask(AdsManager adsManager, BaseActivity activity, AdCallback callback, int kind) {
        this.adsManager = adsManager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (adsManager.splashAd != null) {
            adsManager.splashAd.show(activity);
        } else {
            if (adsManager.loadingDialog != null) {
                adsManager.loadingDialog.dismiss();
            }
            adsManager.isShowingAd = false;
            callback.onNextAction();
        }
    }
}
