/*
 * The result of SplashFragment.loadAndShowAd's wait: the Splash screen then moves on.
 */
package unnamed;

import com.sylalin.gesturelockscreen.fragments.SplashFragment;

public class AdLoadCallback {
    public final String adId;
    public final String adType;
    public final SplashFragment fragment;

    public AdLoadCallback(String adId, String adType, SplashFragment fragment) {
        this.adId = adId;
        this.adType = adType;
        this.fragment = fragment;
    }

    public void onResult(int code) {
        if (fragment.isAdded()) {
            fragment.continueToNext();
        }
    }
}
