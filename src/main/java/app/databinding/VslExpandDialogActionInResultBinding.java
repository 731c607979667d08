/*
 * Resolves the dialog's seven views from the given root at construction and exposes them as public
 * final fields for the dialog code to fill and wire. Each is one findViewById, so an absent id
 * leaves its field null. The TextView fields throw ClassCastException if the view under that id is
 * of another class.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.elrino.artimindchatbox.R;

/**
 * Binding of vsl_expand_dialog_action_in_result, the expand screen's confirm, exit and service-failure dialog, as
 * the beauty_full mapper creates it.
 */
public class VslExpandDialogActionInResultBinding extends LayoutBinding {
    public final View btnClose;
    public final View btnPositive;
    public final View imgAdsReward;
    public final TextView tvContent;
    public final TextView tvNegative;
    public final TextView tvPositive;
    public final TextView tvTitle;

    public VslExpandDialogActionInResultBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root);
        btnClose = root.findViewById(R.id.btn_close);
        btnPositive = root.findViewById(R.id.btn_positive);
        imgAdsReward = root.findViewById(R.id.img_ads_reward);
        tvContent = root.findViewById(R.id.tv_content);
        tvNegative = root.findViewById(R.id.tv_negative);
        tvPositive = root.findViewById(R.id.tv_positive);
        tvTitle = root.findViewById(R.id.tv_title);
    }
}
