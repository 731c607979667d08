/*
 * Concrete binding for the option row layout. It maps seven ids to slots 1 to 7 through
 * ViewDataBinding.mapBindings and casts those slots, plus the root at slot 0, into
 * OptionRowBinding's fields. It then registers itself on the root. With no variables, a rebind
 * only resets dirtyFlags, and hasPendingBindings reports whether that value is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.beauty2.ViewIds;

public class OptionRowBindingImpl extends OptionRowBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIndexes;
    /**
     * The value -1 marks a new binding as pending. invalidateAll then sets 1 and executeBindings
     * sets 0, each under the object's lock.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIndexes = new SparseIntArray();
        viewIndexes.put(ViewIds.icon_view, 1);
        viewIndexes.put(ViewIds.option_hint_text, 2);
        viewIndexes.put(ViewIds.label_text, 3);
        viewIndexes.put(ViewIds.option_subtitle_text, 4);
        viewIndexes.put(ViewIds.option_divider, 5);
        viewIndexes.put(ViewIds.option_thumbnail, 6);
        viewIndexes.put(ViewIds.option_value_text, 7);
    }

    public OptionRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots hold the root at 0 and the keyed ids at 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIndexes));
    }

    private OptionRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, option_value_text is keyed 7, so bindings[7] is the sixth argument and
        // becomes valueText, while label_text at 3 becomes titleText.
        super(bindingComponent, root, 0,
            (AppCompatImageView) bindings[1],
            (ConstraintLayout) bindings[0],
            (ImageView) bindings[6],
            (TextView) bindings[3],
            (TextView) bindings[4],
            (TextView) bindings[7],
            (TextView) bindings[2],
            (View) bindings[5]
            );
        // rootPanel is the root here, so clearing its tag and then calling setRootTag(root) act on
        // the same view.
        rootPanel.setTag(null);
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
