/*
 * Shows a preview of the lock screen built from stored settings, then moves on to the real lock
 * when the user applies it. onViewCreated reads prefStore to set the wallpaper, show an analog or
 * digital clock, and show either the PIN pad or the pattern grid, styled by the saved lock
 * position. Only the digital clock types register a battery receiver; it writes charge level and
 * charging state into the digital clock view and is unregistered in onDestroyView. The apply
 * button leads to proceedToLock, which needs overlay permission before it navigates. The
 * AppOpenManager flag q is set to false on resume and set to true when the view is destroyed or
 * just before navigating to the lock.
 */
package com.sylalin.gesturelockscreen.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextClock
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ads.control.admob.AppOpenManager
import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import com.sylalin.gesturelockscreen.R
import com.sylalin.gesturelockscreen.patternlockview.PatternLockView
import com.sylalin.gesturelockscreen.pinlockview.PinLockView
import com.sylalin.gesturelockscreen.utils.AnalogClockView
import com.sylalin.gesturelockscreen.utils.DigitalClockView
import com.sylalin.gesturelockscreen.utils.PrefEnum
import com.sylalin.gesturelockscreen.utils.canDrawOverlays
import com.sylalin.gesturelockscreen.utils.dpToPx
import com.sylalin.gesturelockscreen.utils.requestNotificationPermission
import com.sylalin.gesturelockscreen.utils.requestOverlayPermission
import com.sylalin.gesturelockscreen.utils.runIfAttached
import unnamed.AnalyticsUtils
import unnamed.Constants
import unnamed.LockPreviewBinding
import unnamed.PrefUtils
import unnamed.ViewUtils

class LockPreviewFragment : BaseFragment<LockPreviewBinding>() {

  /**
   * Stays null unless a digital clock type is shown; when it is non-null, onDestroyView
   * unregisters it.
   */
  private var batteryReceiver: BatteryReceiver? = null
  /**
   * Written by BatteryReceiver on each broadcast; batteryIconRes starts at 0 and keeps its last
   * value when the level matches no icon step.
   */
  private var isCharging = false
  private var batteryIconRes: Int = 0
  private var batteryText: String = ""

  override fun inflateBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ): LockPreviewBinding {
    // attachToRoot is false, so the caller adds the view to the container.
    val view = inflater.inflate(R.layout.fragment_lock_preview, container, false)

    // Looks up a required child view and fails with its resource name when it is missing
    fun <T : View> findRequired(id: Int): T =
      ViewUtils.findChildViewById<T>(view, id)
        ?: throw NullPointerException(
          "Missing required view with ID: ".plus(view.resources.getResourceName(id))
        )

    // Every child lookup below is required, so a layout missing any of these IDs throws before the
    // binding is built.
    val analogClockLayout: LinearLayoutCompat = findRequired(R.id.analogClockLayout)
    val analogClockView: AnalogClockView = findRequired(R.id.analogClockView)
    val applyButton: LinearLayoutCompat = findRequired(R.id.allowNotificationButton)
    val backButton: ImageView = findRequired(R.id.gestureIcon)
    val wallpaperImage: ImageView = findRequired(R.id.previewWallpaper)
    val lockContainer: LinearLayout = findRequired(R.id.amPmLL)
    val digitalClockLayout: LinearLayoutCompat = findRequired(R.id.regionLayout)
    val digitalClockView: DigitalClockView = findRequired(R.id.digitalClockView)
    val clockText: MaterialTextView = findRequired(R.id.dockViewPage)
    val hourClock: TextClock = findRequired(R.id.hourString)
    val titleText: MaterialTextView = findRequired(R.id.previewTitle)
    val minuteClock: TextClock = findRequired(R.id.secondString)
    val patternLockView: PatternLockView = findRequired(R.id.previewPatternLockView)
    val pinLockView: PinLockView = findRequired(R.id.pinLockView)
    val amPmClock: TextClock = findRequired(R.id.amPmString)
    val iconImage: ImageView = findRequired(R.id.startIcon)
    val infoLayout: LinearLayoutCompat = findRequired(R.id.footerLayout)
    val infoText: MaterialTextView = findRequired(R.id.footerText)

    // The root must be a ConstraintLayout for this cast, and the arguments must follow the order
    // of LockPreviewBinding's constructor.
    return LockPreviewBinding(
      view as ConstraintLayout,
      analogClockLayout,
      analogClockView,
      applyButton,
      backButton,
      wallpaperImage,
      lockContainer,
      digitalClockLayout,
      digitalClockView,
      clockText,
      hourClock,
      titleText,
      minuteClock,
      patternLockView,
      pinLockView,
      amPmClock,
      iconImage,
      infoLayout,
      infoText
    )
  }

  /**
   * Passes on the same two flags read in onViewCreated, so the settings screen gets the state this
   * preview was opened with.
   */
  override fun handleBack() {
    val args = AnalyticsUtils.createBundle(
      "isPatternFirst" to isPatternFirst,
      "isLockFirst" to isLockFirst
    )
    navigateTo(R.id.createLockSuccessFragment, args)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Unregisters when a receiver was created and the fragment still has its activity (a fragment
    // kept on the back stack is no longer added here), and forgets it so a later view that shows
    // no digital clock does not unregister it again.
    batteryReceiver?.let { activity?.unregisterReceiver(it) }
    batteryReceiver = null
    AppOpenManager.h().q = true
  }


  override fun onResume() {
    super.onResume()
    AppOpenManager.h().q = false
  }

  override fun onStop() {
    super.onStop()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // requireArguments throws if the fragment was opened without a bundle; a missing key reads as
    // false.
    requireArguments().let {
      isPatternFirst = it.getBoolean("isPatternFirst")
      isLockFirst = it.getBoolean("isLockFirst")
    }
    binding.apply {

      backButton.setOnClickListener { handleBack() }

      // A gallery wallpaper is loaded from its stored file path, as on the lock screen; otherwise
      // the thumbnail is set as a resource ID, and the !! throws if prefStore is null.
      if (prefStore?.getBoolean(PrefEnum.IS_GALLERY.key) == true) {
        Glide.with(requireContext()).load(prefStore?.getString(PrefEnum.WALLPAPER_PATH.key)).into(wallpaperImage)
      } else {
        val wallpaperPath = prefStore?.let { PrefUtils.getInt(PrefEnum.WALLPAPER_THUMBNAIL, it) }
        wallpaperImage.setBackgroundResource(wallpaperPath!!)
      }

      // Types 0 to 7 pick an analog style and colour the text clocks from clockColorArray at the
      // same index, so that array needs at least eight entries. Types 8 to 13 use the digital
      // clock and start battery updates. Any other value shows no clock. A bad colour string or
      // index is caught and printed here instead of crashing.
      if (prefStore?.getBoolean(PrefEnum.CLOCK_ENABLED.key) == true) {
        try {
          val clockType = prefStore?.getInt(PrefEnum.CLOCK_TYPE.key)
          when (clockType) {
            0 -> {
              analogClockLayout.visibility = View.VISIBLE
              analogClockView.setAnalogClock()
              applyClockColor(Color.parseColor(Constants.clockColors[clockType!!]))
            }
            1 -> {
              analogClockLayout.visibility = View.VISIBLE
              analogClockView.setFlipClock()
              applyClockColor(Color.parseColor(Constants.clockColors[clockType!!]))
            }

            2 -> {
              analogClockLayout.visibility = View.VISIBLE
              analogClockView.setSpringClockType()
              applyClockColor(Color.parseColor(Constants.clockColors[clockType!!]))
            }

            3 -> {
              analogClockLayout.visibility = View.VISIBLE
              analogClockView.setRetroClockType()
              applyClockColor(Color.parseColor(Constants.clockColors[clockType!!]))
            }

            4 -> {
              analogClockLayout.visibility = View.VISIBLE
              analogClockView.setCalculatorClockType()
              applyClockColor(Color.parseColor(Constants.clockColors[clockType!!]))
            }

            5 -> {
              analogClockLayout.visibility = View.VISIBLE
              analogClockView.setDottedClockType()
              applyClockColor(Color.parseColor(Constants.clockColors[clockType!!]))
            }

            6 -> {
              analogClockLayout.visibility = View.VISIBLE
              analogClockView.setCanvasClock()
              applyClockColor(Color.parseColor(Constants.clockColors[clockType!!]))
            }

            7 -> {
              analogClockLayout.visibility = View.VISIBLE
              analogClockView.setAnalogFlipClock()
              applyClockColor(Color.parseColor(Constants.clockColors[clockType!!]))
            }

            8, 9, 10, 11, 12, 13 -> {
              registerBatteryReceiver()
              digitalClockLayout.visibility = View.VISIBLE
              digitalClockView.setClockPosition(clockType!!)
            }
          }
        } catch (ex: Exception) {
          ex.printStackTrace()
        }
      } else {

        clockLayout.visibility = View.INVISIBLE
      }


      // lockPosition indexes four parallel arrays, so it must be a valid index in each one. For
      // example, position 2 with PIN uses pinDotArray[2] and pinTextColorArray[2], and with
      // pattern it uses dotArray[2] and dotColorArray[2].
      // A style handed in by LockStyleFragment's Preview comes before the saved one.
      val lockPosition = requireArguments().getInt(PrefEnum.LOCK_POSITION.key,
        prefStore?.let { PrefUtils.getInt(PrefEnum.LOCK_POSITION, it) }!!)

      if (prefStore?.getBoolean(PrefEnum.PIN_LOCK.key) == true) {
        pinLockView.visibility = View.VISIBLE
        titleText.text = getString(R.string.pin_screen)
        pinLockView.setButtonBackgroundDrawable(
          ContextCompat.getDrawable(
            requireContext(),
            Constants.pinDotArray[lockPosition]
          )
        )
        pinLockView.setTextColor(Color.parseColor(Constants.pinTextColors[lockPosition]))
        // The button and text sizes are given in dp and converted to pixels for the current screen
        // density.
        pinLockView.setButtonSize(dpToPx(48, requireContext()))
        pinLockView.setTextSize(dpToPx(20, requireContext()))
      } else {
        patternLockView.visibility = View.VISIBLE
        titleText.text = getString(R.string.pattern_screen)
        patternLockView.setPatternStyle(
          Constants.dotArray[lockPosition],
          Color.parseColor(Constants.patternColors[lockPosition])
        )
        patternLockView.isPreviewMode = true
      }

      applyButton.setOnClickListener { onApplyClicked(it) }
    }
  }

  /**
   * Chooses hour formats from the device's 24-hour setting; in 24-hour mode the AM/PM clock is
   * hidden. For example, 14:05 shows "14" and "05" in 24-hour mode, and "02", "05" and "PM"
   * otherwise. The same colour is then applied to all four text views.
   */
  private fun applyClockColor(color: Int) {
    val viewBinding = binding

    if (DateFormat.is24HourFormat(context)) {
      viewBinding.hourClock.format24Hour = "HH"
      viewBinding.minuteClock.format24Hour = "mm"
      viewBinding.amPmClock.visibility = View.GONE
    } else {
      viewBinding.hourClock.format12Hour = "hh"
      viewBinding.minuteClock.format12Hour = "mm"
      viewBinding.amPmClock.format12Hour = "a"
    }

    viewBinding.hourClock.setTextColor(color)
    viewBinding.amPmClock.setTextColor(color)
    viewBinding.minuteClock.setTextColor(color)
    viewBinding.clockText.setTextColor(color)
  }

  /**
   * Navigation happens on this call only if overlay permission is already granted; otherwise the
   * flag is reset to false and permission is requested.
   */
  private fun proceedToLock() {
    if (!canDrawOverlays(requireContext())) {
      AppOpenManager.h().q = false
      requestOverlayPermission(requireContext())
    } else {
      AppOpenManager.h().q = true
      val bundle = AnalyticsUtils.createBundle("isPatternFirst" to isPatternFirst, "isLockFirst" to isLockFirst)
      navigateTo(R.id.passcodeSetupFragment, bundle)
    }
  }

  /**
   * Registering for ACTION_BATTERY_CHANGED, a sticky broadcast, delivers the current battery state
   * at once, so the digital clock fills in without waiting for a change.
   */
  private fun registerBatteryReceiver() {
    batteryReceiver = BatteryReceiver()
    if (isAdded) {
      requireActivity().registerReceiver(
        batteryReceiver,
        IntentFilter(Intent.ACTION_BATTERY_CHANGED)
      )
    }
  }

  companion object {
    const val ZERO_POSITION = 0
  }
  /**
   * Logs the tap first. On Android 13 and later, proceedToLock runs from the first callback of the
   * notification permission request, and the second callback does nothing. Earlier versions go
   * straight to proceedToLock.
   */
  private fun onApplyClicked(view: View) {
    AnalyticsUtils.logEvent("lockPreviewApply", "lockPreviewApply-->Click")
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      runIfAttached {
        requireActivity().requestNotificationPermission({ proceedToLock() }, {})
      }
    } else {
      proceedToLock()
    }
  }
  inner class BatteryReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      // Counts both charging and full as charging. A missing status reads as -1 and counts as not
      // charging.
      val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
      isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING
          || status == BatteryManager.BATTERY_STATUS_FULL


      // A missing level gives -1, shown as "-1 %"; -1 / 10 truncates to 0, so it takes the lowest
      // icon.
      val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
      batteryText = "$level %"
      intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)

      // Battery icon by charge level in steps of ten percent; other values keep the last icon
      batteryIconRes = when (level / 10) {
          // For example, level 57 gives 5 and takes the middle icon, while 100 gives 10 and shares
          // the icon of level 90 to 99.
          9, 10 -> R.drawable.battery_full
          1, 2, 3 -> R.drawable.battery_low
          4, 5, 6, 7, 8 -> R.drawable.battery_high
          0 -> R.drawable.battery_empty

          else -> batteryIconRes
      }

      // Pushes the latest icon, percentage text and charging indicator into the digital clock
      // view; binding must still be non-null when a broadcast arrives.
      binding.digitalClockView.also { batteryLayout ->

        batteryLayout.setBatteryIcon(batteryIconRes)
        batteryLayout.setBatteryPercent(batteryText)
        if (isCharging) {
          batteryLayout.chargingIcon.visibility = View.VISIBLE
        } else {
          batteryLayout.chargingIcon.visibility = View.GONE
        }
      }
    }

  }
}
