/*
 * Concrete binding for the main screen layout, rooted in a ConstraintLayout. It passes seventeen
 * views up to LottieRecyclerBinding and wraps an included split layout separately.
 * ViewDataBinding.mapBindings fills a nineteen-slot array: sixteen ids keyed 3 to 18, plus slots 0
 * to 2 for the root, a FrameLayout and the included layout's root. The private constructor casts
 * those slots in the superclass's order and then binds slot 2 with SplitLayoutBinding. A rebind
 * only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.beauty2.ViewIds;

public class MainScreenBinding extends LottieRecyclerBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIndexes;
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    /**
     * Built with the view binding SplitLayoutBinding, not a data binding, because includedLayouts
     * is null. It stays null if slot 2 held no view.
     */
    private final SplitLayoutBinding includedBinding;

    static {
        includedLayouts = null;
        viewIndexes = new SparseIntArray();
        // No id here maps to slots 0, 1 or 2; mapBindings fills those without this table.
        viewIndexes.put(ViewIds.header_start_icon, 3);
        viewIndexes.put(ViewIds.header_end_icon, 4);
        viewIndexes.put(ViewIds.header_divider, 5);
        viewIndexes.put(ViewIds.first_tool_icon, 6);
        viewIndexes.put(ViewIds.second_tool_icon, 7);
        viewIndexes.put(ViewIds.third_tool_icon, 8);
        viewIndexes.put(ViewIds.fourth_tool_icon, 9);
        viewIndexes.put(ViewIds.primary_label, 10);
        viewIndexes.put(ViewIds.secondary_label, 11);
        viewIndexes.put(ViewIds.content_divider, 12);
        viewIndexes.put(ViewIds.primary_list, 13);
        viewIndexes.put(ViewIds.section_icon, 14);
        viewIndexes.put(ViewIds.section_label, 15);
        viewIndexes.put(ViewIds.secondary_list, 16);
        viewIndexes.put(ViewIds.bottom_divider, 17);
        viewIndexes.put(ViewIds.loading_animation, 18);
    }

    public MainScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Nineteen slots cover indexes 0 to 18, the highest keyed slot being loading_animation at
        // 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includedLayouts, viewIndexes));
    }

    private MainScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass's parameter order. For example, first_tool_icon is keyed 6,
        // so bindings[6] is the seventh argument, and secondary_list at 16 is passed before
        // primary_list at 13.
        super(bindingComponent, root, 0,
            (FrameLayout) bindings[1],
            (AppCompatImageView) bindings[3],
            (AppCompatImageView) bindings[9],
            (AppCompatImageView) bindings[4],
            (AppCompatImageView) bindings[14],
            (AppCompatImageView) bindings[7],
            (AppCompatImageView) bindings[6],
            (AppCompatImageView) bindings[8],
            (LottieAnimationView) bindings[18],
            (RecyclerView) bindings[16],
            (RecyclerView) bindings[13],
            (AppCompatTextView) bindings[11],
            (AppCompatTextView) bindings[10],
            (AppCompatTextView) bindings[15],
            (View) bindings[5],
            (View) bindings[17],
            (View) bindings[12]
            );
        // Tags are cleared on container and on the root before setRootTag stores this binding on
        // the root.
        container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        Object boundIncluded = bindings[2];
        // A null slot 2 yields a null includedBinding. Otherwise SplitLayoutBinding.bind throws if
        // the included root lacks either of its two frames.
        this.includedBinding = (boundIncluded != null) ? SplitLayoutBinding.bind((View) boundIncluded) : null;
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
