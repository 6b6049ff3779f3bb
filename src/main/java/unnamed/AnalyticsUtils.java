/*
 * Logs the app's analytics events.
 */
package unnamed;

import android.util.Log;

public final class AnalyticsUtils {
    public static void logEvent(String name, String value) {
        Log.d("Analytics", name + ": " + value);
    }
}
