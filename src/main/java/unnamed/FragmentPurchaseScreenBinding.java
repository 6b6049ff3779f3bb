package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.sylalin.gesturelockscreen.R;

/** Views of the premium purchase screen. */
public final class FragmentPurchaseScreenBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView backButton;
    public final MaterialCardView iconContainer;
    public final MaterialButton contineBtn;
    public final TextView title;
    public final TextView feature1;
    public final TextView feature2;
    public final TextView feature3;
    public final TextView feature4;
    public final MaterialTextView feature5;
    public final TextView purchaseInfoLayout;
    public final MaterialTextView priceText;
    public final MaterialTextView tvStartFlex;
    public final MaterialTextView tvPerMonth;
    public final MaterialTextView tvNextFlex;
    public final MaterialTextView purchaseImgsSpent;

    public FragmentPurchaseScreenBinding(ConstraintLayout rootView, ImageView backButton, MaterialCardView iconContainer, MaterialButton contineBtn, TextView title, TextView feature1, TextView feature2, TextView feature3, TextView feature4, MaterialTextView feature5, TextView purchaseInfoLayout, MaterialTextView priceText, MaterialTextView tvStartFlex, MaterialTextView tvPerMonth, MaterialTextView tvNextFlex, MaterialTextView purchaseImgsSpent) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.iconContainer = iconContainer;
        this.contineBtn = contineBtn;
        this.title = title;
        this.feature1 = feature1;
        this.feature2 = feature2;
        this.feature3 = feature3;
        this.feature4 = feature4;
        this.feature5 = feature5;
        this.purchaseInfoLayout = purchaseInfoLayout;
        this.priceText = priceText;
        this.tvStartFlex = tvStartFlex;
        this.tvPerMonth = tvPerMonth;
        this.tvNextFlex = tvNextFlex;
        this.purchaseImgsSpent = purchaseImgsSpent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
