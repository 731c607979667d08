/*
 * Concrete binding for the search screen. It maps seven view IDs to slots 3 to 9 of a 10-element
 * array; slot 0 is the root, slot 1 a FrameLayout and slot 2 the root of an included banner
 * layout, which gets its own LayoutBannerControlBinding. The mapped views fill SearchBinding's
 * fields, and the only binding state is a dirty flag that invalidateAll sets and executeBindings
 * clears.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veeyaar.supergradienttextview.GradientTextView;

import com.ads.control.databinding.LayoutBannerControlBinding;
import res.ViewIds;

public class SearchScreenBinding extends SearchBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 0, 1 and 2 have no entry here; only slots 3 to 9 come from view IDs, and 10 slots are
     * requested in total.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(ViewIds.contentLayout, 3);
        viewIdMap.put(ViewIds.startImage, 4);
        viewIdMap.put(ViewIds.searchLabel, 5);
        viewIdMap.put(ViewIds.gradientLabel, 6);
        viewIdMap.put(ViewIds.searchInput, 7);
        viewIdMap.put(ViewIds.searchResults, 8);
        viewIdMap.put(ViewIds.searchDivider, 9);
    }
    /**
     * Stays null when slot 2 is empty, so any use must check it first.
     */
    private final LayoutBannerControlBinding includedBinding;
    /**
     * Every bit set, so the binding is pending from construction on.
     */
    private long dirtyFlags = -1;

    public SearchScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }

    private SearchScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 becomes containerB, and contentLayout (slot 3) becomes containerA;
        // gradientLabel (slot 6) is passed first as gradientText and searchDivider (slot 9) last
        // as divider.
        super(bindingComponent, root, 0,
                (GradientTextView) bindings[6],
                (ConstraintLayout) bindings[3],
                (ConstraintLayout) bindings[0],
                (EditText) bindings[7],
                (FrameLayout) bindings[1],
                (ImageView) bindings[4],
                (RecyclerView) bindings[8],
                (AppCompatTextView) bindings[5],
                (View) bindings[9] );
        // Clears the tags on the root and the frame; the included root is handed to its own
        // binding instead.
        containerB.setTag(null);
        frameLayout.setTag(null);
        Object includedRoot = bindings[2];
        // The banner binding is built only if slot 2 holds a view; otherwise the field is null.
        this.includedBinding = includedRoot != null
                ? LayoutBannerControlBinding.bind((View) includedRoot)
                : null;
        setRootTag(root);
        // Sets the flag and schedules a rebind, which runs executeBindings.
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
            // The layout has no variables, so the rebind only resets the flag.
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
