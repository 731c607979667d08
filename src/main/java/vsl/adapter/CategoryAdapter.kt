/*
 * Shows a list of style categories in which each row hosts its own nested list, driven by a
 * StyleAdapter. setCategories replaces the whole list and redraws every row. Binding a row hands
 * that category's items to the row's nested adapter.
 */
package vsl.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerFragmentBinding
import app.style.StyleCategory
import app.style.StyleItem
import vsl.base.BaseListAdapter

@Suppress("NotifyDataSetChanged")
internal class CategoryAdapter : BaseListAdapter<CategoryAdapter.CategoryViewHolder>() {
    /**
     * Copied into each row's StyleAdapter when the row is created, so it must be set before the
     * first rows are built; rows made earlier keep the old listener.
     */
    private var onCategoryClick: ((StyleItem) -> Unit)? = null
    private val categories = mutableListOf<StyleCategory>()

    override fun getItemCount() = categories.size

    fun setCategories(categories: List<StyleCategory>) {
        this.categories.clear()
        this.categories.addAll(categories)
        notifyDataSetChanged()
    }

    fun setOnCategoryClick(listener: ((StyleItem) -> Unit)?) {
        onCategoryClick = listener
    }

    /**
     * Keys come from categoryName, so two categories with the same name share a key.
     */
    override fun getItemKey(position: Int): String = categories[position].categoryName

    inner class CategoryViewHolder(binding: RecyclerFragmentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val styleAdapter: StyleAdapter by lazy {
            createStyleAdapter()
        }

        private fun createStyleAdapter(): StyleAdapter {
            val adapter = StyleAdapter()
            adapter.setOnStyleClick(onCategoryClick)
            return adapter
        }

        init {
            // Reading styleAdapter here forces its lazy creation when the holder is built, so each
            // holder gets one nested adapter that is reused across binds.
            binding.recyclerView.run {
                adapter = styleAdapter
            }
        }

        fun bind(category: StyleCategory) {
            styleAdapter.setStyles(category.items)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = RecyclerFragmentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categories[position])
    }
}
