/*
 * Resolves the panel's generate button, ad icon, prompt text and ratio RecyclerView into public
 * final fields. The root comes from the enclosing screen binding, which passes the include's root
 * rather than the whole screen, so each findViewById searches only that subtree. A null root fails
 * on the first lookup.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.artimindchatbox.R;

/**
 * Binding of vsl_expand_layout_photo_expanded_preview_ratio, the expand screen's prompt and ratio panel (included
 * by vsl_expand_activity_photo_expand_preview), as the beauty_full mapper creates it.
 */
public class VslExpandLayoutPhotoExpandedPreviewRatioBinding extends LayoutBinding {
    public final View btnGenerate;
    public final View imgAdIcon;
    public final TextView pdEdtQuickPrompt;
    public final RecyclerView recyclerViewMenu;

    public VslExpandLayoutPhotoExpandedPreviewRatioBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root);
        btnGenerate = root.findViewById(R.id.btn_generate);
        imgAdIcon = root.findViewById(R.id.img_ad_icon);
        pdEdtQuickPrompt = root.findViewById(R.id.pd_edt_quick_prompt);
        recyclerViewMenu = root.findViewById(R.id.recycler_view_menu);
    }
}
