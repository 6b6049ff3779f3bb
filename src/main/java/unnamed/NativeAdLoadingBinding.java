package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.sylalin.gesturelockscreen.R;

/** Shimmer placeholder shown while a native ad loads. */
public final class NativeAdLoadingBinding implements ViewBinding {
    private final ShimmerFrameLayout rootView;
    public final LinearLayout placeholderLayout;
    public final ImageView placeholderIcon;
    public final TextView placeholderTitle;
    public final TextView placeholderBody;
    public final ShimmerFrameLayout loadingView;

    public NativeAdLoadingBinding(ShimmerFrameLayout rootView, LinearLayout placeholderLayout, ImageView placeholderIcon, TextView placeholderTitle, TextView placeholderBody, ShimmerFrameLayout loadingView) {
        this.rootView = rootView;
        this.placeholderLayout = placeholderLayout;
        this.placeholderIcon = placeholderIcon;
        this.placeholderTitle = placeholderTitle;
        this.placeholderBody = placeholderBody;
        this.loadingView = loadingView;
    }

    @Override
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }
}
