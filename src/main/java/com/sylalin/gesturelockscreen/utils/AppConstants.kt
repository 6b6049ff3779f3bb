package com.sylalin.gesturelockscreen.utils

/** Intent actions of the app. */
object AppConstants {
    /** MainActivity opened to preview the lock style. */
    const val ACTION_LOCK_PREVIEW = "com.sylalin.gesturelockscreen.LOCK_PREVIEW"
}
