/*
 * Concrete binding for the photo header layout. It maps six view IDs to slots 1 to 6 of a
 * 7-element array, fills the HeaderItemBinding2 fields from those slots and keeps the root
 * ConstraintLayout from slot 0. The layout declares no variables, so the dirty flag is its only
 * state: set by invalidateAll, cleared by executeBindings.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.ViewIds;

public class HeaderPhotoBinding extends HeaderItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers here decide which field each view reaches; slot 0 is the root, which is why
     * mapBindings is asked for 7 slots.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(ViewIds.headerCaption, 1);
        viewIdMap.put(ViewIds.headerImage, 2);
        viewIdMap.put(ViewIds.headerTitle, 3);
        viewIdMap.put(ViewIds.headerDivider, 4);
        viewIdMap.put(ViewIds.headerIcon, 5);
        viewIdMap.put(ViewIds.headerSubtitle, 6);
    }
    /**
     * -1 sets every bit, so the binding reports pending work from the moment it is built.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    public HeaderPhotoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }

    private HeaderPhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced through the map: headerCaption sits in slot 1 but is passed last, so it becomes
        // labelC; headerTitle (slot 3) becomes labelA and headerSubtitle (slot 6) becomes labelB.
        super(bindingComponent, root, 0,
                (View) bindings[4],
                (AppCompatImageView) bindings[5],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[6],
                (TextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag on the root layout; setRootTag below then ties this binding to root for
        // later lookup.
        rootLayout.setTag(null);
        setRootTag(root);
        // Flags the binding dirty and asks for a rebind, so one executeBindings pass follows
        // construction.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the views, so a rebind just resets the flag to 0.
            this.dirtyFlags = 0;
        }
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
