/*
 * Reads column 0 of the cursor's next row as a long and pairs it with the stored rowId in a new
 * TimeWindow.
 */
package unnamed;

import android.database.Cursor;

public final class CursorRowMapper implements SqliteStore.Function {

    public final long rowId;

    public CursorRowMapper(long rowId) {
        this.rowId = rowId;
    }

    @Override
    public final Object apply(Object instance) {
        long id = rowId;

        Cursor cursor = (Cursor) instance;
        cursor.moveToNext();
        long firstValue = cursor.getLong(0);
        TimeWindow result = new TimeWindow(firstValue, id);

        return result;
    }
}
