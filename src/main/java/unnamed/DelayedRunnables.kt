/*
 * Runnables posted with a delay. homePause allows the app-open ad again once home has been left
 * for a while (home turns it off while it sends the user to the system settings).
 */
package unnamed

import com.ads.control.admob.AppOpenManager

object DelayedRunnables {
    @JvmField val homePause = Runnable { AppOpenManager.h().q = true }
}
