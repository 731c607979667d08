/*
 * Abstract data binding type for the image_and_text layout, exposing one image view and one text
 * view. The static inflate overloads delegate to ViewDataBinding.inflateInternal with the layout
 * id; the shorter overload fills in the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.beauty2.LayoutIds;

public abstract class ImageAndTextBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView image;




    @NonNull
    public final AppCompatTextView text;



    /**
     * Receives the two child views in the order image then text; fieldsCount is forwarded to
     * ViewDataBinding unchanged.
     */
    protected ImageAndTextBinding(Object component, View root, int fieldsCount, AppCompatImageView image, AppCompatTextView text) {
        super(component, root, fieldsCount);
        this.image = image;

        this.text = text;

    }

    @NonNull
    public static ImageAndTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageAndTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // attachToParent is passed through, so the inflater attaches the view to parent itself
        // when it is true.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.image_and_text, parent, attachToParent, component);
    }
}
