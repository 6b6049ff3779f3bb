/*
 * State of this run of the app: the setup step, the counted actions and whether the home
 * interstitial was shown (cleared again by AdCountdownTimer).
 */
package unnamed;

public final class AppSession {
    public static int setupStep;
    public static int actionCount;
    public static boolean interstitialShown;
}
