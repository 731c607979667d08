/*
 * Maps the five views of one large style-grid cell into public fields as soon as the layout is
 * inflated. mapBindings walks the inflated tree and fills a six-slot array, using the id-to-slot
 * table built in the static block. The private constructor then casts each slot to its view type.
 * The layout binds no data, so the dirty-flag methods only track whether a rebind is still
 * pending.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import res.LayoutIds;
import res.ViewIds;

/**
 * Binding for ai_item_pick_style_large, a large cell in the home's style grid: the style's thumbnail, its name, the VIP badge and icon
 * and the price. The home's adapter fills both sizes the same way.
 */
public class AiItemPickStyleLargeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its array slot for mapBindings; a view whose id is not listed gets no
     * field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root.
        sViewsWithIds.put(ViewIds.thumbnail, 1);
        sViewsWithIds.put(ViewIds.titleText, 2);
        sViewsWithIds.put(ViewIds.vipBadge, 3);
        sViewsWithIds.put(ViewIds.imgVip, 4);
        sViewsWithIds.put(ViewIds.priceText, 5);
    }

    @NonNull
    public final RoundedImageView thumbnail;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView vipBadge;
    @NonNull
    public final ImageView imgVip;
    @NonNull
    public final TextView priceText;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public AiItemPickStyleLargeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array size: the root plus the five listed slots. It must stay one above the
        // highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AiItemPickStyleLargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        this.thumbnail = (RoundedImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.vipBadge = (ImageView) bindings[3];
        this.imgVip = (ImageView) bindings[4];
        this.priceText = (TextView) bindings[5];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static AiItemPickStyleLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Goes through the default binding component; with attachToRoot false, the returned root
        // is not yet added to the parent.
        return inflateInternal(inflater, LayoutIds.ai_item_pick_style_large, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings, which here only resets the flags.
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
            // Nothing in the layout is bound, so the views keep whatever callers set on them.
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
