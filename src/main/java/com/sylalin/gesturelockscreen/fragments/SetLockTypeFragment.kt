/*
 * Lets the user choose a pattern or a PIN as the unlock method and records it after the user
 * enters it twice. onViewCreated sets up a spinner that switches between the pattern and PIN
 * layouts. It sends pattern input to PatternListener and PIN input to pinListener, and posts a
 * delayed banner check to runAdCheck. On the PIN path, firstPin and pinConfirmMode hold the first
 * entry until a matching second entry arrives. The match then writes the lock preferences, runs
 * applyLockPrefs and leaves through finishWithToast. handleBack undoes a pending confirmation
 * before leaving the screen, and inflateBinding builds LockTypeBinding from required child views,
 * throwing on the first one it cannot find.
 */
package com.sylalin.gesturelockscreen.fragments

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ads.control.ads.bannerAds.AperoBannerAdView
import com.google.android.material.textview.MaterialTextView
import com.sylalin.gesturelockscreen.R
import com.sylalin.gesturelockscreen.patternlockview.PatternLockView
import com.sylalin.gesturelockscreen.pinlockview.IndicatorDots
import com.sylalin.gesturelockscreen.pinlockview.PinLockView
import com.sylalin.gesturelockscreen.utils.PrefEnum
import com.sylalin.gesturelockscreen.utils.dismissProgress
import com.sylalin.gesturelockscreen.utils.dpToPx
import com.sylalin.gesturelockscreen.utils.isPremiumUser
import com.sylalin.gesturelockscreen.utils.isRemoteFlagOn
import com.sylalin.gesturelockscreen.utils.runIfAttached
import com.sylalin.gesturelockscreen.utils.setOnClick
import com.sylalin.gesturelockscreen.utils.setOnSpinnerItemSelected
import com.sylalin.gesturelockscreen.utils.showInterstitialAd
import com.sylalin.gesturelockscreen.utils.showToast
import com.sylalin.gesturelockscreen.utils.startLockService
import unnamed.AdPlacements
import unnamed.InsetsListeners
import unnamed.LockTypeBinding
import unnamed.PatternListener
import unnamed.PinLockListener
import unnamed.ViewClickDispatcher
import unnamed.ViewFinder

/** Screen for selecting between PIN and Pattern unlock methods. */
@Suppress("DEPRECATION")
class SetLockTypeFragment : BaseFragment<LockTypeBinding>() {
    /** True when the password reset flag is set in preferences. */
    var passwordReset = false

    /** True while the PIN, or the pattern, is entered a second time to confirm it. */
    var pinConfirmMode = false
    var patternConfirmMode = false

    /** The first PIN and pattern entered, which the second entry must match. */
    var firstPin = ""
    var firstPattern = ""

    /** The spinner's choice, pattern or PIN, that setLockType keeps. */
    val selectedLockType get() = selectedText

    /** Shows under the title what has been entered so far; "" when starting over. */
    fun updateEntry(entry: String) {
        binding.subtitleText.text = entry
    }

    /**
     * The confirm flags and passwordReset are set before any listener is attached, so input that
     * arrives later sees a fresh first-entry state; the == true test turns a null prefStore into
     * false.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read exit flag
        isExitScreen = requireArguments().getBoolean("isExitScreen", false)

        // Reset state
        pinConfirmMode = false
        patternConfirmMode = false

        // Password reset check
        passwordReset = prefStore?.isFlagSet(PrefEnum.PASSWORD_RESET.key) == true

        // Back
        binding.backButton.setOnClickListener(
            ViewClickDispatcher(this, 11)
        )

        // Spinner setup
        with(binding) {
            // Tapping the arrow image opens the spinner's dropdown as if the spinner itself were
            // tapped.
            spinnerImage.setOnClick { binding.spinnerType.performClick() }
        }

        // Index 0 is pattern and index 1 is PIN; the selection listener reads options[pos], so
        // this order must match the spinner's entries.
        val options = arrayOf(
            getString(R.string.pattern_screen),
            getString(R.string.pin_screen)
        )

        val spinner = binding.spinnerType
        setupSpinner(spinner, options)

        // Records the initial choice before the selection listener is attached, so
        // selectedLockType holds a value from the start.
        setLockType(binding.spinnerType.selectedItem.toString())
        "spinnerTextChoose--> draw: $selectedLockType"

        // Runs on each selection; switching method drops any half-finished entry by clearing the
        // subtitle and both confirm flags and resetting the title and hint texts.
        binding.spinnerType.setOnSpinnerItemSelected { pos ->
            val chosen = options[pos]
            setLockType(chosen)

            if (selectedLockType == getString(R.string.pattern_screen)) {
                with(binding) {
                    patternLayout.visibility = View.VISIBLE
                    pinLayout.visibility = View.GONE
                }

                // On the pattern layout the banner shows only for a non-premium user with the
                // remote flag on; the PIN branch always hides it.
                if (isPremiumUser() || !isRemoteFlagOn(AdPlacements.LOCK_TYPE_BANNER)) {
                    binding.adBanner.visibility = View.GONE
                } else {
                    binding.adBanner.visibility = View.VISIBLE
                }

                // this code to make the entire screen full screen
                val decorView = requireActivity().window.decorView
                decorView.setOnApplyWindowInsetsListener(InsetsListeners.listener)

                // These flags are added to the activity's window, not to this view, and nothing in
                // this class removes them.
                requireActivity().window.addFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN or
                            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                )

            } else {
                with(binding) {
                    patternLayout.visibility = View.GONE
                    pinLayout.visibility = View.VISIBLE
                    adBanner.visibility = View.GONE
                }
            }
            updateEntry("")
            pinConfirmMode = false
            patternConfirmMode = false
            binding.titleText.text = getString(R.string.choose_a_pin)
            binding.patternHintText.text = getString(R.string.draw_pattern_again)
        }

        // Pattern view style and listener
        binding.patternView.setPatternStyle(R.drawable.rounded_unlock, Color.parseColor("#FFFFFF"))
        binding.patternView.setOnPatternListener(PatternListener(this))

        // PIN listener
        binding.pinLockView.setPinLockListener(pinListener)
        // The dots view bound here is the one looked up by the pinLockViewShadow id in
        // inflateBinding.
        binding.pinLockView.indicatorDots = binding.indicatorDots

        binding.pinLockView.setButtonBackgroundDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_pin_button)
        )
        binding.pinLockView.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.white)
        )
        // Both sizes are given in dp and converted to pixels for the current screen density.
        binding.pinLockView.setButtonSize(dpToPx(47, requireContext()))
        binding.pinLockView.setTextSize(dpToPx(20, requireContext()))
        // The banner check waits 500 ms on the main thread; runAdCheck goes through runIfAttached
        // because the fragment may be detached by then.
        Handler(Looper.getMainLooper()).postDelayed({ runAdCheck(this) }, 500)
    }

    /**
     * Each back press undoes one step. A pending PIN or pattern confirmation returns to the
     * first-entry prompt. With none pending, the screen closes the app after a password reset,
     * otherwise opens the exit password screen when isExitScreen is set, otherwise opens the
     * dashboard.
     */
    override fun handleBack() {
        when {
            pinConfirmMode -> {
                pinConfirmMode = false
                // Clears the partial digits; firstPin keeps its value, but the next complete entry
                // overwrites it because pinConfirmMode is now false.
                binding.pinLockView.resetPinLockView()
                binding.titleText.text = getString(R.string.choose_a_pin)
                updateEntry("")
            }

            patternConfirmMode -> {
                patternConfirmMode = false
                binding.patternHintText.text = getString(R.string.draw_pattern_again)
                updateEntry("")
            }

            passwordReset -> closeApp()
            isExitScreen -> navigateTo(R.id.exitPasswordScreen)
            else -> navigateTo(R.id.dashboardFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the confirm flags so a view recreated from the back stack starts at the first
        // entry.
        pinConfirmMode = false
        patternConfirmMode = false
    }

    override fun onPause() {
        super.onPause()
        // Hides any progress indicator once the screen is paused.
        dismissProgress()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): LockTypeBinding {
        val view = inflater.inflate(R.layout.fragment_set_lock_type, container, false)
        // Id of the required child view currently being looked up
        var missingId = R.id.gestureIcon
        // missingId is set to each id just before its lookup, and a null result returns from run,
        // so the throw below names exactly the absent view. For example, if patternLayout is
        // missing, missingId holds R.id.patternLayout and the message names that resource.
        run {
            // The binding's backButton is the view with the gestureIcon id.
            val backButton = ViewFinder.findChildViewById(view, R.id.gestureIcon) as ImageView? ?: return@run
            missingId = R.id.adBanner
            val adBanner = ViewFinder.findChildViewById(view, R.id.adBanner) as AperoBannerAdView? ?: return@run
            missingId = R.id.patternLayout
            val patternLayout = ViewFinder.findChildViewById(view, R.id.patternLayout) as RelativeLayout? ?: return@run
            missingId = R.id.pinLayout
            val pinLayout = ViewFinder.findChildViewById(view, R.id.pinLayout) as RelativeLayout? ?: return@run
            missingId = R.id.patternLockView
            val patternView = ViewFinder.findChildViewById(view, R.id.patternLockView) as PatternLockView? ?: return@run
            missingId = R.id.textLayout
            val textLayout = ViewFinder.findChildViewById(view, R.id.textLayout) as LinearLayoutCompat? ?: return@run
            missingId = R.id.patternHintText
            val patternHintText = ViewFinder.findChildViewById(view, R.id.patternHintText) as MaterialTextView? ?: return@run
            missingId = R.id.lockSubtitle
            val subtitleText = ViewFinder.findChildViewById(view, R.id.lockSubtitle) as MaterialTextView? ?: return@run
            missingId = R.id.pinLockViewShadow
            val indicatorDots = ViewFinder.findChildViewById(view, R.id.pinLockViewShadow) as IndicatorDots? ?: return@run
            missingId = R.id.pinLockView
            val pinLockView = ViewFinder.findChildViewById(view, R.id.pinLockView) as PinLockView? ?: return@run
            missingId = R.id.lockTitle
            val titleText = ViewFinder.findChildViewById(view, R.id.lockTitle) as MaterialTextView? ?: return@run
            missingId = R.id.startIcon
            val startIcon = ViewFinder.findChildViewById(view, R.id.startIcon) as ImageView? ?: return@run
            missingId = R.id.endIcon
            val endIcon = ViewFinder.findChildViewById(view, R.id.endIcon) as ImageView? ?: return@run
            missingId = R.id.spinnerImage
            val spinnerImage = ViewFinder.findChildViewById(view, R.id.spinnerImage) as ImageView? ?: return@run
            missingId = R.id.spinnerLayout
            val spinnerLayout = ViewFinder.findChildViewById(view, R.id.spinnerLayout) as LinearLayoutCompat? ?: return@run
            missingId = R.id.spinnerType
            val spinnerType = ViewFinder.findChildViewById(view, R.id.spinnerType) as Spinner? ?: return@run
            missingId = R.id.footerLayout
            val footerLayout = ViewFinder.findChildViewById(view, R.id.footerLayout) as LinearLayoutCompat? ?: return@run
            missingId = R.id.footerText
            val footerText = ViewFinder.findChildViewById(view, R.id.footerText) as MaterialTextView? ?: return@run
            // Reached only when all eighteen lookups succeed; the root view must be a
            // ConstraintLayout or this cast throws.
            return LockTypeBinding(
                view as ConstraintLayout, backButton, adBanner, patternLayout, pinLayout,
                patternView, textLayout, patternHintText, subtitleText, indicatorDots,
                pinLockView, titleText, startIcon, endIcon, spinnerImage, spinnerLayout,
                spinnerType, footerLayout, footerText
            )
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Shows or hides the banner ad depending on the remote flag and premium state.
     * Posted to the main thread after a short delay.
     */
    private fun runAdCheck(fragment: SetLockTypeFragment) {
        fragment.runIfAttached {
            val shouldShowAd = fragment.isRemoteFlagOn(AdPlacements.LOCK_TYPE_BANNER)
            // Flag off hides the banner; flag on and premium also hides it; only flag on and not
            // premium shows it and hands it the activity and the ad unit id.
            if (shouldShowAd) {
                if (fragment.isPremiumUser()) {
                    fragment.binding.adBanner.visibility = View.GONE
                } else {
                    fragment.binding.adBanner.visibility = View.VISIBLE
                    val adUnitId = "ca-app-pub-0000000000000000/0000000000"
                    fragment.binding.adBanner.a(fragment.requireActivity(), adUnitId)
                }
            } else {
                fragment.binding.adBanner.visibility = View.GONE
            }
        }
    }

    /** After a password reset, turns the lock screen back on and starts the lock service. */
    fun applyLockPrefs(fragment: SetLockTypeFragment) {
        // Does nothing for an ordinary change. After a reset it turns LOCK_SCREEN on and clears
        // PASSWORD_RESET so a later visit is not treated as a reset. It then starts the lock
        // service.
        if (fragment.passwordReset) {
            fragment.prefStore?.putBoolean(PrefEnum.LOCK_SCREEN.key, true)
            fragment.prefStore?.putBoolean(PrefEnum.PASSWORD_RESET.key, false)
            startLockService(fragment.requireContext())
        }
    }
    companion object {
        /**
         * Written as LOCK_POSITION whenever a PIN is saved.
         */
        const val DEFAULT_INDEX = 0
    }

    /** PIN listener for input updates and confirmation flow. */
    val pinListener = object : PinLockListener {
        override fun onPinChange(length: Int, pin: String) {
            "Pin changed, new length $length with intermediate pin $pin"
        }

        // Example: entering 1234 stores firstPin and switches to confirm mode. A following 1243
        // shows the wrong PIN toast and stays in confirm mode, still checked against 1234. A later
        // 1234 saves the PIN.
        override fun onComplete(pin: String) {
            "Pin complete: $pin"

            if (pinConfirmMode) {
                if (firstPin == pin) {
                    // Saving a PIN marks the pattern as unset and turns pattern lock off, so only
                    // the PIN is recorded as active.
                    prefStore?.putString(PrefEnum.PIN_VALUE.key, pin)
                    prefStore?.putBoolean(PrefEnum.PIN_SET.key, true)
                    prefStore?.putBoolean(PrefEnum.PATTERN_SET.key, false)
                    prefStore?.putBoolean(PrefEnum.PIN_LOCK.key, true)
                    prefStore?.putBoolean(PrefEnum.PATTERN_LOCK.key, false)
                    prefStore?.putInt(PrefEnum.LOCK_POSITION.key, DEFAULT_INDEX)
                    // The preferences are written before applyLockPrefs and finishWithToast run,
                    // so the lock service started after a reset finds the new PIN settings.
                    applyLockPrefs(this@SetLockTypeFragment)
                    pinConfirmMode = false
                    finishWithToast(this@SetLockTypeFragment)
                } else if (isAdded) {
                    showToast(requireActivity(), getString(R.string.wrong_pin))
                }
            } else {
                with(binding) {
                    // The title switches to the confirm prompt so the user knows the next entry is
                    // the check.
                    titleText.text = getString(R.string.confirm_pin)
                }
                firstPin = pin
                pinConfirmMode = true
            }
            // Runs on every outcome, clearing the pad for the next entry.
            binding.pinLockView.resetPinLockView()
        }

        override fun onEmpty() {}
    }

    /** Navigates to the dashboard, after an interstitial ad unless a password reset is in progress. */
    fun finishWithToast(fragment: SetLockTypeFragment) {
        // Does nothing when detached. Outside a reset, navigation waits for the interstitial's
        // onComplete callback; during a reset the screen goes straight to the dashboard without an
        // ad.
        if (fragment.isAdded) {
            if (!fragment.passwordReset) {
                fragment.showInterstitialAd(
                    onComplete = { fragment.navigateTo(R.id.dashboardFragment) },
                    adUnitId = "lock_done"
                )
            } else {
                fragment.navigateTo(R.id.dashboardFragment)
            }
        }
    }
}
