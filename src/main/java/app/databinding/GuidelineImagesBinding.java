/*
 * Abstract data binding type for the guideline_images layout, exposing a guideline and two image
 * views as public fields. Both inflate overloads go through ViewDataBinding.inflateInternal, which
 * inflates the layout and returns the binding created for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.beauty2.LayoutIds;

public abstract class GuidelineImagesBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView startImage;

    @NonNull
    public final ImageView endImage;

    /**
     * Subclasses pass the views they have already located; fieldsCount is forwarded unchanged to
     * ViewDataBinding.
     */
    protected GuidelineImagesBinding(Object component, View root, int fieldsCount, Guideline guideline, ImageView startImage, ImageView endImage) {
        super(component, root, fieldsCount);
        this.guideline = guideline;
        this.startImage = startImage;
        this.endImage = endImage;
    }

    @NonNull
    public static GuidelineImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Fills in the component from DataBindingUtil.getDefaultComponent so callers need not
        // supply one.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GuidelineImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.guideline_images, parent, attachToParent, component);
    }
}
