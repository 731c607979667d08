/*
 * Exposes the three views of the item_badge layout (an icon and two text views) and offers static
 * inflate() helpers that return a ready binding. The three-argument inflate() fills in the
 * library's default component and forwards to the four-argument form. That form calls
 * inflateInternal() with LayoutIds.item_badge and casts the result. The cast fails with a
 * ClassCastException if that layout ID yields a different binding type.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import zh.LayoutIds;

public abstract class ItemBadgeBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    /**
     * Arguments arrive in field order, and ItemBadgeBindingImpl passes slots 1, 2 and 3.
     */
    protected ItemBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               AppCompatImageView iconImage, TextView labelText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    /**
     * These overloads take a parent and attachToRoot. When the parent is non-null, the root's
     * layout parameters are resolved against it. This one passes androidx.databinding.DataBindingUtil.getDefaultComponent()
     * as the component.
     */
    @NonNull
    public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root,
                                           boolean attachToRoot) {
        return inflate(
                inflater,
                root,
                attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root,
                                           boolean attachToRoot,
                                           @Nullable Object component) {
        // inflateInternal() inflates through the data binding library and returns the binding for
        // that layout; the cast narrows it to this type.
        return (ItemBadgeBinding)
                inflateInternal(
                        inflater,
                        LayoutIds.item_badge,
                        root,
                        attachToRoot,
                        component);
    }
}
