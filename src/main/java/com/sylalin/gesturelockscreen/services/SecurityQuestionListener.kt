/*
 * Checks the security-question answer when invoked as a (View) -> Unit callback. An empty answer
 * records failure mode 6. A correct answer is accepted only when the spinner's questionIndex also
 * equals the stored QUESTION_NAME; then it clears the lock preferences, removes the overlay, stops
 * the service and opens MainActivity. Every other case counts a wrong attempt and records mode 7.
 */
package com.sylalin.gesturelockscreen.services

import android.app.Dialog
import android.content.Intent
import android.view.View

import com.sylalin.gesturelockscreen.activities.MainActivity
import com.sylalin.gesturelockscreen.utils.PrefEnum
import com.sylalin.gesturelockscreen.utils.stopLockService

import unnamed.PrefUtils

class SecurityQuestionListener(
    private val service: LockService,
    private val dialog: Dialog
) : (View) -> Unit {

    override fun invoke(view: View) {
        // A null binding or text gives a null length, which is not 0, so it falls through to the
        // answer comparison.
        if (service.questionBinding?.resetPass?.text?.length == 0) {
            LockService.recordFailure(service, 6)
        } else if (service.questionBinding?.resetPass?.text?.toString() ==
            service.prefStore?.getString(PrefEnum.QUESTION_ANSWER.key)!!) {
            // Requires prefStore and a stored answer and question; the !! operators throw
            // NullPointerException otherwise.
            if (service.questionIndex == service.prefStore?.let {
                    PrefUtils.getIntPref(PrefEnum.QUESTION_NAME, it)
                }!!) {
                dialog.dismiss()
                // The preferences are written before closeLock and stopLockService, so the
                // disabled lock state is already stored when the service stops.
                service.prefStore?.putBoolean(PrefEnum.PASSWORD_RESET.key, true)
                service.prefStore?.putBoolean(PrefEnum.LOCK_SCREEN.key, false)
                service.prefStore?.putBoolean(PrefEnum.PIN_LOCK.key, false)
                service.prefStore?.putBoolean(PrefEnum.PATTERN_LOCK.key, false)
                service.prefStore?.putBoolean(PrefEnum.LOCK_SCREEN.key, false)
                service.prefStore?.putBoolean(PrefEnum.PIN_SET.key, false)
                service.prefStore?.putBoolean(PrefEnum.PATTERN_SET.key, false)
                service.prefStore?.putBoolean(PrefEnum.VOICE_LOCK.key, false)
                service.prefStore?.putBoolean(PrefEnum.GESTURE_LOCK.key, false)
                service.prefStore?.putBoolean(PrefEnum.VOICE_GESTURE_ENABLE.key, false)
                service.closeLock()
                stopLockService(service.applicationContext)
                // A service context has no task, so FLAG_ACTIVITY_NEW_TASK is required to start
                // the activity.
                val intent = Intent(service, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                service.startActivity(intent)
            } else {
                LockService.onWrongAttempt(service)
                LockService.recordFailure(service, 7)
            }
        } else {
            LockService.onWrongAttempt(service)
            LockService.recordFailure(service, 7)
        }
    }
}
