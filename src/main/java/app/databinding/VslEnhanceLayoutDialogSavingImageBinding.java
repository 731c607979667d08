/*
 * Holds the enhance loading dialog's animation and text views. They are found by id after
 * LayoutBinding registers the binding on the root. inflate builds the layout without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elrino.artimindchatbox.R;

/**
 * Binding of vsl_enhance_layout_dialog_saving_image, the enhance screen's loading dialog, as the beauty_full mapper
 * creates it.
 */
public class VslEnhanceLayoutDialogSavingImageBinding extends LayoutBinding {
    public final LottieAnimationView loadingAnimation;
    public final TextView tvContent;

    public VslEnhanceLayoutDialogSavingImageBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // LayoutBinding ties the root to this binding before the views below are looked up.
        super(component, root);
        loadingAnimation = root.findViewById(R.id.loading_animation);
        tvContent = root.findViewById(R.id.tv_content);
    }

    public static VslEnhanceLayoutDialogSavingImageBinding inflate(@NonNull LayoutInflater inflater) {
        // inflateInternal inflates the layout with no parent and no component, and returns the
        // binding that the data-binding mapper creates for it. The cast holds only while the
        // mapper maps this layout to this class.
        return (VslEnhanceLayoutDialogSavingImageBinding) ViewDataBinding.inflateInternal(
            inflater, R.layout.vsl_enhance_layout_dialog_saving_image, null, false, null);
    }
}
