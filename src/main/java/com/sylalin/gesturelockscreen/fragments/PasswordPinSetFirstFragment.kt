/*
 * Guides the user through setting a PIN or a pattern twice, then through choosing a security
 * question with an answer. Before the lock service starts, the permissions must be present. The
 * PIN_SET and PATTERN_SET preference flags hold the shared state. onViewCreated clears them, the
 * first entry sets one, the second entry is checked against the stored value, and onNextClick
 * either clears a flag to restart entry or moves on. On a confirmed PIN, showQuestionDialog
 * collects the question and answer. Once the notification and overlay permissions are present, it
 * writes the lock preferences, starts the lock service and navigates home.
 */
package com.sylalin.gesturelockscreen.fragments

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.ads.control.admob.AppOpenManager
import com.sylalin.gesturelockscreen.R
import com.sylalin.gesturelockscreen.utils.PrefEnum
import com.sylalin.gesturelockscreen.utils.canDrawOverlays
import com.sylalin.gesturelockscreen.utils.dpToPx
import com.sylalin.gesturelockscreen.utils.requestNotificationPermission
import com.sylalin.gesturelockscreen.utils.requestOverlayPermission
import com.sylalin.gesturelockscreen.utils.runIfAttached
import com.sylalin.gesturelockscreen.utils.setOnClick
import com.sylalin.gesturelockscreen.utils.setOnSpinnerItemSelected
import com.sylalin.gesturelockscreen.utils.showToast
import com.sylalin.gesturelockscreen.utils.startLockService
import unnamed.AnalyticsUtils
import unnamed.AppUtils
import unnamed.Constants
import unnamed.DialogSetQuestionBinding
import unnamed.FragmentPasswordPinSetFirstBinding
import unnamed.PatternSetListener
import unnamed.PinLockListener
import unnamed.PrefHelper

class PasswordPinSetFirstFragment : BaseFragment<FragmentPasswordPinSetFirstBinding>() {
    /** The security question picked in the dialog, saved with its answer. */
    var questionIndex = 0

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPasswordPinSetFirstBinding =
        FragmentPasswordPinSetFirstBinding.inflate(inflater, container, false)

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun showQuestionDialog(fragment: PasswordPinSetFirstFragment) {
            if (!fragment.isAdded) return

            val dialog = Dialog(fragment.requireActivity())
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Back presses and outside taps cannot close the dialog, so only the dismiss button or
            // a completed Done closes it.
            dialog.setCancelable(false)

            val inflater = fragment.requireActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogBinding = DialogSetQuestionBinding.inflate(inflater)
            dialog.setContentView(dialogBinding.root)
            val window: Window? = dialog.window
            // A transparent window background lets the dialog layout's own shape show instead of
            // the default frame.
            window?.let { AppUtils.setWindowBackground(Color.TRANSPARENT, it) }

            val spinner = dialogBinding.spinnerType
            val editText = dialogBinding.enterAnswer
            // The position in this array is the index saved under QUESTION_NAME, so reordering
            // these entries changes which question a stored index refers to.
            val lockType = arrayOf(
                fragment.getString(R.string.question_1),
                fragment.getString(R.string.question_2),
                fragment.getString(R.string.question_3),
                fragment.getString(R.string.question_4),
                fragment.getString(R.string.question_5),
                fragment.getString(R.string.question_6),
                fragment.getString(R.string.question_7),
                fragment.getString(R.string.question_8)
            )

            fragment.setupSpinner(spinner, lockType)
            // Sets the label from the preselected item before any selection event arrives.
            fragment.setLockType(spinner.selectedItem.toString())

            // Picking the third entry gives position 2, so questionIndex becomes 2 and the label
            // becomes lockType[2]. The answer is cleared so text typed for one question is never
            // saved under another.
            spinner.setOnSpinnerItemSelected {
                fragment.questionIndex = it
                fragment.setLockType(lockType[it])
                editText.text?.clear()
            }

            dialogBinding.backButton.setOnClickListener {
                // Only drops focus, which can hide the keyboard; the dialog stays open.
                dialogBinding.root.clearFocus()
            }

            // Skips the question: nothing is written to preferences before moving to the next
            // destination.
            dialogBinding.dismissButton.setOnClickListener {
                dialog.dismiss()
                fragment.navigateTo(R.id.patternSetThirdFragmentFromSet)
            }

            dialogBinding.doneBtn.setOnClick {
                // An empty answer only shows a toast, and the dialog stays open for another try.
                if (dialogBinding.enterAnswer.text?.isEmpty() == true) {
                    if (fragment.isAdded) {
                        showToast(fragment.requireActivity(), fragment.getString(R.string.fill_the_field))
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Android 13+ needs the notification permission before the lock service starts
                    fragment.runIfAttached {
                        // onDenied does nothing, so a refused notification permission leaves the
                        // dialog open and nothing saved.
                        fragment.requireActivity().requestNotificationPermission(
                            onGranted = {
                                if (!canDrawOverlays(fragment.requireContext())) {
                                    AppOpenManager.h().q = false
                                    requestOverlayPermission(fragment.requireContext())
                                } else {
                                    AppOpenManager.h().q = true
                                    dialog.dismiss()

                                    // The dialog is dismissed first, but its binding is still
                                    // held, so the answer text can still be read below.
                                    fragment.prefStore?.putBoolean(
                                        PrefEnum.LOCK_SET_FIRST.key,
                                        true
                                    )
                                    fragment.prefStore?.putBoolean(
                                        PrefEnum.SET_QUESTION.key,
                                        true
                                    )
                                    fragment.prefStore?.putInt(
                                        PrefEnum.QUESTION_NAME.key,
                                        fragment.questionIndex
                                    )
                                    // The answer is stored exactly as typed, with its case and
                                    // spaces kept.
                                    fragment.prefStore?.putString(
                                        PrefEnum.QUESTION_ANSWER.key,
                                        dialogBinding.enterAnswer.text.toString()

                                    )
                                    // The lock screen, vibration or sound, and visible-password
                                    // options are all switched on at setup.
                                    fragment.prefStore?.putBoolean(
                                        PrefEnum.LOCK_SCREEN.key,
                                        true
                                    )
                                    fragment.prefStore?.putBoolean(
                                        PrefEnum.VIBRATION_SOUND.key,
                                        true
                                    )
                                    fragment.prefStore?.putBoolean(
                                        PrefEnum.VISIBLE_PASS.key,
                                        true
                                    )
                                    // The service starts only after every preference above has
                                    // been written.
                                    startLockService(fragment.requireContext())
                                    fragment.navigateTo(R.id.homeFragmentFromSet)
                                }
                            },
                            onDenied = {}
                        )
                    }
                } else {
                    // Below Android 13 the same overlay check and writes run without the
                    // notification request. Any change to the saving steps has to be made in both
                    // branches.
                    if (!canDrawOverlays(fragment.requireContext())) {
                        AppOpenManager.h().q = false
                        requestOverlayPermission(fragment.requireContext())
                    } else {
                        AppOpenManager.h().q = true
                        dialog.dismiss()

                        fragment.prefStore?.putBoolean(PrefEnum.LOCK_SET_FIRST.key, true)
                        fragment.prefStore?.putBoolean(PrefEnum.SET_QUESTION.key, true)
                        fragment.prefStore?.putInt(
                            PrefEnum.QUESTION_NAME.key,
                            fragment.questionIndex
                        )
                        fragment.prefStore?.putString(
                            PrefEnum.QUESTION_ANSWER.key,
                            dialogBinding.enterAnswer.text.toString()

                        )
                        fragment.prefStore?.putBoolean(PrefEnum.LOCK_SCREEN.key, true)
                        fragment.prefStore?.putBoolean(PrefEnum.VIBRATION_SOUND.key, true)
                        fragment.prefStore?.putBoolean(PrefEnum.VISIBLE_PASS.key, true)
                        startLockService(fragment.requireContext())
                        fragment.navigateTo(R.id.homeFragmentFromSet)
                    }
                }
            }

            dialog.show()
        }
    }

    /**
     * When PIN_SET is true, a first PIN is waiting for confirmation: the flag is cleared so the
     * next entry counts as a first entry again. PATTERN_SET works the same way for patterns. When
     * neither is set, nothing is pending, and both argument flags are passed on to the second
     * screen.
     */
    fun onNextClick() {

        if (prefStore?.getBoolean(PrefEnum.PIN_SET.key) == true) {
            prefStore?.putBoolean(PrefEnum.PIN_SET.key, false)
            binding.titleText.text =
                getString(R.string.set_new_pin)
        } else {
            if (prefStore?.getBoolean(PrefEnum.PATTERN_SET.key) == true) {
                prefStore?.putBoolean(PrefEnum.PATTERN_SET.key, false)
                binding.titleText.text =
                    getString(R.string.set_new_pattern)
            } else {
                navigateTo(
                    R.id.passwordPinSetSecondFragment,
                    AnalyticsUtils.bundleOf(
                        "isPatternFirst" to isPatternFirst,
                        "isLockFirst" to isLockFirst
                    )
                )
            }
        }
    }

    override fun handleBack() {
        findNavController().popBackStack()
    }

    /**
     * q is cleared every time this screen resumes, including on return from the overlay settings.
     */
    override fun onResume() {
        super.onResume()
        AppOpenManager.h().q = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when no bundle was passed; a missing key reads as false.
        requireArguments().let { bundle ->
            isPatternFirst = bundle.getBoolean("isPatternFirst")
            isLockFirst = bundle.getBoolean("isLockFirst")
        }
        // Every visit starts at the first entry, even if a flag was left set by an earlier visit.
        prefStore?.putBoolean(PrefEnum.PIN_SET.key, false)
        prefStore?.putBoolean(PrefEnum.PATTERN_SET.key, false)

        binding.nextButton.setOnClickListener {
            onNextClick()
        }

        // The !! throws if prefStore is null. position indexes pinDotArray, pinTextColors,
        // dotArray and patternColors, so it must lie within each of those arrays.
        val position = prefStore?.let { PrefHelper.getInt(PrefEnum.LOCK_POSITION, it) }!!

        // PIN_LOCK true selects the PIN pad; anything else, including an unset value, selects the
        // pattern view.
        if (prefStore?.getBoolean(PrefEnum.PIN_LOCK.key) == true) {
            binding.pinLockView.visibility = View.VISIBLE
            binding.pinDots.visibility = View.VISIBLE
            binding.label.text =
                getString(R.string.enter_a_pin)
            binding.pinLockView.setPinLockListener(
                pinListener
            )

            // Linking the dots lets the pad fill them in as digits are typed.
            binding.pinLockView.indicatorDots = binding.pinDots
            binding.pinLockView.setButtonBackgroundDrawable(
                ContextCompat.getDrawable(
                    requireContext(), Constants.pinDotArray[position])
            )
            binding.pinLockView.setTextColor(Color.parseColor(
                Constants.pinTextColors[position]))
            // The sizes are given in dp and converted to pixels for the current screen density.
            binding.pinLockView.buttonSize =
                dpToPx(55, requireContext())
            binding.pinLockView.setTextSize(
                dpToPx(20, requireContext())
            )

            binding.titleText.text =
                getString(R.string.set_new_pin)
        } else {
            binding.patternLockView.visibility = View.VISIBLE
            binding.label.text =
                getString(R.string.draw_a_pattern)
            binding.titleText.text =
                getString(R.string.set_new_pattern)

            binding.patternLockView.setPatternStyle(
                Constants.dotArray[position],
                Color.parseColor(Constants.patternColors[position])
            )
            // The listener receives this fragment, so pattern confirmation can drive the same
            // flags and dialog.
            binding.patternLockView.setOnPatternListener(
                PatternSetListener(this)
            )
        }
    }

    /**
     * Property initializers run during construction, long before onViewCreated, so this listener
     * exists when it is attached above.
     */
    private val pinListener = object : PinLockListener {
        override fun onPinChange(pinLength: Int, intermediatePin: String) {}

        override fun onComplete(enteredPin: String) {
            // First entry stores the PIN, the second entry has to confirm it
            if (prefStore?.getBoolean(PrefEnum.PIN_SET.key) == true) {
                // On a mismatch, PIN_SET stays true, so the next entry is checked again against
                // the same first PIN. A null stored value never matches.
                if (prefStore?.get(PrefEnum.PIN_VALUE.key).equals(enteredPin, ignoreCase = true)) {
                    showQuestionDialog(this@PasswordPinSetFirstFragment)
                } else if (isAdded) {
                    showToast(requireActivity(), getString(R.string.wrong_pin))
                }
            } else {
                // First completion: the PIN and the PIN_SET flag are stored, and the title asks
                // for confirmation.
                binding.titleText.text =
                    getString(R.string.re_enter_new_pin)
                prefStore?.putString(PrefEnum.PIN_VALUE.key, enteredPin)
                prefStore?.putBoolean(PrefEnum.PIN_SET.key, true)
            }
            // The pad is cleared after every completion, so each entry starts empty.
            binding.pinLockView.resetPinLockView()
        }

        override fun onEmpty() {}
    }
}
