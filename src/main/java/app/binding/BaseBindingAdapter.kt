/*
 * Subclasses supply the binding and the per-row bind step; this base keeps the item list, makes
 * holders and binds rows.
 */
package app.binding

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * viewType is ignored, so every row uses the binding from createBinding, of type [B], with items of type [T].
 */
abstract class BaseBindingAdapter<T, B : ViewDataBinding> : RecyclerView.Adapter<BindingViewHolder>() {

    private val items = mutableListOf<T>()

    protected abstract fun createBinding(parent: ViewGroup): B

    protected abstract fun bindItem(binding: B, item: T, position: Int)

    /**
     * Returns the backing list itself; nothing here notifies the adapter, so callers changing it
     * must do so.
     */
    protected fun getItems(): MutableList<T> = items


    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        bindItem(holder.getBinding() as B, items[position], position)
        // Applies bound values at once so the row shows them before layout.
        holder.getBinding().executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = createBinding(parent)
        return BindingViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size
}
