package unnamed

import android.view.View

/** Window insets listeners. listener leaves the insets unapplied, so the screen draws under the system bars. */
object InsetsListeners {
    @JvmField
    val listener = View.OnApplyWindowInsetsListener { _, insets -> insets }
}
