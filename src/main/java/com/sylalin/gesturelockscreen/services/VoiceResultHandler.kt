/*
 * Unlocks when recognized speech matches the stored voice text, ignoring case; a mismatch counts
 * as a failed attempt, while a recognition failure only calls onAuthFailed.
 */
package com.sylalin.gesturelockscreen.services

import com.sylalin.gesturelockscreen.utils.PrefEnum
import java.util.Locale
import unnamed.VoiceResult

internal class VoiceResultHandler(private val service: LockService) : (VoiceResult) -> Unit {
    override fun invoke(result: VoiceResult) {
        when (result) {
            is VoiceResult.Success -> {
                val voiceString = result.text
                // Locale.ROOT keeps the case folding independent of device locale; a null prefs
                // makes the left side null, so nothing matches.
                val isFound = service.prefs?.getString(PrefEnum.VOICE_TEXT.key)
                    ?.lowercase(Locale.ROOT) == voiceString.lowercase(
                    Locale.ROOT
                )
                if (isFound) {
                    service.closeOverlay()
                } else {
                    service.handleFailedAttempt()
                    service.onAuthFailed(3)
                }
            }
            is VoiceResult.Failure -> {
                service.onAuthFailed(4)
            }
        }
    }
}
