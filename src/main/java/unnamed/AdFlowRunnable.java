/*
 * Ends BillingManager's wait for SplashFragment.loadAndShowAd: the callback gets the code.
 */
package unnamed;

public class AdFlowRunnable implements Runnable {
    public final BillingManager billingManager;
    public final AdLoadCallback callback;
    public final int code;

    public AdFlowRunnable(BillingManager billingManager, AdLoadCallback callback, int code) {
        this.billingManager = billingManager;
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void run() {
        billingManager.result = billingManager.isLoaded;
        callback.onResult(code);
    }
}
