/*
 * Handles a speech result for the voice lock: a Success is compared case-insensitively with
 * VOICE_TEXT and unlocks on a match, otherwise it counts a wrong attempt with mode 3; an Error
 * only records mode 4.
 */
package com.sylalin.gesturelockscreen.services

import com.sylalin.gesturelockscreen.utils.PrefEnum

import java.util.Locale

import unnamed.VoiceResult

class VoiceResultListener(
    private val service: LockService
) : (VoiceResult) -> Unit {

    override fun invoke(stt: VoiceResult) {
        if (stt is VoiceResult.Success) {
            val result = stt.text
            val spoken = service.prefStore?.getString(PrefEnum.VOICE_TEXT.key)?.lowercase(Locale.ROOT)
            // Both sides are lowercased with Locale.ROOT, so "Open Door" matches a stored "open
            // door"; a null stored value never matches.
            if (result.lowercase(Locale.ROOT) == spoken) {
                service.closeLock()
            } else {
                LockService.onWrongAttempt(service)
                LockService.recordFailure(service, 3)
            }
        } else if (stt is VoiceResult.Error) {
            // Recognition errors do not advance wrongAttempt, so they never trigger the countdown
            // dialog.
            LockService.recordFailure(service, 4)
        }
    }
}
