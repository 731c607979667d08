/*
 * Lists categories, and each row hosts its own nested StyleAdapter showing that category's styles.
 * setCategories replaces the whole list and redraws every row. getItemTitle gives each category's
 * title to the base adapter. A style click goes to the category click listener, which each row's
 * StyleAdapter copies when the row is created, so that listener should be set before any rows are
 * built.
 */
package app.ui.picker

import base.BaseItemAdapter
import catalog.CategoryItem
import catalog.StyleItem
import app.ui.binding.ListBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class CategoryAdapter : BaseItemAdapter<CategoryAdapter.CategoryViewHolder>() {
    private val categories = mutableListOf<CategoryItem>()

    private var categoryClickListener: ((StyleItem) -> Unit)? = null

    fun setCategoryClickListener(listener: ((StyleItem) -> Unit)?) {
        categoryClickListener = listener
    }

    fun setCategories(categories: List<CategoryItem>) {
        this.categories.clear()
        this.categories.addAll(categories)

        notifyDataSetChanged()
    }

    override fun getItemTitle(position: Int): String {
        return categories[position].title
    }

    inner class CategoryViewHolder(binding: ListBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The lazy adapter is created in init, so it reads the click listener only once; setting a
         * new listener later does not reach rows already created.
         */
        private val styleAdapter by lazy { createStyleAdapter() }

        init {
            binding.recyclerView.adapter = styleAdapter
        }

        private fun createStyleAdapter(): StyleAdapter = StyleAdapter().apply {
            setStyleClickListener(categoryClickListener)
        }

        /**
         * A recycled row keeps its nested adapter, and binding only swaps that adapter's style
         * list.
         */
        fun bind(category: CategoryItem) {
            styleAdapter.setStyles(category.styles)
        }
    }

    override fun getItemCount(): Int = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = ListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categories[position])
    }
}
