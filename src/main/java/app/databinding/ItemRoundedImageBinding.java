/*
 * A data-binding base for an item with a rounded image, a text view and a plain view set through
 * the protected constructor. Its static inflate() methods inflate LayoutIds.item_rounded_image
 * through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.beauty2.LayoutIds;

import com.elrino.beauty_full.common.fitting.widget.RoundedCornerImageView;

public abstract class ItemRoundedImageBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatTextView textView;

    public final RoundedCornerImageView imageView;

    /**
     * This field is named view, and the constructor's root parameter is named root so the two do
     * not clash.
     */
    public final View view;

    /**
     * The image comes before the text here, unlike the field order. Callers must pass them in this
     * parameter order.
     */
    protected ItemRoundedImageBinding(Object obj, View root, int i, RoundedCornerImageView imageView, AppCompatTextView textView, View view) {
        super(obj, root, i);
        this.imageView = imageView;
        this.textView = textView;
        this.view = view;
    }

    /**
     * Overload that passes the default component as the last argument.
     */
    public static ItemRoundedImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemRoundedImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast assumes the binding produced for this layout is an ItemRoundedImageBinding. obj
        // is the DataBindingComponent, and z controls attaching to viewGroup.
        return (ItemRoundedImageBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.item_rounded_image, viewGroup, z, obj);
    }
}
