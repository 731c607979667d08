/*
 * Connects an inflated header layout to the five view fields that ItemHeaderBinding takes, keeping
 * the root here as rootLayout2. mapBindings fills a six-slot array, and the private constructor
 * casts slots 1 to 5 in order. The class tracks only a dirty flag, since the layout declares no
 * variables.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.ViewIds;

public class HeaderItemBinding extends ItemHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // Ids run in the same order as the superclass arguments, so slot n here is argument n
        // after localFieldCount: headerContainer first, headerCaption last.
        sViewsWithIds.put(ViewIds.headerContainer, 1);
        sViewsWithIds.put(ViewIds.headerImage, 2);
        sViewsWithIds.put(ViewIds.headerTitle, 3);
        sViewsWithIds.put(ViewIds.headerSubtitle, 4);
        sViewsWithIds.put(ViewIds.headerCaption, 5);
    }

    
    @NonNull
    private final ConstraintLayout rootLayout2;
    private long mDirtyFlags = -1L;

    public HeaderItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    
    private HeaderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (ConstraintLayout) bindings[1]
              , (ImageView) bindings[2]
              , (TextView) bindings[3]
              , (TextView) bindings[4]
              , (TextView) bindings[5]
              );
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared once it is stored. setRootTag then marks the root with this
        // binding, so the binding can be looked up from the view.
        this.rootLayout2.setTag(null);
        setRootTag(root);
        // Called last, so the rebind it requests runs with every view field already assigned.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
