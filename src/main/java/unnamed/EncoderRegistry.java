/*
 * Maps data classes to encoders: getEncoder scans the entries in list order and returns the
 * encoder of the first entry whose class is the requested class or a supertype of it, or null when
 * no entry matches.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry {
    public final List<Entry<?>> entries = new ArrayList();

    public synchronized <Z> EncodeStrategyProvider<Z> getEncoder(Class<Z> dataClass) {
        int size = this.entries.size();
        for (int i = 0; i < size; i++) {
            Entry<?> entry = this.entries.get(i);
            // The first match wins, so an earlier entry for a broad supertype hides any later
            // entry for a narrower class.
            if (entry.dataClass.isAssignableFrom(dataClass)) {
                return (EncodeStrategyProvider<Z>) entry.encoder;
            }
        }
        return null;
    }

    public static final class Entry<T> {
        public final Class<T> dataClass;
        public final EncodeStrategyProvider<T> encoder;

        public Entry(Class<T> dataClass, EncodeStrategyProvider<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }
    }
}
