/*
 * The callback of the Splash interstitial shown by AdsManager: records its close.
 */
package unnamed;

public class ShowInterstitialCallback extends AdCallback {
    public final ResultHolder result;

    public ShowInterstitialCallback(AdManager adManager, ResultHolder result) {
        this.result = result;
    }

    @Override
    public void onAdClosed() {
        result.closed = true;
    }
}
