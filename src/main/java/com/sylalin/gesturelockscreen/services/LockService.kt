/*
 * Shows a full-screen overlay lock screen from a started foreground service whenever a screen or
 * user-present broadcast arrives while the system keyguard is not restricting input. openScreen
 * inflates the layout, builds the binding, adds the overlay through WindowManager, and sets up the
 * wallpaper, the clock and a voice, PIN or pattern unlock UI from PrefStore settings. The unlock
 * listeners compare input with stored values and call closeLock, which removes the overlay and
 * sets isCloseScreen so the next broadcast can show it again. Failed attempts go through the
 * companion's onWrongAttempt and recordFailure, which count attempts, may show a blocking
 * countdown dialog, may start CameraHiddenActivity, and may vibrate. The flags and counters
 * isCloseScreen, isLockScreen, wrongAttempt and intruderCounter are shared by these paths and by
 * the listener classes that receive the service.
 */
package com.sylalin.gesturelockscreen.services

import android.app.Dialog
import android.app.KeyguardManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.gesture.GestureLibraries
import android.gesture.GestureLibrary
import android.gesture.GestureOverlayView
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.BatteryManager
import android.os.Build
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.format.DateFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextClock
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.NavDeepLinkBuilder
import androidx.viewbinding.ViewBindings

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.textview.MaterialTextView
import com.sylalin.gesturelockscreen.R
import com.sylalin.gesturelockscreen.intruder_images.CameraHiddenActivity
import com.sylalin.gesturelockscreen.patternlockview.PatternLockView
import com.sylalin.gesturelockscreen.pinlockview.IndicatorDots
import com.sylalin.gesturelockscreen.pinlockview.PinLockView
import com.sylalin.gesturelockscreen.utils.AnalogClockView
import com.sylalin.gesturelockscreen.utils.DigitalClockView
import com.sylalin.gesturelockscreen.utils.PrefEnum
import com.sylalin.gesturelockscreen.utils.applyLocale
import com.sylalin.gesturelockscreen.utils.buildNotification
import com.sylalin.gesturelockscreen.utils.dpToPx
import com.sylalin.gesturelockscreen.utils.setOnSpinnerItemSelected
import com.sylalin.gesturelockscreen.utils.wrapContextWithLocale

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File

import unnamed.AppUtils
import unnamed.BackClickListener
import unnamed.Constants
import unnamed.IndexedClickListener
import unnamed.LayoutSecurityQuestionBinding
import unnamed.LockScreenDialogBinding
import unnamed.LockScreenLayoutBinding
import unnamed.MyCountDown
import unnamed.MyDialogTime
import unnamed.PinLockListener
import unnamed.PrefStore
import unnamed.PrefUtils

class LockService : Service() {
    /**
     * True when no overlay is built and the next screen broadcast may build one; openScreen clears
     * it before building and closeLock sets it again, so repeated broadcasts while the overlay is
     * up do nothing.
     */
    var isCloseScreen = false
    /**
     * Set by onWrongAttempt on the fourth failure and cleared by resetState; while it is true,
     * openScreen skips building a new overlay.
     */
    var isLockScreen = false
    /**
     * Replaced with a new PrefStore on every openScreen, so it is null until the first overlay;
     * showPatternLock, showPinLock and showVoiceLock use !! on values read through it and need it
     * set first.
     */
    var prefStore: PrefStore? = null
    var windowManager: WindowManager? = null
    /**
     * Views of the current overlay, rebuilt on every openScreen; all writes go through safe calls,
     * so the battery receiver and the listeners do nothing while it is null.
     */
    private var binding: LockScreenLayoutBinding? = null
    /**
     * Set by onWrongAttempt when it builds the countdown dialog.
     */
    private var dialogBinding: LockScreenDialogBinding? = null
    private var gestureLibrary: GestureLibrary? = null
    var questionBinding: LayoutSecurityQuestionBinding? = null
    /**
     * Holds the label of the selected spinner entry, kept in step with questionIndex by
     * setupLockTypeSpinner.
     */
    var lockType = ""
    /**
     * Root view of the inflated overlay; it is passed to addView in openScreen and to removeView
     * in closeLock.
     */
    private var lockLayout: View? = null
    /**
     * Window parameters for the overlay, built anew in each openScreen before the view is added.
     */
    private var lp: WindowManager.LayoutParams? = null
    private var screenStateReceiver: ScreenStateReceiver? = null
    var fileImageName: File? = null
    private var contextWrapper: ContextWrapper? = null
    private var batteryReceiver: BatteryReceiver? = null

    // battery related
    var isCharging: Boolean = false
        private set
    /**
     * Battery level text shown by the digital clock, for example "57 %" for level 57.
     */
    var batteryText: String = ""
        private set
    /**
     * Last chosen battery drawable id; it starts at 0 and keeps its previous value when level / 10
     * falls outside 0 to 10.
     */
    private var batteryResId: Int = 0

    // Inner BroadcastReceiver
    private inner class BatteryReceiver : BroadcastReceiver() {
        /**
         * ACTION_BATTERY_CHANGED is a sticky broadcast, so this runs with the current state right
         * after registration and again on every change, refreshing the digital clock's battery
         * area.
         */
        override fun onReceive(context: Context, intent: Intent) {
            // Charging state
            val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            // Both CHARGING and FULL count as charging, so the charging icon stays visible on a
            // full battery.
            isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL

            // Battery level
            val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            // A missing level extra gives -1, which produces the text "-1 %".
            batteryText = "$level %"

            // Plugged type
            val pluggedType = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)

            // Battery icon mapping; other levels keep the previous icon
            when (level / 10) {
                // Integer division buckets the level: 57 / 10 = 5 selects the third id, 100 / 10 =
                // 10 selects the last one, and 0 to 9 and -1 (truncation toward zero) select the
                // first.
                0 -> batteryResId = R.drawable.battery_empty
                1, 2, 3 -> batteryResId = R.drawable.battery_low
                4, 5, 6, 7, 8 -> batteryResId = R.drawable.battery_high
                9, 10 -> batteryResId = R.drawable.battery_full
            }

            // These calls do nothing unless an overlay binding exists, because every step is a
            // safe call.
            binding?.digitalClockView?.setBatteryIcon(batteryResId)
            binding?.digitalClockView?.setBatteryPercent(batteryText)
            if (isCharging) {
                binding?.digitalClockView?.chargingIcon?.visibility = View.VISIBLE
            } else {
                binding?.digitalClockView?.chargingIcon?.visibility = View.GONE
            }
        }
    }

    /**
     * Counts failures toward an intruder capture while INTRUDER_SELFIE is on; recordFailure resets
     * it at 2 and closeLock resets it on unlock.
     */
    var intruderCounter = 0

    /**
     * SCREEN_ON and SCREEN_OFF are delivered only to receivers registered at runtime, so the
     * receiver is registered here and lives until onDestroy unregisters it.
     */
    override fun onCreate() {
        super.onCreate()
        resetState()
        // Starting with true lets the first qualifying broadcast build the overlay.
        isCloseScreen = true
        screenStateReceiver = ScreenStateReceiver()
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_USER_PRESENT)
        registerReceiver(screenStateReceiver, filter)
    }

    private inner class ScreenStateReceiver : BroadcastReceiver() {
        /**
         * Every one of the three actions leads to openScreen, but only when
         * inKeyguardRestrictedInputMode is false, so the overlay is not built while the system
         * keyguard is restricting input.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            val manager = context?.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            when (action) {
                Intent.ACTION_SCREEN_ON -> {
                    if (!manager.inKeyguardRestrictedInputMode()) {
                        openScreen()
                    }
                }

                Intent.ACTION_USER_PRESENT -> {
                    if (!manager.inKeyguardRestrictedInputMode()) {
                        openScreen()
                    }
                }

                // Because screen-off also calls openScreen, the overlay is added while the screen
                // is off and is already in place when it turns back on.
                Intent.ACTION_SCREEN_OFF -> {
                    if (!manager.inKeyguardRestrictedInputMode()) {
                        openScreen()
                    }
                }
            }
        }

        /**
         * Builds and attaches the overlay at most once per lock cycle; the isCloseScreen check
         * makes every later broadcast a no-op until closeLock runs or the overlay fails to attach.
         */
        private fun openScreen() {
            if (isCloseScreen) {
                // This is cleared even when isLockScreen blocks the build below, so broadcasts
                // stay ignored until closeLock sets it again.
                isCloseScreen = false
                if (!isLockScreen) {
                    // Zeroes wrongAttempt so every new overlay starts its failure count at
                    // INITIAL_VALUE.
                    resetState()
                    prefStore = PrefStore(applicationContext)
                    var layoutFlag: Int
                    // From API 26, apps drawing over other apps must use TYPE_APPLICATION_OVERLAY;
                    // older releases use TYPE_PHONE.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        layoutFlag = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    } else {
                        layoutFlag = WindowManager.LayoutParams.TYPE_PHONE
                    }
                    // The window fills the screen, and FLAG_NOT_FOCUSABLE keeps key focus away
                    // from it while touches still reach its views; TRANSLUCENT allows transparent
                    // areas of the layout.
                    lp = WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT,
                        layoutFlag,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT)
                    val lockScreenLayoutInflater =
                        this@LockService.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
                    lockLayout = lockScreenLayoutInflater?.inflate(R.layout.lock_screen_layout, null)
                    // Throws if the inflater was unavailable and nothing was inflated.
                    val rootView: View = lockLayout!!
                    // Each required child is looked up by id, and a missing one throws a
                    // NullPointerException naming the resource, so the layout and these ids must
                    // match.
                    val lockScreenBg =
                        ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, R.id.analogClockLayout) ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.analogClockLayout)
                            )
                        )
                    val customClockView =
                        ViewBindings.findChildViewById<AnalogClockView>(rootView, R.id.analogClockView) ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.analogClockView)
                            )
                        )
                    val lockImageView =
                        ViewBindings.findChildViewById<ImageView>(rootView, R.id.gestureIcon) ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.gestureIcon)
                            )
                        )
                    val hourDigit =
                        ViewBindings.findChildViewById<ImageView>(rootView, R.id.voiceGestureIcon) ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.voiceGestureIcon)
                            )
                        )
                    val primaryLL =
                        ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, R.id.primaryLL) ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.primaryLL)
                            )
                        )
                    val indicatorLL =
                        ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, R.id.indicatorLL) ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.indicatorLL)
                            )
                        )
                    val amPmLL = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.amPmLL)
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.amPmLL)
                            )
                        )
                    val regionLayout =
                        ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, R.id.regionLayout) ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.regionLayout)
                            )
                        )
                    val digitalClockView =
                        ViewBindings.findChildViewById<DigitalClockView>(rootView, R.id.digitalClockView) ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.digitalClockView)
                            )
                        )
                    val dockViewPage =
                        ViewBindings.findChildViewById<MaterialTextView>(rootView, R.id.dockViewPage) ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.dockViewPage)
                            )
                        )
                    val tvVoice =
                        ViewBindings.findChildViewById<MaterialTextView>(rootView, R.id.tvVoice) ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.tvVoice)
                            )
                        )
                    val voiceLockText =
                        ViewBindings.findChildViewById<TextView>(rootView, R.id.voiceLockText) ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.voiceLockText)
                            )
                        )
                    val gestureView =
                        ViewBindings.findChildViewById<GestureOverlayView>(rootView, R.id.gestureView) ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.gestureView)
                            )
                        )
                    val lockScreenHourString =
                        ViewBindings.findChildViewById<TextClock>(rootView, R.id.hourString) ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.hourString)
                            )
                        )
                    val patternLockView =
                        ViewBindings.findChildViewById<PatternLockView>(rootView, R.id.patternLockView) ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.patternLockView)
                            )
                        )
                    val imgVoice =
                        ViewBindings.findChildViewById<ImageView>(rootView, R.id.imgVoice) ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.imgVoice)
                            )
                        )
                    val lottieAnim =
                        ViewBindings.findChildViewById<LottieAnimationView>(rootView, R.id.lottieAnim) ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.lottieAnim)
                            )
                        )
                    val lockScreenDate =
                        ViewBindings.findChildViewById<TextView>(rootView, R.id.lockScreenDate) ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.lockScreenDate)
                            )
                        )
                    val digitalClockLayout =
                        ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, R.id.digitalClockLayout) ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.digitalClockLayout)
                            )
                        )
                    val lockScreenInfo =
                        ViewBindings.findChildViewById<TextView>(rootView, R.id.lockingInfo) ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.lockingInfo)
                            )
                        )
                    val lockScreenSecondString =
                        ViewBindings.findChildViewById<TextClock>(rootView, R.id.secondString) ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.secondString)
                            )
                        )
                    val backImage =
                        ViewBindings.findChildViewById<ImageView>(rootView, R.id.lockScreenWallPaper) ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.lockScreenWallPaper)
                            )
                        )
                    val lockScreenDock =
                        ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.dockView) ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.dockView)
                            )
                        )
                    val lockYouPass =
                        ViewBindings.findChildViewById<TextView>(rootView, R.id.lockYouPass) ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.lockYouPass)
                            )
                        )
                    val pinView =
                        ViewBindings.findChildViewById<IndicatorDots>(rootView, R.id.pinLockViewShadow) ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.pinLockViewShadow)
                            )
                        )
                    val pinLockView =
                        ViewBindings.findChildViewById<PinLockView>(rootView, R.id.pinLockView) ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.pinLockView)
                            )
                        )
                    val rlGesture =
                        ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.rlGesture) ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.rlGesture)
                            )
                        )
                    // The root must be a ConstraintLayout or this cast throws; it is passed twice
                    // below, as the first and as the second-to-last argument.
                    val rootLayout = rootView as ConstraintLayout
                    val digitalLockSecondString =
                        ViewBindings.findChildViewById<TextClock>(rootView, R.id.amPmString) ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.amPmString)
                            )
                        )
                    // The constructor arguments are positional, so this order has to match
                    // LockScreenLayoutBinding's parameter order exactly.
                    binding = LockScreenLayoutBinding(rootLayout,
                        lockScreenBg,
                        customClockView,
                        lockImageView,
                        hourDigit,
                        primaryLL,
                        indicatorLL,
                        amPmLL,
                        regionLayout,
                        digitalClockView,
                        dockViewPage,
                        tvVoice,
                        voiceLockText,
                        gestureView,
                        lockScreenHourString,
                        patternLockView,
                        imgVoice,
                        lottieAnim,
                        lockScreenDate,
                        digitalClockLayout,
                        lockScreenInfo,
                        lockScreenSecondString,
                        backImage,
                        lockScreenDock,
                        lockYouPass,
                        pinView,
                        pinLockView,
                        rlGesture,
                        rootLayout,
                        digitalLockSecondString)
                    // Anchors the overlay at the top-left and requests portrait orientation while
                    // it is shown.
                    lp?.gravity = Gravity.TOP or Gravity.LEFT
                    lp?.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    windowManager =
                        this@LockService.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                    try {
                        // The view is added only when it has no window token and no parent. If
                        // addView fails, isCloseScreen is set again so the next broadcast retries;
                        // the setup below still runs on a view that is not on screen.
                        if (lockLayout?.windowToken == null) {
                            if (lockLayout?.parent == null) {
                                windowManager?.addView(lockLayout, lp)
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        isCloseScreen = true
                    }
                    // IS_GALLERY selects the stored file path; otherwise the WALLPAPER_THUMBNAIL
                    // int is loaded.
                    val isSelfie = prefStore?.getBoolean(PrefEnum.IS_GALLERY.key) ?: false
                    val thumbnail = prefStore?.let { PrefUtils.getIntPref(PrefEnum.WALLPAPER_THUMBNAIL, it) }
                    val path = prefStore?.getString(PrefEnum.WALLPAPER_PATH.key)
                    loadWallpaper(thumbnail, path, isSelfie)

                    // Any exception from applyClock, including a bad colour string, is only
                    // printed, and the rest of the setup still runs.
                    if (prefStore?.getBoolean(PrefEnum.CLOCK_ENABLED.key) == true) {
                        try {
                            val clockType = prefStore?.getInt(PrefEnum.CLOCK_TYPE.key)

                            applyClock(clockType)

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // In voice-gesture mode, the voice icon and text are chosen from VOICE_LOCK
                    // and neither PIN nor pattern is set up here; otherwise those views are hidden
                    // and PIN_LOCK picks PIN over pattern.
                    if (prefStore?.getBoolean(PrefEnum.VOICE_GESTURE_ENABLE.key) == true) {
                        binding?.voiceGestureIcon?.visibility = View.VISIBLE
                        val isVoiceLock = prefStore?.let { AppUtils.getBooleanPref(PrefEnum.VOICE_LOCK, it) }
                        // Needs prefStore, which was assigned at the top of this method; a null
                        // result would throw here.
                        if (isVoiceLock!!) {
                            binding?.imgVoice?.let {
                                Glide.with(applicationContext)
                                    .load(R.drawable.ic_voice)
                                    .into(it)
                            }
                            binding?.tvVoice?.text = getString(R.string.tap_voice_unlock)
                        } else {
                            binding?.imgVoice?.let {
                                Glide.with(applicationContext)
                                    .load(R.drawable.ic_gesture)
                                    .into(it)
                            }
                            binding?.tvVoice?.text = getString(R.string.tap_gesture_unlock)
                            listenForGesture()
                        }
                    } else {
                        binding?.voiceGestureIcon?.visibility = View.GONE
                        binding?.imgVoice?.visibility = View.GONE
                        binding?.tvVoice?.visibility = View.GONE
                        if (prefStore?.getBoolean(PrefEnum.PIN_LOCK.key) == true) {
                            showPinLock()
                        } else {
                            showPatternLock()
                        }
                    }

                    // The click listeners are attached on every build because the binding and its
                    // views are new each time.
                    binding?.imgVoice?.setOnClickListener(LockServiceClickListener(this@LockService, 0))
                    binding?.gestureIcon?.setOnClickListener(BackClickListener(this@LockService, 0))
                    binding?.voiceGestureIcon?.setOnClickListener(IndexedClickListener(this@LockService, 9))
                    binding?.dockViewPage?.setOnClickListener(LockServiceClickListener(this@LockService, 1))

                    binding?.let {
                        it.dockViewPage.text = getString(R.string.forgot_password)
                    }

                }
            }
        }
    }

    /**
     * Chooses a clock by its stored type: 8 to 13 show the digital layout, start the battery
     * receiver and pass the type to DigitalClockView; 0 to 7 show the analog layout, select a
     * style and set a colour; null or any other value changes nothing. For example, type 3 calls
     * setRetroClockType and colours with Constants.clockColors[3].
     */
    private fun applyClock(clockType: Int?) {
        if (clockType == null) return
        when (clockType) {
            in 8..13 -> {
                // The digital clock shows battery state, so the receiver is started only for these
                // types.
                registerBatteryReceiver()

                binding?.digitalClockLayout?.visibility = View.VISIBLE
                binding?.digitalClockView?.setClockPosition(clockType)
            }

            in 0..7 -> {
                binding?.analogClockLayout?.visibility = View.VISIBLE

                when (clockType) {
                    0 -> binding?.customClockView?.setAnalogClock()
                    1 -> binding?.customClockView?.setFlipClock()
                    2 -> binding?.customClockView?.setSpringClockType()
                    3 -> binding?.customClockView?.setRetroClockType()
                    4 -> binding?.customClockView?.setCalculatorClockType()
                    5 -> binding?.customClockView?.setDottedClockType()
                    6 -> binding?.customClockView?.setCanvasClock()
                    7 -> binding?.customClockView?.setAnalogFlipClock()
                }

                // Color.parseColor throws IllegalArgumentException on a malformed string; the
                // caller's catch absorbs it.
                applyClockColor(Color.parseColor(Constants.clockColors[clockType]))
            }
        }
    }

    /**
     * Switches the overlay to voice mode: it hides gestureIcon, shows the voice views and
     * dockView, and sets the prompt text from VOICE_LOCK. It needs prefStore to be set, because of
     * the !! on the preference read.
     */
    fun showVoiceLock() {
        binding?.gestureIcon?.visibility = View.GONE
        binding?.voiceGestureIcon?.visibility = View.VISIBLE
        binding?.imgVoice?.visibility = View.VISIBLE
        binding?.tvVoice?.visibility = View.VISIBLE
        val isVoiceLock = prefStore?.let { AppUtils.getBooleanPref(PrefEnum.VOICE_LOCK, it) }
        if (isVoiceLock!!) {
            binding?.tvVoice?.text = getString(R.string.tap_voice_unlock)
        } else {
            binding?.tvVoice?.text = getString(R.string.tap_gesture_unlock)
        }
        binding?.dockView?.visibility = View.VISIBLE
    }

    /**
     * Loads the wallpaper with Glide as an 80 by 80 pixel bitmap target: the file path when
     * isSelfie is true, otherwise the thumbnail value. The result is wrapped in a BitmapDrawable
     * for the wallpaper view.
     */
    fun loadWallpaper(thumbnail: Int?, path: String?, isSelfie: Boolean) {
        if (isSelfie) {
            Glide.with(applicationContext).asBitmap().load(path).into(object : CustomTarget<Bitmap>(
                80,
                80
            ) {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    binding?.lockScreenWallPaper
                        ?.setImageDrawable(BitmapDrawable(binding?.root?.context?.resources, resource))
                }

                // Glide may reuse the bitmap after clearing, so the drawable is removed here
                // rather than kept.
                override fun onLoadCleared(placeholder: Drawable?) {
                    binding?.lockScreenWallPaper?.setImageDrawable(null)
                }
            })
        } else {
            Glide.with(applicationContext).asBitmap().load(thumbnail)
                .into(object : CustomTarget<Bitmap>(80, 80) {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?,
                    ) {
                        binding?.lockScreenWallPaper
                            ?.setImageDrawable(BitmapDrawable(binding?.root?.context?.resources, resource))
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        binding?.lockScreenWallPaper?.setImageDrawable(null)
                    }
                })
        }
    }

    /**
     * The service is only started, never bound, so no binder is returned.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Sets isCloseScreen and resets intruderCounter before removeView, so both take effect even
     * when the view was not attached and removeView throws.
     */
    fun closeLock() {
        try {
            isCloseScreen = true
            intruderCounter = 0
            windowManager?.removeView(lockLayout)
        } catch (e: java.lang.Exception) {
            // the overlay was not attached
        }
    }

    /**
     * Unregisters both receivers, removes the overlay and leaves the foreground state;
     * stopForeground(true) also removes the notification.
     */
    override fun onDestroy() {
        super.onDestroy()
        resetState()
        screenStateReceiver?.let {
            unregisterReceiver(it)
        }
        batteryReceiver?.let {
            unregisterReceiver(it)
        }
        closeLock()
        stopForeground(true)
        stopSelf()
    }

    /**
     * Called from onCreate, at the start of each overlay build and from onDestroy, so the attempt
     * counter and the dialog block never carry over into a new overlay.
     */
    fun resetState() {
        isLockScreen = false
        wrongAttempt = INITIAL_VALUE
    }

    /**
     * Spinner position set by setupLockTypeSpinner; SecurityQuestionListener compares it with the
     * stored QUESTION_NAME.
     */
    var questionIndex = 0

    /**
     * Gesture mode: loads the gesture that VoiceLockFragment saved (GESTURE_DIR, "Gestures") and
     * checks each finished stroke on gestureView as that screen does: a prediction scoring above
     * 1.0 unlocks, anything else is a wrong attempt with failure mode 5.
     */
    fun listenForGesture() {
        gestureLibrary = GestureLibraries.fromFile(File(getDir(PrefEnum.GESTURE_DIR.key, Context.MODE_PRIVATE), "Gestures"))
        gestureLibrary?.load()
        binding?.gestureView?.addOnGestureListener(object : GestureOverlayView.OnGestureListener {
            override fun onGestureEnded(overlay: GestureOverlayView?, event: MotionEvent?) {
                if (gestureLibrary?.recognize(overlay?.gesture)?.any { it.score > 1.0 } == true) {
                    closeLock()
                } else {
                    onWrongAttempt(this@LockService)
                    recordFailure(this@LockService, 5)
                }
            }

            override fun onGestureStarted(overlay: GestureOverlayView?, event: MotionEvent?) {
            }

            override fun onGesture(overlay: GestureOverlayView?, event: MotionEvent?) {
            }

            override fun onGestureCancelled(overlay: GestureOverlayView?, event: MotionEvent?) {
            }
        })
    }

    /** A tap on the icon in gesture mode brings up the area to draw in. */
    fun showGestureLock() {
        binding?.rlGesture?.visibility = View.VISIBLE
    }

    /**
     * LOCK_POSITION indexes the style arrays in Constants; it must be a valid index into dotArray
     * and patternColors, and prefStore must be set.
     */
    fun showPatternLock() {
        val position = prefStore?.let { PrefUtils.getIntPref(PrefEnum.LOCK_POSITION, it) }!!
        binding?.lockingInfo?.visibility = View.VISIBLE
        binding?.lockingInfo?.text = getString(R.string.draw_pattern_unlock)
        binding?.patternLockView?.visibility = View.VISIBLE
        binding?.patternLockView?.setPatternStyle(
            Constants.dotArray[position],
            Color.parseColor(Constants.patternColors[position])
        )

        if (prefStore?.getBoolean(PrefEnum.VISIBLE_PASS.key) == true) {
            // inVisible is the inverse of VISIBLE_PASS: when the preference is off, the drawn
            // pattern is hidden.
            binding?.patternLockView?.inVisible = false
        } else {
            binding?.patternLockView?.inVisible = true
        }


        binding?.patternLockView?.setOnPatternListener(object :
            PatternLockView.OnPatternListener {
            override fun onComplete(pattern: ArrayList<Int>): Boolean {
                var stringPattern = ""
                // Concatenates the cell indices in drawing order, so [0, 4, 8] becomes "048"
                // before it is compared with PATTERN_VALUE.
                for (i in 0 until pattern.size) {
                    stringPattern +=
                        pattern[i]
                }
                // A null stored value never matches, so every pattern counts as a wrong attempt
                // and records failure mode 2.
                if (stringPattern.equals(prefStore?.getString(PrefEnum.PATTERN_VALUE.key),
                        ignoreCase = true)) {
                    closeLock()
                } else {
                    onWrongAttempt(this@LockService)
                    recordFailure(this@LockService, 2)
                }
                return false
            }

            override fun onStarted() {
            }

            override fun onProgress(progressPattern: ArrayList<Int>) {
            }
        })
    }

    /**
     * Shows the PIN pad styled by LOCK_POSITION and links the IndicatorDots view as its entry
     * indicator; the button and text sizes are 55 dp and 20 dp converted to pixels.
     */
    fun showPinLock() {
        val position = prefStore?.let { PrefUtils.getIntPref(PrefEnum.LOCK_POSITION, it) }!!
        binding?.pinLockView?.visibility = View.VISIBLE
        binding?.pinLockViewShadow?.visibility = View.VISIBLE
        binding?.lockingInfo?.visibility = View.VISIBLE
        binding?.lockingInfo?.text = getString(R.string.enter_pin_unlock)
        binding?.pinLockView?.setPinLockListener(mPinLockListener)
        binding?.let {
            // The dots must be linked before typing starts so that entered digits are reflected in
            // them.
            it.pinLockView.indicatorDots = it.pinLockViewShadow
        }

        binding?.pinLockView?.setButtonBackgroundDrawable(
            ContextCompat.getDrawable(applicationContext, Constants.pinDotArray[position])
        )
        binding?.pinLockView?.setTextColor(Color.parseColor(Constants.pinTextColors[position]))
        binding?.pinLockView?.setButtonSize(dpToPx(55, applicationContext))
        binding?.pinLockView?.setTextSize(dpToPx(20, applicationContext))
    }


    /**
     * Compares a completed PIN with PIN_VALUE, ignoring case; a null stored value never matches.
     * On a mismatch it records a wrong attempt and failure mode 1.
     */
    val mPinLockListener: PinLockListener = object : PinLockListener {
        override fun onPinChange(pinLength: Int, intermediatePin: String) {
        }

        override fun onComplete(pin: String) {
            val pinSame = pin.equals(prefStore?.getString(PrefEnum.PIN_VALUE.key), ignoreCase = true)
            if (pinSame) {
                closeLock()
            } else {
                onWrongAttempt(this@LockService)
                recordFailure(this@LockService, 1)
            }

            // Runs after both outcomes, so the next entry always starts empty.
            binding?.pinLockView?.resetPinLockView()
        }

        override fun onEmpty() {
        }
    }

    /**
     * Sets the clock formats from the system 24-hour setting and applies one colour to the hour,
     * minute, am/pm and date views. At 14:05, the 24-hour setting shows "14" and "05" with am/pm
     * hidden; otherwise it shows "02", "05" and "PM".
     */
    fun applyClockColor(color: Int) {
        val is24Hour = DateFormat.is24HourFormat(applicationContext)
        if (is24Hour) {
            binding?.hourString?.format24Hour = "HH"
            binding?.secondString?.format24Hour = "mm"
            binding?.amPmString?.visibility = View.GONE
        } else {
            binding?.hourString?.format12Hour = "hh"
            binding?.secondString?.format12Hour = "mm"
            binding?.amPmString?.format12Hour = "a"
        }
        binding?.hourString?.setTextColor(color)
        binding?.amPmString?.setTextColor(color)
        binding?.secondString?.setTextColor(color)
        binding?.lockScreenDate?.setTextColor(color)
    }

    /**
     * Fills the spinner with eight labels and starts lockType at the selected item, which is the
     * first label right after the adapter is set.
     */
    fun setupLockTypeSpinner(spinner: Spinner) {
        val types = arrayOf(getString(R.string.question_1),
            getString(R.string.question_2),
            getString(R.string.question_3),
            getString(R.string.question_4),
            getString(R.string.question_5),
            getString(R.string.question_6),
            getString(R.string.question_7),
            getString(R.string.question_8))

        val adapter = ArrayAdapter(applicationContext, R.layout.gravity_spinner_item, types)
        adapter.setDropDownViewResource(R.layout.gravity_spinner_dropdown)
        spinner.adapter = adapter

        lockType = spinner.selectedItem.toString()

        // The position indexes the same types array, so lockType and questionIndex always refer to
        // the same entry.
        spinner.setOnSpinnerItemSelected { position ->
            lockType = types[position]
            questionIndex = position
        }

    }

    /**
     * Failure count since the last resetState; it is private, but the companion functions can
     * reach it because they are inside the same class.
     */
    private var wrongAttempt = INITIAL_VALUE

    /**
     * Sets up the notification channel from API 26, enters the foreground with id 3494 and a
     * deep-link PendingIntent, then applies the stored language, defaulting to "en".
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "pattern_lock_service_channel",
                "pattern_lock_service_channel_name",
                NotificationManager.IMPORTANCE_LOW
            )
            channel.setShowBadge(false)
            val manager = getSystemService(NotificationManager::class.java)
            manager?.createNotificationChannel(channel)
        }

        val pendingIntent = NavDeepLinkBuilder(applicationContext)
            .setGraph(R.xml.nav_graph)
            .setDestination(R.id.homeFragment)
            .createPendingIntent()

        try {
            val notification = buildNotification(
                this,
                getString(R.string.lock_service_running),
                R.drawable.ic_notification,
                pendingIntent
            )
            // Any exception from building the notification or from startForeground is only
            // printed, and the service keeps running without foreground status.
            startForeground(3494, notification)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val sharedPrefs = getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE)
        applyLocale(this, sharedPrefs.getString(PrefEnum.LANG_CODE.key, "en").toString())

        wrapContextWithLocale(this, sharedPrefs.getString(PrefEnum.LANG_CODE.key, "en").toString())

        // START_STICKY asks the system to recreate the service after it is killed; on recreation
        // onStartCommand may receive a null intent, which this method never reads.
        return START_STICKY
    }

    /**
     * Hides the voice and dock views; it leaves the PIN and pattern views unchanged.
     */
    fun hideIndicators() {
        binding?.voiceGestureIcon?.visibility = View.GONE
        binding?.imgVoice?.visibility = View.GONE
        binding?.tvVoice?.visibility = View.GONE
        binding?.dockView?.visibility = View.GONE
    }

    /**
     * A new receiver is created and registered on every call; the one from an earlier overlay is
     * unregistered first, so the field holds the only one.
     */
    fun registerBatteryReceiver() {
        batteryReceiver?.let { unregisterReceiver(it) }
        batteryReceiver = BatteryReceiver()
        registerReceiver(batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    companion object {
        /**
         * Starting and reset value of wrongAttempt.
         */
        const val INITIAL_VALUE = 0

        // After the fourth wrong attempt the screen is blocked by a countdown dialog
        @JvmStatic
        fun onWrongAttempt(service: LockService) {
            // The pre-increment with an exact comparison triggers the dialog only when the count
            // reaches 4; counts 1 to 3 do nothing, and counts above 4 do not trigger again until
            // resetState.
            if (++service.wrongAttempt == 4) {
                service.isLockScreen = true
                // The dialog is built on a service context, which has no activity window token, so
                // the overlay window type set below is what lets it be shown.
                val dialog = Dialog(service)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // A non-cancelable dialog cannot be dismissed with back or an outside touch; it
                // relies on MyDialogTime, which receives the dialog.
                dialog.setCancelable(false)
                val inflater = service.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val rootView: View = inflater.inflate(R.layout.lock_screen_dialog, null, false)

                val tryAgain =
                    ViewBindings.findChildViewById<CircleImageView>(rootView, R.id.lock_icon) ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            rootView.resources.getResourceName(R.id.lock_icon)
                        )
                    )
                val tryAgainTime =
                    ViewBindings.findChildViewById<TextView>(rootView, R.id.tryAgainTime) ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            rootView.resources.getResourceName(R.id.tryAgainTime)
                        )
                    )

                val root = rootView as LinearLayoutCompat
                service.dialogBinding = LockScreenDialogBinding(
                    root,
                    tryAgain,
                    tryAgainTime
                )

                dialog.setContentView(root)

                dialog.window?.let { AppUtils.setWindowBackground(Color.TRANSPARENT, it) }
                // setType must run before show; TYPE_APPLICATION_OVERLAY is used from API 26 and
                // TYPE_SYSTEM_ERROR on older releases.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    dialog.window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
                } else {
                    dialog.window?.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR)
                }
                val countDownTimer = MyDialogTime(service, dialog)
                countDownTimer.start()
                dialog.show()
            }
        }

        /**
         * Handles every failure: with INTRUDER_SELFIE on, every second call starts
         * CameraHiddenActivity and resets the counter. Every call then starts a MyCountDown with
         * the caller's mode (1 PIN, 2 pattern, 3 voice mismatch, 4 speech error, 5 gesture
         * mismatch, 6 empty answer, 7 wrong answer) and vibrates for 500 ms if VIBRATION_SOUND is
         * on.
         */
        @JvmStatic
        fun recordFailure(service: LockService, mode: Int) {
            if (service.prefStore?.getBoolean(PrefEnum.INTRUDER_SELFIE.key) == true) {
                service.intruderCounter++
                if (service.intruderCounter == 2) {
                    service.intruderCounter = 0
                    // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a
                    // service context.
                    service.startActivity(Intent(service.applicationContext, CameraHiddenActivity::class.java).setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
            val countDownTimer = MyCountDown(mode, service)
            countDownTimer.start()
            if (service.prefStore?.getBoolean(PrefEnum.VIBRATION_SOUND.key) == true) {
                val vibrator: Vibrator = service.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Before API 26, only the duration-based vibrate call is available.
                    vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    vibrator.vibrate(500)
                }
            }
        }

        /**
         * Plays the animation resource on the given view; a null view is skipped.
         */
        @JvmStatic
        fun shakeView(service: LockService, view: TextView?) {
            view?.startAnimation(AnimationUtils.loadAnimation(service.applicationContext, R.anim.shake))
        }
    }
}
