/*
 * Concrete binding for the image_text_item layout. It gathers the root and three children with
 * mapBindings and passes the children to ImageTextItemBinding. It binds no variables, so its dirty
 * flag alone decides whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.beauty2.ViewIds;

import com.elrino.beauty_full.common.clothes.widget.RoundedCornerImageView;

public class ImageTextItemBindingImpl extends ImageTextItemBinding {
    private static final SparseIntArray viewIndexes;
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        includedLayouts = null;
        viewIndexes = new SparseIntArray();
        viewIndexes.put(ViewIds.itemImage, 1);
        viewIndexes.put(ViewIds.itemDivider, 2);
        // itemTitle is registered last, at slot 3, even though the superclass takes the title
        // second.
        viewIndexes.put(ViewIds.itemTitle, 3);
    }

    public ImageTextItemBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, includedLayouts, viewIndexes));
    }

    private ImageTextItemBindingImpl(@NonNull DataBindingComponent component, @NonNull View root, Object[] views) {
        // Reads slot 1 for the image, slot 3 for the title and slot 2 for the divider; changing an
        // index in viewIndexes needs the matching change here.
        super(component, root, 0, (RoundedCornerImageView)views[1], (androidx.appcompat.widget.AppCompatTextView)views[3], (View)views[2]);
        dirtyFlags = -1L;

        rootLayout = (ConstraintLayout)views[0];
        // The root itself sits at slot 0 and is not one of the superclass fields.
        rootLayout.setTag(null);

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
            // Zero means executeBindings has run since the last invalidateAll.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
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
