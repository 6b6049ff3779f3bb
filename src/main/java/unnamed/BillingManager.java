/*
 * The app's purchase state. There is no billing service on this host (see README), so nothing is
 * ever purchased: isPurchased and isPremium stay false.
 */
package unnamed;

import android.os.Handler;

public class BillingManager {
    private static BillingManager instance;
    public boolean isPurchased;
    public boolean isPremium;
    public AdStateListener adListener;
    public boolean isLoaded;
    public boolean result;
    public AdLoadCallback callback;
    public Handler handler;
    public Runnable delayedRunnable;

    public static synchronized BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }
}
