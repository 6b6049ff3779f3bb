/*
 * Logs the app's analytics events and builds the argument bundles that the screens build. No analytics SDK is in the
 * build: an event is written to the log under the "Analytics" tag.
 */
package unnamed

import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf

object AnalyticsUtils {
    @JvmStatic
    fun logEvent(name: String, value: String) {
        Log.d("Analytics", "$name: $value")
    }

    @JvmStatic
    fun toBundle(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    @JvmStatic
    fun createBundle(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}

typealias FirebaseLogEvent = AnalyticsUtils

infix fun String.withClick(value: String) = AnalyticsUtils.logEvent(this, value)
