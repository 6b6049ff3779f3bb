package com.sylalin.gesturelockscreen.services;

import android.app.Dialog;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sylalin.gesturelockscreen.utils.PrefEnum;

import unnamed.LayoutSecurityQuestionBinding;
import unnamed.SpeechHelper;

/**
 * Clicks on the lock overlay. 0 (voice icon): with VOICE_LOCK on, listens for the spoken password
 * and hands the result to VoiceResultListener; in gesture mode, shows the gesture area. 1 (forgot):
 * opens the security question dialog, whose button is checked by SecurityQuestionListener.
 */
public final class LockServiceClickListener implements View.OnClickListener {
    private final LockService service;
    private final int index;

    public LockServiceClickListener(LockService service, int index) {
        this.service = service;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 0) {
            if (service.getPrefStore().getBoolean(PrefEnum.VOICE_LOCK.getKey())) {
                SpeechHelper.startSpeechRecognition(service, new VoiceResultListener(service));
            } else {
                service.showGestureLock();
            }
            return;
        }
        Dialog dialog = new Dialog(service);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutSecurityQuestionBinding questionBinding = LayoutSecurityQuestionBinding.inflate(LayoutInflater.from(service));
        service.setQuestionBinding(questionBinding);
        service.setupLockTypeSpinner(questionBinding.questionSpinner);
        SecurityQuestionListener check = new SecurityQuestionListener(service, dialog);
        questionBinding.submitButton.setOnClickListener(check::invoke);
        dialog.setContentView(questionBinding.getRoot());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR);
        }
        dialog.show();
    }
}
