// Stand-in for the Adjust attribution SDK (not served by a registry here): session resume and
// pause, which have nowhere to report to on this host.
package com.adjust.sdk;

public final class Adjust {
    private Adjust() {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }
}
