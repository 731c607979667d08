/*
 * Concrete binding for the remove-object panel layout. Six ids are keyed to slots 1 to 6 for
 * ViewDataBinding.mapBindings, and slot 0, the root ConstraintLayout, becomes leftPanel. The
 * private constructor casts each slot into RemoveObjectPanelBinding's fields, clears the root's
 * tag, registers itself on the root and schedules a rebind. Since the layout has no variables,
 * that rebind only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.beauty_full.common.removeobject.internal.ui.widgets.RoundedCornerImageView;

import app.beauty2.ViewIds;

public class RemoveObjectPanelBindingImpl extends RemoveObjectPanelBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIndexes;
    /**
     * Every bit stays set until invalidateAll sets 1. executeBindings sets 0, which is the only
     * value for which hasPendingBindings returns false.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIndexes = new SparseIntArray();
        viewIndexes.put(ViewIds.panel_title_text, 1);
        viewIndexes.put(ViewIds.panel_preview_image, 2);
        viewIndexes.put(ViewIds.panel_right_layout, 3);
        viewIndexes.put(ViewIds.panel_subtitle_text, 4);
        viewIndexes.put(ViewIds.panel_right_icon, 5);
        viewIndexes.put(ViewIds.panel_left_icon, 6);
    }

    public RemoveObjectPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots hold the root at 0 plus the six keyed ids. A keyed view that is not found
        // leaves its slot null, and the cast passes that null into the field.
        this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                7,
                includedLayouts,
                viewIndexes
            )
        );
    }

    private RemoveObjectPanelBindingImpl(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // For example, panel_preview_image is keyed 2, so bindings[2] must be a
        // RoundedCornerImageView to become previewImage, and panel_right_layout at 3 becomes
        // rightPanel.
        super(
            bindingComponent,
            root,
            0,
            (ConstraintLayout) bindings[0],
            (ConstraintLayout) bindings[3],
            (ImageView) bindings[6],
            (ImageView) bindings[5],
            (RoundedCornerImageView) bindings[2],
            (TextView) bindings[1],
            (TextView) bindings[4]
        );
        this.leftPanel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    // The layout declares no variables and observes no fields.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
