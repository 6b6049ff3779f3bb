/*
 * Ad placement switches ("on" or "off") read from Remote Config once its fetch completes (see
 * MultiCallback), and the wallpaper click counter. A switch that Remote Config does not give stays
 * "off".
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class AdPlacements {
    public static String INTERSTITIAL_HOME = "off";
    public static String INTRO_NATIVE = "off";
    public static String LANGUAGE_NATIVE = "off";
    public static String LOCK_TYPE_BANNER = "off";
    public static String VOICE_LOCK_BANNER = "off";
    public static String clockFacesBanner = "off";
    public static String homeNativeFlag = "off";
    public static String lockStyleCollapsibleBanner = "off";
    public static String setLockNative = "off";
    public static String wallpaperBannerFlag = "off";
    public static String zPlacement = "off";
    public static int wallpaperClickCount = 0;

    private static String read(FirebaseRemoteConfig config, String key, String current) {
        String value = config.getString(key);
        return value.isEmpty() ? current : value;
    }

    public static void update(FirebaseRemoteConfig config) {
        INTERSTITIAL_HOME = read(config, "INTERSTITIAL_HOME", INTERSTITIAL_HOME);
        INTRO_NATIVE = read(config, "INTRO_NATIVE", INTRO_NATIVE);
        LANGUAGE_NATIVE = read(config, "LANGUAGE_NATIVE", LANGUAGE_NATIVE);
        LOCK_TYPE_BANNER = read(config, "LOCK_TYPE_BANNER", LOCK_TYPE_BANNER);
        VOICE_LOCK_BANNER = read(config, "VOICE_LOCK_BANNER", VOICE_LOCK_BANNER);
        clockFacesBanner = read(config, "clockFacesBanner", clockFacesBanner);
        homeNativeFlag = read(config, "homeNativeFlag", homeNativeFlag);
        lockStyleCollapsibleBanner = read(config, "lockStyleCollapsibleBanner", lockStyleCollapsibleBanner);
        setLockNative = read(config, "setLockNative", setLockNative);
        wallpaperBannerFlag = read(config, "wallpaperBannerFlag", wallpaperBannerFlag);
        zPlacement = read(config, "zPlacement", zPlacement);
    }
}
