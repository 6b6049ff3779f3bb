package unnamed

import com.sylalin.gesturelockscreen.utils.PrefEnum

/** Reads typed preferences by their PrefEnum key. */
object PrefUtils {
    @JvmStatic
    fun getIntPref(pref: PrefEnum, store: PrefStore): Int = store.getInt(pref.key)

    @JvmStatic
    fun getInt(pref: PrefEnum, store: PrefStore): Int = getIntPref(pref, store)
}

typealias PrefHelper = PrefUtils
