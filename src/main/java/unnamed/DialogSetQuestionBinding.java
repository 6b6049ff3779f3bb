package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.sylalin.gesturelockscreen.R;

/** Views of the dialog where the security question is chosen and answered. */
public final class DialogSetQuestionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView backButton;
    public final Spinner spinnerType;
    public final EditText enterAnswer;
    public final MaterialButton doneBtn;
    public final MaterialButton dismissButton;

    public DialogSetQuestionBinding(LinearLayout rootView, ImageView backButton, Spinner spinnerType, EditText enterAnswer, MaterialButton doneBtn, MaterialButton dismissButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.spinnerType = spinnerType;
        this.enterAnswer = enterAnswer;
        this.doneBtn = doneBtn;
        this.dismissButton = dismissButton;
    }

    public static DialogSetQuestionBinding bind(View view) {
        ImageView backButton = view.findViewById(R.id.gestureIcon);
        Spinner spinnerType = view.findViewById(R.id.spinnerType);
        EditText enterAnswer = view.findViewById(R.id.enterAnswer);
        MaterialButton doneBtn = view.findViewById(R.id.doneBtn);
        MaterialButton dismissButton = view.findViewById(R.id.dismissButton);
        return new DialogSetQuestionBinding((LinearLayout) view, backButton, spinnerType, enterAnswer, doneBtn, dismissButton);
    }

    public static DialogSetQuestionBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_set_question, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
