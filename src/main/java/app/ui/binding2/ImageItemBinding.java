/*
 * Holds the two image views of an image item layout and offers static inflate methods that build
 * its binding. Both overloads end in inflateInternal with LayoutIds.imageItem; the three-argument
 * one fills in the default component.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import res.LayoutIds;

abstract public class ImageItemBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView avatarView;
    @NonNull
    public final ImageView badgeImage;

    protected ImageItemBinding(Object bindingComponent, View root, int localFieldCount
            , RoundedImageView avatarView, ImageView badgeImage) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.badgeImage = badgeImage;
    }

    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view. With true and a non-null root, the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.imageItem, root, attachToRoot, component);
    }

    
}
