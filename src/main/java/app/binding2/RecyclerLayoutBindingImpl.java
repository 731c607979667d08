/*
 * Binds the recycler layout. mapBindings fills a six-slot array in which ids place every view
 * except the root (slots 1 to 5). The constructor then casts the slots into the parent's fields.
 * The layout binds no data and observes no fields, so rebinding only sets and clears a dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerLayoutBindingImpl extends RecyclerLayoutBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slots 1 to 5 are found by id; only the root in slot 0 relies on a binding tag.
        viewIdMap.put(res.Id.itemRoot, 1);
        viewIdMap.put(res.Id.leftIcon, 2);
        viewIdMap.put(res.Id.itemLabel, 3);
        viewIdMap.put(res.Id.rightIcon, 4);
        viewIdMap.put(res.Id.itemList, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Instantiates a new RecyclerLayoutBindingImpl.
     *
     * @param bindingComponent The binding component.
     * @param root             The root view.
     */
    public RecyclerLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six is the slot count, one past the highest slot used (5); a view that is not found
        // leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }
    private RecyclerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order: leftIcon comes from slot 2, rightIcon
        // from slot 4, and the list from slot 5.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[4]
            , (RecyclerView) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (AppCompatTextView) bindings[3]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root tag needs clearing, since every other view was located by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first pass.
        invalidateAll();
    }
    /**
     * The dirty flag, used to track changes.
     */
    private long dirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to bind, so a pass only marks the binding clean.
            dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    synchronized (this) {
        // A non-zero value makes hasPendingBindings report true until the next pass.
        dirtyFlags = 1L;
    }
    requestRebind();
}

    // The layout declares no variables and observes no fields.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports that the variable id was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means field changes never schedule a rebind.
        return false;
    }
}
