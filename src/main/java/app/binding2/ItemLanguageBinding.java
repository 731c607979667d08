/*
 * Holds one language row's views. The public constructor has mapBindings fill a five-slot array:
 * slot 0 is the root ConstraintLayout, and slots 1 to 4 come from the id table below. The private
 * constructor casts each slot into its typed field. The pending-binding methods read and write
 * mDirtyFlags under the instance lock. With no variables, executeBindings only clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.elrino.artimindchatbox.R;

/**
 * Binding for item_language, a row of the language list: the row, the flag, the name and the check mark.
 */
public class ItemLanguageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(R.id.containerMain, 2);
        sViewsWithIds.put(R.id.flagImg, 3);
        sViewsWithIds.put(R.id.languageNameTxt, 4);
    }

    @NonNull
    public final ImageView checkbox;
    @NonNull
    public final ConstraintLayout containerMain;
    @NonNull
    public final ImageView flagImg;
    @NonNull
    public final TextView languageNameTxt;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * -1 leaves the binding pending from construction until executeBindings first clears the flag.
     */
    private long mDirtyFlags = -1L;

    public ItemLanguageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root plus the four ids in sViewsWithIds. The count must exceed the largest
        // index there, which is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemLanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view type in the layout. An id placed on a view of another type
        // fails here with a ClassCastException.
        this.checkbox = (ImageView) bindings[1];
        this.containerMain = (ConstraintLayout) bindings[2];
        this.flagImg = (ImageView) bindings[3];
        this.languageNameTxt = (TextView) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is written under the same instance lock that hasPendingBindings and
        // executeBindings use to read and clear it.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
