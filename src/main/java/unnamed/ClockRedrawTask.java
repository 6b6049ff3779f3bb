package unnamed;

import com.sylalin.gesturelockscreen.utils.AnalogClockView;

/** Redraws an analog clock and runs again a second later while the clock is attached. */
public final class ClockRedrawTask implements Runnable {
    private final AnalogClockView clock;

    public ClockRedrawTask(AnalogClockView clock) {
        this.clock = clock;
    }

    @Override
    public void run() {
        clock.invalidate();
        if (clock.isAttachedToWindow()) {
            clock.mainHandler.postDelayed(this, 1000L);
        }
    }
}
