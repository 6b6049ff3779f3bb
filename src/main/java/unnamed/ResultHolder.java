/*
 * Records that the Splash interstitial was closed.
 */
package unnamed;

public class ResultHolder {
    public boolean closed;
}
