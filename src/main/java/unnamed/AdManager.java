/*
 * Chooses between AppLovin MAX and Google Mobile Ads by adConfig.adNetwork, where 1 selects MAX
 * and 0 selects Google, and wraps interstitial and native ads behind shared wrapper types and
 * ViewFinder callbacks. loadInterstitial returns an InterstitialAdWrapper that showInterstitial
 * later takes. loadNativeAd delivers a NativeAdWrapper to ViewFinder.onNativeAdLoaded, and the
 * caller can then pass it to populateNativeAd. Both interstitial paths use preference files for a
 * daily reset window and a per-unit cap. They also drive counters and loading dialogs held on the
 * AppLovinManager and AdsManager singletons. adConfig must be set before any call.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.adjust.sdk.Adjust;
import com.ads.control.ads.wrapper.StatusAd;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sylalin.gesturelockscreen.R;

import java.util.Arrays;
import java.util.Objects;

public class AdManager {
    /**
     * Any adNetwork value other than 1 or 0 skips the network-specific work in every method here.
     */
    public AdConfig adConfig;
    /**
     * Being volatile, together with the synchronized getInstance, makes the lazily created
     * instance visible to every thread once it is assigned.
     */
    public static volatile AdManager instance;
    public StringBuilder logBuilder = new StringBuilder("");
    public Boolean isLoading = false;
    public MultiCallback adLoader;
    public AdPreloader preloader;
    /**
     * Creates the instance on first call, and the lock makes concurrent first calls share one
     * instance.
     */
    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Shows the wrapped interstitial for the configured network, or moves the caller on through
     * onNextAction. With autoReload, the same unit loads again after the ad closes or fails to
     * show.
     */
    public void showInterstitial(@NonNull Context context, InterstitialAdWrapper interstitialAdWrapper, @NonNull ViewFinder viewFinder, final boolean autoReload) {
        Lifecycle.State resumed = Lifecycle.State.RESUMED;
        // Gives the milliseconds since the stored last-impression time. With no stored value, the
        // default 0 makes this the current epoch time, a large positive number.
        long sinceLastImpression = System.currentTimeMillis() - context.getSharedPreferences("apero_ad_pref", Context.MODE_PRIVATE).getLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", 0);
        Objects.requireNonNull(getInstance().adConfig);
        // The threshold is 0 * 1000 = 0 ms, so this early return is taken only when the stored
        // time is later than the current clock.
        if (sinceLastImpression < 0 * 1000L) {
            viewFinder.onNextAction();
            return;
        }
        // A missing wrapper, or one that is not ready, goes straight to the next action without
        // touching any counter, dialog or preference.
        if (interstitialAdWrapper == null || !interstitialAdWrapper.isReady()) {
            viewFinder.onNextAction();
            return;
        }
        if (adConfig.adNetwork == 1) {
            AppLovinManager appLovinManager = AppLovinManager.getInstance();
            MaxInterstitialAd maxInterstitialAd = interstitialAdWrapper.maxInterstitialAd;
            // Adapts MAX events to viewFinder. A close always reports both onAdClosed and
            // onNextAction, so the paths below that show nothing call onAdClosed to move the
            // caller on.
            AdCallback adCallback = new AdCallback() {
                @Override
                public void onInterstitialLoad(@Nullable InterstitialAd interstitialAd) {
                }

                @Override
                public void onAdClicked() {
                    viewFinder.onAdClicked();
                }

                @Override
                public void onAdFailedToShow(@Nullable AdError adError) {
                    viewFinder.onAdFailedToShow(new AdErrorWrapper(adError));
                    // Reloads the same MaxInterstitialAd object held by the wrapper, so the
                    // wrapper can be shown again later.
                    if (autoReload) {
                        interstitialAdWrapper.maxInterstitialAd.loadAd();
                    }
                }

                @Override
                public void onAdClosed() {
                    viewFinder.onAdClosed();
                    viewFinder.onNextAction();
                    if (autoReload) {
                        interstitialAdWrapper.maxInterstitialAd.loadAd();
                    }
                }
            };
            // Setting the counter to 3 makes the increment below give 4, which passes the >= 3
            // check. Every call that reaches it therefore takes the show path, and the counter is
            // then reset to 0.
            appLovinManager.interstitialCount = 3;
            // Per-unit show counts are kept for one day, then cleared
            if (context.getSharedPreferences("setting.pref", Context.MODE_PRIVATE).getBoolean("IS_FIRST_OPEN", false)) {
                // When IS_FIRST_OPEN reads true, the daily window starts now and the flag is
                // written true again. Its default false sends other cases to the else branch.
                context.getSharedPreferences("setting_applovin.pref", Context.MODE_PRIVATE).edit()
                        .putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply();
                context.getSharedPreferences("setting.pref", Context.MODE_PRIVATE).edit().putBoolean("IS_FIRST_OPEN", true).apply();
            } else {
                // With no stored start time the default is now, giving a difference near 0 and no
                // reset.
                long firstTime = context.getSharedPreferences("setting_applovin.pref", Context.MODE_PRIVATE)
                        .getLong("KEY_FIRST_TIME", System.currentTimeMillis());
                // 86400000 ms is 24 × 60 × 60 × 1000, one day. The clear wipes every key in this
                // file, including the per-unit values. The two apply() edits take effect in order,
                // so the new start time outlives the clear.
                if (System.currentTimeMillis() - firstTime >= 86400000L) {
                    context.getSharedPreferences("setting_applovin.pref", Context.MODE_PRIVATE).edit().clear().apply();
                    context.getSharedPreferences("setting_applovin.pref", Context.MODE_PRIVATE).edit()
                            .putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply();
                }
            }
            // Purchasers never see the ad, but the close callback still reports a close and moves
            // the caller on.
            if (BillingManager.getInstance().isPurchased) {
                adCallback.onAdClosed();
            } else if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
                // Listeners are attached at show time, replacing the one set in loadInterstitial,
                // so show events reach this call's adCallback.
                maxInterstitialAd.setRevenueListener(new InterstitialRevenueListener(context, 1));
                maxInterstitialAd.setListener(new MaxInterstitialListener(appLovinManager, context, adCallback, false, maxInterstitialAd));
                String adUnitId = maxInterstitialAd.getAdUnitId();
                // The value stored under the ad unit id in the daily file must be below 100 for a
                // show. At 100 or more the call behaves as an immediate close.
                if (context.getSharedPreferences("setting_applovin.pref", Context.MODE_PRIVATE).getInt(adUnitId, 0) < 100) {
                    if (++appLovinManager.interstitialCount >= 3) {
                        // The show happens only while the app process is at least RESUMED.
                        // Otherwise nothing is shown, the call behaves as a close and the counter
                        // is reset.
                        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(resumed)) {
                            try {
                                Dialog loadingDialog = appLovinManager.loadingDialog;
                                // Dismisses a loading dialog left from an earlier call before the
                                // shared field is replaced, so only the new one stays up.
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    appLovinManager.loadingDialog.dismiss();
                                }
                                appLovinManager.loadingDialog = new LoadingAdsDialog(context);
                                // If the dialog cannot be shown, the ad is skipped as if closed,
                                // and no delayed show is posted.
                                try {
                                    Objects.requireNonNull(viewFinder);
                                    appLovinManager.loadingDialog.setCancelable(false);
                                    appLovinManager.loadingDialog.show();
                                } catch (Exception e) {
                                    adCallback.onAdClosed();
                                    return;
                                }
                            } catch (Exception e) {
                                // An error while creating or dismissing the dialog clears the
                                // field, but the delayed show below still goes ahead.
                                appLovinManager.loadingDialog = null;
                                e.printStackTrace();
                            }
                            // The ad is shown 800 ms later, leaving the loading dialog on screen
                            // meanwhile. new Handler() binds to the calling thread's Looper, so
                            // this must run on a Looper thread such as the main thread.
                            new Handler().postDelayed(new DelayedShowRunnable(maxInterstitialAd, 5), 800L);
                        } else {
                            adCallback.onAdClosed();
                        }
                        appLovinManager.interstitialCount = 0;
                    } else {
                        // Taken when the incremented counter is below 3. It closes any loading
                        // dialog and moves on without showing.
                        Dialog loadingDialog = appLovinManager.loadingDialog;
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        adCallback.onAdClosed();
                    }
                } else {
                    adCallback.onAdClosed();
                }
            } else {
                adCallback.onAdClosed();
            }
        } else if (adConfig.adNetwork == 0) {
            // Carries viewFinder, autoReload and the wrapper into the Google content callback, so
            // close and show-failure events can report and reload.
            FullScreenAdCallback fullScreenAdCallback = new FullScreenAdCallback(this, viewFinder, autoReload, context, interstitialAdWrapper);
            AdsManager adsManager = AdsManager.getInstance();
            InterstitialAd interstitialAd = interstitialAdWrapper.interstitialAd;
            // As with the MAX counter, starting at the threshold makes the increment exceed it;
            // for example, a threshold of 3 gives 4 >= 3.
            adsManager.attemptCount = adsManager.maxRetries;
            // Per-unit show counts are kept for one day, then cleared
            if (context.getSharedPreferences("setting.pref", Context.MODE_PRIVATE).getBoolean("IS_FIRST_OPEN", false)) {
                // This is the same daily window as above, kept in a separate preference file for
                // this network, while the IS_FIRST_OPEN flag is shared by both.
                context.getSharedPreferences("setting_admod.pref", Context.MODE_PRIVATE).edit()
                        .putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply();
                context.getSharedPreferences("setting.pref", Context.MODE_PRIVATE).edit().putBoolean("IS_FIRST_OPEN", true).apply();
            } else {
                long firstTime = context.getSharedPreferences("setting_admod.pref", Context.MODE_PRIVATE)
                        .getLong("KEY_FIRST_TIME", System.currentTimeMillis());
                if (System.currentTimeMillis() - firstTime >= 86400000L) {
                    context.getSharedPreferences("setting_admod.pref", Context.MODE_PRIVATE).edit().clear().apply();
                    context.getSharedPreferences("setting_admod.pref", Context.MODE_PRIVATE).edit()
                            .putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply();
                }
            }
            // Unlike the MAX branch, the purchase and missing-ad cases here call only
            // onNextAction, with no onAdClosed.
            if (BillingManager.getInstance().isPurchased) {
                viewFinder.onNextAction();
            } else if (interstitialAd == null) {
                viewFinder.onNextAction();
            } else {
                // The content callback is set before the delayed show, so dismissal and failure
                // reach fullScreenAdCallback.
                interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(adsManager, fullScreenAdCallback, context, interstitialAd));
                String adUnitId = interstitialAd.getAdUnitId();
                // The same per-unit limit of 100 applies, read from this network's own daily file.
                if (context.getSharedPreferences("setting_admod.pref", Context.MODE_PRIVATE).getInt(adUnitId, 0) < 100) {
                    if (++adsManager.attemptCount >= adsManager.maxRetries) {
                        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(resumed)) {
                            try {
                                Dialog loadingDialog = adsManager.loadingDialog;
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    adsManager.loadingDialog.dismiss();
                                }
                                // setCancelable runs before the inner try here, so only a failing
                                // show() skips the ad and returns early.
                                adsManager.loadingDialog = new LoadingAdsDialog(context);
                                adsManager.loadingDialog.setCancelable(false);
                                try {
                                    Objects.requireNonNull(viewFinder);
                                    adsManager.loadingDialog.show();
                                } catch (Exception e) {
                                    fullScreenAdCallback.viewFinder.onNextAction();
                                    return;
                                }
                            } catch (Exception e) {
                                adsManager.loadingDialog = null;
                                e.printStackTrace();
                            }
                            // Posts the show 800 ms later on the calling thread's Looper, as in
                            // the MAX branch.
                            new Handler().postDelayed(new ShowInterstitialRunnable(adsManager, context, fullScreenAdCallback, interstitialAd, 0), 800L);
                        } else {
                            viewFinder.onNextAction();
                        }
                        adsManager.attemptCount = 0;
                    } else {
                        Dialog loadingDialog = adsManager.loadingDialog;
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        viewFinder.onNextAction();
                    }
                } else {
                    viewFinder.onNextAction();
                }
            }
        }
    }

    /**
     * Returns at once. For Google the wrapper is filled later, when onInterstitialLoad fires, and
     * a failed load leaves it empty, so callers must check readiness before showing.
     */
    public InterstitialAdWrapper loadInterstitial(Context context, String unitAdsId) {
        final InterstitialAdWrapper interstitialAdWrapper = new InterstitialAdWrapper();
        if (adConfig.adNetwork == 1) {
            MaxInterstitialAd maxInterstitialAd = AppLovinManager.getInstance().getInterstitialAd(context, unitAdsId);
            // Replaces the ad's listener, so MAX events go to this listener until showInterstitial
            // sets its own.
            maxInterstitialAd.setListener(new MaxAdListener() {

                @Override
                public void onAdLoaded(MaxAd ad) {
                    interstitialAdWrapper.maxInterstitialAd = maxInterstitialAd;
                    interstitialAdWrapper.status = StatusAd.AD_LOADED;
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {

                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                }
            });
            // The wrapper is filled and marked AD_LOADED right away, before any onAdLoaded call,
            // so for MAX its status does not wait on the load result.
            interstitialAdWrapper.maxInterstitialAd = maxInterstitialAd;
            interstitialAdWrapper.status = StatusAd.AD_LOADED;
        } else if (adConfig.adNetwork == 0) {
            AdsManager.getInstance().loadInterstitial(context, unitAdsId, new AdCallback() {
                @Override
                public void onAdFailedToLoad(@Nullable LoadAdError loadAdError) {

                }

                @Override
                public void onInterstitialLoad(@Nullable InterstitialAd interstitialAd) {
                    interstitialAdWrapper.interstitialAd = interstitialAd;
                    interstitialAdWrapper.status = StatusAd.AD_LOADED;
                }

                @Override
                public void onAdFailedToShow(@Nullable AdError adError) {

                }
            });
        }
        return interstitialAdWrapper;
    }

    /**
     * Starts an asynchronous native load for unitAdsId. The result reaches viewFinder as a
     * NativeAdWrapper carrying the layout id, or as a wrapped error. Purchasers get no load and no
     * callback.
     */
    public void loadNativeAd(Activity activity, String unitAdsId, final int layout, ViewFinder viewFinder) {
        if (adConfig.adNetwork == 1) {
            AppLovinManager appLovinManager = AppLovinManager.getInstance();
            MaxAdCallback maxAdCallback = new MaxAdCallback() {

                @Override
                public void onAdClicked() {
                    viewFinder.onAdClicked();
                }

                @Override
                public void onAdFailedToLoad(@Nullable MaxError error) {
                    viewFinder.onAdFailedToLoad(new AdErrorWrapper(error));
                }

                @Override
                public void onNativeAdLoaded(MaxNativeAdView nativeAd) {
                    viewFinder.onNativeAdLoaded(new NativeAdWrapper(layout, nativeAd));
                }
            };
            Objects.requireNonNull(appLovinManager);
            if (!BillingManager.getInstance().isPurchased) {
                // The binder's view ids are the same ones populateNativeAd looks up, so
                // the layout must define views with these ids.
                MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(layout).setTitleTextViewId(R.id.ad_headline)
                        .setBodyTextViewId(R.id.ad_body).setAdvertiserTextViewId(R.id.ad_advertiser)
                        .setIconImageViewId(R.id.ad_app_icon).setMediaContentViewGroupId(R.id.ad_media)
                        .setOptionsContentViewGroupId(R.id.ad_options_view).setCallToActionButtonId(R.id.ad_call_to_action).build();
                // The view is kept in a field of the shared AppLovinManager, so each call replaces
                // the view from any earlier call.
                appLovinManager.nativeAdView = new MaxNativeAdView(binder, activity);
                MaxNativeAdLoader loader = new MaxNativeAdLoader(unitAdsId, activity);
                loader.setRevenueListener(new NativeRevenueListener(activity, 1));
                loader.setNativeAdListener(new MaxNativeLoadListener(appLovinManager, maxAdCallback));
                // Renders into that view. The loaded view comes back through MaxNativeLoadListener
                // to maxAdCallback.
                loader.loadAd(appLovinManager.nativeAdView);
            }
        } else if (adConfig.adNetwork == 0) {
            AdsManager adsManager = AdsManager.getInstance();
            AdCallback adCallback = new AdCallback() {
                @Override
                public void onAdFailedToShow(@Nullable AdError adError) {
                    viewFinder.onAdFailedToShow(new AdErrorWrapper(adError));
                }

                @Override
                public void onAdFailedToLoad(@Nullable LoadAdError loadAdError) {
                    viewFinder.onAdFailedToLoad(new AdErrorWrapper(loadAdError));
                }

                @Override
                public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                    viewFinder.onNativeAdLoaded(new NativeAdWrapper(layout, nativeAd));
                }

                @Override
                public void onAdImpression() {
                    viewFinder.onAdImpression();
                }

                @Override
                public void onAdClicked() {
                    viewFinder.onAdClicked();
                }
            };
            Objects.requireNonNull(adsManager);
            // The test-id alert runs before the purchase check, so it appears even for purchasers
            // whenever unitAdsId is in the test list.
            if (Arrays.asList(activity.getResources().getStringArray(R.array.list_id_test)).contains(unitAdsId)) {
                adsManager.warnTestAdId(activity, 5, unitAdsId);
            }
            if (!BillingManager.getInstance().isPurchased) {
                // Video assets start muted.
                VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
                NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
                // Both the native-ad listener and the ad listener are given adCallback, which
                // wraps results and errors for viewFinder.
                new AdLoader.Builder(activity, unitAdsId).forNativeAd(new NativeAdLoadedListener(adsManager, adCallback, activity, unitAdsId))
                        .withAdListener(new NativeAdLoadListener(adsManager, adCallback, activity, unitAdsId)).withNativeAdOptions(nativeAdOptions).build()
                        .loadAd(adsManager.buildAdRequest());
            }
        }
    }

    /**
     * Puts a loaded native ad into layout and hides the shimmer. With an empty wrapper, only the
     * shimmer is hidden and layout is left as it is.
     */
    public void populateNativeAd(Activity activity, NativeAdWrapper nativeAdWrapper, FrameLayout layout, ShimmerFrameLayout shimmer) {
        if (nativeAdWrapper.nativeAd != null || nativeAdWrapper.maxNativeAdView != null) {
            if (adConfig.adNetwork == 1) {
                shimmer.stopShimmer();
                shimmer.setVisibility(View.GONE);
                layout.setVisibility(View.VISIBLE);
                layout.removeAllViews();
                // A view can have only one parent, so the ad view is detached before it is added.
                // removeAllViews clears every child of the old parent, not only this view.
                if (nativeAdWrapper.maxNativeAdView.getParent() != null) {
                    ((ViewGroup) nativeAdWrapper.maxNativeAdView.getParent()).removeAllViews();
                }
                layout.addView(nativeAdWrapper.maxNativeAdView);
            } else if (adConfig.adNetwork == 0) {
                // The inflated layout must have a NativeAdView root, or the cast throws
                // ClassCastException. A null root means no parent layout params are applied.
                final NativeAdView adView = (NativeAdView) LayoutInflater.from(activity).inflate(nativeAdWrapper.layoutId, null);
                shimmer.stopShimmer();
                shimmer.setVisibility(View.GONE);
                layout.setVisibility(View.VISIBLE);
                AdsManager adsManager = AdsManager.getInstance();
                NativeAd nativeAd = nativeAdWrapper.nativeAd;
                Objects.requireNonNull(adsManager);
                // Asset views are found by the same ids the MAX binder uses.
                adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
                if (adView.getMediaView() != null) {
                    // A MediaViewUpdater is posted to the media view to run one second later.
                    adView.getMediaView().postDelayed(new MediaViewUpdater(adsManager, adView), 1000L);
                }
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                // Each asset sits in its own try, so a missing or wrongly typed view stops only
                // that asset.
                try {
                    ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Missing text assets use INVISIBLE, which keeps their space, while a missing
                    // icon uses GONE and collapses its space.
                    if (nativeAd.getBody() == null) {
                        adView.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (nativeAd.getCallToAction() == null) {
                        View callToActionView = adView.getCallToActionView();
                        Objects.requireNonNull(callToActionView);
                        callToActionView.setVisibility(View.INVISIBLE);
                    } else {
                        View callToActionView = adView.getCallToActionView();
                        Objects.requireNonNull(callToActionView);
                        callToActionView.setVisibility(View.VISIBLE);
                        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (nativeAd.getIcon() == null) {
                        View iconView = adView.getIconView();
                        Objects.requireNonNull(iconView);
                        iconView.setVisibility(View.GONE);
                    } else {
                        ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (nativeAd.getPrice() == null) {
                        View priceView = adView.getPriceView();
                        Objects.requireNonNull(priceView);
                        priceView.setVisibility(View.INVISIBLE);
                    } else {
                        View priceView = adView.getPriceView();
                        Objects.requireNonNull(priceView);
                        priceView.setVisibility(View.VISIBLE);
                        ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (nativeAd.getStarRating() == null) {
                        View starRatingView = adView.getStarRatingView();
                        Objects.requireNonNull(starRatingView);
                        starRatingView.setVisibility(View.INVISIBLE);
                    } else {
                        View starRatingView = adView.getStarRatingView();
                        Objects.requireNonNull(starRatingView);
                        ((RatingBar) starRatingView).setRating(nativeAd.getStarRating().floatValue());
                        adView.getStarRatingView().setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (nativeAd.getAdvertiser() == null) {
                        adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                    } else {
                        ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                        adView.getAdvertiserView().setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The ad is registered only after every asset view is set; the new view then
                // replaces whatever layout held.
                adView.setNativeAd(nativeAd);
                layout.removeAllViews();
                layout.addView(adView);
            }
        } else {
            shimmer.setVisibility(View.GONE);
        }
    }

    /**
     * Once registered on the Application, forwards each activity resume and pause to
     * Adjust.onResume and Adjust.onPause. The other lifecycle events are ignored.
     */
    public static final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {

        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {

        }
    }
}
