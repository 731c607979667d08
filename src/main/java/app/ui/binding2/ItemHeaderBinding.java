/*
 * Provides typed access to five views of the item_header layout and static inflate() helpers that
 * return the binding. The three-argument inflate() supplies the default component and delegates to
 * the four-argument form. That form inflates LayoutIds.item_header through inflateInternal() with
 * the caller's parent and attach flag, then casts the result to ItemHeaderBinding. A concrete
 * subclass fills the fields through the protected constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import zh.LayoutIds;

/**
 * Binding for item_header: avatar, package name, price and yearly badge views. rootLayout is the root view
 * itself.
 */
public abstract class ItemHeaderBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Non-null by annotation only; the constructor copies the argument as given.
     */
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView yearlyBadge;

    @NonNull
    public final TextView packageNameText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Parameters run root, avatar, package name, price, yearly badge. Field assignment order differs, which has
     * no effect since each final field is set once.
     */
    protected ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ConstraintLayout rootLayout,
                                ImageView avatarImage, TextView packageNameText, TextView priceText, TextView yearlyBadge) {
        // Forwards only the component, root and local field count to ViewDataBinding; the five
        // views are assigned below.
        super(_bindingComponent, _root, _localFieldCount);

        this.avatarImage = avatarImage;
        this.yearlyBadge = yearlyBadge;
        this.rootLayout = rootLayout;
        this.packageNameText = packageNameText;
        this.priceText = priceText;
    }

    /**
     * Delegates with androidx.databinding.DataBindingUtil.getDefaultComponent() as the component.
     */
    @NonNull
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root,
                                            boolean attachToRoot) {
        // Forwards the parent and the attach flag unchanged; only the component is filled in.
        return inflate(
                inflater,
                root,
                attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root,
                                            boolean attachToRoot,
                                            @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated view is added to root as a
        // child. Otherwise it is returned unattached.
        return (ItemHeaderBinding)
                inflateInternal(inflater,
                        LayoutIds.item_header,
                        root,
                        attachToRoot,
                        component);
    }
}
