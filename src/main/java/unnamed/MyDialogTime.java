package unnamed;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.sylalin.gesturelockscreen.R;
import com.sylalin.gesturelockscreen.services.LockService;

/**
 * Counts down the try-again dialog shown after too many wrong attempts: the seconds left are
 * shown in it, and at the end it closes and the service takes unlock attempts again.
 */
public final class MyDialogTime extends CountDownTimer {
    public static final long BLOCK_MILLIS = 30_000L;
    private final LockService service;
    private final Dialog dialog;

    public MyDialogTime(LockService service, Dialog dialog) {
        super(BLOCK_MILLIS, 1000);
        this.service = service;
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView time = dialog.findViewById(R.id.tryAgainTime);
        if (time != null) {
            time.setText(service.getString(R.string.try_again_in, (int) ((millisUntilFinished + 999) / 1000)));
        }
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
        service.resetState();
    }
}
