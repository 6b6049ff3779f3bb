/*
 * Result of the microphone permission request on the voice lock screen. Granted: a listening
 * dialog opens and the speech recognizer's result goes to VoiceLockResultCallback, which closes
 * it. Denied: a message says that the microphone is needed.
 */
package com.sylalin.gesturelockscreen.fragments

import android.app.Dialog
import android.view.Window
import com.sylalin.gesturelockscreen.R
import com.sylalin.gesturelockscreen.utils.showToast
import unnamed.PermissionHelper
import unnamed.SpeechHelper

class MicPermissionCallback(private val fragment: VoiceLockFragment) : PermissionHelper.PermissionCallback {
    override fun onPermissionGranted() {
        if (!fragment.isAdded) return
        val dialog = Dialog(fragment.requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_listening)
        dialog.show()
        SpeechHelper.startSpeechRecognition(fragment.requireContext(), VoiceLockResultCallback(dialog, fragment))
    }

    override fun onPermissionDenied() {
        if (fragment.isAdded) showToast(fragment.requireActivity(), fragment.getString(R.string.mic_permission_needed))
    }
}
