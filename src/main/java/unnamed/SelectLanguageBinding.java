package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.sylalin.gesturelockscreen.R;

/** Views of the language screen (layout select_language). */
public final class SelectLanguageBinding implements ViewBinding {
    /** The included shimmer shown while a native ad loads. */
    public static final class ShimmerLayout {
        public final ShimmerFrameLayout shimmer;

        ShimmerLayout(ShimmerFrameLayout shimmer) {
            this.shimmer = shimmer;
        }
    }

    private final LinearLayout rootView;
    public final ImageView backBtn;
    public final ImageView checkBtn;
    public final RecyclerView recyclerView;
    public final FrameLayout nativeAdContainer;
    public final FrameLayout nativeAdLayout;
    public final ShimmerLayout shimmerLayout;

    private SelectLanguageBinding(LinearLayout rootView) {
        this.rootView = rootView;
        backBtn = rootView.findViewById(R.id.backBtn);
        checkBtn = rootView.findViewById(R.id.checkBtn);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        nativeAdContainer = rootView.findViewById(R.id.nativeAdContainer);
        nativeAdLayout = rootView.findViewById(R.id.nativeAdLayout);
        shimmerLayout = new ShimmerLayout(rootView.findViewById(R.id.shimmer));
    }

    public static SelectLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.select_language, parent, false);
        if (attachToParent) parent.addView(root);
        return new SelectLanguageBinding((LinearLayout) root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
