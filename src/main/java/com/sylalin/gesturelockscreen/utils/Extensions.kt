/*
 * Shared helpers for the lock-screen app: toasts, permission and settings requests, locale
 * switching, file and MIME checks, network and premium checks, starting and stopping LockService,
 * and a flow that shows one interstitial ad. The ad flow shares the top-level interstitialAd and
 * progressDialog with dismissProgress and with InterstitialAdCallback, so those values are global
 * and outlive any one fragment. Fragment helpers only touch the activity or context while the
 * fragment is added and not detached.
 */
package com.sylalin.gesturelockscreen.utils

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.os.LocaleList
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.karumi.dexter.Dexter
import com.sylalin.gesturelockscreen.R
import com.sylalin.gesturelockscreen.services.LockService

import java.io.File
import java.net.URLConnection
import java.util.Locale

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.AdManager
import unnamed.AnalyticsUtils
import unnamed.AdPlacements
import unnamed.BillingManager
import unnamed.InterstitialAdHolder
import unnamed.PermissionErrorListener
import unnamed.PermissionHelper
import unnamed.PermissionsResultListener
import unnamed.ViewFinder

/**
 * Written by showInterstitialAd and reloaded by InterstitialAdCallback after each impression.
 */
var interstitialAd: InterstitialAdHolder? = null
var lastAdTime: Long = 0L
/**
 * Only one dialog is tracked, so a newer call replaces the reference and dismissProgress can close
 * only the latest one.
 */
var progressDialog: Dialog? = null

/**
 * Safely shows toast - checks activity state
 */
fun showToast(context: Activity, message: String?) {
    try {
        // The state is checked before and after creating the toast, so a toast is never shown for
        // a dying activity; any exception is printed and ignored.
        if (!context.isDestroyed && !context.isFinishing) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT)?.let {
                if (!context.isDestroyed && !context.isFinishing) {
                    it.show()
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


fun Activity.requestNotificationPermission(onGranted: () -> Unit, onDenied: () -> Unit) {
    // Below Android 13 the runtime permission does not exist and neither callback is invoked.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val permissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
        val listener = object : PermissionHelper.PermissionCallback {
            override fun onPermissionGranted() {
                onGranted()
            }

            override fun onPermissionDenied() {
                onDenied()
            }
        }
        // Set before Dexter runs so the helper holds the current activity when the result arrives.
        PermissionHelper.activity = this
        Dexter.withContext(this).withPermissions(*permissions)
            .withListener(PermissionsResultListener(listener))
            .withErrorListener(PermissionErrorListener(listener, this, 15)).check()
    }
}

fun canDrawOverlays(context: Context): Boolean {
    return Settings.canDrawOverlays(context)
}

fun View.setOnClick(onClick: (View) -> Unit) {
    setOnClickListener {
        onClick(it)
    }
}

/** Logs that the lock preview was opened. */
fun Activity.lockPreviewLog() {
    AnalyticsUtils.logEvent("lockPreview", "lockPreview-->Open")
}

/** Runs action on a click, ignoring clicks that come within 600 ms of the last one. */
fun View.clickWithDebounceActivity(action: () -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= 600L) {
            lastClickTime = now
            action()
        }
    }
}

fun wrapContextWithLocale(context: Context, languageCode: String): Context {
    val locale = Locale(languageCode)
    // Works on a copy, so the context passed in keeps its own configuration.
    val configuration = Configuration(context.resources.configuration)

    // Only API 24 exactly takes the LocaleList branch; every other version uses setLocale.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
        val localeList = LocaleList(locale)
        LocaleList.setDefault(localeList)
        configuration.setLocales(localeList)
        configuration.setLayoutDirection(locale)
    } else {
        configuration.setLocale(locale)
        configuration.setLayoutDirection(configuration.locale)
        Locale.setDefault(locale)
    }

    // The caller must use the returned context for the new locale to apply.
    return context.createConfigurationContext(configuration)
}

fun buildNotification(
    context: Context, title: String?, iconRes: Int, pendingIntent: PendingIntent
): Notification {
    return NotificationCompat.Builder(context, "pattern_lock_service_channel").setContentTitle(title)
        .setSmallIcon(iconRes).setContentIntent(pendingIntent).setShowWhen(false).build()
}

fun Fragment.dismissProgress() {
    if (progressDialog != null && progressDialog!!.isShowing) {
        progressDialog!!.dismiss()
    }
}

fun sendEmail(context: Activity, subject: String?, message: String, emailAddress: String?) {
    try {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, message)
        }
        context.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Drops any query, takes the text after the last dot, then cuts at "%" or "/"; for example
 * "img.PNG?x=1" gives "png", "a.jpg%20b" gives "jpg", and a path with no dot gives null.
 */
fun getFileExtension(path: String): String? {
    var cleanPath = path
    if (cleanPath.indexOf("?") > -1) {
        cleanPath = cleanPath.substring(0, cleanPath.indexOf("?"))
    }

    val dotIndex = cleanPath.lastIndexOf(".")
    if (dotIndex == -1) return null

    var extension = cleanPath.substring(dotIndex + 1)
    if (extension.indexOf("%") > -1) {
        extension = extension.substring(0, extension.indexOf("%"))
    }
    if (extension.indexOf("/") > -1) {
        extension = extension.substring(0, extension.indexOf("/"))
    }

    return extension.lowercase(Locale.getDefault())
}

fun Fragment.fullScreenCall() {
    runIfAttached {
        // Guarded because requireActivity throws when the fragment is not attached.
        requireActivity().window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}

/**
 * Returns the path only; the folder is not created here.
 */
fun getCacheFolder(context: Context) = File("${context.externalCacheDir}/WrongLockScreen/")

fun getFileUri(filePath: String, context: Context): Uri {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // The authority must match the FileProvider declared for this package, or getUriForFile
        // throws.
        FileProvider.getUriForFile(
            context, context.packageName + ".provider", File(filePath)
        )
    } else {
        Uri.fromFile(File(filePath))
    }
}

fun Fragment.runIfAttached(callback: () -> Unit) {
    if (isAdded && !isDetached) {
        callback()
    }
}

fun isImageFile(fileName: String): Boolean {
    // Judged from the file name alone; an unknown extension gives null and so false.
    val mimeType = URLConnection.guessContentTypeFromName(fileName)
    return mimeType != null && mimeType.startsWith("image")
}

fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Matches on the fully qualified class name of each running service.
    for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
        if (serviceClass.name == service.service.className) {
            return true
        }
    }
    return false
}

/**
 * True only when the fragment is attached, a network is up, the value is "on" in any case, and the
 * user is not premium; "ON" for a free user gives true.
 */
fun Fragment.isRemoteFlagOn(remoteValue: String): Boolean {
    if (isAdded && !isDetached && isNetworkAvailable(requireContext())) {
        if (remoteValue.lowercase(Locale.US) == "on") {
            val billingManager = BillingManager.getInstance()
            // Throws if the fragment is not attached to a context
            requireContext()
            return !billingManager.isPremium
        }
    }
    return false
}

fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Only cellular or Wi-Fi transports count; with no active network the result is false.
    connectivityManager.activeNetwork?.let { network ->
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI
        )
    }

    return false
}

/**
 * A detached fragment is reported as not premium.
 */
fun Fragment.isPremiumUser(): Boolean {
    if (isAdded && !isDetached) {
        val billingManager = BillingManager.getInstance()
        // Throws if the fragment is not attached to a context
        requireContext()
        return billingManager.isPremium
    }
    return false
}

/**
 * Runs onComplete at once when the placement is off; otherwise shows a full-screen loading dialog,
 * starts an ad load, waits, then either shows the ad, whose callback later runs onComplete, or
 * runs onComplete directly.
 */
fun Fragment.showInterstitialAd(onComplete: () -> Unit, adUnitId: String) {
    if (!isRemoteFlagOn(AdPlacements.zPlacement)) {
        onComplete()
        return
    }

    runIfAttached {
        progressDialog = activity?.let { Dialog(it) }
        progressDialog?.apply {
            setCancelable(false)
            val inflater =
                requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.loading_progress, null, false)
            // The loading layout must contain progress_bar; without it this throws before the
            // dialog is shown.
            if ((ViewFinder.findChildViewById(view, R.id.progress_bar) as ProgressBar?) == null) {
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.progress_bar)
                )
            }
            // The layout root must be a LinearLayoutCompat or this cast fails.
            setContentView(view as LinearLayoutCompat)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawable(0.toDrawable())
            show()
        }
    }

    interstitialAd = null
    interstitialAd = AdManager.getInstance().loadInterstitial(
        context, "YOUR_INTERSTITIAL_AD_UNIT_ID"
    )

    // Tied to the fragment lifecycle, so the wait and the ad step are cancelled if the fragment is
    // destroyed.
    lifecycleScope.launch {
        // Give the interstitial time to load while the progress dialog is shown
        delay(2000L)
        dismissProgress()

        if (interstitialAd?.isLoaded() == true) {
            context?.let {
                AdManager.getInstance().showInterstitial(
                    it, interstitialAd,
                    InterstitialAdCallback(onComplete, this@showInterstitialAd, adUnitId), false
                )
            }
        } else {
            dismissProgress()
            onComplete()
        }
    }
}

fun Activity.openPlayStore() {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_play_store))))
    } catch (e: Exception) {
        e.printStackTrace()
        // Reached when no app can open the store link.
        showToast(this, getString(R.string.no_launcher))
    }
}

/**
 * Passes only the selected position; clearing the selection does nothing.
 */
fun Spinner.setOnSpinnerItemSelected(onSelected: (Int) -> Unit) {
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?, view: View?, position: Int, id: Long
        ) {
            onSelected(position)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            // Do nothing
        }
    }
}

fun applyLocale(activity: Context, languageCode: String) {
    val locale = Locale(languageCode)
    Locale.setDefault(locale)
    val resources = activity.resources
    val config = resources.configuration
    // Changes the context's existing configuration in place rather than a copy.
    config.setLocale(locale)
    resources.updateConfiguration(config, resources.displayMetrics)
}

/**
 * The result is truncated; 10 dp at density 2.625 gives 26.25 and returns 26.
 */
fun dpToPx(dp: Int, context: Context): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics
    ).toInt()
}

/**
 * Walks the tree depth first so every descendant gets the same state.
 */
fun setViewEnabledRecursive(view: View, enabled: Boolean) {
    view.isEnabled = enabled

    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            setViewEnabledRecursive(view.getChildAt(i), enabled)
        }
    }
}

/**
 * Expects an Activity context, since the intent carries no FLAG_ACTIVITY_NEW_TASK.
 */
fun requestOverlayPermission(context: Context) {
    val intent = Intent(
        Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${context.packageName}")
    )

    context.startActivity(intent)
}

fun startLockService(context: Context) {
    // Skipped if the service already runs, so repeated calls do not start it twice.
    if (!isServiceRunning(context, LockService::class.java)) {
        val intent = Intent(context, LockService::class.java)
        // From Android 8 the service must be started in the foreground and must then call
        // startForeground soon after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }
}

fun stopLockService(context: Context) {
    if (isServiceRunning(context, LockService::class.java)) {
        val intent = Intent(context, LockService::class.java)
        context.stopService(intent)
    }
}
