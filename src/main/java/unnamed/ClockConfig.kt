/*
 * Choices of the lock setup screens that later screens read, and the counter of screen opens from
 * home that decides when an interstitial is shown.
 */
package unnamed

import com.sylalin.gesturelockscreen.R

object ClockConfig {
    /** The lock styles of the lock style grid (indexes into the arrays below). */
    @JvmField val lockStyles = arrayListOf(0, 1, 2, 3, 4, 5)
    @JvmField val dotArray = Constants.dotArray
    @JvmField val colorArray = Constants.patternColors
    @JvmField val transParentArray = arrayListOf(
        R.drawable.style_bg_1, R.drawable.style_bg_2, R.drawable.style_bg_3,
        R.drawable.style_bg_4, R.drawable.style_bg_5, R.drawable.style_bg_6
    )
    /** Lock style last tapped on the lock style screen. */
    @JvmField var savedPosition = 0
    @JvmField var styleIndex = 0
    /** Clock face chosen during the first lock setup. */
    @JvmField var clockId = 0
    @JvmField var clickCount = 0
    @JvmField var skipInterstitial = false
    /** Lock view style chosen on the first lock setup screen (0: pattern first, 1: PIN first). */
    @JvmField var selectedStyle = 0
    /** Clock type last tapped on the clock faces screen. */
    @JvmField var selectedClockType = 0
    /** Wallpaper chosen on the first-run wallpaper screen; -1 while none is. */
    @JvmField var selectedIndex = -1
}

typealias ClickTracker = ClockConfig
