package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;
import com.sylalin.gesturelockscreen.R;
import com.sylalin.gesturelockscreen.patternlockview.PatternLockView;
import com.sylalin.gesturelockscreen.pinlockview.IndicatorDots;
import com.sylalin.gesturelockscreen.pinlockview.PinLockView;

/** Views of the change lock screen. */
public final class ChangeLockBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView backButton;
    public final MaterialTextView titleText;
    public final MaterialTextView instructionText;
    public final IndicatorDots indicatorDots;
    public final PinLockView pinLockView;
    public final PatternLockView patternLockView;

    public ChangeLockBinding(ConstraintLayout rootView, ImageView backButton, MaterialTextView titleText, MaterialTextView instructionText, IndicatorDots indicatorDots, PinLockView pinLockView, PatternLockView patternLockView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.instructionText = instructionText;
        this.indicatorDots = indicatorDots;
        this.pinLockView = pinLockView;
        this.patternLockView = patternLockView;
    }

    public static ChangeLockBinding bind(View view) {
        ImageView backButton = view.findViewById(R.id.backButton);
        MaterialTextView titleText = view.findViewById(R.id.titleText);
        MaterialTextView instructionText = view.findViewById(R.id.instructionText);
        IndicatorDots indicatorDots = view.findViewById(R.id.pinLockViewShadow);
        PinLockView pinLockView = view.findViewById(R.id.pinLockView);
        PatternLockView patternLockView = view.findViewById(R.id.patternLockView);
        return new ChangeLockBinding((ConstraintLayout) view, backButton, titleText, instructionText, indicatorDots, pinLockView, patternLockView);
    }

    public static ChangeLockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_change_lock, parent, false);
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
