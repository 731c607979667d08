/*
 * Connects an inflated card layout to the view fields declared in SliderItemBinding. The public
 * constructor has mapBindings walk the view tree into a nine-slot array. The private constructor
 * casts each slot and passes it to the superclass in a fixed order, keeping slot 0 as its own root
 * field. The layout has no variables, so binding reduces to one dirty flag: invalidateAll sets it
 * and schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * still set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.main.coreai.widget.SliderView;
import com.makeramen.roundedimageview.RoundedImageView;

import res.ViewIds;

public class CardItemBinding extends SliderItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // The number beside each id is the slot its view lands in. The private constructor reads
        // slots by number, so changing a number here moves a view to a different field.
        sViewsWithIds.put(ViewIds.sliderRoundedImage, 1);
        sViewsWithIds.put(ViewIds.sliderView, 2);
        sViewsWithIds.put(ViewIds.sliderImage, 3);
        sViewsWithIds.put(ViewIds.sliderLabelTwo, 4);
        sViewsWithIds.put(ViewIds.sliderLabelOne, 5);
        sViewsWithIds.put(ViewIds.sliderTitle, 6);
        sViewsWithIds.put(ViewIds.sliderContainer, 7);
        sViewsWithIds.put(ViewIds.sliderLabelThree, 8);
    }

    
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set. Field initializers run after super() returns, so invalidateAll in
     * the constructor body then lowers it to 1.
     */
    private long mDirtyFlags = -1L;

    public CardItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 is slot 0 for the root plus the eight mapped ids; a slot whose id is not found in
        // the tree stays null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    
    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to fields by position, so slot 6 (sliderTitle) becomes txtHot and slot 7
        // (sliderContainer) becomes containerLayout. The 0 passed first means no fields are
        // observed.
        super(bindingComponent, root, 0
              , (FrameLayout) bindings[7]
              , (ImageView) bindings[3]
              , (RoundedImageView) bindings[1]
              , (SliderView) bindings[2]
              , (TextView) bindings[6]
              , (TextView) bindings[5]
              , (TextView) bindings[4]
              , (TextView) bindings[8]
              );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
