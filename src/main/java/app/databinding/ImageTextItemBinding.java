/*
 * Abstract data binding type for the image_text_item layout, holding a rounded-corner image view,
 * a title and a divider. Both inflate overloads resolve to ViewDataBinding.inflateInternal with
 * that layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.beauty2.LayoutIds;

import com.elrino.beauty_full.common.clothes.widget.RoundedCornerImageView;

public abstract class ImageTextItemBinding extends ViewDataBinding {
    @NonNull
    public final RoundedCornerImageView image;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;

    @NonNull
    public final View divider;

    /**
     * Views arrive in the order image, title, divider; subclasses pick them from their own slot
     * arrays to match this order.
     */
    protected ImageTextItemBinding(Object component, View root, int fieldsCount, RoundedCornerImageView image, androidx.appcompat.widget.AppCompatTextView title, View divider) {
        super(component, root, fieldsCount);
        this.image = image;
        this.title = title;
        this.divider = divider;
    }

    @NonNull
    public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Shorthand that supplies DataBindingUtil's default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Returns the binding created for the inflated layout, typed as this abstract class
        // through inflateInternal's generic return.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.image_text_item, parent, attachToParent, component);
    }
}
