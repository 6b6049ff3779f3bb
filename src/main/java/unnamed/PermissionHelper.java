/*
 * The activity that a permission request runs from, and the callback of its result.
 */
package unnamed;

import android.app.Activity;

public final class PermissionHelper {
    public static Activity activity;

    public interface PermissionCallback {
        void onPermissionGranted();

        void onPermissionDenied();
    }
}
