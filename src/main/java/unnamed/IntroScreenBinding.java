package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.button.MaterialButton;
import com.sylalin.gesturelockscreen.R;

/** Views of the onboarding intro. */
public final class IntroScreenBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LinearLayout dotsLayout;
    public final RelativeLayout headerLayout;
    public final ViewPager viewPager;
    public final FrameLayout adContainer;
    public final NativeAdLoadingBinding nativeAdLoading;
    public final MaterialButton nextButton;
    public final MaterialButton skipButton;

    public IntroScreenBinding(ConstraintLayout rootView, LinearLayout dotsLayout, RelativeLayout headerLayout, ViewPager viewPager, FrameLayout adContainer, NativeAdLoadingBinding nativeAdLoading, MaterialButton nextButton, MaterialButton skipButton) {
        this.rootView = rootView;
        this.dotsLayout = dotsLayout;
        this.headerLayout = headerLayout;
        this.viewPager = viewPager;
        this.adContainer = adContainer;
        this.nativeAdLoading = nativeAdLoading;
        this.nextButton = nextButton;
        this.skipButton = skipButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
