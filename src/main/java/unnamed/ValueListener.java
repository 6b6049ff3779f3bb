/*
 * Callback that receives a key and its new boolean value.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ValueListener {
    void onValueChanged(@NonNull String key, boolean newValue);
}
