/*
 * Concrete binding for the home screen layout. It maps seven view IDs to slots 1 to 7 of an
 * 8-element array and passes those views, in the superclass constructor's order, to
 * ListScreenBinding; slot 0 is kept as the root ConstraintLayout. The layout declares no
 * variables, so binding state is a single dirty flag: set in the constructor through invalidateAll
 * and cleared when executeBindings runs.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veeyaar.supergradienttextview.GradientTextView;

import res.ViewIds;

public class HomeScreenBinding2 extends ListScreenBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers, not map order, decide which constructor argument each view becomes; 7 mapped
     * views plus the root give the array size of 8.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(ViewIds.contentLayout, 1);
        viewIdMap.put(ViewIds.iconImage, 2);
        viewIdMap.put(ViewIds.gradientTitle, 3);
        viewIdMap.put(ViewIds.listLabel, 4);
        viewIdMap.put(ViewIds.gradientSubtitle, 5);
        viewIdMap.put(ViewIds.secondList, 6);
        viewIdMap.put(ViewIds.firstList, 7);
    }
    /**
     * All bits set at start, so hasPendingBindings is true until the first executeBindings.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout3;

    public HomeScreenBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    private HomeScreenBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order differs from the slot order: firstList (slot 7) is passed before secondList
        // (slot 6), and gradientTitle (slot 3) is passed last, after gradientSubtitle (slot 5).
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (ImageView) bindings[2],
                (RecyclerView) bindings[7],
                (RecyclerView) bindings[6],
                (AppCompatTextView) bindings[4],
                (GradientTextView) bindings[5],
                (GradientTextView) bindings[3]);
        rootLayout3 = (ConstraintLayout) bindings[0];
        // Clears the root layout's tag before setRootTag ties this binding to root.
        rootLayout3.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules a rebind, so one executeBindings pass follows construction.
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
            // No expressions exist to evaluate, so resetting the flag is the entire rebind.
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
