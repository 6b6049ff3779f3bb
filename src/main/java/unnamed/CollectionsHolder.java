/*
 * Its constructor creates a SparseIntArray and a HashMap without storing either.
 */
package unnamed;

import android.util.SparseIntArray;

import java.util.HashMap;

public class CollectionsHolder {
    public CollectionsHolder() {
        new SparseIntArray();
        new HashMap<>();
    }
}
