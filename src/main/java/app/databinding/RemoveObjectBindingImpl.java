/*
 * Concrete binding for the remove-object layout, which also includes a load-failed layout with its
 * own binding. The constructor fills 18 slots in one mapBindings pass and hands them to
 * RemoveObjectBinding. It then links the included binding to this one and binds an optional
 * overlay view if the layout has it. invalidateAll, executeBindings and hasPendingBindings all
 * pass through to the included binding, so the pair is dirtied, executed and queried together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.beauty2.LayoutIds;
import app.beauty2.ViewIds;

import com.elrino.beauty_full.common.removeobject.internal.ui.widgets.EraseView;

public class RemoveObjectBindingImpl extends RemoveObjectBinding {
    private static final SparseIntArray viewIndexes;
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private final ConstraintLayout rootLayout11;
    /**
     * Null when the inflated layout has no view in slot 2; otherwise a SplitLayoutBinding bound to
     * that view.
     */
    private final SplitLayoutBinding optionalOverlay;
    private long dirtyFlags;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(18);
        // The load-failed layout is included into the root at binding index 3.
        includedLayouts.setIncludes(0, new String[]{"vsl_remove_object_layout_load_failed_segment_obj"}, new int[]{3}, new int[]{LayoutIds.vsl_remove_object_layout_load_failed_segment_obj});
        viewIndexes = new SparseIntArray();
        // Numbering starts at 4 because slot 0 is the root, slots 1 and 2 hold the container frame
        // and the optional overlay, and slot 3 holds the include.
        viewIndexes.put(ViewIds.overlayImage, 4);
        viewIndexes.put(ViewIds.toolIcon, 5);
        viewIndexes.put(ViewIds.removeDivider, 6);
        viewIndexes.put(ViewIds.removeContent, 7);
        viewIndexes.put(ViewIds.eraseView, 8);
        viewIndexes.put(ViewIds.statusText, 9);
        viewIndexes.put(ViewIds.optionList, 10);
        viewIndexes.put(ViewIds.footerDivider, 11);
        viewIndexes.put(ViewIds.applyButton, 12);
        viewIndexes.put(ViewIds.maskView, 13);
        viewIndexes.put(ViewIds.toolGroup, 14);
        viewIndexes.put(ViewIds.hintText, 15);
        viewIndexes.put(ViewIds.removeTitle, 16);
        viewIndexes.put(ViewIds.toolbar, 17);
    }

    public RemoveObjectBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 18, includedLayouts, viewIndexes));
    }

    private RemoveObjectBindingImpl(@NonNull DataBindingComponent component, @NonNull View root, Object[] views) {
        // Passes 1 as fieldsCount where the other bindings pass 0. The included binding is read
        // from slot 3 and containerFrame from slot 1.
        super(component, root, 1, (androidx.appcompat.widget.AppCompatButton)views[12], (FrameLayout)views[1], (ConstraintLayout)views[7], (Group)views[14], (ImageView)views[4], (androidx.appcompat.widget.AppCompatImageView)views[5], (LoadFailedSegmentBinding)views[3], (LinearLayout)views[17], (RecyclerView)views[10], (TextView)views[16], (TextView)views[15], (TextView)views[9], (View)views[6], (EraseView)views[8], (View)views[13], (View)views[11]);
        dirtyFlags = -1L;

        containerFrame.setTag(null);
        // Links the included binding to this one as its container.
        setContainedBinding(loadFailedSegment);

        rootLayout11 = (ConstraintLayout)views[0];
        rootLayout11.setTag(null);

        // views[2] is checked for null before binding, so a layout without that view still binds.
        optionalOverlay = views[2] != null ? SplitLayoutBinding.bind((View)views[2]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs the included binding's pending work after clearing this binding's own flag.
        executeBindingsOn(loadFailedSegment);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Also reports pending work when only the included binding is dirty, even if this
        // binding's flag is clear.
        if ((loadFailedSegment.hasPendingBindings())) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets flag value 2 rather than 1; any nonzero value marks pending work here.
            dirtyFlags = 2L;
        }
        // Invalidates the included binding too, so both rebind together.
        loadFailedSegment.invalidateAll();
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
