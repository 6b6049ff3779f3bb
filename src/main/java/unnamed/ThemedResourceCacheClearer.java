/*
 * Empties the unthemed entries of a ThemedResourceCache object through reflection. The class and
 * its mUnthemedEntries field are each looked up once and kept in static fields, each with a done
 * flag. A failed lookup is therefore not retried, and later calls return at once. An
 * IllegalAccessException or a null field value leaves the cache untouched.
 */
package unnamed;

import android.util.LongSparseArray;

import java.lang.reflect.Field;

public class ThemedResourceCacheClearer {
    public static Field cachedFieldHolder;
    public static boolean cachedFieldFetched;
    public static Class<?> themedResourceCacheClass;
    public static boolean classLookedUp;
    public static Field unthemedEntriesField;
    public static boolean fieldLookupDone;
    public static Field unusedFieldHolder;
    public static boolean unusedFieldFetched;

    public static class ArrayClearer {
        public static void clear(LongSparseArray longSparseArray) {
            longSparseArray.clear();
        }
    }

    public static void clearThemedCache(Object cache) {
        if (!classLookedUp) {
            try {
                themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache");
            } catch (ClassNotFoundException unused) {
            }
            // Set even when the class is not found, so the lookup is not repeated on each call.
            classLookedUp = true;
        }
        Class<?> cls = themedResourceCacheClass;
        if (cls == null) {
            return;
        }
        if (!fieldLookupDone) {
            try {
                Field declaredField = cls.getDeclaredField("mUnthemedEntries");
                unthemedEntriesField = declaredField;
                // Lets get read the field even when it is not normally accessible from this class.
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException unused2) {
            }
            // Set even when the field is missing, so a failed lookup is not retried on later
            // calls.
            fieldLookupDone = true;
        }
        Field field = unthemedEntriesField;
        if (field == null) {
            return;
        }
        LongSparseArray longSparseArray = null;
        try {
            longSparseArray = (LongSparseArray) field.get(cache);
        } catch (IllegalAccessException unused3) {
        }
        if (longSparseArray != null) {
            ArrayClearer.clear(longSparseArray);
        }
    }
}
