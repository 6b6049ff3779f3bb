package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.RatingBar;

import com.sylalin.gesturelockscreen.R;

/**
 * Asks for a star rating and an optional comment. Submit goes to ViewClickDispatcher (type 16):
 * low ratings become a feedback email, high ones open the store page; with finishOnRate the
 * activity closes after rating and "isRating" is saved.
 */
public final class RateDialog extends Dialog {
    public static final int REQUEST_CODE = 16;
    public final Activity activity;
    public final boolean finishOnRate;
    public final PrefStore prefStore;
    public RatingBar ratingBar;
    public EditText feedbackField;

    public RateDialog(Activity activity, boolean finishOnRate) {
        super(activity);
        this.activity = activity;
        this.finishOnRate = finishOnRate;
        this.prefStore = new PrefStore(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rate);
        ratingBar = findViewById(R.id.ratingBar);
        feedbackField = findViewById(R.id.feedbackField);
        findViewById(R.id.rateSubmit).setOnClickListener(new ViewClickDispatcher(this, REQUEST_CODE));
    }
}
