package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;
import com.sylalin.gesturelockscreen.R;

/** Views of the first lock setup screen where the lock view style is chosen. */
public final class SetViewFirstLockBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LinearLayoutCompat applyBtn;
    public final ImageView backBtn;
    public final RelativeLayout headerLayout;
    public final FrameLayout nativeAdFrame;
    public final NativeAdLoadingBinding nativeShimmer;
    public final RecyclerView recyclerView;
    public final LinearLayoutCompat titleLayout;
    public final MaterialTextView titleText;

    public SetViewFirstLockBinding(ConstraintLayout rootView, LinearLayoutCompat applyBtn, ImageView backBtn, RelativeLayout headerLayout, FrameLayout nativeAdFrame, NativeAdLoadingBinding nativeShimmer, RecyclerView recyclerView, LinearLayoutCompat titleLayout, MaterialTextView titleText) {
        this.rootView = rootView;
        this.applyBtn = applyBtn;
        this.backBtn = backBtn;
        this.headerLayout = headerLayout;
        this.nativeAdFrame = nativeAdFrame;
        this.nativeShimmer = nativeShimmer;
        this.recyclerView = recyclerView;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
