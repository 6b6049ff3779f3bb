/*
 * Handles a speech recognition result for VoiceLockFragment. It closes the dialog, then either
 * checks the recognised text against the stored voice password or shows the text so it can be
 * saved.
 */
package com.sylalin.gesturelockscreen.fragments

import android.app.Dialog
import androidx.core.view.isVisible
import com.sylalin.gesturelockscreen.R
import com.sylalin.gesturelockscreen.utils.PrefEnum
import com.sylalin.gesturelockscreen.utils.showToast
import java.util.Locale
import unnamed.VoiceResult

/**
 * Used as a function value. Success and Error both dismiss the dialog, and any other VoiceResult
 * is ignored.
 */
internal class VoiceLockResultCallback(
    private val dialog: Dialog,
    private val fragment: VoiceLockFragment
) : (VoiceResult) -> Unit {

    override fun invoke(result: VoiceResult) {
        if (result is VoiceResult.Success) {
            dialog.dismiss()
            try {

                fragment.spokenText = result.text
                // The speak_pin_text prompt means a password is stored, and the comparison ignores
                // case, so "Open Sesame" matches "open sesame". Otherwise the text is shown and
                // micBtn appears so it can be saved.
                if (fragment.binding.voiceText.text == fragment.getString(R.string.speak_pin_text)) {
                    if (fragment.prefStore?.getString(PrefEnum.VOICE_TEXT.key)
                            ?.lowercase(Locale.ROOT) == fragment.spokenText.lowercase(Locale.ROOT)
                    ) {
                        fragment.binding.voiceText.text = fragment.getString(R.string.press_to_apply_voice)
                    }
                    else {
                        if (fragment.isAdded) showToast(fragment.requireActivity(), fragment.getString(R.string.voice_not_match))
                    }

                } else {
                    fragment.binding.voiceText.text = fragment.getString(R.string.speaked_pin_text)+"\n"+fragment.spokenText
                    fragment.binding.micBtn.isVisible = true
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else if (result is VoiceResult.Error) {
            try {
                dialog.dismiss()
                if (fragment.isAdded) showToast(fragment.requireActivity(), fragment.getString(R.string.error_occured_try))

            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
