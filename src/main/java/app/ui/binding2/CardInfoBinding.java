/*
 * Abstract data-binding holder for a card layout, exposing its card, container, header, two images
 * and three text views as public final fields that a concrete subclass supplies once from the
 * inflated layout.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CardInfoBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    @NonNull
    public final android.widget.ImageView iconView;

    @NonNull
    public final android.widget.ImageView imageView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintContainer;

    @NonNull
    public final android.widget.LinearLayout headerLayout;

    @NonNull
    public final android.widget.TextView titleView;

    @NonNull
    public final android.widget.TextView subtitleView;

    @NonNull
    public final android.widget.TextView bodyView;

    /**
     * Parameters come in a different order from the field declarations, and two ImageView and
     * three TextView parameters share types, so a positional mix-up still compiles but binds the
     * wrong view.
     */
    protected CardInfoBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout headerLayout, androidx.constraintlayout.widget.ConstraintLayout constraintContainer, androidx.cardview.widget.CardView cardView, android.widget.ImageView imageView, android.widget.ImageView iconView, android.widget.TextView titleView, android.widget.TextView subtitleView, android.widget.TextView bodyView) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.iconView = iconView;
        this.imageView = imageView;
        this.constraintContainer = constraintContainer;
        this.headerLayout = headerLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.bodyView = bodyView;
    }

}
