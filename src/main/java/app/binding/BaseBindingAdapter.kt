package app.binding

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * viewType is ignored, so every row uses the binding from createBinding. bindItem gets items as
 * Any, so subclasses must check their types.
 */
abstract class BaseBindingAdapter : RecyclerView.Adapter<BindingViewHolder>() {

    private val items = mutableListOf<Any>()

    protected abstract fun createBinding(parent: ViewGroup): ViewDataBinding

    protected abstract fun bindItem(binding: ViewDataBinding, item: Any, position: Int)

    protected fun getItems(): List<Any> = items


    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        bindItem(holder.getBinding(), items[position], position)
        // Applies bound values now rather than on the next frame, so the row is measured with
        // current data.
        holder.getBinding().executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = createBinding(parent)
        return BindingViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size
}
