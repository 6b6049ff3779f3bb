/*
 * The app's purchase state. There is no billing service on this host (see README), so nothing is
 * ever purchased: isPurchased and isPremium stay false.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import java.util.HashMap;
import java.util.Map;

public class BillingManager {
    private static BillingManager instance;
    public boolean isPurchased;
    public boolean isPremium;
    public AdStateListener adListener;
    /** Told how a purchase ended. */
    public PurchaseCallback purchaseListener;
    /** Products with their store details; none are loaded without a billing service. */
    public final Map<String, ProductDetails> productDetailsMap = new HashMap<>();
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

    /** Starts buying productId. With no billing service the purchase fails and nothing is bought. */
    public void purchase(Activity activity, String productId) {
        if (purchaseListener != null) {
            purchaseListener.onPurchaseError("Billing is not available");
        }
    }
}
