/*
 * The callback of the Splash interstitial shown by MaxAdManager: records its close.
 */
package unnamed;

public class MaxShowCallback extends AdEventListener {
    public final ResultHolder result;

    public MaxShowCallback(AdManager adManager, ResultHolder result) {
        this.result = result;
    }

    @Override
    public void onAdClosed() {
        result.closed = true;
    }
}
