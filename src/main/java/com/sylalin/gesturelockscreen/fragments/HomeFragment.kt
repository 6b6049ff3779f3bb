/*
 * Builds the home screen's view binding by hand and then sends first-run users to the language,
 * intro or password-reset screen; otherwise it wires the home tiles and the navigation drawer. The
 * drawer checkboxes write straight through prefStore, and the cached lockSetFirst flag decides
 * whether a tile opens its feature or calls askPermission first. A counter in preferences,
 * advanced by updateRateDialogCount, decides on back press whether the rate dialog or the exit
 * dialog appears. Every handler reads the HomeBinding, so onViewCreated depends on
 * inflateBinding having succeeded, and onResume re-applies premium and overlay state each time the
 * screen returns.
 */
package com.sylalin.gesturelockscreen.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.ads.control.admob.AppOpenManager
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textview.MaterialTextView
import com.sylalin.gesturelockscreen.R
import com.sylalin.gesturelockscreen.utils.PrefEnum
import com.sylalin.gesturelockscreen.utils.canDrawOverlays
import com.sylalin.gesturelockscreen.utils.clickWithDebounceActivity
import com.sylalin.gesturelockscreen.utils.isPremiumUser
import com.sylalin.gesturelockscreen.utils.isRemoteFlagOn
import com.sylalin.gesturelockscreen.utils.requestOverlayPermission
import com.sylalin.gesturelockscreen.utils.runIfAttached
import com.sylalin.gesturelockscreen.utils.setViewEnabledRecursive
import com.sylalin.gesturelockscreen.utils.startLockService
import com.sylalin.gesturelockscreen.utils.stopLockService
import de.hdodenhof.circleimageview.CircleImageView
import unnamed.AdPlacements
import unnamed.AdStateListener
import unnamed.BillingManager
import unnamed.ClickTracker
import unnamed.DelayedRunnables
import unnamed.ExitDialogCallback
import unnamed.ExitNegativeListener
import unnamed.ExitPositiveListener
import unnamed.FragmentClickListener
import unnamed.HomeBinding
import unnamed.NativeAdBinding
import unnamed.NavLayoutBinding
import unnamed.RateDialog
import unnamed.withClick
import unnamed.ViewFinder

class HomeFragment : BaseFragment<HomeBinding>() {

    /**
     * Null until a back press creates a rate dialog; kept in a field so onDestroyView can dismiss
     * it if it is still showing.
     */
    var rateDialog: RateDialog? = null

    /**
     * Inflates the layout without attaching it to the container, then resolves the children in a
     * fixed order. On success it returns a HomeBinding built from the root DrawerLayout, which is
     * passed twice, plus the nested native-ad and nav bindings. A null result for any child ends
     * the run block through return@run, and the method then throws with the resource name of the
     * id that failed.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): HomeBinding {
        val root = inflater.inflate(R.layout.fragment_home, container, false)
        // Resolve every required child view; the id of the first missing one is reported
        var missingId = R.id.changeLockBtn
        run {
            val changeLockBtn = ViewFinder.findChildViewById(root, missingId) as LinearLayoutCompat? ?: return@run
            missingId = R.id.patternTitle
            val patternTitle = ViewFinder.findChildViewById(root, missingId) as MaterialTextView? ?: return@run
            missingId = R.id.clockFaceBtn
            val clockFaceBtn = ViewFinder.findChildViewById(root, missingId) as LinearLayoutCompat? ?: return@run
            missingId = R.id.clockFaceTitle
            val clockFaceTitle = ViewFinder.findChildViewById(root, missingId) as MaterialTextView? ?: return@run
            missingId = R.id.extraBtn
            val extraBtn = ViewFinder.findChildViewById(root, missingId) as LinearLayoutCompat? ?: return@run
            missingId = R.id.extraTitle
            val extraTitle = ViewFinder.findChildViewById(root, missingId) as MaterialTextView? ?: return@run
            // The root is cast rather than resolved, so a layout whose root is not a DrawerLayout
            // fails here with ClassCastException instead of the missing-view message.
            val drawer = root as DrawerLayout
            missingId = R.id.lockStyleBtn
            val lockStyleBtn = ViewFinder.findChildViewById(root, missingId) as LinearLayoutCompat? ?: return@run
            missingId = R.id.styleTitle
            val styleTitle = ViewFinder.findChildViewById(root, missingId) as MaterialTextView? ?: return@run
            missingId = R.id.mainLayout
            val mainLayout = ViewFinder.findChildViewById(root, missingId) as ConstraintLayout? ?: return@run
            missingId = R.id.firstRow
            val firstRow = ViewFinder.findChildViewById(root, missingId) as LinearLayoutCompat? ?: return@run
            missingId = R.id.secondRow
            val secondRow = ViewFinder.findChildViewById(root, missingId) as LinearLayoutCompat? ?: return@run
            missingId = R.id.adContainer
            val adContainer = ViewFinder.findChildViewById(root, missingId) as FrameLayout? ?: return@run
            missingId = R.id.nativeAdLoading
            val nativeAdRoot = ViewFinder.findChildViewById<View>(root, missingId) ?: return@run
            // The native-ad subtree gets its own binding object instead of separate fields in
            // HomeBinding.
            val nativeAdLayout = NativeAdBinding.bind(nativeAdRoot)
            missingId = R.id.lock_icon
            val navIcon = ViewFinder.findChildViewById(root, missingId) as ImageView? ?: return@run
            missingId = R.id.navRoot
            val navRoot = ViewFinder.findChildViewById<View>(root, missingId) ?: return@run

            // The nav subtree keeps its own id counter and labeled block: a null returns null from
            // nav@, and the elvis below throws at once with the nav id, so a nav failure never
            // reaches the outer message.
            var navMissingId = R.id.changeLanguageClick
            val navLayout = run nav@{
                val changeLanguageClick =
                    ViewFinder.findChildViewById(navRoot, navMissingId) as LinearLayoutCompat? ?: return@nav null
                navMissingId = R.id.changePatternPinClick
                val changePatternPinClick =
                    ViewFinder.findChildViewById(navRoot, navMissingId) as LinearLayoutCompat? ?: return@nav null
                navMissingId = R.id.changeSecurityQuestionClick
                val changeSecurityQuestionClick =
                    ViewFinder.findChildViewById(navRoot, navMissingId) as LinearLayoutCompat? ?: return@nav null
                navMissingId = R.id.lockScreenTitle
                val lockScreenTitle = ViewFinder.findChildViewById(navRoot, navMissingId) as MaterialTextView? ?: return@nav null
                navMissingId = R.id.feedbackClick
                val feedbackClick = ViewFinder.findChildViewById(navRoot, navMissingId) as LinearLayoutCompat? ?: return@nav null
                navMissingId = R.id.goPremium
                val goPremium = ViewFinder.findChildViewById(navRoot, navMissingId) as MaterialTextView? ?: return@nav null
                navMissingId = R.id.intruderSelfieCheckBox
                val intruderSelfieCheckBox =
                    ViewFinder.findChildViewById(navRoot, navMissingId) as MaterialCheckBox? ?: return@nav null
                navMissingId = R.id.intruderImagesClick
                val intruderImagesClick =
                    ViewFinder.findChildViewById(navRoot, navMissingId) as LinearLayoutCompat? ?: return@nav null
                navMissingId = R.id.lockScreenCheckBox
                val lockScreenCheckBox = ViewFinder.findChildViewById(navRoot, navMissingId) as MaterialCheckBox? ?: return@nav null
                navMissingId = R.id.moreAppClick
                val moreAppClick = ViewFinder.findChildViewById(navRoot, navMissingId) as LinearLayoutCompat? ?: return@nav null
                navMissingId = R.id.lock_icon
                val profileImage = ViewFinder.findChildViewById(navRoot, navMissingId) as CircleImageView? ?: return@nav null
                navMissingId = R.id.privacyClick
                val privacyClick = ViewFinder.findChildViewById(navRoot, navMissingId) as LinearLayoutCompat? ?: return@nav null
                navMissingId = R.id.rateUsClick
                val rateUsClick = ViewFinder.findChildViewById(navRoot, navMissingId) as LinearLayoutCompat? ?: return@nav null
                navMissingId = R.id.lockStyleTitle
                val lockStyleTitle = ViewFinder.findChildViewById(navRoot, navMissingId) as MaterialTextView? ?: return@nav null
                navMissingId = R.id.shareAppClick
                val shareAppClick = ViewFinder.findChildViewById(navRoot, navMissingId) as LinearLayoutCompat? ?: return@nav null
                navMissingId = R.id.titleText
                val navTitle = ViewFinder.findChildViewById(navRoot, navMissingId) as MaterialTextView? ?: return@nav null
                navMissingId = R.id.subtitleTextAlt
                val navSubtitle = ViewFinder.findChildViewById(navRoot, navMissingId) as MaterialTextView? ?: return@nav null
                navMissingId = R.id.vibrationCheckBox
                val vibrationCheckBox = ViewFinder.findChildViewById(navRoot, navMissingId) as MaterialCheckBox? ?: return@nav null
                navMissingId = R.id.visiblePassCheckBox
                val visiblePassCheckBox =
                    ViewFinder.findChildViewById(navRoot, navMissingId) as MaterialCheckBox? ?: return@nav null
                navMissingId = R.id.voiceLockOption
                val voiceLockOption = ViewFinder.findChildViewById(navRoot, navMissingId) as LinearLayoutCompat? ?: return@nav null
                navMissingId = R.id.sectionTitle
                val sectionTitle = ViewFinder.findChildViewById(navRoot, navMissingId) as MaterialTextView? ?: return@nav null
                navMissingId = R.id.voiceGestureCheckBox
                val voiceGestureCheckBox =
                    ViewFinder.findChildViewById(navRoot, navMissingId) as MaterialCheckBox? ?: return@nav null
                // The nav root must be a ConstraintLayout; the cast fails with ClassCastException
                // otherwise.
                NavLayoutBinding(
                    navRoot as ConstraintLayout,
                    changeLanguageClick, changePatternPinClick, changeSecurityQuestionClick,
                    lockScreenTitle, feedbackClick, goPremium, intruderSelfieCheckBox,
                    intruderImagesClick, lockScreenCheckBox, moreAppClick, profileImage,
                    privacyClick, rateUsClick, lockStyleTitle, shareAppClick, navTitle,
                    navSubtitle, vibrationCheckBox, visiblePassCheckBox, voiceLockOption,
                    sectionTitle, voiceGestureCheckBox
                )
            } ?: throw NullPointerException(
                "Missing required view with ID: " + navRoot.resources.getResourceName(navMissingId)
            )

            missingId = R.id.navView
            val navView = ViewFinder.findChildViewById(root, missingId) as NavigationView? ?: return@run
            missingId = R.id.premiumIcon
            val premiumIcon = ViewFinder.findChildViewById(root, missingId) as ImageView? ?: return@run
            missingId = R.id.setLockBtn
            val setLockBtn = ViewFinder.findChildViewById(root, missingId) as LinearLayoutCompat? ?: return@run
            missingId = R.id.pinTitle
            val pinTitle = ViewFinder.findChildViewById(root, missingId) as MaterialTextView? ?: return@run
            missingId = R.id.setWallpaperBtn
            val setWallpaperBtn = ViewFinder.findChildViewById(root, missingId) as LinearLayoutCompat? ?: return@run
            missingId = R.id.voiceTitle
            val voiceTitle = ViewFinder.findChildViewById(root, missingId) as MaterialTextView? ?: return@run
            missingId = R.id.button
            val button = ViewFinder.findChildViewById(root, missingId) as Button? ?: return@run
            missingId = R.id.textView
            val textView = ViewFinder.findChildViewById(root, missingId) as MaterialTextView? ?: return@run
            missingId = R.id.titleLayout
            val titleLayout = ViewFinder.findChildViewById(root, missingId) as LinearLayoutCompat? ?: return@run
            missingId = R.id.titleText
            val titleText = ViewFinder.findChildViewById(root, missingId) as MaterialTextView? ?: return@run
            missingId = R.id.subtitleText
            val subtitleText = ViewFinder.findChildViewById(root, missingId) as MaterialTextView? ?: return@run
            missingId = R.id.voiceLockBtn
            val voiceLockBtn = ViewFinder.findChildViewById(root, missingId) as LinearLayoutCompat? ?: return@run
            missingId = R.id.securityTitle
            val securityTitle = ViewFinder.findChildViewById(root, missingId) as MaterialTextView? ?: return@run
            // This return leaves inflateBinding from inside run, so the throw below is reached
            // only after a return@run.
            return HomeBinding(
                drawer, changeLockBtn, patternTitle, clockFaceBtn, clockFaceTitle, extraBtn,
                extraTitle, drawer, lockStyleBtn, styleTitle, mainLayout, firstRow, secondRow,
                adContainer, nativeAdLayout, navIcon, navLayout, navView, premiumIcon,
                setLockBtn, pinTitle, setWallpaperBtn, voiceTitle, button, textView,
                titleLayout, titleText, subtitleText, voiceLockBtn, securityTitle
            )
        }
        // Reports the last id that was assigned before the failing child, as the resource name,
        // not the number.
        throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(missingId)
        )
    }

    /**
     * Back first closes an open drawer and does nothing else. Only with the drawer closed does it
     * pick a dialog: the rate dialog when the stored counter equals 4 and isRating is false or
     * absent, otherwise the exit dialog. For example, counter 4 with no isRating gives the rate
     * dialog, and counter 3 gives the exit dialog. Each such back press then advances the counter.
     */
    override fun handleBack() {
        if (!isAdded) return

        if (binding.drawer.isDrawerOpen(GravityCompat.START)) {
            binding.drawer.closeDrawer(GravityCompat.START)
        } else {
            if (isAdded) {
                // If prefStore is null, both comparisons fail and the exit dialog is shown.
                if (prefStore?.getInt(PrefEnum.PREF_RATE_DIALOG_SHOW.key) == 4
                    && prefStore?.preferences?.getBoolean("isRating", false) == false
                ) {
                    // A new dialog is created on each qualifying back press and replaces the
                    // reference in the field.
                    rateDialog = RateDialog(requireActivity(), true)
                    rateDialog?.show()
                } else {
                    showExitDialog()
                }
                updateRateDialogCount()
            }
        }
    }

    companion object {
        /**
         * Value the rate-dialog counter is reset to once it reaches 4.
         */
        const val zeroValue = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing here stops a rate dialog from staying attached after the fragment's view is
        // gone.
        if (rateDialog?.isShowing == true) {
            rateDialog?.dismiss()
        }
    }

    override fun onPause() {
        super.onPause()

        // Every pause posts DelayedRunnables.homePause to run on the main thread 4000 ms later;
        // nothing here removes it, so it still runs if the fragment resumes within that time.
        Handler(Looper.getMainLooper()).postDelayed(DelayedRunnables.homePause, 4000)
    }

    /**
     * Cycles the stored counter through 0 to 4: at 4 it writes 0, otherwise it writes the value
     * plus one. For example 2 becomes 3, 3 becomes 4 and 4 becomes 0. With a null prefStore,
     * currentCount is null and nothing is written. handleBackPress offers the rate dialog only
     * while the counter sits at 4.
     */
    fun updateRateDialogCount() {
        val currentCount = prefStore?.getInt(PrefEnum.PREF_RATE_DIALOG_SHOW.key)
        if (currentCount == 4) {
            prefStore?.putInt(PrefEnum.PREF_RATE_DIALOG_SHOW.key, zeroValue)
        } else {
            currentCount?.plus(1)?.let { newCount ->
                prefStore?.putInt(PrefEnum.PREF_RATE_DIALOG_SHOW.key, newCount)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        AppOpenManager.getInstance().q = true

        // Runs on every resume, so a purchase made on another screen shows on return. The ad views
        // are set INVISIBLE rather than GONE, so they keep their space in the layout.
        if (isPremiumUser()) {
            binding.navLayout.goPremium.visibility = View.GONE
            binding.premiumIcon.visibility = View.GONE
            binding.adContainer.visibility = View.INVISIBLE
            binding.nativeAdLayout.nativeAdView.visibility = View.INVISIBLE
        }
        // Only while overlay permission is missing is the checkbox resynced from LOCK_SCREEN. A
        // change of state here fires the checked-change listener set in onViewCreated, which calls
        // toggleLockScreen.
        if (!canDrawOverlays(requireContext())) {
            binding.navLayout.lockScreenCheckBox.isChecked =
                prefStore?.getBoolean(PrefEnum.LOCK_SCREEN.key) ?: false
        }
    }

    /**
     * Does nothing beyond the base call when the user is redirected; full wiring happens only in
     * the final branch of the when.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppOpenManager.getInstance().q = false


        // Branches are tested in order, so the first one that matches wins. For example,
        // LANG_FIRST false opens the language chooser with isFirstLangClick true, whatever
        // INTRO_SCREEN and PASSWORD_RESET hold. prefStore must be non-null here, because the !!
        // operators turn a null store into a NullPointerException.
        when {
            !prefStore?.getBoolean(PrefEnum.LANG_FIRST.key)!! -> {
                val bundle = bundleOf("isFirstLangClick" to true)
                navigateTo(R.id.chooseLanguageFragment, bundle)
            }

            !prefStore?.getBoolean(PrefEnum.INTRO_SCREEN.key)!! -> {
                navigateTo(R.id.myIntroFragment)
            }

            prefStore?.getBoolean(PrefEnum.PASSWORD_RESET.key)!! -> {
                navigateTo(R.id.setNewPasswordFragment)
            }

            else -> {
                // Read once per view creation; every tile handler below and toggleLockScreen use
                // this cached value, not a fresh read.
                lockSetFirst = prefStore?.getBoolean(PrefEnum.LOCK_SET_FIRST.key)!!

                // Restarts the lock service whenever the screen opens with the lock enabled.
                if (prefStore?.getBoolean(PrefEnum.LOCK_SCREEN.key) == true){
                    startLockService(requireContext())
                }

                binding.premiumIcon.clickWithDebounceActivity {
                    "mainScreenRemoveAds" withClick "mainScreenRemoveAds-->Click"
                    // The remove-ads flow goes through runIfAttached with a callback holding this
                    // fragment, like the other ad and purchase actions below.
                    runIfAttached(RemoveAdsCallback(this))
                }

                binding.navLayout.goPremium.clickWithDebounceActivity {
                    "mainScreenGoPremium" withClick "mainScreenGoPremium-->Click"
                    // The drawer is closed before the purchase flow starts, so it is not left open
                    // behind it.
                    closeDrawer()
                    runIfAttached(GoPremiumCallback(this))
                }

                // Replaces the listener on the BillingManager singleton each time the view is
                // created. Only onFailed does anything: it calls onResume, which re-applies the
                // premium and ad visibility.
                BillingManager.getInstance().adListener = object : AdStateListener {
                    override fun onLoaded() {
                    }

                    override fun onFailed(message: String, adFormat: String) {
                        onResume()
                    }

                    override fun onClosed(message: String) {
                    }
                }
                binding.navIcon.clickWithDebounceActivity {
                    "mainScreenOpenNavigation" withClick "mainScreenOpenNavigation-->Click"
                    binding.drawer.openDrawer(GravityCompat.START)
                }

                binding.navLayout.sectionTitle.isSelected = true
                binding.navLayout.lockScreenTitle.isSelected = true
                binding.navLayout.visiblePassCheckBox.isChecked =
                    prefStore?.getBoolean(PrefEnum.VISIBLE_PASS.key) == true
                binding.navLayout.lockScreenCheckBox.isChecked =
                    prefStore?.getBoolean(PrefEnum.LOCK_SCREEN.key) == true
                binding.navLayout.intruderSelfieCheckBox.isChecked =
                    prefStore?.getBoolean(PrefEnum.INTRUDER_SELFIE.key) == true
                binding.navLayout.vibrationCheckBox.isChecked =
                    prefStore?.getBoolean(PrefEnum.VIBRATION_SOUND.key) == true
                binding.navLayout.visiblePassCheckBox.setOnCheckedChangeListener { _, isChecked ->
                    prefStore?.putBoolean(PrefEnum.VISIBLE_PASS.key, isChecked)
                }
                binding.navLayout.lockScreenCheckBox.setOnCheckedChangeListener { _, isChecked ->
                    toggleLockScreen(isChecked)
                }

                binding.navLayout.intruderSelfieCheckBox.setOnClickListener(
                    FragmentClickListener(this, 5)
                )

                binding.navLayout.vibrationCheckBox.setOnCheckedChangeListener { _, isChecked ->
                    prefStore?.putBoolean(PrefEnum.VIBRATION_SOUND.key, isChecked)
                }

                binding.navLayout.changePatternPinClick.clickWithDebounceActivity(
                    ChangePatternClick(this)
                )

                binding.navLayout.intruderImagesClick.clickWithDebounceActivity(
                    IntruderImagesClick(this)
                )

                binding.navLayout.rateUsClick.clickWithDebounceActivity(
                    RateUsClick(this)
                )

                binding.navLayout.shareAppClick.clickWithDebounceActivity(
                    ShareAppClick(this)
                )

                binding.navLayout.moreAppClick.clickWithDebounceActivity(
                    MoreAppClick(this)
                )

                binding.navLayout.feedbackClick.clickWithDebounceActivity(
                    FeedbackClick(this)
                )

                binding.navLayout.privacyClick.clickWithDebounceActivity(
                    PrivacyClick(this)
                )

                binding.navLayout.lockStyleTitle.isSelected = true

                binding.navLayout.changeSecurityQuestionClick.clickWithDebounceActivity(
                    ChangeSecurityQuestionClick(this)
                )

                // The three flags are read once; a missing prefStore makes them null, which the ==
                // true checks treat as false.
                val isVoiceLockVoice = prefStore?.getBoolean(PrefEnum.VOICE_LOCK.key)

                val isPrivacyChecked = prefStore?.getBoolean(PrefEnum.VOICE_GESTURE_ENABLE.key)
                val isGestureLockChecked = prefStore?.getBoolean(PrefEnum.GESTURE_LOCK.key)

                // Shows the voice option when either voice lock or gesture lock is on; otherwise
                // its visibility is left as the layout sets it.
                if (isVoiceLockVoice == true || isGestureLockChecked == true) {
                    binding.navLayout.voiceLockOption.visibility = View.VISIBLE
                }

                binding.navLayout.voiceGestureCheckBox.isChecked = isPrivacyChecked == true
                binding.navLayout.voiceGestureCheckBox.setOnCheckedChangeListener { _, isChecked ->
                    prefStore?.putBoolean(PrefEnum.VOICE_GESTURE_ENABLE.key, isChecked)
                }

                binding.drawer.addDrawerListener(object : DrawerLayout.DrawerListener {
                    // Only the open and closed events matter here; the slide and state callbacks
                    // are required by the interface.
                    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                        // no-op
                    }

                    // Disables the whole main layout while the drawer is open, so taps cannot
                    // reach the tiles behind it; onDrawerClosed turns them back on.
                    override fun onDrawerOpened(drawerView: View) {
                        setViewEnabledRecursive(binding.mainLayout, false)
                    }

                    override fun onDrawerClosed(drawerView: View) {
                        setViewEnabledRecursive(binding.mainLayout, true)
                    }

                    override fun onDrawerStateChanged(newState: Int) {
                        // no-op
                    }
                })

                binding.setWallpaperBtn.clickWithDebounceActivity {
                    "mainScreenSetWallpaper" withClick "mainScreenSetWallpaper-->Click"
                    // Resets the wallpaper counter on every tap. With a lock set, the click
                    // counter goes up and askPermission for the wallpapers screen is posted 50 ms
                    // later; isAdded is checked only when the call is posted, not when it runs.
                    AdPlacements.wallpaperClickCount = 0
                    if (lockSetFirst) {
                        ClickTracker.clickCount++
                        if (isAdded) Handler(Looper.getMainLooper()).postDelayed(
                            {
                                askPermission(isPattern = false, fragmentId = R.id.wallpapersFragment)
                            }, 50
                        )
                    } else {
                        askPermission(isPattern = false)

                    }
                }


                binding.clockFaceBtn.clickWithDebounceActivity {
                    "mainScreenClockFace" withClick "mainScreenClockFace-->Click"

                    // With a lock set, the interstitial is shown only after the first counted
                    // click and only when skipInterstitial is false. For example, clickCount 0
                    // becomes 1 with no ad, and the next tap makes it 2 and shows one. Navigation
                    // always happens first.
                    if (lockSetFirst) {
                        ClickTracker.clickCount++
                        if (ClickTracker.clickCount > 1 && !ClickTracker.skipInterstitial) {
                            navigateTo(
                                R.id.themesFragment,
                                bundleOf("isPatternFirst" to false, "isLockFirst" to false)
                            )

                            // Called after navigateWithArgs, so the themes screen is already the
                            // destination when the ad appears.
                            showInterstitialIfReady()
                        } else {
                            navigateTo(
                                R.id.themesFragment,
                                bundleOf("isPatternFirst" to false, "isLockFirst" to false)
                            )
                        }

                    } else {

                        askPermission(isPattern = false)
                    }
                }
                binding.lockStyleBtn.clickWithDebounceActivity {
                    "mainScreenLockStyle" withClick "mainScreenLockStyle-->Click"

                    // Same counting rule as the clock-face tile, except the increment and
                    // navigation also need the fragment to be attached.
                    if (lockSetFirst) {
                        if (isAdded) {
                            ClickTracker.clickCount++
                            if (ClickTracker.clickCount > 1 && !ClickTracker.skipInterstitial) {
                                navigateTo(
                                    R.id.lockStyleFragment,
                                    bundleOf("isPatternFirst" to false, "isLockFirst" to false)
                                )
                                showInterstitialIfReady()
                            } else {
                                navigateTo(
                                    R.id.lockStyleFragment,
                                    bundleOf("isPatternFirst" to false, "isLockFirst" to false)
                                )
                            }
                        }
                    } else {

                        askPermission(isPattern = false)
                    }
                }
                binding.setLockBtn.clickWithDebounceActivity {
                    "mainScreenSetLock" withClick "mainScreenSetLock-->Click"

                    // Unlike the other tiles, a tap with no lock set opens securityMainFragment
                    // directly instead of calling askPermission.
                    if (lockSetFirst) {
                        ClickTracker.clickCount++
                        openLockSetScreen(false)
                    } else {
                        navigateTo(R.id.securityMainFragment)
                    }
                }

                binding.changeLockBtn.clickWithDebounceActivity {
                    "mainScreenChangeLock" withClick "mainScreenChangeLock-->Click"

                    // With a lock set, counts the click and opens the change-lock flow with false;
                    // otherwise asks for permission first.
                    if (lockSetFirst) {
                        ClickTracker.clickCount++
                        checkLockAndNavigate(false)
                    } else {
                        askPermission(isPattern = false)
                    }
                }

                binding.voiceLockBtn.clickWithDebounceActivity {
                    "mainScreenVoiceLock" withClick "mainScreenVoiceLock-->Click"

                    // Counts the click and opens voice lock only while attached; with no lock set
                    // it asks for permission first.
                    if (lockSetFirst) {
                        if (isAdded) {
                            ClickTracker.clickCount++
                            openVoiceLock(false)
                        }
                    } else {
                        askPermission(isPattern = false)
                    }
                }
                binding.navLayout.changeLanguageClick.clickWithDebounceActivity {
                    // The language entry in the drawer opens the chooser without the first-run
                    // argument.
                    navigateTo(R.id.chooseLanguageFragment)
                }

                // The home interstitial is preloaded only once a lock exists, matching the tiles
                // that can show it.
                if (lockSetFirst) runIfAttached(LoadInterAdHomeAction(this))

                // The native ad loads only when its remote flag is on; otherwise both ad views are
                // hidden the same way onResume hides them for premium users.
                if (isRemoteFlagOn(AdPlacements.homeNativeFlag)) {
                    runIfAttached(NativeAdCallback(this))
                } else {
                    binding.adContainer.visibility = View.INVISIBLE
                    binding.nativeAdLayout.nativeAdView.visibility = View.INVISIBLE
                }

                binding.apply {
                    clockFaceTitle.isSelected = true
                    patternTitle.isSelected = true
                    securityTitle.isSelected = true
                    styleTitle.isSelected = true
                    voiceTitle.isSelected = true
                    pinTitle.isSelected = true

                    // The language code comes from the APP_PREFERENCES file, not from prefStore,
                    // and defaults to "en" when it is absent.
                    val sharedPreferences =
                        requireContext().getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE)
                    val languageCode = sharedPreferences.getString(PrefEnum.LANG_CODE.key, "en")

                    // Mirrors the nav icon for Arabic. The explicit 1f in the other case resets
                    // any earlier mirroring on the same view.
                    if (languageCode == "ar") {
                        navIcon.scaleX = -1f
                    } else
                        navIcon.scaleX = 1f
                }
            }
        }
    }

    /**
     * Has three outcomes. With no lock set, it closes the drawer, unchecks the box and asks for
     * permission. Without overlay permission, it only requests it and leaves the box as the user
     * set it. Otherwise, checking stores LOCK_SCREEN true and starts the service, and unchecking
     * shows a confirmation dialog.
     */
    fun toggleLockScreen(newCheckedState: Boolean) {
        if (lockSetFirst) {
            if (canDrawOverlays(requireContext())) {
                if (newCheckedState) {
                    prefStore?.putBoolean(PrefEnum.LOCK_SCREEN.key, true)
                    startLockService(context = requireContext())
                } else {
                    if (isAdded) {
                        // Built by hand with no title and cancelable, so back or an outside tap
                        // dismisses it as well.
                        val dialog = Dialog(requireActivity())
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setCancelable(true)
                        val inflater =
                            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val view = inflater.inflate(R.layout.dialog_confirm_layout, null)
                        // Resolve the dialog's required views; the id of the first missing one is reported
                        var missingId = R.id.message
                        run {
                            ViewFinder.findChildViewById(view, missingId) as MaterialTextView? ?: return@run
                            missingId = R.id.noButton
                            val cancelButton: TextView =
                                ViewFinder.findChildViewById(view, missingId) as MaterialTextView? ?: return@run
                            missingId = R.id.title
                            ViewFinder.findChildViewById(view, missingId) as MaterialTextView? ?: return@run
                            missingId = R.id.yesButton
                            val confirmButton: TextView =
                                ViewFinder.findChildViewById(view, missingId) as MaterialTextView? ?: return@run
                            // The dialog's root view must be a LinearLayoutCompat, or this cast
                            // fails.
                            dialog.setContentView(view as LinearLayoutCompat)
                            // A ColorDrawable of 0 is fully transparent, so only the inflated
                            // layout's own drawing is visible.
                            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                            // Cancel, back or an outside tap keeps the lock on and checks the box
                            // again; confirm saves LOCK_SCREEN false and stops the service.
                            dialog.setOnCancelListener {
                                binding.navLayout.lockScreenCheckBox.isChecked = true
                            }
                            cancelButton.setOnClickListener {
                                dialog.dismiss(); closeDrawer()
                                binding.navLayout.lockScreenCheckBox.isChecked = true
                            }
                            confirmButton.setOnClickListener {
                                closeDrawer(); dialog.dismiss()
                                prefStore?.putBoolean(PrefEnum.LOCK_SCREEN.key, false)
                                stopLockService(requireContext())
                            }
                            dialog.show()
                            // Leaves toggleLockScreen so the throw below runs only when a child
                            // was missing.
                            return
                        }
                        throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(missingId)
                        )
                    }
                }
            } else requestOverlayPermission(requireContext())
        } else {
            // The drawer is closed before the permission flow starts, and the box is unchecked
            // because no lock exists yet to enable.
            closeDrawer()
            binding.navLayout.lockScreenCheckBox.isChecked = false
            askPermission(isPattern = false)
        }
    }

    /**
     * Read from LOCK_SET_FIRST when the home view is made: true once the first lock is set up.
     */
    var lockSetFirst = false

    /**
     * Asks for the overlay permission first. With it granted, opens fragmentId, or with no lock
     * set up yet the first lock setup, telling it whether a pattern comes first.
     */
    fun askPermission(isPattern: Boolean, fragmentId: Int = R.id.setViewFirstLockFragment) {
        if (!canDrawOverlays(requireContext())) {
            requestOverlayPermission(requireContext())
        } else {
            navigateTo(fragmentId, bundleOf("isPatternFirst" to isPattern, "isLockFirst" to !lockSetFirst, "isExitScreen" to false))
        }
    }

    /** Opens the voice lock screen. */
    fun openVoiceLock(isExitScreen: Boolean) {
        navigateTo(R.id.voiceLockFragment, bundleOf("isExitScreen" to isExitScreen))
    }

    /**
     * Closes the drawer only when it is open; it can be called either way.
     */
    fun closeDrawer() {
        if (binding.drawer.isDrawerOpen(GravityCompat.START)) {
            binding.drawer.closeDrawer(GravityCompat.START)
        }
    }

    /**
     * Builds a two-button dialog titled with the app name. The positive button goes through
     * ExitPositiveListener wrapping an ExitDialogCallback for this fragment; the negative button
     * uses ExitNegativeListener with this fragment and 1. The title and message are set on the
     * created dialog before it is shown.
     */
    fun showExitDialog() {
        val title = getString(R.string.app_name)
        val message = getString(R.string.do_you_want_to_exit)
        val listener = ExitDialogCallback(this)
        val builder = AlertDialog.Builder(requireActivity())
        builder.setPositiveButton(getString(R.string.yes), ExitPositiveListener(listener))
        builder.setNegativeButton(getString(R.string.no), ExitNegativeListener(this, 1))
        val alertDialog = builder.create()
        alertDialog.setTitle(title)
        alertDialog.setMessage(message)
        alertDialog.show()
    }

}
