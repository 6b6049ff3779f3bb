/*
 * Wraps a list of keyframes as a keyframe source: getValues returns that list, and isStatic treats
 * the source as static when there are no keyframes or only one keyframe that is itself static.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public abstract class KeyframeValues<V, O> implements KeyframeSource<V, O> {
    public final List<Keyframe<V>> keyframes;

    @Override // unnamed.KeyframeSource
    public List<Keyframe<V>> getValues() {
        return this.keyframes;
    }

    public KeyframeValues(List<Keyframe<V>> values) {
        this.keyframes = values;
    }

    @Override // unnamed.KeyframeSource
    public boolean isStatic() {
        return this.keyframes.isEmpty() || (this.keyframes.size() == 1 && this.keyframes.get(0).isStatic());
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // An empty keyframe list produces an empty string rather than "values=[]".
        if (!this.keyframes.isEmpty()) {
            sb.append("values=").append(Arrays.toString(this.keyframes.toArray()));
        }
        return sb.toString();
    }
}
