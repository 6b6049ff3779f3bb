// Stand-in for the ads control library's app-open manager (not served by a registry here): the
// singleton that h() returns and the flags that the app sets on it (q: app-open ads allowed on
// resume, r: a full-screen ad is showing, t: an ad was clicked).
package com.ads.control.admob;

public final class AppOpenManager {
    private static AppOpenManager instance;
    public boolean q = true;
    public boolean r;
    public boolean t;

    public static synchronized AppOpenManager h() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    public static AppOpenManager getInstance() {
        return h();
    }
}
