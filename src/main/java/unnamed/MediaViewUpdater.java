/*
 * Lays out a native ad's media view again once it has a size.
 */
package unnamed;

import com.google.android.gms.ads.nativead.NativeAdView;

public class MediaViewUpdater implements Runnable {
    public final NativeAdView adView;

    public MediaViewUpdater(AdsManager adsManager, NativeAdView adView) {
        this.adView = adView;
    }

    @Override
    public void run() {
        if (adView.getMediaView() != null) {
            adView.getMediaView().requestLayout();
        }
    }
}
