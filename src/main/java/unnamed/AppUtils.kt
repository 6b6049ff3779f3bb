/*
 * Stateless helpers used across the app: starting and stopping the lock service only when its
 * running state calls for it, checking and opening the overlay permission screen, opening the
 * privacy link, building the service notification and file URIs, and small view, spinner, toast
 * and unit conversions. Start and stop both consult isServiceRunning first, so a repeated start or
 * stop does nothing. The extension functions are members of the object, so callers must bring them
 * into scope from AppUtils before using them.
 */
package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.sylalin.gesturelockscreen.utils.PrefEnum
import com.sylalin.gesturelockscreen.R
import com.sylalin.gesturelockscreen.services.LockService
import java.io.File
import java.util.Locale

object AppUtils {
    var timestamp: Long = 0L
    /**
     * Skips the start when the service is already listed as running. On Android 8 and later the
     * foreground start is required for a start from the background, and the started service must
     * then call startForeground promptly or the system stops it.
     */
    fun startLockService(context: Context) {
        if (!isServiceRunning(context, LockService::class.java)) {
            val serviceIntent = Intent(context, LockService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(context, serviceIntent)
            } else {
                context.startService(serviceIntent)
            }
        }
    }

    /**
     * Sends a stop only when the service appears in the running list, so calling this while it is
     * stopped does nothing.
     */
    fun stopLockService(context: Context) {
        if (isServiceRunning(context, LockService::class.java)) {
            val serviceIntent = Intent(context, LockService::class.java)
            context.stopService(serviceIntent)
        }
    }

    /**
     * Matches by fully qualified class name against the system's running-service list; the first
     * match returns true and an empty list gives false. On newer Android versions this list holds
     * only the caller's own services, which still covers the app's own LockService.
     */
    fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    fun openOverlaySettings(context: Context) {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
        context.startActivity(intent)
    }

    fun canDrawOverlays(context: Context): Boolean {
        return Settings.canDrawOverlays(context)
    }

    /**
     * A failure to launch the link, such as no installed app able to handle the URL, is caught and
     * reported with a short toast instead of crashing.
     */
    fun openPrivacyPolicy(activity: Activity) {
        try {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(activity.getString(R.string.privacy_policy_url))
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            activity.showToast(
                activity.getString(R.string.no_launcher)
            )
        }
    }

    /**
     * Builds the path only; nothing here creates the folder, so a writer must create it before
     * use.
     */
    fun Context.getLockScreenCacheDir(): File {
        return File("$externalCacheDir/WrongLockScreen/")
    }

    fun createServiceNotification(
        context: Context,
        contentText: String,
        icon: Int,
        pendingIntent: PendingIntent
    ): Notification {
        // On Android 8 and later the notification appears only if a channel with this exact id has
        // been registered.
        val builder = NotificationCompat.Builder(context, "pattern_lock_service_channel")
        builder.setContentText(contentText)
        builder.setSmallIcon(icon)
        builder.setContentIntent(pendingIntent)
        builder.setShowWhen(false)
        return builder.build()
    }

    /**
     * The activity state is checked before creating the toast and again before showing it, since
     * showing on a finishing or destroyed activity can fail; any exception is printed and dropped.
     */
    fun Activity.showToast(msg: String) {
        try {
            if (!isDestroyed && !isFinishing) {
                val toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT)
                if (!isDestroyed && !isFinishing) toast?.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun View.setClickAction(click: (View) -> Unit) {
        setOnClickListener(BackButtonClickListener(click, 12))
    }

    /**
     * Forwards only the selected position; clearing the selection is ignored.
     */
    fun Spinner.setSpinnerSelectionListener(itemSelected: (position: Int) -> Unit) {
        this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) = Unit

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                itemSelected.invoke(position)
            }
        }
    }

    fun getFileUri(path: String, ctx: Context): Uri {
        val fileUri: Uri? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                FileProvider.getUriForFile(ctx, ctx.packageName + ".provider", File(path))
            else
                Uri.fromFile(File(path))
        return fileUri!!
    }

    /**
     * Traces: "photo.JPG?x=1" drops the query to "photo.JPG" and returns "jpg"; "a.png%20b" cuts
     * at the percent sign to "png"; "site.com/file" takes "com/file" after the last dot and cuts
     * at the slash to "com"; a name with no dot returns null.
     */
    fun getFileExtension(fileName: String): String? {
        var fileName = fileName
        if (fileName.indexOf("?") > -1) {
            fileName = fileName.substring(0, fileName.indexOf("?"))
        }
        return if (fileName.lastIndexOf(".") == -1) {
            null
        } else {
            var ext = fileName.substring(fileName.lastIndexOf(".") + 1)
            if (ext.indexOf("%") > -1) {
                ext = ext.substring(0, ext.indexOf("%"))
            }
            if (ext.indexOf("/") > -1) {
                ext = ext.substring(0, ext.indexOf("/"))
            }
            ext.lowercase(Locale.getDefault())
        }
    }

    /**
     * The float result is truncated, not rounded: 3 dp at a density of 2.625 gives 7.875 and
     * returns 7.
     */
    fun dpToPx(dp: Int, context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    /**
     * Recurses depth first, so every descendant, not just the direct children, gets the same
     * enabled state.
     */
    fun setViewTreeEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            val viewGroup: ViewGroup = view
            val childCount: Int = viewGroup.childCount
            for (i in 0 until childCount) {
                setViewTreeEnabled(viewGroup.getChildAt(i), enabled)
            }
        }
    }

    /**
     * Reads the stored boolean under the enum's key from the given store.
     */
    fun getBooleanPref(pref: PrefEnum, store: PrefStore): Boolean = store.getBoolean(pref.key)

    /** Gives the window a plain background of the given colour (0 is transparent). */
    fun setWindowBackground(color: Int, window: Window) {
        window.setBackgroundDrawable(ColorDrawable(color))
    }
}
