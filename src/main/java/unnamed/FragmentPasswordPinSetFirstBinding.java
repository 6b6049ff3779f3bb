package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.sylalin.gesturelockscreen.R;
import com.sylalin.gesturelockscreen.patternlockview.PatternLockView;
import com.sylalin.gesturelockscreen.pinlockview.IndicatorDots;
import com.sylalin.gesturelockscreen.pinlockview.PinLockView;

/** Views of the screen that sets the first PIN or pattern. */
public final class FragmentPasswordPinSetFirstBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialTextView titleText;
    public final MaterialTextView label;
    public final IndicatorDots pinDots;
    public final PinLockView pinLockView;
    public final PatternLockView patternLockView;
    public final MaterialButton nextButton;

    public FragmentPasswordPinSetFirstBinding(ConstraintLayout rootView, MaterialTextView titleText, MaterialTextView label, IndicatorDots pinDots, PinLockView pinLockView, PatternLockView patternLockView, MaterialButton nextButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.label = label;
        this.pinDots = pinDots;
        this.pinLockView = pinLockView;
        this.patternLockView = patternLockView;
        this.nextButton = nextButton;
    }

    public static FragmentPasswordPinSetFirstBinding bind(View view) {
        MaterialTextView titleText = view.findViewById(R.id.titleText);
        MaterialTextView label = view.findViewById(R.id.label);
        IndicatorDots pinDots = view.findViewById(R.id.pinDots);
        PinLockView pinLockView = view.findViewById(R.id.pinLockView);
        PatternLockView patternLockView = view.findViewById(R.id.patternLockView);
        MaterialButton nextButton = view.findViewById(R.id.nextButton);
        return new FragmentPasswordPinSetFirstBinding((ConstraintLayout) view, titleText, label, pinDots, pinLockView, patternLockView, nextButton);
    }

    public static FragmentPasswordPinSetFirstBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_password_pin_set_first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
