/*
 * Forwards each animation frame's float value from a ValueAnimator to the drawable held in the
 * behavior's h_2 field, which uses it as its interpolation.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior bottomSheetBehavior;

    public BottomSheetAnimatorListener(BottomSheetBehavior bottomSheetBehavior) {
        this.bottomSheetBehavior = bottomSheetBehavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // The field is read again on every frame, so a frame is skipped while the drawable is
        // null. The animated value must be a Float or the cast throws.
        ShapeBackgroundDrawable drawable = this.bottomSheetBehavior.h_2;
        if (drawable != null) {
            drawable.setInterpolation(floatValue);
        }
    }
}
