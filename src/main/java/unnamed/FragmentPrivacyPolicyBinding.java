package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.sylalin.gesturelockscreen.R;

/** Views of the privacy policy screen. */
public final class FragmentPrivacyPolicyBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView headerTitle;
    public final RelativeLayout barContainer;
    public final ImageView backButton;
    public final MaterialButton btnNext;
    public final FrameLayout layoutShimmer;
    public final NativeAdLoadingBinding shimmerLayout;
    public final CheckBox cbImage;
    public final TextView tvSubtitle;
    public final TextView policyText;
    public final TextView txt2;
    public final TextView txt3;

    public FragmentPrivacyPolicyBinding(ConstraintLayout rootView, TextView headerTitle, RelativeLayout barContainer, ImageView backButton, MaterialButton btnNext, FrameLayout layoutShimmer, NativeAdLoadingBinding shimmerLayout, CheckBox cbImage, TextView tvSubtitle, TextView policyText, TextView txt2, TextView txt3) {
        this.rootView = rootView;
        this.headerTitle = headerTitle;
        this.barContainer = barContainer;
        this.backButton = backButton;
        this.btnNext = btnNext;
        this.layoutShimmer = layoutShimmer;
        this.shimmerLayout = shimmerLayout;
        this.cbImage = cbImage;
        this.tvSubtitle = tvSubtitle;
        this.policyText = policyText;
        this.txt2 = txt2;
        this.txt3 = txt3;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
