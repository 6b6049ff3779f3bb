/*
 * Shows an exit prompt that lets the user quit the app, go back to the main screen, or set or
 * change the lock. inflateBinding looks up each required child view in a fixed order and throws a
 * NullPointerException naming the first one that is absent. onViewCreated reads LOCK_SET_FIRST
 * into lockSetFirst, and that flag routes the lock buttons. When it is true, both set-lock
 * controls call openLockSettings(true) and the change button calls openChangeLock(true). When it
 * is false, the set-lock controls navigate to lock setup with isExitScreen set, and the change
 * button calls openLockSetup(true).
 */
package com.sylalin.gesturelockscreen.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.sylalin.gesturelockscreen.R
import com.sylalin.gesturelockscreen.utils.PrefEnum
import com.sylalin.gesturelockscreen.utils.setOnClick
import unnamed.AnalyticsUtils
import unnamed.AppUtils
import unnamed.ExitScreenBinding
import unnamed.ViewUtils

class ExitScreenFragment : BaseFragment<ViewBinding>() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    // Reads the current binding on every access, as the base binding is replaced with each view.
    /** Read from LOCK_SET_FIRST when the view is made: true once a lock is set up. */
    var lockSetFirst = false

    private val exitScreenBinding: ExitScreenBinding
        get() = binding as ExitScreenBinding

    /**
     * Inflates the layout and checks fourteen children one after another. The first null lookup
     * ends the chain and falls through to the exception with its ID still held in missingId.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_exit_screen, container, false)
        // Reassigned before every lookup, so when a lookup fails it identifies the view that was
        // being sought.
        var missingId = R.id.changeLockBtn
        val cardView = ViewUtils.findChildViewById(view, R.id.changeLockBtn) as MaterialCardView?
        if (cardView != null) {
            missingId = R.id.patternTitle
            val textView = ViewUtils.findChildViewById(view, R.id.patternTitle) as MaterialTextView?
            if (textView != null) {
                missingId = R.id.clockFaceBtn
                val imageView = ViewUtils.findChildViewById(view, R.id.clockFaceBtn) as ImageView?
                if (imageView != null) {
                    missingId = R.id.exitImage
                    val secondImageView = ViewUtils.findChildViewById(view, R.id.exitImage) as ImageView?
                    if (secondImageView != null) {
                        missingId = R.id.buttonsLayout
                        val linearLayout = ViewUtils.findChildViewById(view, R.id.buttonsLayout) as LinearLayoutCompat?
                        if (linearLayout != null) {
                            missingId = R.id.setLockCard
                            val secondCardView = ViewUtils.findChildViewById(view, R.id.setLockCard) as MaterialCardView?
                            if (secondCardView != null) {
                                missingId = R.id.exitTitle
                                val secondTextView = ViewUtils.findChildViewById(view, R.id.exitTitle) as MaterialTextView?
                                if (secondTextView != null) {
                                    missingId = R.id.exitMessage
                                    val thirdTextView = ViewUtils.findChildViewById(view, R.id.exitMessage) as MaterialTextView?
                                    if (thirdTextView != null) {
                                        missingId = R.id.exitNote
                                        val fourthTextView = ViewUtils.findChildViewById(view, R.id.exitNote) as MaterialTextView?
                                        if (fourthTextView != null) {
                                            missingId = R.id.adContainer
                                            val frameLayout = ViewUtils.findChildViewById(view, R.id.adContainer) as FrameLayout?
                                            if (frameLayout != null) {
                                                missingId = R.id.noButton
                                                val button = ViewUtils.findChildViewById(view, R.id.noButton) as MaterialButton?
                                                if (button != null) {
                                                    missingId = R.id.setLockBtn
                                                    val thirdImageView = ViewUtils.findChildViewById(view, R.id.setLockBtn) as ImageView?
                                                    if (thirdImageView != null) {
                                                        missingId = R.id.voiceLockBtn
                                                        val fourthImageView = ViewUtils.findChildViewById(view, R.id.voiceLockBtn) as ImageView?
                                                        if (fourthImageView != null) {
                                                            missingId = R.id.yesButton
                                                            val secondButton = ViewUtils.findChildViewById(view, R.id.yesButton) as MaterialButton?
                                                            if (secondButton != null) {
                                                                // Arguments are positional and must follow the
                                                                // ExitScreenBinding constructor order; the root must
                                                                // be a ConstraintLayout or the cast throws.
                                                                return ExitScreenBinding(
                                                                    view as ConstraintLayout, cardView, textView,
                                                                    imageView, secondImageView, linearLayout,
                                                                    secondCardView, secondTextView, thirdTextView,
                                                                    fourthTextView, frameLayout, button,
                                                                    thirdImageView, fourthImageView, secondButton
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup above returned null; the resource name is resolved from the
        // inflated view's resources.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Back behaves like the no button and returns to the main screen.
     */
    override fun handleBack() {
        navigateTo(R.id.mainFragment)
    }
    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If prefStore is null, let returns null and the !! throws a NullPointerException, so this
        // line requires an initialised prefStore. The value read here controls all three lock
        // buttons below.
        lockSetFirst = prefStore?.let { AppUtils.getBooleanPref(PrefEnum.LOCK_SET_FIRST, it) }!!
        isAdded

        // Only the yes button leaves the app; every other control navigates inside it.
        exitScreenBinding.yesBtn.setOnClick {
            closeApp()
        }
        exitScreenBinding.noBtn.setOnClick {
            navigateTo(R.id.mainFragment)
        }

        // The card and setLockBtn share identical routing, so a change to one branch should be
        // made in both.
        exitScreenBinding.setLockCard.setOnClickListener {
            when (lockSetFirst) {
                true -> {
                    openLockSetScreen(true)
                }

                false -> {
                    // isExitScreen is set to true so the setup screen receives it in its arguments
                    // bundle.
                    navigateTo(R.id.lockScreenSetupFragment,
                        AnalyticsUtils.bundleOf(
                            "isExitScreen" to true
                        ))
                }

            }
        }
        exitScreenBinding.setLockBtn.setOnClick {
            when (lockSetFirst) {
                true -> {
                    openLockSetScreen(true)
                }

                false -> {
                    navigateTo(R.id.lockScreenSetupFragment,
                        AnalyticsUtils.bundleOf(
                            "isExitScreen" to true
                        ))
                }

            }
        }

        // Unlike the set-lock controls, this button never navigates by destination ID; both
        // branches call open helpers with true.
        exitScreenBinding.changeLockBtn.setOnClick {
            when (lockSetFirst) {
                true -> {
                    checkLockAndNavigate(true)
                }

                false -> {
                    showFirstTimeLockSetDialog(true)
                }

            }
        }
    }
}
