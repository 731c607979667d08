/*
 * Wraps a data binding as a RecyclerView row whose view is the binding's root.
 */
package app.binding

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder(private val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun getBinding() = binding
}
