package unnamed;

import android.view.View;

import com.sylalin.gesturelockscreen.fragments.IntroScreenFragment;

/** Next button of the intro: hands the click to IntroScreenFragment.onNextClick. */
public final class IntroNextClickListener implements View.OnClickListener {
    public final IntroScreenBinding binding;
    public final IntroScreenFragment fragment;
    public final int type;

    public IntroNextClickListener(IntroScreenBinding binding, IntroScreenFragment fragment, int type) {
        this.binding = binding;
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        IntroScreenFragment.onNextClick(binding, fragment, view);
    }
}
