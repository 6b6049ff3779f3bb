/*
 * Full-screen events of the app-open ad: while it shows, AppOpenManager.isAdDisplayed is true;
 * when it closes or fails to show, the flag is cleared and the next ad is loaded.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.sylalin.gesturelockscreen.advert.AppOpenManager;

public class AppOpenContentCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenContentCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.Companion.setAdDisplayed(true);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppOpenManager.Companion.setAdDisplayed(false);
        manager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AppOpenManager.Companion.setAdDisplayed(false);
    }
}
