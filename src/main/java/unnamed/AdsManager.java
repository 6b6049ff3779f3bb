/*
 * Singleton that loads and shows Google Mobile Ads banners and interstitials, checking each id
 * against a list of test ids and gating each load on the BillingManager purchase state. Banners
 * show a shimmer placeholder, sized to the adaptive ad height, until the ad loads or fails.
 * Interstitial loads hand the ad to the caller's AdCallback. showInterstitial and
 * showSplashInterstitial share one flow: mark isShowingAd, install a full-screen callback, refuse
 * to show below RESUMED, replace the loading dialog and post the show task 800 ms later. A shown,
 * dismissed or failed ad clears its field.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ads.control.admob.AppOpenManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.sylalin.gesturelockscreen.R;

import java.util.Arrays;

public class AdsManager {
    /**
     * Created on the first getInstance call and reused after that.
     */
    public static AdsManager instance;
    public Context context;
    /**
     * Each holds at most one ready ad. The show callbacks set the field to null once the ad is
     * shown, dismissed or fails to show, so a loaded ad is shown at most once.
     */
    public InterstitialAd interstitialAd, splashAd;
    public int attemptCount = 0;
    public int maxRetries = 3;
    public boolean fromAppOpen = false;
    /**
     * Set true at the start of a show call; cleared when the ad shows, is dismissed or fails to
     * show, or when the lifecycle check rejects it.
     */
    public boolean isShowingAd = false;
    public boolean loading;
    public boolean loadedFlag = false;
    public LoadingAdsDialog loadingDialog;
    public Handler handler;
    public Runnable timeoutRunnable;
    /**
     * When true, the dismiss and show-failure callbacks skip onNextAction, leaving the next step
     * to the caller.
     */
    public boolean dismissOnFail = false;
    public boolean hasShown = false;
    public boolean flag = false;
    public boolean reloadOnFail;

    public static AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
            instance.isShowingAd = false;
        }
        return instance;
    }


    //Set AdSize for banner
    public final AdSize getAdaptiveBannerSize(Activity activity, Boolean isInline, String style) {
        // Width is converted to dp and truncated: 1080 px at density 2.75 gives 392.7, so 392 dp.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float densityDpi = outMetrics.density;
        int adWidth = (int) (outMetrics.widthPixels / densityDpi);

        // Inline banners use the orientation-based inline size for BANNER_INLINE_LARGE_STYLE and
        // otherwise an inline size capped at 50 dp high; non-inline banners use the anchored
        // adaptive size.
        if (isInline) {
            if (style.equalsIgnoreCase("BANNER_INLINE_LARGE_STYLE")) {
                return AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(activity, adWidth);
            } else {
                return AdSize.getInlineAdaptiveBannerAdSize(adWidth, 50);
            }

        } else {
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);

        }
    }

    /**
     * Posts a low-importance notification titled with the ad type and id, then throws a
     * RuntimeException unless AdsBuildConfig.debug is set. adType 2 to 5 select the banner,
     * interstitial, rewarded and native prefixes; any other value leaves the prefix empty.
     */
    public final void warnTestAdId(Context context, int adType, String adId) {
        String titlePrefix = "";
        switch (adType) {
            case 2:
                titlePrefix = "Banner Ads: ";
                break;
            case 3:
                titlePrefix = "Interstitial Ads: ";
                break;
            case 4:
                titlePrefix = "Rewarded Ads: ";
                break;
            case 5:
                titlePrefix = "Native Ads: ";
                break;
        }
        String title = titlePrefix + adId;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "warning_ads");
        builder.setContentTitle("Found test ad id");
        builder.setContentText(title);
        builder.setSmallIcon(R.drawable.ic_ads_notification);
        Notification notification = builder.build();
        NotificationHelper notificationHelper = new NotificationHelper(context);
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Notification channels exist only from API 26, so older versions skip creating one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("warning_ads", "Warning Ads", NotificationManager.IMPORTANCE_LOW);
            notificationHelper.notificationManager.createNotificationChannel(channel);
        }
        notificationHelper.notify(adType, notification);
        if (!AdsBuildConfig.debug) {
            throw new RuntimeException("Found test ad id on environment production. Id found: " + adId);
        }
    }


    /**
     * Default request with no extras, used for interstitial and plain banner loads; collapsible
     * banners build their own.
     */
    public AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }


    /**
     * The loaded ad goes only to adCallBack; this method does not assign interstitialAd.
     */
    public void loadInterstitial(final Context context, @NonNull String idAd, AdCallback adCallBack) {
        if (Arrays.asList(context.getResources().getStringArray(R.array.list_id_test)).contains(idAd)) {
            warnTestAdId(context, 3, idAd);
        }
        // Skips the network request and reports a null ad when the user has purchased, or when the
        // int stored for this id in setting_admod.pref is 100 or more. A missing entry counts as
        // 0.
        if (BillingManager.getInstance().isPurchased || context.getSharedPreferences("setting_admod.pref", Context.MODE_PRIVATE).getInt(idAd, 0) >= 100) {
            adCallBack.onInterstitialLoad(null);
            return;
        }
        InterstitialAd.load(context, idAd, buildAdRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                if (adCallBack != null) {
                    adCallBack.onInterstitialLoad(interstitialAd);
                }
                interstitialAd.setOnPaidEventListener(new InterstitialPaidListener(context, interstitialAd, 1));
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                loadAdError.getMessage();
                if (adCallBack != null) {
                    adCallBack.onAdFailedToLoad(loadAdError);
                }
            }
        });
    }

    public boolean isInterstitialLoaded() {
        return interstitialAd != null;
    }

    /**
     * For purchased users the shimmer is hidden and no ad view is made. Otherwise the shimmer runs
     * until the listener acts: a load shows the banner container, and a failure hides both views.
     */
    public void loadBanner(Activity mActivity, String idBanner, FrameLayout layoutAds, ShimmerFrameLayout containerShimmer, AdCallback adCallBack, Boolean isInline, String style) {
        if (Arrays.asList(mActivity.getResources().getStringArray(R.array.list_id_test)).contains(idBanner)) {
            warnTestAdId(mActivity, 2, idBanner);
        }
        if (BillingManager.getInstance().isPurchased) {
            containerShimmer.setVisibility(View.GONE);
        } else {
            containerShimmer.setVisibility(View.VISIBLE);
            containerShimmer.startShimmer();


            try {
                AdView mAdView = new AdView(mActivity);
                mAdView.setAdUnitId(idBanner);
                layoutAds.addView(mAdView);
                AdSize adSize = getAdaptiveBannerSize(mActivity, isInline, style);
                int initialLayoutHeight = 0;
                if (isInline && style.equalsIgnoreCase("BANNER_INLINE_SMALL_STYLE")) {
                    // The small inline style reserves a fixed 50 dp, matching the 50 dp cap of its
                    // inline size; other styles reserve the ad size's height.
                    initialLayoutHeight = 50;
                } else {
                    initialLayoutHeight = adSize.getHeight();


                }


                ViewGroup.LayoutParams layoutParams = containerShimmer.getLayoutParams();
                // Converts dp to px with rounding, using system density: 50 dp at density 2.75
                // gives 137.5 + 0.5, so 138 px.
                layoutParams.height = (int) (initialLayoutHeight * Resources.getSystem().getDisplayMetrics().density + 0.5f);
                mAdView.setAdSize(adSize);
                mAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                // The listener is set before loadAd, so every load callback reaches it.
                mAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        ResponseInfo responseInfo = mAdView.getResponseInfo();
                        responseInfo.getMediationAdapterClassName();


                        containerShimmer.stopShimmer();
                        containerShimmer.setVisibility(View.GONE);
                        layoutAds.setVisibility(View.VISIBLE);
                        if (mAdView != null) {
                            mAdView.setOnPaidEventListener(new BannerPaidListener(this, mAdView, 0));
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        if (fromAppOpen) AppOpenManager.h().t = true;
                        if (adCallBack != null) {
                            adCallBack.onAdClicked();
                        }
                        // Clicks are logged against the banner id using the manager's context
                        // field.
                        AdEventLogger.logAdClick(context, idBanner);
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        if (adCallBack != null) {
                            adCallBack.onAdImpression();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        containerShimmer.stopShimmer();
                        layoutAds.setVisibility(View.GONE);
                        containerShimmer.setVisibility(View.GONE);
                    }
                });
                mAdView.loadAd(buildAdRequest());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same gating and placeholder sizing as loadBanner, with these differences: the views come
     * from fixed ids inside view, and the size is always anchored adaptive. The request also
     * carries a collapsible extra, set to style, for the AdMob adapter.
     */
    public void loadCollapsibleBanner(Activity mActivity, String idBanner, View view, String style, AdCallback adCallBack) {
        FrameLayout layoutAds = view.findViewById(R.id.banner_container);
        ShimmerFrameLayout containerShimmer = view.findViewById(R.id.shimmer_container_banner_collapse);
        if (Arrays.asList(mActivity.getResources().getStringArray(R.array.list_id_test)).contains(idBanner)) {
            warnTestAdId(mActivity, 2, idBanner);
        }


        if (BillingManager.getInstance().isPurchased) {
            containerShimmer.setVisibility(View.GONE);

        } else {
            containerShimmer.setVisibility(View.VISIBLE);
            containerShimmer.startShimmer();

            try {
                AdView mAdView = new AdView(mActivity);

                mAdView.setAdUnitId(idBanner);

                layoutAds.addView(mAdView);


                AdSize adSize = getAdaptiveBannerSize(mActivity, false, "");
                int initialLayoutHeight = adSize.getHeight();
                ViewGroup.LayoutParams layoutParams = containerShimmer.getLayoutParams();
                layoutParams.height = (int) (initialLayoutHeight * Resources.getSystem().getDisplayMetrics().density + 0.5f);
                mAdView.setAdSize(adSize);
                mAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);


                // Request the banner as collapsible.
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

                Bundle extras = new Bundle();
                extras.putString("collapsible", style);
                adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);

                // Start loading the ad in the background.
                mAdView.loadAd(adRequestBuilder.build());

                mAdView.setAdListener(new CollapsibleBannerListener(this, containerShimmer, layoutAds, adCallBack, mAdView, idBanner));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    //Interstitial Ads
    public void showInterstitial(BaseActivity mActivity, AdCallback adCallBack) {
        // Set before the null check, so it is already true when a missing ad sends the caller
        // straight to onNextAction.
        isShowingAd = true;
        if (interstitialAd == null) {
            adCallBack.onNextAction();
            return;
        }
        // Cancels timeoutRunnable, when both it and handler exist, before the show proceeds.
        if (handler != null && timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
        }
        if (adCallBack != null) adCallBack.onBeforeShow();
        // Kept for the click log, since the field is cleared once the ad shows.
        final String adUnitId = interstitialAd.getAdUnitId();
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                AppOpenManager.h().r = false;
                interstitialAd = null;
                if (adCallBack != null) {
                    // Unless dismissOnFail is set, onNextAction runs before onAdClosed.
                    if (!dismissOnFail) adCallBack.onNextAction();
                    adCallBack.onAdClosed();
                    if (loadingDialog != null) loadingDialog.dismiss();
                }
                isShowingAd = false;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                adError.getMessage();
                interstitialAd = null;
                isShowingAd = false;
                if (adCallBack != null) {
                    adCallBack.onAdFailedToShow(adError);
                    if (!dismissOnFail) adCallBack.onNextAction();
                    if (loadingDialog != null) loadingDialog.dismiss();
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                hasShown = true;
                AppOpenManager.h().r = true;
                isShowingAd = false;
                // Cleared as soon as the ad is on screen, so a second show call finds no ad.
                interstitialAd = null;

            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                if (adCallBack != null) {
                    adCallBack.onAdImpression();
                }
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                if (adCallBack != null) adCallBack.onAdClicked();
                if (fromAppOpen) AppOpenManager.h().t = true;
                AdEventLogger.logAdClick(context, adUnitId);
            }
        });
        // Only show while the app process is at least resumed.
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) < 0) {
            // Reports the failure without calling onNextAction; no loading dialog has been made on
            // this path.
            adCallBack.onAdFailedToShow(new AdError(0, " show fail in background after show loading ad", "AperoAd"));
            isShowingAd = false;
            return;

        }

        try {
            // A dialog still showing is dismissed first, so loadingDialog refers only to the
            // newest one.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = new LoadingAdsDialog(mActivity);
            try {
                loadingDialog.show();
            } catch (Exception e) {
                // If the dialog cannot be shown, the caller moves on through onNextAction and the
                // show task is never posted.
                adCallBack.onNextAction();
                return;
            }
        } catch (Exception e) {
            // A failure while building the dialog leaves loadingDialog null, but the show task is
            // still posted.
            loadingDialog = null;
            e.printStackTrace();
        }
        // new Handler() binds to the calling thread's looper, so this must run on a looper thread
        // such as the main thread.
        new Handler().postDelayed(new ShowInterstitialTask(this, mActivity, adCallBack, 0), 800);

    }


    /**
     * Same flow as showInterstitial, but for splashAd. A missing ad clears isShowingAd and reports
     * onAdFailedToShow before onNextAction, and no timeout is cancelled.
     */
    public void showSplashInterstitial(BaseActivity mActivity, AdCallback adCallBack) {
        isShowingAd = true;
        if (splashAd == null) {
            isShowingAd = false;
            adCallBack.onAdFailedToShow(new AdError(0, "mInterstitialSplashPriority null", "AperoAd"));
            adCallBack.onNextAction();
            return;
        }
        adCallBack.onBeforeShow();
        // Kept for the click log, since the field is cleared once the ad shows.
        final String adUnitId = splashAd.getAdUnitId();
        splashAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                AppOpenManager.h().r = false;
                AppOpenManager.h().q = true;
                splashAd = null;
                if (adCallBack != null) {
                    if (!dismissOnFail) adCallBack.onNextAction();
                    adCallBack.onAdClosed();
                    if (loadingDialog != null) loadingDialog.dismiss();
                }
                isShowingAd = false;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                adError.getMessage();
                splashAd = null;
                isShowingAd = false;
                if (adCallBack != null) {
                    adCallBack.onAdFailedToShow(adError);
                    if (!dismissOnFail) adCallBack.onNextAction();
                    if (loadingDialog != null) loadingDialog.dismiss();
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                hasShown = true;
                AppOpenManager.h().r = true;
                AppOpenManager.h().q = false;
                isShowingAd = false;
                splashAd = null;

            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                if (adCallBack != null) {
                    adCallBack.onAdImpression();
                }
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                if (adCallBack != null) adCallBack.onAdClicked();
                if (fromAppOpen) AppOpenManager.h().t = true;
                AdEventLogger.logAdClick(context, adUnitId);
            }
        });
        // Only show while the app process is at least resumed.
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) < 0) {
            adCallBack.onAdFailedToShow(new AdError(0, " show fail in background after show loading ad", "AperoAd"));
            isShowingAd = false;
            return;

        }

        // Dismissing the old dialog has its own try, so a failure there does not stop the new
        // dialog from being created.
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            loadingDialog = null;
            e.printStackTrace();
        }
        try {
            loadingDialog = new LoadingAdsDialog(mActivity);
            try {
                loadingDialog.show();
            } catch (Exception e) {
                adCallBack.onNextAction();
                return;
            }
        } catch (Exception e) {
            loadingDialog = null;
            e.printStackTrace();
        }
        // ShowSplashTask runs 800 ms later on the calling thread's looper.
        new Handler().postDelayed(new ShowSplashTask(this, mActivity, adCallBack, 0), 800);

    }
}
