/*
 * Holds typed references to a card layout's card view, image and label, and offers static ways to
 * inflate it. inflate passes the data-binding default component to inflateInternal.
 * inflateInternal inflates the LayoutIds.card resource and casts the binding that ViewDataBinding
 * returns to this type, while CardBindingImpl resolves the actual views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import sdk.init.LayoutIds;

public abstract class CardBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView label;

    /**
     * The int is handed unchanged to the ViewDataBinding constructor, and the three views are
     * stored in the order card, image, label.
     */
    protected CardBinding(Object bindingComponent, View view, int i, CardView cardView, ImageView imageView, TextView textView) {
        super(bindingComponent, view, i);
        this.card = cardView;
        this.image = imageView;
        this.label = textView;
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateInternal(layoutInflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardBinding inflateInternal(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent,
            @Nullable Object bindingComponent) {
        // The cast holds only when the inflated layout's binding is a CardBinding; any other
        // binding type throws ClassCastException here.
        return (CardBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.card, viewGroup, attachToParent, bindingComponent);
    }
}
