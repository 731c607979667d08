/*
 * Concrete binding for the result detail layout. It maps ten view IDs to slots 1 to 10 of an
 * 11-element array, passes those views to ResultCardBinding in the constructor's order and keeps
 * the root ConstraintLayout from slot 0. The layout declares no variables, so invalidateAll and
 * executeBindings only set and clear one dirty flag.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.main.coreai.widget.SliderView;

import res.ViewIds;

public class ResultDetailBinding extends ResultCardBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ten mapped IDs plus the root in slot 0 explain the 11 slots requested from mapBindings.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(ViewIds.resultLayout, 1);
        viewIdMap.put(ViewIds.startImage, 2);
        viewIdMap.put(ViewIds.resultSubtitle, 3);
        viewIdMap.put(ViewIds.resultCard, 4);
        viewIdMap.put(ViewIds.slider, 5);
        viewIdMap.put(ViewIds.endImage, 6);
        viewIdMap.put(ViewIds.noteText, 7);
        viewIdMap.put(ViewIds.valueText, 8);
        viewIdMap.put(ViewIds.resultContainer, 9);
        viewIdMap.put(ViewIds.resultTitle, 10);
    }
    /**
     * -1 makes the binding pending from construction until the first executeBindings clears it.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout5;

    public ResultDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }

    private ResultDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor, not slot order: resultContainer (slot 9) is
        // passed first as container, resultTitle (slot 10) becomes titleText, valueText (slot 8)
        // becomes valueText and noteText (slot 7) becomes noteText.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[9],
                (ConstraintLayout) bindings[1],
                (CardView) bindings[4],
                (ImageView) bindings[2],
                (ImageView) bindings[6],
                (TextView) bindings[10],
                (TextView) bindings[3],
                (TextView) bindings[8],
                (TextView) bindings[7],
                (SliderView) bindings[5]);
        rootLayout5 = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag ties this binding to root.
        rootLayout5.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules one rebind after construction.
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
            // With no expressions to evaluate, clearing the flag completes the rebind.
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
