/*
 * Reads boolean settings by their PrefEnum key, and sets up a dialog's window.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.sylalin.gesturelockscreen.utils.PrefEnum;

public final class PrefsReader {
    public static boolean read(PrefEnum pref, PrefStore store) {
        return store.getBoolean(pref.getKey());
    }

    public static boolean readBoolean(PrefEnum pref, PrefStore store) {
        return read(pref, store);
    }

    /** Gives the window a background of the given colour. */
    public static void setWindowBackground(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }
}
