/*
 * Declares final references to eight views of an option row: an AppCompatImageView, a
 * ConstraintLayout, an ImageView, four TextViews and one plain View. The protected constructor
 * forwards the component, root and field count to ViewDataBinding and stores each view as passed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OptionRowBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;
    public final ConstraintLayout rootPanel;
    public final ImageView thumbnail;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView hintText;
    public final View divider;

    /**
     * OptionRowBindingImpl passes slot 0, the layout's root, as rootPanel, so that field refers to
     * the root itself.
     */
    protected OptionRowBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        AppCompatImageView iconView,
        ConstraintLayout rootPanel,
        ImageView thumbnail,
        TextView titleText,
        TextView subtitleText,
        TextView valueText,
        TextView hintText,
        View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.rootPanel = rootPanel;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.divider = divider;
    }

}
