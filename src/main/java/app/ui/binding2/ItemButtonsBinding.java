/*
 * Holds four typed views for a button row layout: a MaterialButton, a ConstraintLayout container
 * and two LinearLayout panels. The subclass passes each view once through the constructor, and the
 * fields stay fixed afterwards.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public abstract class ItemButtonsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final ConstraintLayout containerLayout;
    /**
     * ItemButtonsBindingImpl fills leftPanel from slot 0, which is the layout's root.
     */
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;

    /**
     * The two LinearLayout parameters sit next to each other, so swapping them still compiles; the
     * order must match the subclass call.
     */
    protected ItemButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 MaterialButton submitButton, ConstraintLayout containerLayout,
                                 LinearLayout leftPanel, LinearLayout rightPanel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.containerLayout = containerLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }
}
