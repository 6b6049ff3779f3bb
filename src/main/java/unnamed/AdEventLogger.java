/*
 * Logs ad events.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public final class AdEventLogger {
    public static void logAdClick(Context context, String adUnitId) {
        Log.d("AdEventLogger", "ad_click " + adUnitId);
    }

    public static void logRevenue(Context context, String adUnitId, double value) {
        Log.d("AdEventLogger", "ad_revenue " + adUnitId + " " + value);
    }
}
