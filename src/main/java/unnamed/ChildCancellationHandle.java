/*
 * Links a child owner to its parent job. Cancelling the job is forwarded to the owner through
 * parentCancelled, and a child's cancellation is reported back to the job through childCancelled.
 */
package unnamed;

public final class ChildCancellationHandle extends JobNode implements ChildHandle {
    public final JobOwner owner;

    public ChildCancellationHandle(JobOwner jobOwner) {
        this.owner = jobOwner;
    }

    @Override
    public Job getParent() {
        return getJob();
    }

    @Override
    public boolean childCancelled(Throwable th) {
        return getJob().handleChildCancellation(th);
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to Throwable, so any other argument type throws ClassCastException.
        onCancellation((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public void onCancellation(Throwable th) {
        this.owner.parentCancelled(getJob());
    }
}
