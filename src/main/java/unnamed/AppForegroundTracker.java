/*
 * Follows activity lifecycle callbacks to tell when the app leaves and returns to the foreground,
 * and uses that to launch ad click intents and to report through DismissCallback. The callbacks
 * keep resume and start counts. If a pause or stop has brought the counts to zero, a delayed check
 * 700 ms later sends onPaused and then onStopped to the registered TrackerListeners. The next
 * first resume or first start sends onResumed or onStarted. openWhenForeground launches at once or
 * waits for the next start, and registerCallback then fires onClosed once the app has been paused
 * and stopped.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vungle.warren.ui.PresenterAdOpenCallback;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Copy-on-write, so dispatch loops walk a snapshot. Listeners here remove themselves inside
     * onStarted without a ConcurrentModificationException, and a listener added during dispatch is
     * not called in that round.
     */
    public CopyOnWriteArraySet<TrackerListener> listeners;
    /**
     * Maps each armed DismissCallback to its wrapper listener; while a key is still present, that
     * callback can yet receive onClosed.
     */
    public ConcurrentHashMap<AppForegroundTracker.DismissCallback, TrackerListener> listenerWrappers;
    public static final AppForegroundTracker instance = new AppForegroundTracker();
    /**
     * Used without a null check by the pause and stop callbacks, and by registerCallback when
     * enabled, so it must be set before those run.
     */
    public Handler handler;
    public int resumedCount;
    public int startedCount;
    /**
     * Both flags start true so that a new tracker's first resume and first start notify listeners.
     */
    public boolean backgrounded;
    public boolean foregroundPending;
    /**
     * While false, which is the default, openWhenForeground launches at once and registerCallback
     * calls onClosed immediately.
     */
    public boolean enabled;
    public Runnable delayedCheck;

    public AppForegroundTracker() {
        this.listeners = new CopyOnWriteArraySet<>();
        this.listenerWrappers = new ConcurrentHashMap<>();
        this.backgrounded = true;
        this.foregroundPending = true;
        // Notifies listeners once no activity is resumed, then once none is started any more.
        this.delayedCheck = new Runnable() {
            @Override
            public void run() {
                // Example: activity A pauses (resumedCount 0, check posted) and nothing resumes
                // within 700 ms, so this sends onPaused once and sets backgrounded. A later run
                // finds backgrounded already true and sends nothing more.
                if (AppForegroundTracker.this.resumedCount == 0 && !AppForegroundTracker.this.backgrounded) {
                    AppForegroundTracker.this.backgrounded = true;
                    Iterator iterator = AppForegroundTracker.this.listeners.iterator();

                    while (iterator.hasNext()) {
                        AppForegroundTracker.TrackerListener listener = (AppForegroundTracker.TrackerListener) iterator.next();
                        listener.onPaused();
                    }
                }

                // Needs backgrounded as well, so no onStopped goes out while an activity is still
                // counted as resumed; foregroundPending limits it to once until the next first
                // start clears it.
                if (AppForegroundTracker.this.startedCount == 0 && AppForegroundTracker.this.backgrounded && !AppForegroundTracker.this.foregroundPending) {
                    AppForegroundTracker.this.foregroundPending = true;
                    Iterator iterator = AppForegroundTracker.this.listeners.iterator();

                    while (iterator.hasNext()) {
                        AppForegroundTracker.TrackerListener listener = (AppForegroundTracker.TrackerListener) iterator.next();
                        listener.onStopped();
                    }
                }
            }
        };
    }

    /**
     * Tries clickIntent first and falls back to canOpenUrlIntent only when clickIntent throws
     * ActivityNotFoundException and a fallback exists. Examples: click succeeds gives true with
     * DEEP_LINK; click fails and fallback succeeds gives true with DEFAULT; clickIntent null and
     * fallback succeeds gives true with DEFAULT; click fails with no fallback gives false and no
     * report.
     */
    public static boolean startActivitySafely(Context context, @Nullable Intent clickIntent, Intent canOpenUrlIntent, PresenterAdOpenCallback adOpenCallback) {
        PresenterAdOpenCallback.AdOpenType openType = PresenterAdOpenCallback.AdOpenType.DEFAULT;
        if (clickIntent == null && canOpenUrlIntent == null) {
            return false;
        } else {
            try {
                if (clickIntent != null) {
                    context.startActivity(clickIntent);
                } else {
                    context.startActivity(canOpenUrlIntent);
                }
            } catch (ActivityNotFoundException e) {
                e.getLocalizedMessage();
                if (clickIntent != null && canOpenUrlIntent != null) {
                    try {
                        context.startActivity(canOpenUrlIntent);
                    } catch (ActivityNotFoundException retryError) {
                        return false;
                    }

                    if (adOpenCallback != null) {
                        adOpenCallback.a(openType);
                    }

                    return true;
                }

                return false;
            }

            if (adOpenCallback != null) {
                adOpenCallback.a(clickIntent != null ? PresenterAdOpenCallback.AdOpenType.DEEP_LINK : openType);
            }

            return true;
        }

    }

    public static void openWhenForeground(final Context context, @Nullable final Intent clickIntent, final Intent canOpenUrlIntent, @Nullable final AppForegroundTracker.DismissCallback dismissCallback, @Nullable final PresenterAdOpenCallback adOpenCallback) {
        // Held weakly so the parked listener does not keep the context alive; if it has been
        // collected by the next start, nothing opens but the listener still removes itself.
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        boolean isForegroundActive = !instance.enabled || instance.startedCount > 0;
        if (isForegroundActive) {
            if (startActivitySafely(context, clickIntent, canOpenUrlIntent, adOpenCallback)) {
                instance.registerCallback(dismissCallback);
            }
        } else {
            // Defer opening until an activity is started again.
            AppForegroundTracker.TrackerListener listener = new AppForegroundTracker.TrackerListener() {
                @Override
                public void onStarted() {
                    // Removed before launching so the open runs at most once, even if more starts
                    // follow.
                    AppForegroundTracker.instance.listeners.remove(this);
                    Context ctx = (Context) contextRef.get();
                    if (ctx != null && startActivitySafely(ctx, clickIntent, canOpenUrlIntent, adOpenCallback)) {
                        AppForegroundTracker.instance.registerCallback(dismissCallback);
                    }

                }
            };
            instance.listeners.add(listener);
        }

    }

    /**
     * Wraps dismissCallback in a listener that fires onClosed after the tracker reports onPaused
     * and then onStopped. The wrapper is dropped without firing if no pause comes within 3000 ms
     * of being armed, or within 1400 ms after a resume. A null callback does nothing.
     */
    public void registerCallback(@Nullable final AppForegroundTracker.DismissCallback dismissCallback) {
        if (dismissCallback != null) {

            if (!enabled) {
                dismissCallback.onClosed();
            } else {
                final WeakReference<AppForegroundTracker.DismissCallback> callbackRef = new WeakReference(dismissCallback);
                final Runnable removeRunnable = new Runnable() {
                    @Override
                    public void run() {
                        AppForegroundTracker.this.handler.removeCallbacks(this);
                        // The weak referent may already be cleared; removeListener ignores a null
                        // callback.
                        AppForegroundTracker.removeListener(AppForegroundTracker.this, (AppForegroundTracker.DismissCallback) callbackRef.get());
                    }
                };
                final AppForegroundTracker.TrackerListener trackerListener = new AppForegroundTracker.TrackerListener() {
                    private boolean paused = false;

                    @Override
                    public void onStopped() {
                        AppForegroundTracker.DismissCallback callback = (AppForegroundTracker.DismissCallback) callbackRef.get();
                        // Example: launch, a pause 700 ms later (paused set, removal cancelled),
                        // then a stop, so onClosed fires. A stop with no earlier pause, or after
                        // the key was removed, only removes the wrapper.
                        if (this.paused && callback != null && AppForegroundTracker.this.listenerWrappers.containsKey(callback)) {
                            callback.onClosed();
                        }

                        AppForegroundTracker.removeListener(AppForegroundTracker.this, callback);
                        AppForegroundTracker.this.handler.removeCallbacks(removeRunnable);
                    }

                    @Override
                    public void onPaused() {
                        this.paused = true;
                        AppForegroundTracker.this.handler.removeCallbacks(removeRunnable);
                    }

                    @Override
                    public void onResumed() {
                        // After a resume, a pause must follow within 1400 ms or the wrapper is
                        // removed.
                        AppForegroundTracker.this.handler.postDelayed(removeRunnable, 1400L);
                    }
                };
                // Stored before the listener is added, so the containsKey check in onStopped can
                // find it.
                this.listenerWrappers.put(dismissCallback, trackerListener);
                boolean isForegroundActive = !this.enabled || this.startedCount > 0;
                if (isForegroundActive) {
                    this.handler.postDelayed(removeRunnable, 3000L);
                    this.listeners.add(trackerListener);
                } else {
                    AppForegroundTracker.TrackerListener fgListener = new AppForegroundTracker.TrackerListener() {
                        @Override
                        public void onStarted() {
                            AppForegroundTracker.instance.listeners.remove(this);
                            AppForegroundTracker.TrackerListener listener = (AppForegroundTracker.TrackerListener) AppForegroundTracker.this.listenerWrappers.get(callbackRef.get());
                            if (listener != null) {
                                AppForegroundTracker.this.handler.postDelayed(removeRunnable, 3000L);
                                AppForegroundTracker.this.listeners.add(listener);
                            }

                        }
                    };
                    instance.listeners.add(fgListener);
                }

            }
        }
    }

    /**
     * Drops both the map entry and its listener; a null or unregistered callback leaves everything
     * unchanged.
     */
    public static void removeListener(AppForegroundTracker instance, AppForegroundTracker.DismissCallback dismissCallback) {
        Objects.requireNonNull(instance);
        if (dismissCallback != null) {
            AppForegroundTracker.TrackerListener listener = (AppForegroundTracker.TrackerListener) instance.listenerWrappers.remove(dismissCallback);
            if (listener != null) {
                instance.listeners.remove(listener);
            }
        }

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Only the step to one resumed activity matters. Example: A pauses (count 0, check posted)
        // and B resumes within 700 ms (count 1, backgrounded still false), so the pending check is
        // cancelled and no onPaused goes out.
        ++this.resumedCount;
        if (this.resumedCount == 1) {
            if (this.backgrounded) {
                this.backgrounded = false;
                Iterator iterator = this.listeners.iterator();

                while (iterator.hasNext()) {
                    AppForegroundTracker.TrackerListener listener = (AppForegroundTracker.TrackerListener) iterator.next();
                    listener.onResumed();
                }
            } else {
                this.handler.removeCallbacks(this.delayedCheck);
            }
        }

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        this.resumedCount = Math.max(0, this.resumedCount - 1);
        // Every pause and stop posts the check, which reads the counts when it runs, so repeated
        // posts only repeat the same decision.
        this.handler.postDelayed(this.delayedCheck, 700L);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        ++this.startedCount;
        if (this.startedCount == 1 && this.foregroundPending) {
            this.foregroundPending = false;
            Iterator iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                AppForegroundTracker.TrackerListener listener = (AppForegroundTracker.TrackerListener) iterator.next();
                listener.onStarted();
            }
        }

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        this.startedCount = Math.max(0, this.startedCount - 1);
        this.handler.postDelayed(this.delayedCheck, 700L);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    /**
     * Base class with empty callbacks, so each listener overrides only the events it needs.
     */
    public static class TrackerListener {
        public void onStarted() {
        }

        public void onStopped() {
        }

        public void onResumed() {
        }

        public void onPaused() {
        }
    }

    public interface DismissCallback {
        void onClosed();
    }
}
