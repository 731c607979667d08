/*
 * A data-binding base for a card item layout that holds a CardView, an image and a text view set
 * through the protected constructor. Its static inflate() methods inflate LayoutIds.item_card
 * through ViewDataBinding.inflateInternal, which creates the matching binding for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.beauty2.LayoutIds;

public abstract class ItemCardBinding extends androidx.databinding.ViewDataBinding {
    public final CardView cardView;

    public final ImageView imageView10;

    public final TextView textView19;

    /**
     * The views are stored in the same order they are passed.
     */
    protected ItemCardBinding(Object obj, View view, int i, CardView cardView, ImageView imageView10, TextView textView19) {
        super(obj, view, i);
        this.cardView = cardView;
        this.imageView10 = imageView10;
        this.textView19 = textView19;
    }

    /**
     * Overload that passes the default component as the last argument.
     */
    public static ItemCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast assumes the binding produced for LayoutIds.item_card is an ItemCardBinding. obj
        // is the DataBindingComponent handed to the new binding. z decides whether the inflated
        // view is attached to viewGroup.
        return (ItemCardBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.item_card, viewGroup, z, obj);
    }
}
