/*
 * Declares the eight view fields of a slider item and the static inflate methods that create its
 * binding. The constructor only stores the views a subclass such as CardItemBinding hands it. Both
 * inflate overloads reach inflateInternal with LayoutIds.sliderItem, and the three-argument one
 * adds the default component.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.main.coreai.widget.SliderView;
import com.makeramen.roundedimageview.RoundedImageView;

import res.LayoutIds;

abstract public class SliderItemBinding extends ViewDataBinding {

    /**
     * Receives the sliderContainer view from slot 7 of CardItemBinding.
     */
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RoundedImageView imgPreview;
    @NonNull
    public final SliderView sliderPreview;
    /**
     * In CardItemBinding this is the view with the sliderTitle id, slot 6.
     */
    @NonNull
    public final TextView txtHot;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;

    /**
     * labelOne, labelTwo and labelThree are all TextViews, and txtHot comes right before them.
     * Swapping any of these arguments raises no cast error and binds the wrong text.
     */
    protected SliderItemBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout containerLayout, ImageView icon, RoundedImageView imgPreview
            , SliderView sliderPreview, TextView txtHot, TextView labelOne, TextView labelTwo
            , TextView labelThree) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.icon = icon;
        this.imgPreview = imgPreview;
        this.sliderPreview = sliderPreview;
        this.txtHot = txtHot;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    @NonNull
    public static SliderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SliderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the inflated view is added to root. A null
        // root leaves the view unattached either way.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.sliderItem, root, attachToRoot, component);
    }

    
}
