/*
 * Declares final references to nine views of an item card layout: two AppCompatImageViews, two
 * ConstraintLayout panels, one FrameLayout and four TextViews. The protected constructor forwards
 * the component, root and field count to ViewDataBinding and stores each view as passed.
 * ItemCardBindingImpl2 finds these views and supplies them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardBinding2 extends ViewDataBinding {

    public final AppCompatImageView iconView;
    public final ConstraintLayout headerPanel;
    public final ConstraintLayout bodyPanel;
    public final FrameLayout imageFrame;
    public final AppCompatImageView actionIcon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView badgeText;

    /**
     * ItemCardBindingImpl2 casts its slot array in this parameter order, so reordering the
     * parameters means reordering those casts too.
     */
    protected ItemCardBinding2(
        Object bindingComponent,
        View root,
        int localFieldCount,
        AppCompatImageView iconView,
        ConstraintLayout headerPanel,
        ConstraintLayout bodyPanel,
        FrameLayout imageFrame,
        AppCompatImageView actionIcon,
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
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.badgeText = badgeText;
    }

}
