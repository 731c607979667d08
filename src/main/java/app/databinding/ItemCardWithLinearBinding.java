/*
 * Holds final references to ten views of the item card layout that adds a LinearLayout of tags,
 * and inflates that layout without a parent. The two-argument inflate asks ViewDataBinding to
 * inflate LayoutIds.item_card_with_linear with a null parent and no attaching, then casts the
 * result. The caller must add the returned root to a view hierarchy itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.beauty2.LayoutIds;

public abstract class ItemCardWithLinearBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;
    public final ConstraintLayout headerPanel;
    public final ConstraintLayout bodyPanel;
    public final FrameLayout imageFrame;
    public final AppCompatImageView actionIcon;
    public final LinearLayout tagLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView badgeText;

    /**
     * Compared with ItemCardBinding2, the only new parameter is tagLayout, placed after
     * actionIcon. ItemCardWithLinearBindingImpl casts its slots in this order.
     */
    protected ItemCardWithLinearBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        AppCompatImageView iconView,
        ConstraintLayout headerPanel,
        ConstraintLayout bodyPanel,
        FrameLayout imageFrame,
        AppCompatImageView actionIcon,
        LinearLayout tagLayout,
        TextView titleText,
        TextView subtitleText,
        TextView priceText,
        TextView badgeText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.headerPanel = headerPanel;
        this.bodyPanel = bodyPanel;
        this.imageFrame = imageFrame;
        this.actionIcon = actionIcon;
        this.tagLayout = tagLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.badgeText = badgeText;
    }

    public static ItemCardWithLinearBinding inflate(
        LayoutInflater inflater
    ) {
        // The default component is looked up and inflation goes on with it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCardWithLinearBinding inflate(
        LayoutInflater inflater,
        Object bindingComponent
    ) {
        // With a null parent, the root's layout parameters are not resolved against any container
        // during inflation.
        return (ItemCardWithLinearBinding) ViewDataBinding.inflateInternal(
            inflater,
            LayoutIds.item_card_with_linear,
            null,
            false,
            bindingComponent
        );
    }

}
