/*
 * Cursor callback for SqlEventStore that turns each result row into one dropped-event record. The
 * drop reason is chosen by the type given at construction.
 */
package unnamed;

import android.database.Cursor;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.Objects;

public final class EventDropCallback implements SqlEventStore.ResultFunction {
    /**
     * A type of 0 selects MESSAGE_TOO_OLD, and every other value selects MAX_RETRIES_REACHED.
     */
    public final int type;

    public final SqlEventStore owner;

    public EventDropCallback(SqlEventStore owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override 
    public final Object apply(Object object) {
        switch (this.type) {
            case 0:
                SqlEventStore owner = this.owner;
                Cursor cursor = (Cursor) object;
                // A null owner throws here, before any row is read.
                Objects.requireNonNull(owner);
                // Each row supplies the count in column 0 and the log source in column 1. An empty
                // cursor records nothing, and the method always returns null.
                while (cursor.moveToNext()) {
                    int count = cursor.getInt(0);
                    String logSource = cursor.getString(1);
                    owner.recordDroppedEvent(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, logSource);
                }
                return null;
            default:
                SqlEventStore owner1 = this.owner;
                Cursor cursor1 = (Cursor) object;
                Objects.requireNonNull(owner1);
                while (cursor1.moveToNext()) {
                    int count1 = cursor1.getInt(0);
                    String logSource1 = cursor1.getString(1);
                    owner1.recordDroppedEvent(count1, LogEventDropped.Reason.MAX_RETRIES_REACHED, logSource1);
                }
                return null;
        }
    }
}
