/*
 * Builds a spinner from twelve FadingCircle children with identical 1200 ms alpha animations,
 * offset by their delays so the circles light up in turn.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;

/**
 * Twelve circles that fade in and out one after another, each delayed by 100 ms.
 */
public class FadingCircleSpinner extends Indicator {
    @Override
    public AnimationProperty[] createChildren() {
        FadingCircle[] circles = new FadingCircle[12];
        for (int i = 0; i < circles.length; i++) {
            circles[i] = new FadingCircle();
            // On SDK 24 and above the delays run from 0 to 1100 ms. Below that they are shifted
            // back one full cycle, so circle 3 gets -900 instead of 300.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                circles[i].animationDelay = (i * 100);
            } else {
                circles[i].animationDelay = (i * 100 - 1200);
            }
        }
        return circles;
    }

    public class FadingCircle extends AnimatedCircle {
        public FadingCircle() {
            alpha = 0;
            refresh();
        }

        @Override
        public ValueAnimator onCreateAnimation() {
            // Alpha stays at 0 until 39% of 1200 ms (468 ms), reaches 255 by 480 ms, then fades
            // back to 0 at 1200 ms.
            float[] delays = {0f, 0.39f, 0.4f, 1f};
            AnimatorBuilder builder = new AnimatorBuilder(this);
            builder.ofInt(
                delays,
                AnimationProperty.FG,
                new Integer[]{0, 0, 0xFF, 0}
            );
            builder.duration = 1200L;
            builder.easing(delays);
            return builder.build();
        }
    }
}
