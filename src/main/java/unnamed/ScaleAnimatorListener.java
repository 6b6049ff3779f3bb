/*
 * Applies each frame's animated float as a uniform scale to the wrapped view, setting X and Y to
 * the same value so the aspect ratio is kept.
 */
package unnamed;

import android.animation.ValueAnimator;

import java.util.Objects;

public final class ScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ScaleViewWrapper container;

    public ScaleAnimatorListener(ScaleViewWrapper container) {
        this.container = container;
    }

    @Override 
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        TargetViewWrapper owner = this.container;
        // A null container throws on the first frame, and the animated value must be a Float.
        Objects.requireNonNull(owner);
        float scale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        owner.view.setScaleX(scale);
        owner.view.setScaleY(scale);
    }
}
