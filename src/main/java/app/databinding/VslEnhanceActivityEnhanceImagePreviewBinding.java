/*
 * Binds the enhance screen's layout through EditorPanelBinding. The constructor looks up by id
 * each view the layout has and passes null for the slots it lacks, then registers itself on the
 * root. The layout declares no variables, so the binding-cycle overrides do nothing and report no
 * pending work.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.elrino.artimindchatbox.R;

/**
 * Binding of vsl_enhance_activity_enhance_image_preview, the enhance screen's layout, as the beauty_full mapper
 * creates it. The layout declares no variables; the divider, ring, hint, grid and border views are not in
 * it.
 */
public class VslEnhanceActivityEnhanceImagePreviewBinding extends EditorPanelBinding {
    public VslEnhanceActivityEnhanceImagePreviewBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // 0 is the observed field count. The arguments must follow the order of
        // EditorPanelBinding's constructor. findViewById returns null for an id that is absent
        // from the tree, so a mismatch shows up as a null field, not as an error.
        super(component, root, 0,
            root.findViewById(R.id.back_button),
            root.findViewById(R.id.save_button),
            null,
            root.findViewById(R.id.canvas_frame),
            root.findViewById(R.id.preview_frame),
            root.findViewById(R.id.rotate_button),
            root.findViewById(R.id.flip_button),
            root.findViewById(R.id.overlay_image),
            root.findViewById(R.id.zoom_in_button),
            root.findViewById(R.id.zoom_out_button),
            null,
            root.findViewById(R.id.status_text),
            null,
            null,
            null);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports no pending work, since nothing is ever bound.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
