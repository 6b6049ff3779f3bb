package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.viewbinding.ViewBinding;

import com.sylalin.gesturelockscreen.R;

/** Views of the security question dialog that LockService shows for a forgotten lock. */
public final class LayoutSecurityQuestionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Spinner questionSpinner;
    public final EditText resetPass;
    public final Button submitButton;

    private LayoutSecurityQuestionBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.questionSpinner = rootView.findViewById(R.id.questionSpinner);
        this.resetPass = rootView.findViewById(R.id.resetPass);
        this.submitButton = rootView.findViewById(R.id.submitButton);
    }

    public static LayoutSecurityQuestionBinding inflate(LayoutInflater inflater) {
        return new LayoutSecurityQuestionBinding((LinearLayout) inflater.inflate(R.layout.layout_security_question, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
