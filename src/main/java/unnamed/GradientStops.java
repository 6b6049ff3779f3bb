/*
 * Holds parallel color and position arrays that describe gradient stops, built from lists or from
 * two or three evenly spaced colors.
 */
package unnamed;

import java.util.List;

public final class GradientStops {
    public final int[] colors;
    public final float[] positions;

    /**
     * The colors list sets the size; positions must have at least that many entries, extra
     * positions are ignored, and a null element fails when unboxed.
     */
    public GradientStops(List<Integer> colors, List<Float> positions) {
        int size = colors.size();
        this.colors = new int[size];
        this.positions = new float[size];

        for(int i = 0; i < size; ++i) {
            this.colors[i] = colors.get(i);
            this.positions[i] = positions.get(i);
        }

    }

    public GradientStops(int startColor, int endColor) {
        this.colors = new int[]{startColor, endColor};
        this.positions = new float[]{0.0F, 1.0F};
    }

    /**
     * The middle color sits halfway, so three colors map to positions 0, 0.5 and 1.
     */
    public GradientStops(int startColor, int middleColor, int endColor) {
        this.colors = new int[]{startColor, middleColor, endColor};
        this.positions = new float[]{0.0F, 0.5F, 1.0F};
    }
}
