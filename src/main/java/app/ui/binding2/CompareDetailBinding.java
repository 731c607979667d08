/*
 * Concrete binding for the comparison layout. It maps the layout's view IDs to slots of a
 * 13-element array, fills the CompareBinding fields from those slots and tracks one dirty flag.
 * The layout has no variables, so a rebind only clears that flag; hasPendingBindings reports work
 * until the first scheduled executeBindings has run.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.main.coreai.widget.slide.BeforeAfterSlider;

import res.ViewIds;

public class CompareDetailBinding extends CompareBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view ID to its slot in the array that mapBindings builds; slot 0 holds the root,
     * so slots 0 to 12 need the size 13 passed below.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(ViewIds.beforeAfterSlider, 1);
        viewIdMap.put(ViewIds.iconImage, 2);
        viewIdMap.put(ViewIds.compareLayout, 3);
        viewIdMap.put(ViewIds.compareDivider, 4);
        viewIdMap.put(ViewIds.firstOptionLayout, 5);
        viewIdMap.put(ViewIds.compareList, 6);
        viewIdMap.put(ViewIds.compareSwitch, 7);
        viewIdMap.put(ViewIds.secondOptionLayout, 8);
        viewIdMap.put(ViewIds.firstOptionText, 9);
        viewIdMap.put(ViewIds.thirdOptionLayout, 10);
        viewIdMap.put(ViewIds.thirdOptionText, 11);
        viewIdMap.put(ViewIds.secondOptionText, 12);
    }
    /**
     * Starts at -1, every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout6;

    public CompareDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIdMap));
    }

    private CompareDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order, not slot order: compareSwitch maps to
        // slot 7, so bindings[7] becomes switchView, while slot 12 (secondOptionText) fills
        // textPrivacyPolicy and slot 11 (thirdOptionText) fills textTermsOfService.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[3],
                (ImageView) bindings[2],
                (BeforeAfterSlider) bindings[1],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[10],
                (RecyclerView) bindings[6],
                (SwitchCompat) bindings[7],
                (TextView) bindings[9],
                (TextView) bindings[12],
                (TextView) bindings[11],
                (View) bindings[4]);
        rootLayout6 = (ConstraintLayout) bindings[0];
        // Clears the root layout's tag, then setRootTag stores this binding on root so it can be
        // looked up from the view.
        rootLayout6.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which later runs executeBindings and
        // clears the flag.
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
            // Assigns 1 instead of OR-ing bits; with a single flag any nonzero value means
            // pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables there is nothing to write to the views, so clearing the flag is
            // the whole rebind and hasPendingBindings then returns false.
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
