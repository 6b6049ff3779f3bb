/*
 * Base for a group of tasks with a hideable flag; cancelAll cancels each task in a copy-on-write
 * list, whose iterator walks a snapshot, so tasks added or removed during the loop do not disturb
 * it.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class TaskGroup {
    public boolean hideable;
    public CopyOnWriteArrayList<Task> tasks = new CopyOnWriteArrayList<>();

    public abstract void run();

    public TaskGroup(boolean hideable) {
        this.hideable = hideable;
    }

    public final void cancelAll() {
        for (Task task : this.tasks) {
            task.cancel();
        }
    }
}
