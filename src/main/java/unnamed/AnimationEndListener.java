/*
 * Clears the animating flag on the host's target once an animator finishes, leaving every other
 * animator callback as the adapter's no-op.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimationEndListener extends AnimatorListenerAdapter {
  public final AnimationHost host;

  public AnimationEndListener(AnimationHost host) {
    this.host = host;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    host.target.setAnimating(false);
  }
}
