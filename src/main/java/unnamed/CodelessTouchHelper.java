/*
 * Wraps a view's touch handling so that lifting a finger on a bound view logs a codeless event for
 * its EventBinding. The event is then passed on to whatever touch listener the view had before.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.facebook.appevents.codeless.internal.EventBinding;

import java.lang.ref.WeakReference;

public final class CodelessTouchHelper {
    public static final class CodelessTouchListener implements View.OnTouchListener {

        /**
         * Weak references let the root and host views be garbage collected while this listener is
         * still installed; once either is cleared, touches are no longer logged.
         */
        public final WeakReference<View> rootViewRef;

        public final WeakReference<View> hostViewRef;

        public final EventBinding binding;

        /** The touch listener the host view had before this one. */
        public final View.OnTouchListener originalListener;

        public boolean attached;

        public CodelessTouchListener(
                EventBinding mapping, View rootView, View hostView) {
            this.binding = mapping;
            this.hostViewRef = new WeakReference<>(hostView);
            this.rootViewRef = new WeakReference<>(rootView);
            // Read during construction, before this object can be installed on hostView, so it
            // captures the previous listener and not this one.
            originalListener = ViewTouchHelper.getExistingOnTouchListener(hostView);
            attached = true;
        }

        /** Logs the binding when a touch ends, then defers to the original listener. */
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            NullChecks.checkNotNullParameter(view, "view");
            NullChecks.checkNotNullParameter(motionEvent, "motionEvent");

            final View rootView = rootViewRef.get();
            final View hostView = hostViewRef.get();

            if (rootView != null && hostView != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                CodelessEventLogger.logEvent(binding, rootView, hostView);
            }
            // With no original listener the touch is reported as not consumed, so the view's
            // normal touch handling still runs.
            return originalListener != null
                    && originalListener.onTouch(view, motionEvent);
        }
    }
}
