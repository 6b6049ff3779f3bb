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
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.sylalin.gesturelockscreen.R
import com.sylalin.gesturelockscreen.utils.PrefEnum
import com.sylalin.gesturelockscreen.utils.setOnClick
import unnamed.AnalyticsUtils
import unnamed.ExitScreenBinding
import unnamed.FragmentBinding
import unnamed.PrefsReader
import unnamed.ViewUtils

class ExitScreenFragment : BaseFragment<FragmentBinding>() {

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
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBinding {
        val view = inflater.inflate(2131558543, container, false)
        // Reassigned before every lookup, so when a lookup fails it identifies the view that was
        // being sought.
        var missingId = 2131361883
        val cardView = ViewUtils.findChildViewById(view, 2131361883) as MaterialCardView?
        if (cardView != null) {
            missingId = 2131361885
            val textView = ViewUtils.findChildViewById(view, 2131361885) as MaterialTextView?
            if (textView != null) {
                missingId = 2131362060
                val imageView = ViewUtils.findChildViewById(view, 2131362060) as ImageView?
                if (imageView != null) {
                    missingId = 2131362299
                    val secondImageView = ViewUtils.findChildViewById(view, 2131362299) as ImageView?
                    if (secondImageView != null) {
                        missingId = 2131362382
                        val linearLayout = ViewUtils.findChildViewById(view, 2131362382) as LinearLayoutCompat?
                        if (linearLayout != null) {
                            missingId = 2131362409
                            val secondCardView = ViewUtils.findChildViewById(view, 2131362409) as MaterialCardView?
                            if (secondCardView != null) {
                                missingId = 2131362412
                                val secondTextView = ViewUtils.findChildViewById(view, 2131362412) as MaterialTextView?
                                if (secondTextView != null) {
                                    missingId = 2131362413
                                    val thirdTextView = ViewUtils.findChildViewById(view, 2131362413) as MaterialTextView?
                                    if (thirdTextView != null) {
                                        missingId = 2131362414
                                        val fourthTextView = ViewUtils.findChildViewById(view, 2131362414) as MaterialTextView?
                                        if (fourthTextView != null) {
                                            missingId = 2131362647
                                            val frameLayout = ViewUtils.findChildViewById(view, 2131362647) as FrameLayout?
                                            if (frameLayout != null) {
                                                missingId = 2131362681
                                                val button = ViewUtils.findChildViewById(view, 2131362681) as MaterialButton?
                                                if (button != null) {
                                                    missingId = 2131362821
                                                    val thirdImageView = ViewUtils.findChildViewById(view, 2131362821) as ImageView?
                                                    if (thirdImageView != null) {
                                                        missingId = 2131363319
                                                        val fourthImageView = ViewUtils.findChildViewById(view, 2131363319) as ImageView?
                                                        if (fourthImageView != null) {
                                                            missingId = 2131363340
                                                            val secondButton = ViewUtils.findChildViewById(view, 2131363340) as MaterialButton?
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
        lockSetFirst = prefStore?.let { PrefsReader.readBoolean(PrefEnum.LOCK_SET_FIRST, it) }!!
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
