/*
 * Inflates the loading dialog's layout through data binding and exposes its Lottie animation view
 * and message text as public final fields, resolved by id in the constructor.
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
 * Binding of vsl_expand_layout_dialog_generating_photo, the expand screen's loading dialog, as the beauty_full
 * mapper creates it.
 */
public class VslExpandLayoutDialogGeneratingPhotoBinding extends LayoutBinding {
    public final LottieAnimationView animationView;
    public final TextView tvContent;

    public VslExpandLayoutDialogGeneratingPhotoBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root);
        animationView = root.findViewById(R.id.animation_view);
        tvContent = root.findViewById(R.id.tv_content);
    }

    /**
     * No parent and no attach: the caller decides where the root goes, and its layout_ attributes
     * are not turned into LayoutParams. An id missing from the layout leaves the matching field
     * null.
     */
    public static VslExpandLayoutDialogGeneratingPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return (VslExpandLayoutDialogGeneratingPhotoBinding) ViewDataBinding.inflateInternal(
            inflater, R.layout.vsl_expand_layout_dialog_generating_photo, null, false, null);
    }
}
