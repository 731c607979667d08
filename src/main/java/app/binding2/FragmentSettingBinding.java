/*
 * Holds the settings layout's views so code can reach them by field. The public constructor has
 * mapBindings walk the inflated tree into an 11-slot array: slot 0 is the root, and slots 1 to 10
 * come from the id table below. The private constructor then casts each slot into its field. The
 * dirty-flag methods follow the data-binding cycle, but the layout has no variables, so a rebind
 * only clears the flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import app.R;

/**
 * Binding for fragment_setting, the settings screen: back, language, policy, rate and share rows, the subscription banner and row, the price and the version.
 */
public class FragmentSettingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.btnLanguage, 2);
        sViewsWithIds.put(R.id.btnPolicy, 3);
        sViewsWithIds.put(R.id.btnRate, 4);
        sViewsWithIds.put(R.id.btnShare, 5);
        sViewsWithIds.put(R.id.containerSub, 6);
        sViewsWithIds.put(R.id.layoutBannerSub, 7);
        sViewsWithIds.put(R.id.layoutVersion, 8);
        sViewsWithIds.put(R.id.txtPrice, 9);
        sViewsWithIds.put(R.id.txtVersion, 10);
    }

    @NonNull
    public final View btnBack;
    @NonNull
    public final View btnLanguage;
    @NonNull
    public final View btnPolicy;
    @NonNull
    public final View btnRate;
    @NonNull
    public final View btnShare;
    @NonNull
    public final View containerSub;
    @NonNull
    public final View layoutBannerSub;
    @NonNull
    public final View layoutVersion;
    @NonNull
    public final TextView txtPrice;
    @NonNull
    public final TextView txtVersion;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending until the first
     * executeBindings. invalidateAll later sets it to 1, and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root plus the ten ids in sViewsWithIds. The count must exceed
        // the highest index in that table, which is 10, or the slots for the later views fall
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observed fields, which is why onFieldChange never has a change to
        // report.
        super(bindingComponent, root, 0);
        this.btnBack = (View) bindings[1];
        this.btnLanguage = (View) bindings[2];
        this.btnPolicy = (View) bindings[3];
        this.btnRate = (View) bindings[4];
        this.btnShare = (View) bindings[5];
        this.containerSub = (View) bindings[6];
        this.layoutBannerSub = (View) bindings[7];
        this.layoutVersion = (View) bindings[8];
        // Each cast must match the view's type in the layout. If an id sits on a view of another
        // type, the cast throws a ClassCastException here.
        this.txtPrice = (TextView) bindings[9];
        this.txtVersion = (TextView) bindings[10];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // setRootTag stores this binding on the root view, so the binding can later be found from
        // the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll until the next rebind.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
