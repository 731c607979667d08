/*
 * Abstract data-binding holder for a header item: a divider, an icon, an image and three labels,
 * kept as public final fields that a subclass constructor fills. The inflate methods inflate
 * LayoutIds.headerItem through the data binding runtime and cast the result, so the concrete
 * binding made for that layout has to extend this class.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.LayoutIds;

public abstract class HeaderItemBinding2 extends ViewDataBinding {
    public final View divider;
    public final AppCompatImageView iconView;
    public final ImageView imageView;
    public final TextView labelA;
    public final TextView labelB;
    public final TextView labelC;

    /**
     * Three TextView parameters share a type, so their order is the only thing that ties an
     * inflated view to labelA, labelB or labelC.
     */
    protected HeaderItemBinding2(
            Object bindingComponent,
            View root,
            int sourceId,
            View divider,
            AppCompatImageView iconView,
            ImageView imageView,
            TextView labelA,
            TextView labelB,
            TextView labelC
    ) {
        super(bindingComponent, root, sourceId);
        this.divider = divider;
        this.iconView = iconView;
        this.imageView = imageView;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
    }

    /**
     * Passes the default binding component to the four-argument overload.
     */
    public static HeaderItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // If the binding made for LayoutIds.headerItem is not a HeaderItemBinding2, this cast
        // throws ClassCastException.
        return (HeaderItemBinding2)
                ViewDataBinding.inflateInternal(inflater, LayoutIds.headerItem, parent, attachToParent, bindingComponent);
    }
}
