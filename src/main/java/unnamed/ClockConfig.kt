/*
 * Choices of the lock setup screens that later screens read, and the counter of screen opens from
 * home that decides when an interstitial is shown.
 */
package unnamed

object ClockConfig {
    @JvmField var clickCount = 0
    @JvmField var skipInterstitial = false
    /** Lock view style chosen on the first lock setup screen (0: pattern first, 1: PIN first). */
    @JvmField var selectedStyle = 0
    /** Wallpaper chosen on the first-run wallpaper screen; -1 while none is. */
    @JvmField var selectedIndex = -1
}

typealias ClickTracker = ClockConfig
