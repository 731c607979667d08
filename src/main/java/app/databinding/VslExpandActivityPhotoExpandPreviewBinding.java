/*
 * Resolves the expand screen's views once from the inflated root and keeps them in public final
 * fields that the screen reads directly. Each lookup is a plain findViewById, so an id absent from
 * the layout leaves its field null. A view of the wrong class for a typed field throws
 * ClassCastException at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.elrino.artimindchatbox.R;
import com.elrino.beauty_full.common.expand.internal.ui.widgets.ExpandView;

/**
 * Binding of vsl_expand_activity_photo_expand_preview, the expand screen's layout, as the beauty_full mapper
 * creates it; layoutQuickPrompt is its included prompt and ratio panel.
 */
public class VslExpandActivityPhotoExpandPreviewBinding extends LayoutBinding {
    public final View btnBack;
    public final FrameLayout flBannerAds;
    public final View imgApprove;
    public final VslExpandLayoutPhotoExpandedPreviewRatioBinding layoutQuickPrompt;
    public final ExpandView result;
    public final TextView tvGenerateFailed;

    public VslExpandActivityPhotoExpandPreviewBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root);
        btnBack = root.findViewById(R.id.btn_back);
        flBannerAds = root.findViewById(R.id.fl_banner_ads);
        imgApprove = root.findViewById(R.id.img_approve);
        // The nested binding gets the include's root rather than the whole screen, so its own
        // lookups search only that panel.
        layoutQuickPrompt = new VslExpandLayoutPhotoExpandedPreviewRatioBinding(component, root.findViewById(R.id.layout_quick_prompt));
        result = root.findViewById(R.id.result);
        tvGenerateFailed = root.findViewById(R.id.tv_generate_failed);
    }
}
