/*
 * Holds typed references to the eight views of an item detail row: an icon, a container, a
 * thumbnail, four text views and a divider. ItemDetailBindingImpl resolves the views and passes
 * them to the constructor, which stores each one in a final public field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ItemDetailBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    /**
     * The parameter order is fixed: icon, container, thumbnail, then the title, subtitle, time and
     * status texts, then the divider. The four TextView parameters share a type, so swapping two
     * of them still compiles but binds the wrong views.
     */
    protected ItemDetailBinding(
            Object bindingComponent,
            View view,
            int i,
            AppCompatImageView appCompatImageView,
            ConstraintLayout constraintLayout,
            ImageView imageView,
            TextView textView,
            TextView textView2,
            TextView textView3,
            TextView textView4,
            View view2) {
        super(bindingComponent, view, i);
        this.icon = appCompatImageView;
        this.container = constraintLayout;
        this.thumbnail = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.timeText = textView3;
        this.statusText = textView4;
        this.divider = view2;
    }
}
