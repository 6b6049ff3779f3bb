/*
 * Integer keyframe animation. A registered value callback may supply the value; otherwise the
 * keyframe's start and end values are blended by the clamped progress through AdConfig.lerp.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation extends TypedKeyframeAnimation {
    public IntegerKeyframeAnimation(List list) {
        super(list);
    }

    @Override
    public Object getValue(KeyframeEntry keyframe, float f) {
        return getIntValue(keyframe, f);
    }

    public int getIntValue(KeyframeEntry<Integer> keyframe, float f) {
        // Both endpoints are required even when a callback would supply the value.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        KeyframeValueCallback callback = this.valueCallback;
        if (callback != null) {
            Integer value = (Integer) callback.getValueInternal(keyframe.startFrame, keyframe.endFrame,
                    (Integer) keyframe.startValue, (Integer) keyframe.endValue, f, getInterpolatedProgress(), progress);
            // A null from the callback falls through to the default blend below.
            if (value != null) {
                return value;
            }
        }
        // Progress outside 0 to 1 is pinned to the nearest end, so 1.3 is treated as 1.0.
        float currentKeyframeProgress = MathUtils.clamp(f, 0.0f, 1.0f);
        return AdConfig.lerp(currentKeyframeProgress, keyframe.startValue.intValue(), keyframe.endValue.intValue());
    }
}
