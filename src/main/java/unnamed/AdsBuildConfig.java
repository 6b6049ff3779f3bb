/*
 * Build flags of the ad layer: debug allows test ad ids.
 */
package unnamed;

public final class AdsBuildConfig {
    public static boolean debug = true;
}
