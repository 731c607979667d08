/*
 * A data-binding base whose only view is a RecyclerView, set through the protected constructor.
 * Its static inflate() methods inflate LayoutIds.recycler_fragment through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.beauty2.LayoutIds;

public abstract class RecyclerFragmentBinding extends androidx.databinding.ViewDataBinding {

    public final RecyclerView recyclerView;

    protected RecyclerFragmentBinding(Object obj, View view, int i, RecyclerView recyclerView) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
    }

    /**
     * Overload that passes the default component as the last argument.
     */
    public static RecyclerFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast assumes the binding for this layout is a RecyclerFragmentBinding. obj is the
        // DataBindingComponent, and z controls attaching to viewGroup.
        return (RecyclerFragmentBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.recycler_fragment, viewGroup, z, obj);
    }
}
