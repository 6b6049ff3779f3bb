/*
 * Picks work to schedule from a WorkDatabase and hands it to a list of schedulers. Work up to a
 * limit is read and marked as scheduled inside one block bracketed by the database calls.
 * Schedulers with limited slots then get that batch, and the other schedulers get up to 200
 * eligible items from a second query.
 */
package unnamed;

import android.os.Build;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;

public class WorkSchedulers {
    public static final String TAG = WorkLogger.makeTag("Schedulers");

    public static void schedule(androidx.work.a configuration, WorkDatabase workDatabase, List<WorkScheduler> list) {
        // A null or empty scheduler list returns before the database is touched.
        if (list == null || list.size() == 0) {
            return;
        }
        WorkSpecDao workSpecDao = workDatabase.q();
        workDatabase.c();
        List<WorkSpecEntry> eligibleWorks;
        List<WorkSpecEntry> enqueuedWorks;
        try {
            // On API level 23 the limit is halved with integer division, so 21 becomes 10.
            int maxLimit = Build.VERSION.SDK_INT == 23 ? configuration.h / 2 : configuration.h;
            WorkSpecDaoImpl workSpecDaoImpl = (WorkSpecDaoImpl) workSpecDao;
            eligibleWorks = workSpecDaoImpl.getEligibleWorkForScheduling(maxLimit);
            enqueuedWorks = workSpecDaoImpl.getAllEligibleWorkForScheduling(200);
            if (((ArrayList) eligibleWorks).size() > 0) {
                long now = System.currentTimeMillis();
                for (WorkSpecEntry workSpec : (ArrayList<WorkSpecEntry>) (ArrayList) eligibleWorks) {
                    // Every selected item is marked with the same timestamp.
                    workSpecDaoImpl.markWorkSpecScheduled(workSpec.id, now);
                }
            }
            workDatabase.k();
        } finally {
            // g() runs even when a query or update throws; in that case the exception propagates
            // and nothing is dispatched.
            workDatabase.g();
        }
        // These casts require both query results to be ArrayLists.
        ArrayList arrayList3 = (ArrayList) eligibleWorks;
        if (arrayList3.size() > 0) {
            WorkSpecEntry[] eligibleWorksArray = (WorkSpecEntry[]) arrayList3.toArray(new WorkSpecEntry[arrayList3.size()]);
            for (WorkScheduler scheduler : list) {
                if (scheduler.hasLimitedSlots()) {
                    scheduler.schedule(eligibleWorksArray);
                }
            }
        }
        ArrayList arrayList6 = (ArrayList) enqueuedWorks;
        if (arrayList6.size() > 0) {
            WorkSpecEntry[] enqueuedWorksArray = (WorkSpecEntry[]) arrayList6.toArray(new WorkSpecEntry[arrayList6.size()]);
            for (WorkScheduler scheduler2 : list) {
                // Schedulers with limited slots receive only the first batch and the others only
                // the second; items in the second batch are not marked here.
                if (!scheduler2.hasLimitedSlots()) {
                    scheduler2.schedule(enqueuedWorksArray);
                }
            }
        }
    }
}
