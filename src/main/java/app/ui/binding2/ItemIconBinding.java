/*
 * Holds the four views of the item_icon layout (a logo image and name, email and phone text views)
 * and offers inflate() helpers. The one-argument form adds the default component. The two-argument
 * form inflates LayoutIds.item_icon with no parent and attachToRoot false through
 * inflateInternal(), then casts the result.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zh.LayoutIds;

public abstract class ItemIconBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView emailText;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView phoneText;

    /**
     * Parameter order (logo, name, email, phone) differs from field declaration order. Three
     * TextView parameters sit together, so keep the order matched to ItemIconBindingImpl's call.
     */
    protected ItemIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView logoImage, TextView nameText, TextView emailText,
                              TextView phoneText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailText = emailText;
        this.logoImage = logoImage;
        this.nameText = nameText;
        this.phoneText = phoneText;
    }

    /**
     * Delegates with androidx.databinding.DataBindingUtil.getDefaultComponent() as the component.
     */
    @NonNull
    public static ItemIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemIconBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable Object component) {
        return (ItemIconBinding) inflateInternal(inflater, LayoutIds.item_icon, null, false, component);
    }
}
