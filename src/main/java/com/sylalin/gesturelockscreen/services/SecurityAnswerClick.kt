/*
 * Checks the answer typed in the security-question dialog against the stored answer and question,
 * using the LockService it was given for input and prefs. An empty field goes to onAuthFailed, and
 * a mismatch also counts as a failed attempt. A match sets the reset flag, turns off every lock
 * and set flag, closes the overlay, stops the service and opens MainActivity.
 */
package com.sylalin.gesturelockscreen.services

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.sylalin.gesturelockscreen.activities.MainActivity
import com.sylalin.gesturelockscreen.utils.PrefEnum
import unnamed.AppUtils

internal class SecurityAnswerClick(
    private val service: LockService,
    private val dialog: Dialog
) :
    (View) -> Unit {
    override fun invoke(view: View) {
        // The chain is null when the binding or input is absent, so `== true` sends only a
        // present, empty field here; a missing binding falls through to the comparison.
        if (service.questionBinding?.answerInput?.text?.isEmpty() == true) {
            service.onAuthFailed(6)
        } else {
            val answer = service.questionBinding?.answerInput?.text?.toString()
            // The answer is checked first, then the chosen question
            val isFound = (answer == service.prefs?.getString(PrefEnum.QUESTION_ANSWER.key)!!) && (service.selectedQuestion == service.prefs?.getString(PrefEnum.QUESTION_NAME.key)!!)
            if (isFound) {
                dialog.dismiss()
                service.prefs?.putBoolean(PrefEnum.PASSWORD_RESET.key, true)
                service.prefs?.putBoolean(PrefEnum.LOCK_SCREEN.key, false)
                service.prefs?.putBoolean(PrefEnum.PIN_LOCK.key, false)
                service.prefs?.putBoolean(PrefEnum.PATTERN_LOCK.key, false)
                service.prefs?.putBoolean(PrefEnum.LOCK_SCREEN.key, false)
                service.prefs?.putBoolean(PrefEnum.PIN_SET.key, false)
                service.prefs?.putBoolean(PrefEnum.PATTERN_SET.key, false)
                service.prefs?.putBoolean(PrefEnum.VOICE_LOCK.key, false)
                service.prefs?.putBoolean(PrefEnum.GESTURE_LOCK.key, false)
                service.prefs?.putBoolean(PrefEnum.VOICE_GESTURE_ENABLE.key, false)
                service.closeOverlay()
                AppUtils.stopLockService(service.applicationContext)
                val intent =
                    Intent(service, MainActivity::class.java)
                // A Service has no activity task of its own, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                service.startActivity(intent)
            } else {
                service.handleFailedAttempt()
                service.onAuthFailed(7)
            }
        }
    }
}
