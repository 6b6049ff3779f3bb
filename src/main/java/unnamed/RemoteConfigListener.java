/*
 * Multi-purpose callback whose two stored objects mean different things depending on which
 * interface method runs, so the caller must pair them with the callback it registers. As a guarded
 * section it loads events for a transport key from an uploader's store. As a task listener, mode 1
 * forwards an intent and the finished task to an enhanced intent service; any other mode copies
 * remote config flags into AdConfig and then starts splash ads for a fragment. As a permission
 * error listener it cancels a permission listener and shows a toast.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.sylalin.gesturelockscreen.R;
import com.sylalin.gesturelockscreen.fragments.SplashFragment;
import com.sylalin.gesturelockscreen.utils.PrefEnum;

public final class RemoteConfigListener implements GuardedRunner.Section ,OnCompleteListener, PermissionRequestErrorListener {
    public final int mode;

    /**
     * Owner and something are cast in each method as uploader and key, service and intent, config
     * and fragment, or permission listener and activity.
     */
    public final Object owner;
    public final Object something;

    /**
     * The mode is read only by onComplete; get and onError ignore it.
     */
    public RemoteConfigListener(Object owner, Object something, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.something = something;
    }

    @Override
    public Object get() {
        EventUploader uploader = (EventUploader) this.owner;
        TransportKey key = (TransportKey) this.something;

        return uploader.store.loadEvents(key);
    }

    @Override
    public void onComplete( Task it) {
        switch (this.mode) {
            case 1: {
                Intent intent = (Intent) this.something;
                EnhancedIntentService.a((EnhancedIntentService) this.owner, intent, it);
                break;
            }
            // Every mode except 1, including 0, takes this branch.
            default: {
                FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) this.owner;
                SplashFragment fragment = (SplashFragment) this.something;

                // All ten flags are read as booleans and written before any fragment check, so
                // AdConfig is updated even when the fragment is no longer added.
                AdConfig.isOpenAd = RemoteConfigKt.get(remoteConfig,"app_open_ad_2").asBoolean();
                AdConfig.isInterSplash = RemoteConfigKt.get(remoteConfig,"interstitial_splash_2").asBoolean();
                AdConfig.isInterSetLock = RemoteConfigKt.get(remoteConfig,"interstitial_set_lock_2").asBoolean();
                AdConfig.isInterLockDone = RemoteConfigKt.get(remoteConfig,"interstitial_lock_done_2").asBoolean();
                AdConfig.isInterLockStyle = RemoteConfigKt.get(remoteConfig,"interstitial_lock_style_2").asBoolean();
                AdConfig.isInterVoiceLock = RemoteConfigKt.get(remoteConfig,"interstitial_voice_lock_2").asBoolean();
                AdConfig.isNativePrivacy = RemoteConfigKt.get(remoteConfig,"native_privacy_2").asBoolean();
                AdConfig.isNativeMain = RemoteConfigKt.get(remoteConfig,"native_main_2").asBoolean();
                AdConfig.isNativeWallpaper = RemoteConfigKt.get(remoteConfig,"native_wallpapers_2").asBoolean();
                AdConfig.isNativeExit = RemoteConfigKt.get(remoteConfig,"native_exit_2").asBoolean();

                // Ad work runs only while the fragment is added, since requireActivity needs an
                // attached fragment; a missing Ads object skips that ad.
                if (fragment.isAdded()) {
                    if (AdConfig.isInterSplash) {
                        Ads ads = fragment.interstitialAd;
                        if (ads != null) {
                            AppInterstitialAd interstitial = ads.getInterstitial();
                            AppActivity activity = fragment.requireActivity();
                            String adUnit = fragment.getString(R.string.inter_splash);

                            interstitial.show(activity, adUnit, fragment);
                        }
                    }
                    PreferenceStore prefs = fragment.prefs;
                    // With no preference store the value is null, which the check below treats the
                    // same as not accepted.
                    Boolean privacyAccepted = prefs != null ? LogUtils.getBoolean(PrefEnum.PRIVACY_POLICY, prefs) : null;

                    // The native privacy ad loads only when the policy is not accepted, the flag
                    // is on and the fragment is still added.
                    if (!Boolean.TRUE.equals(privacyAccepted) && AdConfig.isNativePrivacy && fragment.isAdded()) {
                        Ads privacyAds = fragment.interstitialAd;
                        if (privacyAds != null) {
                            NativeAdLoader privacyLoader = privacyAds.getNativeAdLoader();
                            AppActivity privacyActivity = fragment.requireActivity();
                            String privacyAdUnit = fragment.getString(R.string.native_privacy);
                            privacyLoader.loadNativeAd(privacyActivity, privacyAdUnit, new ViewBindings(), true);
                        }
                    }

                    // The main native ad does not depend on the privacy choice, and it passes
                    // false where the privacy load passes true.
                    if (AdConfig.isNativeMain && fragment.isAdded()) {
                        Ads mainAds = fragment.interstitialAd;
                        if (mainAds != null) {
                            NativeAdLoader mainLoader = mainAds.getNativeAdLoader();
                            AppActivity mainActivity = fragment.requireActivity();

                            String mainAdUnit = fragment.getString(R.string.native_main);
                            mainLoader.loadNativeAd(mainActivity, mainAdUnit, new NullChecks(), false);
                        }
                    }

                }
            }
        }
    }

    @Override
    public void onError( DexterError dexterError) {
        // A permission request error cancels the listener first, then shows a fixed toast on the
        // stored activity.
        PermissionHelper.PermissionListener listener = (PermissionHelper.PermissionListener) this.owner;

        Activity context = (Activity) this.something;
        listener.onCancelled();
        String message = "Some error occurred. Please try again!";
        AppUtils.showToast((Activity) context, message);
    }
}
