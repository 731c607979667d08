package com.elrino.artimindchatbox.common

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Generic RecyclerView Adapter for data binding.
 * This adapter supports lists of any type T, and a corresponding ViewDataBinding V.
 * Subclasses must implement [createBinding] for initializing the binding and [bind] for binding data to the view.
 */
abstract class DataBoundAdapter<T, V : ViewDataBinding> :
    RecyclerView.Adapter<DataBoundViewHolder<out V>>() {

    /**
     * Changing this list does not notify RecyclerView; the subclass must call the notify methods
     * after editing it.
     */
    protected var items: MutableList<T> = mutableListOf() // List to hold data items

    // Abstract method to create the binding for a RecyclerView item view
    protected abstract fun createBinding(parent: ViewGroup): V

    // Abstract method to bind data to the view using the generated binding
    protected abstract fun bind(binding: V, item: T, position: Int)

    // Creates a new ViewHolder by inflating the binding
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBoundViewHolder<V> {
        val binding = createBinding(parent)
        return DataBoundViewHolder(binding)
    }

    // Binds data to the ViewHolder's view and executes pending bindings
    override fun onBindViewHolder(holder: DataBoundViewHolder<out V>, position: Int) {
        // RecyclerView only passes positions below getItemCount(), so this index stays within
        // items.
        bind(holder.binding, items[position], position)
        // Applies bindings now rather than on the next frame, so a recycled row never briefly
        // shows the previous item's data.
        holder.binding.executePendingBindings()
    }


    // Returns the total number of items in the list
    override fun getItemCount(): Int = items.size
}
