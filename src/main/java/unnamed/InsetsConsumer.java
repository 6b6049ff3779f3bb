/*
 * A window insets listener that consumes the insets, so the content is laid out full screen.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsConsumer {
    public static final View.OnApplyWindowInsetsListener LISTENER = (view, insets) -> WindowInsets.CONSUMED;
}
