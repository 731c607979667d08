/*
 * Abstract data binding type for a panel with a constraint-layout section, two images, a recycler
 * list, three text views and a divider. It has no inflate helpers, so instances come only from a
 * subclass that passes every view to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPanelBinding extends ViewDataBinding {
    /**
     * A child section of the layout, not the binding's root; the root is reached through getRoot.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView startImage;

    @NonNull
    public final ImageView endImage;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final View divider;

    /**
     * Views are assigned in parameter order, and subclasses must pass them in that order.
     */
    protected RecyclerPanelBinding(Object component, View root, int fieldsCount, ConstraintLayout rootLayout, ImageView startImage, ImageView endImage, RecyclerView itemList, TextView titleText, TextView subtitleText, TextView actionText, View divider) {
        super(component, root, fieldsCount);
        this.rootLayout = rootLayout;
        this.startImage = startImage;
        this.endImage = endImage;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.divider = divider;
    }


}
