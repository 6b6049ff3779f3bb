/*
 * AutoValue value type pairing a payload with its transport Priority and an optional integer code.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.datatransport.Priority;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PrioritizedPayload<T> {

    public abstract T payload();

    public abstract Priority priority();

    @Nullable
    public abstract Integer code();
}
