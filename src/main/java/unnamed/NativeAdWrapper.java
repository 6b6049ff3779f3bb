/*
 * A loaded native ad of either network with the layout it is to be shown in.
 */
package unnamed;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdWrapper {
    public final int layoutId;
    public NativeAd nativeAd;
    public MaxNativeAdView maxNativeAdView;

    public NativeAdWrapper(int layoutId, NativeAd nativeAd) {
        this.layoutId = layoutId;
        this.nativeAd = nativeAd;
    }

    public NativeAdWrapper(int layoutId, MaxNativeAdView maxNativeAdView) {
        this.layoutId = layoutId;
        this.maxNativeAdView = maxNativeAdView;
    }
}
