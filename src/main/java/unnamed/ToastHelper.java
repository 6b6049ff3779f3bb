package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.sylalin.gesturelockscreen.utils.ExtensionsKt;

/** Shows the fragment's string messageRes as a toast on activity (the name arguments only label the values). */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void showMessage(Activity activity, String activityName, Fragment fragment, int messageRes, String messageName, Activity target) {
        ExtensionsKt.showToast(target, fragment.getString(messageRes));
    }
}
