/*
 * Corner size that scales with the height of the bounds. For example, a rect 40 pixels tall with
 * percent 0.5 gets a 20-pixel corner.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class HeightPercentCornerSize implements CornerSizeSource {
    public final float percent;

    public HeightPercentCornerSize(float percent) {
        this.percent = percent;
    }

    @Override
    public float getCornerSize(RectF rectF) {
        return rectF.height() * this.percent;
    }

    @Override
    public boolean equals(Object object) {
        boolean result = true;
        if (this == object) {
            return true;
        }
        if (!(object instanceof HeightPercentCornerSize)) {
            return false;
        }
        HeightPercentCornerSize obj = (HeightPercentCornerSize) object;
        // Equality is an exact float comparison of percent, so 0.5 and 0.50001 count as different.
        if (this.percent != obj.percent) {
            result = false;
        }
        return result;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] { Float.valueOf(this.percent)});
    }
}
