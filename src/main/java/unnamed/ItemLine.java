/*
 * Mutable holder for one line of items with its sizes, item count, index range and items; only the
 * list reference is final.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A line of items.
 */
public class ItemLine {

    public int mainSize;

    public int crossSize;

    public int itemCount;

    public int mainMax;

    public int paddingCross;

    public boolean lastInLine;

    public LineItem anchorItem;

    public int firstIndex = 0;

    public int lastIndex = 0;

    public int[] indexes = null;

    public final List<LineItem> items = new ArrayList<>();
}
