/*
 * Ad settings: the process-wide switches that AppOpenManager and the screens read, and, per
 * AdManager, the ad network and splash ad type (0 = AdsManager, 1 = MaxAdManager).
 */
package unnamed;

public class AdConfig {
    public static boolean adsAllowed = true;
    public static boolean isInterstitialShowing = false;
    public static boolean holdAppOpenAd = false;
    public static boolean skipAppOpenAd = false;
    public static boolean skipNextAppOpenAd = false;
    public static boolean appOpenAdOnHold = false;
    public static boolean ignoreNextResume = false;
    public static boolean ignoreNextStart = false;
    public static boolean suppressNextAppOpen = false;
    public static boolean cancelNextAppOpen = false;

    public int adNetwork = 0;
    public int adType = 0;
}
