package unnamed;

import java.util.ArrayList;

/** Builds the image lists of the setup screens. */
public final class PathUtils {
    private PathUtils() {
    }

    /** Appends the drawable res, premium or not, to list. */
    public static void addItem(int res, boolean isPremium, ArrayList<ClockFace> list) {
        list.add(new ClockFace(res, isPremium));
    }
}
