package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.sylalin.gesturelockscreen.R;

/** Native ad slot of the home screen (its shimmer placeholder while the ad loads). */
public final class NativeAdBinding implements ViewBinding {
    private final ShimmerFrameLayout rootView;
    public final ShimmerFrameLayout nativeAdView;

    public NativeAdBinding(ShimmerFrameLayout rootView, ShimmerFrameLayout nativeAdView) {
        this.rootView = rootView;
        this.nativeAdView = nativeAdView;
    }

    public static NativeAdBinding bind(View view) {
        ShimmerFrameLayout nativeAdView = view.findViewById(R.id.nativeAdLoading);
        return new NativeAdBinding((ShimmerFrameLayout) view, nativeAdView);
    }

    @Override
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }
}
