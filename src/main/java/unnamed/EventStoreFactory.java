/*
 * Provider that builds a ClockedContext from a context provider and two clock providers.
 */
package unnamed;

import android.content.Context;

public final class EventStoreFactory implements InstanceProvider {
    public final InstanceProvider<Context> contextProvider;

    public final InstanceProvider<TimeSource> clockProvider;

    public final InstanceProvider<TimeSource> uptimeClockProvider;

    public EventStoreFactory(InstanceProvider<Context> contextProvider, InstanceProvider<TimeSource> clockProvider, InstanceProvider<TimeSource> uptimeClockProvider) {
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
        this.uptimeClockProvider = uptimeClockProvider;
    }

    @Override 
    public Object get() {
        Context context = this.contextProvider.get();
        TimeSource clock = this.clockProvider.get();
        TimeSource uptimeClock = this.uptimeClockProvider.get();
        return new ClockedContext(context, clock, uptimeClock);
    }
}
