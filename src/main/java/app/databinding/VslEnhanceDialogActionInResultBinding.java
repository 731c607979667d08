/*
 * Holds the enhance dialog's views. They are found by id on the root after LayoutBinding has
 * registered the binding on it. Nothing is bound to them, so callers set texts and listeners
 * through the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.elrino.artimindchatbox.R;

/**
 * Binding of vsl_enhance_dialog_action_in_result, the enhance screen's reward and service-failure dialog, as the
 * beauty_full mapper creates it.
 */
public class VslEnhanceDialogActionInResultBinding extends LayoutBinding {
    public final View btnClose;
    public final View btnPositive;
    public final View imgAdsReward;
    public final TextView tvMessage;
    public final TextView tvNegative;
    public final TextView tvPositive;
    public final TextView tvTitle;

    public VslEnhanceDialogActionInResultBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // LayoutBinding's constructor sets the root tag first, so the lookups below run on a root
        // already tied to this binding.
        super(component, root);
        // findViewById gives null for an id the inflated layout lacks, and the field then stays
        // null with no error.
        btnClose = root.findViewById(R.id.btn_close);
        btnPositive = root.findViewById(R.id.btn_positive);
        imgAdsReward = root.findViewById(R.id.img_ads_reward);
        tvMessage = root.findViewById(R.id.tv_message);
        tvNegative = root.findViewById(R.id.tv_negative);
        tvPositive = root.findViewById(R.id.tv_positive);
        tvTitle = root.findViewById(R.id.tv_title);
    }
}
