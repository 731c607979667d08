/*
 * Wraps a list layout whose only bound view is a RecyclerView, with static ways to inflate it.
 * inflate supplies the data-binding default component and delegates to inflateInternal, which
 * inflates LayoutIds.list and casts the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import sdk.init.LayoutIds;

public abstract class ListBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * ListBindingImpl passes the root view here, because in this layout the RecyclerView is the
     * root.
     */
    protected ListBinding(Object bindingComponent, View view, int i, RecyclerView recyclerView) {
        super(bindingComponent, view, i);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflateInternal(layoutInflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListBinding inflateInternal(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent,
            @Nullable Object bindingComponent) {
        // The cast holds only when the binding for LayoutIds.list is a ListBinding; otherwise it
        // throws ClassCastException.
        return (ListBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.list, viewGroup, attachToParent, bindingComponent);
    }
}
