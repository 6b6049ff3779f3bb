/*
 * Static hooks for a load's start, error, cancellation and completion; each takes the load
 * descriptor and returns without doing anything.
 */
package unnamed;

public final class LoadEventDispatcher {

    public static void onLoadStarted(com.applovin.exoplayer2.b.h.c c, long j) {
    }

    public static void onLoadError(com.applovin.exoplayer2.b.h.c c, Exception exception) {

    }

    public static void onLoadCanceled(com.applovin.exoplayer2.b.h.c c) {
    }

    public static void onLoadCompleted(com.applovin.exoplayer2.b.h.c c, long j) {
    }
}
