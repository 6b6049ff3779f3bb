package unnamed;

import java.lang.reflect.AccessibleObject;

/**
 * Handler that uses {@link AccessibleObject#setAccessible(boolean)} to make a
 * class member accessible.
 */
public final class AccessibleSetter extends AccessibleHandler {
    @Override
    public void makeAccessible(AccessibleObject target) {
        target.setAccessible(true);
    }
}
