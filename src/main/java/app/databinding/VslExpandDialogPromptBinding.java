/*
 * Pairs a static factory, which inflates the prompt sheet through data binding, with a constructor
 * that resolves its four views by id into public final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

/**
 * Binding of vsl_expand_dialog_prompt, the expand screen's prompt sheet, as the beauty_full mapper creates it.
 */
public class VslExpandDialogPromptBinding extends LayoutBinding {
    public final View btnClear;
    public final View btnClose;
    public final EditText edtContent;
    public final TextView tvCount;

    public VslExpandDialogPromptBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root);
        btnClear = root.findViewById(R.id.btn_clear);
        btnClose = root.findViewById(R.id.btn_close);
        edtContent = root.findViewById(R.id.edt_content);
        tvCount = root.findViewById(R.id.tv_count);
    }

    /**
     * Inflates with no parent and no attach, so the caller decides where the root goes, and the
     * root's layout_ attributes get no parent LayoutParams. The cast relies on data binding
     * returning this class for vsl_expand_dialog_prompt.
     */
    public static VslExpandDialogPromptBinding inflate(@NonNull LayoutInflater inflater) {
        return (VslExpandDialogPromptBinding) ViewDataBinding.inflateInternal(
            inflater, R.layout.vsl_expand_dialog_prompt, null, false, null);
    }
}
