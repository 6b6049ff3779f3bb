/*
 * The view binding of fragment_splash.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public class SplashBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialTextView titleText;
    public final MaterialTextView actionButton;
    public final MaterialTextView supportText;

    public SplashBinding(ConstraintLayout rootView, MaterialTextView titleText, MaterialTextView actionButton,
                         MaterialTextView supportText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.supportText = supportText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
