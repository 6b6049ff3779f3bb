/*
 * Runs the splash screen. It builds the view binding from the splash layout, and when the view is
 * created it starts a Remote Config fetch and does a one-time preference setup. Each onResume
 * schedules a splash ad load whose dismissal or failure calls continueToNext.
 * adManager.adConfig.adType picks the ad path: 0 uses AdsManager and 1 uses MaxAdManager.
 * continueToNext reads flags from prefStore to pick one of four destinations.
 * GlobalState.viewDestroyed is false while the view exists and true after it is destroyed.
 */
package com.sylalin.gesturelockscreen.fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.ads.control.admob.AppOpenManager
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.sylalin.gesturelockscreen.R
import com.sylalin.gesturelockscreen.activities.MainActivity
import com.sylalin.gesturelockscreen.utils.PrefEnum
import com.sylalin.gesturelockscreen.utils.isPremiumUser
import com.sylalin.gesturelockscreen.utils.runIfAttached
import unnamed.AdCallbackAdapter
import unnamed.AdFailure
import unnamed.AdFlowRunnable
import unnamed.AdLoadCallback
import unnamed.AdManager
import unnamed.AdsManager
import unnamed.AppUtils
import unnamed.BillingManager
import unnamed.DelayedAdRunnable
import unnamed.GlobalState
import unnamed.LoadSplashCallback
import unnamed.MaxAdManager
import unnamed.MaxShowCallback
import unnamed.MultiCallback
import unnamed.ResultHolder
import unnamed.ShowInterstitialCallback
import unnamed.SplashBinding
import unnamed.ViewFinder

class SplashFragment : BaseFragment<ViewBinding>() {

    /**
     * Holds the delayed ad load that onResume posts; onPause drops it and the next resume posts it
     * again.
     */
    private var adHandler: Handler? = null

    /**
     * When the ad is ready, navigation happens first. For non-premium users an interstitial is
     * then shown through the manager that matches adType; premium users only navigate.
     */
    val adListener = object : ViewFinder() {
        override fun onAdReady() {
            if (!isPremiumUser()) {
                continueToNext()
                try {
                    val adManager = AdManager.getInstance()
                    val mainActivity = activity as MainActivity
                    val result = ResultHolder()
                    val adType = adManager.adConfig.adType
                    // Only adType 0 or 1 shows an interstitial; any other value shows nothing.
                    if (adType == DEFAULT_INDEX) {
                        AdsManager.getInstance().showInterstitial(
                            mainActivity,
                            ShowInterstitialCallback(adManager, result)
                        )
                    } else if (adType == 1) {
                        MaxAdManager.getInstance().showAd(
                            mainActivity,
                            MaxShowCallback(adManager, result)
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                continueToNext()
            }
        }

        override fun onAdDismissed() {
            continueToNext()
        }
    }

    /**
     * Inflates fragment_splash without attaching it to parent. Each of the three buttons is
     * required, and a missing id throws NullPointerException with the resource name, so the
     * failure shows up at inflation.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        val root = inflater.inflate(R.layout.fragment_splash, parent, false)
        val startButton = ViewFinder.findChildViewById(root, R.id.start_button) as MaterialTextView? ?: run {
            val id = R.id.start_button
            throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(id)}"
            )
        }
        val skipButton = ViewFinder.findChildViewById(root, R.id.skip_button) as MaterialTextView? ?: run {
            val id = R.id.skip_button
            throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(id)}"
            )
        }
        val languageButton = ViewFinder.findChildViewById(root, R.id.lang_button) as MaterialTextView? ?: run {
            val id = R.id.lang_button
            throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(id)}"
            )
        }
        // The layout root must be a ConstraintLayout or this cast throws.
        return SplashBinding(root as ConstraintLayout, startButton, skipButton, languageButton)
    }

    /**
     * Closes this activity and the ones below it in the task, but only when runIfAttached runs the
     * block.
     */
    override fun handleBack() {
        runIfAttached {
            activity?.finishAffinity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppOpenManager.h().q = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        GlobalState.viewDestroyed = true
    }

    override fun onPause() {
        super.onPause()
        adHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * Every resume starts a fresh splash ad load. Dismissal or load failure navigates unless the
     * activity is finishing; a null activity still navigates.
     */
    override fun onResume() {
        super.onResume()
        AppOpenManager.h().q = false
        val adManager = AdManager.getInstance()
        val mainActivity = activity as MainActivity
        val callback = object : ViewFinder() {
            override fun onAdDismissed() {
                val currentActivity = activity
                if (currentActivity == null || !currentActivity.isFinishing) {
                    continueToNext()
                }
            }

            override fun onAdFailedToLoad(error: AdFailure) {
                // On load failure, q is set back to true, undoing the false set at the start of
                // onResume.
                AppOpenManager.h().q = true
                val currentActivity = activity
                if (currentActivity == null || !currentActivity.isFinishing) {
                    continueToNext()
                }
            }
        }
        val adType = adManager.adConfig.adType
        if (adType == DEFAULT_INDEX) {
            val adsManager = AdsManager.getInstance()
            val loadCallback = LoadSplashCallback(adManager, callback)
            // The AdsManager load starts only after a 4000 ms delay posted on the activity's main
            // looper.
            adHandler = Handler(mainActivity.mainLooper)
            adHandler?.postDelayed(DelayedAdRunnable(adsManager, mainActivity, loadCallback), 4000)
        } else if (adType == 1) {
            // The Max path passes 4000 to loadAd instead of posting a delayed runnable.
            MaxAdManager.getInstance()
                .loadAd(mainActivity, AdCallbackAdapter(adManager, callback), 4000)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GlobalState.viewDestroyed = false
        try {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            // Applies RemoteConfigSettingsInit, so fetches may repeat after as little as 3
            // seconds.
            val settings = remoteConfigSettings(RemoteConfigSettingsInit.instance)
            remoteConfig.setConfigSettingsAsync(settings)
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            // The fetch result is handled by MultiCallback, which receives the config, this
            // fragment and code 13.
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener(MultiCallback(remoteConfig, this, 13))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val billingClient = AdsManager.getInstance()
        billingClient.reloadOnFail = true
        // Relies on inflateBinding having run and returned a SplashBinding.
        val binding = binding as SplashBinding
        binding.titleText.text = getString(R.string.app_name)
        binding.actionButton.text = getString(R.string.intro_language_title)
        binding.supportText.text = getString(R.string.intro_description)
        val context = context
        // First-run setup. If isDialogFirst is absent or false, PREF_RATE_DIALOG_SHOW is stored as
        // 4 and isDialogFirst is set to true, so later runs skip this block.
        val isDialogFirst = context?.getSharedPreferences(
            "APP_PREFERENCES",
            Context.MODE_PRIVATE
        )?.getBoolean("isDialogFirst", false)
        // Requires an attached context; when context is null, the value is null and !! throws.
        if (!isDialogFirst!!) {
            val rateContext = this.context
            if (rateContext != null) {
                val prefs = rateContext.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE)
                val key = PrefEnum.PREF_RATE_DIALOG_SHOW.key
                prefs.edit().putInt(key, 4).apply()
            }
            val dialogContext = this.context
            if (dialogContext != null) {
                val prefs = dialogContext.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE)
                val key = "isDialogFirst"
                prefs.edit().putBoolean(key, true).apply()
            }
        }
    }

    /**
     * Registers an AdLoadCallback on BillingManager. If it is already loaded, the callback gets
     * result 0 at once and result is set to true. Otherwise an AdFlowRunnable with code 2 is
     * posted after 3000 ms on a Handler bound to the calling thread's looper.
     */
    fun loadAndShowAd(adId: String, adType: String) {
        val billingManager = BillingManager.getInstance()
        val callback = AdLoadCallback(adId, adType, this)
        billingManager.callback = callback
        if (billingManager.isLoaded) {
            callback.onResult(DEFAULT_INDEX)
            billingManager.result = true
        } else {
            billingManager.handler = Handler()
            billingManager.delayedRunnable = AdFlowRunnable(billingManager, callback, 2)
            billingManager.handler.postDelayed(billingManager.delayedRunnable, 3000)
        }
    }

    /**
     * Checks the flags in a fixed order. Example: LANG_FIRST false opens the language screen with
     * isFirstLangClick=true. LANG_FIRST true and INTRO_SCREEN false opens the intro. Both true
     * with PASSWORD_RESET false opens password setup. All three true opens forget password.
     * prefStore must be non-null, since each !! throws otherwise.
     */
    fun continueToNext() {
        val show = prefStore?.let { AppUtils.getBooleanPref(PrefEnum.LANG_FIRST, it) }!!
        if (!show) {
            navigateTo(R.id.nav_language, Bundle().apply { putBoolean("isFirstLangClick", true) })
        } else {
            if (!prefStore?.let { AppUtils.getBooleanPref(PrefEnum.INTRO_SCREEN, it) }!!) {
                navigateTo(R.id.nav_intro)
            } else if (!prefStore?.let { AppUtils.getBooleanPref(PrefEnum.PASSWORD_RESET, it) }!!) {
                navigateTo(R.id.nav_setup_password)
            } else {
                navigateTo(R.id.nav_forget_password)
            }
        }
    }

    companion object {
        /**
         * Serves as the AdsManager adType code and as the result passed to callback.onResult.
         */
        const val DEFAULT_INDEX = 0
    }
}
