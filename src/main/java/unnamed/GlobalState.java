/*
 * App-wide state: whether the Splash screen's view is destroyed.
 */
package unnamed;

public final class GlobalState {
    public static boolean viewDestroyed;
}
