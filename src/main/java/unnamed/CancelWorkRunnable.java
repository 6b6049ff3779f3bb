/*
 * Cancels every work spec that carries the given tag inside one database transaction, then asks
 * WorkRunnable's reschedulePendingWork to reschedule the work that is still pending. The cancel
 * and reschedule steps both come from WorkRunnable.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;

public class CancelWorkRunnable extends WorkRunnable {
    public final WorkContinuationHolder workDatabaseHolder;
    public final String workTag;

    public CancelWorkRunnable(WorkContinuationHolder workContinuationHolder, String workTag) {
        this.workDatabaseHolder = workContinuationHolder;
        this.workTag = workTag;
    }

    @Override
    public void cancelWork() {
        WorkDatabase workDatabase = this.workDatabaseHolder.workDatabase;
        workDatabase.beginTransaction();
        try {
            for (String workSpecId : (ArrayList<String>) ((WorkSpecDaoImpl) workDatabase.workSpecDao()).getWorkSpecIdsForTag(this.workTag)) {
                cancel(this.workDatabaseHolder, workSpecId);
            }
            // Marks the transaction for commit. If any cancel call throws, this is skipped and
            // endTransaction in the finally block rolls back every cancellation.
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
        // Runs only after the transaction has ended, and never runs if cancelling threw.
        reschedulePendingWork(this.workDatabaseHolder);
    }
}
