/*
 * Holds typed references to a thumbnail layout's rounded avatar image, name text and overlay view,
 * with static ways to inflate it. inflate passes the data-binding default component to
 * inflateInternal. That call inflates LayoutIds.thumbnail and casts the binding it returns to this
 * type, while ThumbnailBindingImpl resolves the actual views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.elrino.art.internal.ui.widget.RoundedCornerImageView;

import sdk.init.LayoutIds;

public abstract class ThumbnailBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final RoundedCornerImageView avatar;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final View overlay;

    /**
     * The order is avatar, name text, overlay, and any subclass must pass resolved views in that
     * order.
     */
    protected ThumbnailBinding(
            Object bindingComponent,
            View view,
            int i,
            RoundedCornerImageView roundedCornerImageView,
            AppCompatTextView appCompatTextView,
            View view2) {
        super(bindingComponent, view, i);
        this.avatar = roundedCornerImageView;
        this.nameText = appCompatTextView;
        this.overlay = view2;
    }

    @NonNull
    public static ThumbnailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateInternal(layoutInflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ThumbnailBinding inflateInternal(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent,
            @Nullable Object bindingComponent) {
        // The cast holds only when the binding for LayoutIds.thumbnail is a ThumbnailBinding;
        // otherwise it throws ClassCastException.
        return (ThumbnailBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.thumbnail, viewGroup, attachToParent, bindingComponent);
    }
}
