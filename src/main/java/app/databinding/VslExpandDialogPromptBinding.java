package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of vsl_expand_dialog_prompt, as the beauty_full mapper creates it. It holds the root only: the screen that
 * shows this layout binds no views through it yet.
 */
public class VslExpandDialogPromptBinding extends ViewDataBinding {
    public VslExpandDialogPromptBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
