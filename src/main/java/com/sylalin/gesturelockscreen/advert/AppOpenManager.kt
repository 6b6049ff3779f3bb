/*
 * Shows an app-open ad each time the process comes to the foreground, and loads one when no fresh
 * ad is cached. The init block registers the instance for every activity's lifecycle callbacks,
 * which keep currentActivity on the latest started or resumed activity, and for the process-level
 * ON_START that drives onStart. A loaded ad is kept with its load time and counts as usable for
 * four hours, while the companion's adUnitId and isAdDisplayed are state shared through the class.
 */
package com.sylalin.gesturelockscreen.advert

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.sylalin.gesturelockscreen.R
import java.util.Date
import unnamed.AdConfig
import unnamed.AppOpenContentCallback

class AppOpenManager(private val appController: AppController): LifecycleObserver, Application.ActivityLifecycleCallbacks{
    private var appOpenAd: AppOpenAd? = null
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    private var currentActivity: Activity? = null
    private var loadTime: Long = 0

    init {
        appController.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        adUnitId = appController.getString(R.string.open_ad)
    }

    companion object {
        var adUnitId: String? = null
        var isAdDisplayed : Boolean = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Nothing happens unless the default preferences' inApp flag is false (a missing key
        // counts as false) and AdConfig.adsAllowed is set.
        if(!PreferenceManager.getDefaultSharedPreferences(appController.applicationContext).getBoolean("inApp", false)
            && AdConfig.adsAllowed) {
            // An ad already on screen, or no fresh cached ad, leads to loadAd, which itself does
            // nothing while a fresh ad is still cached.
            if (!isAdDisplayed && isAdAvailable()) {
                val callback = AppOpenContentCallback(this)

                // Hold flags keep the ad back; one-shot skip flags are consumed instead of showing it.
                when {
                    AdConfig.holdAppOpenAd -> {}
                    AdConfig.skipAppOpenAd -> AdConfig.skipAppOpenAd = false
                    AdConfig.skipNextAppOpenAd -> AdConfig.skipNextAppOpenAd = false
                    AdConfig.appOpenAdOnHold -> {}
                    AdConfig.ignoreNextResume -> AdConfig.ignoreNextResume = false
                    AdConfig.ignoreNextStart -> AdConfig.ignoreNextStart = false
                    AdConfig.suppressNextAppOpen -> AdConfig.suppressNextAppOpen = false
                    AdConfig.cancelNextAppOpen -> AdConfig.cancelNextAppOpen = false
                    else -> {
                        // With no tracked activity the show is skipped, but the content callback
                        // is still attached to the cached ad.
                        if(currentActivity != null)
                            appOpenAd?.show(currentActivity!!)

                        appOpenAd?.fullScreenContentCallback = callback
                    }
                }
            } else {
                loadAd()
            }
        }
    }

    fun loadAd() {
        if(AdConfig.adsAllowed && !isAdAvailable()) {
            loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    // Records the moment that isAdAvailable measures the four-hour lifetime from.
                    loadTime = Date().time
                    super.onAdLoaded(ad)
                }
                // A failed load leaves appOpenAd as it was, so a later ON_START with no usable ad
                // calls loadAd again.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                }
            }

            val request = AdRequest.Builder().build()
            AppOpenAd.load(appController, adUnitId!!, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback!!)
        }
    }

    private fun isAdAvailable(): Boolean {
        // 3600000 * 4 is 14,400,000 ms, four hours; an ad loaded five hours ago is stale, so
        // onStart requests a new one.
        return appOpenAd != null && (Date().time - loadTime) < 3600000 * 4
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        // Both start and resume record the activity, so show has an activity to display over.
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        // Any destroyed activity clears the reference, so onStart skips show until another
        // activity starts or resumes.
        currentActivity = null
    }
}
