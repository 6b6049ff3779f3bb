package unnamed;

import android.os.CountDownTimer;
import android.widget.Toast;

import com.sylalin.gesturelockscreen.R;
import com.sylalin.gesturelockscreen.services.LockService;

/**
 * Tells the user why an unlock failed: a short message for the failure mode (1 PIN, 2 pattern,
 * 3 voice mismatch, 4 speech error, 5 gesture mismatch, 6 empty answer, 7 wrong answer) when the
 * countdown starts; for the answer modes the answer field shakes too.
 */
public final class MyCountDown extends CountDownTimer {
    private final int mode;
    private final LockService service;
    private boolean shown;

    public MyCountDown(int mode, LockService service) {
        super(2000, 1000);
        this.mode = mode;
        this.service = service;
    }

    /** The message id for a failure mode. */
    public static int messageFor(int mode) {
        switch (mode) {
            case 1: return R.string.wrong_pin;
            case 2: return R.string.wrong_pattern;
            case 3: return R.string.voice_not_match;
            case 4: return R.string.error_occured_try;
            case 5: return R.string.gesture_not_match;
            case 6: return R.string.fill_the_field;
            default: return R.string.wrong_answer;
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (shown) return;
        shown = true;
        Toast.makeText(service.getApplicationContext(), messageFor(mode), Toast.LENGTH_SHORT).show();
        if ((mode == 6 || mode == 7) && service.getQuestionBinding() != null) {
            LockService.shakeView(service, service.getQuestionBinding().resetPass);
        }
    }

    @Override
    public void onFinish() {
    }
}
