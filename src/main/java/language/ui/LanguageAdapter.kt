/*
 * Lists languages, each row showing a flag, a name and a selection marker. Rows are inflated from
 * a layout id taken from AppComponents' config, and LanguageViewHolder rejects any layout that
 * lacks the three required view ids. Binding is split in two: onBindViewHolder routes to
 * bindItem(holder, position), which fills the name and flag, while the base class's
 * bindItem(holder, select, position) hook only updates the selection marker.
 */
package language.ui

import components.AppComponents
import language.res.AppIds
import language.res.LanguageDrawables
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.VslTemplate3LanguageModel
import app.ui.adapter.ItemListAdapter
import app.ui.adapter.ItemViewHolder

class LanguageAdapter : ItemListAdapter() {

    override fun bindItem(holder: ItemViewHolder, select: Boolean, position: Int) {


        // The cast holds because onCreateViewHolder creates only LanguageViewHolder instances.
        updateSelection(holder as LanguageViewHolder, select, position)
    }

    fun bindItem(holder: LanguageViewHolder, position: Int) {
        // Runs the base class binding first. Every item must be a VslTemplate3LanguageModel, or
        // the casts below throw ClassCastException.
        super.onBindViewHolder(holder, position)
        holder.titleView.text = (getItems()[position] as VslTemplate3LanguageModel).languageName
        holder.flagView.setImageDrawable(
            (getItems()[position] as VslTemplate3LanguageModel).flag?.let {
                ContextCompat.getDrawable(holder.itemView.context, it)
            }
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LanguageViewHolder {
        val textView = LayoutInflater.from(parent.context)
            .inflate(AppComponents.getConfig.languageConfig.itemLayoutId, parent, false)
        return LanguageViewHolder(textView)

    }

    protected fun updateSelection(holder: LanguageViewHolder, isSelected: Boolean, position: Int) {
        // The selection view may be a CheckBox, an ImageView or any other view with a background
        val view = holder.checkBoxView
        if (view is CheckBox) {
            view.isChecked = isSelected
        } else if (view is ImageView) {
            // Selected and unselected drawables are swapped on each call, so a recycled row never
            // keeps the old marker.
            view.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    if (isSelected) LanguageDrawables.selectedBackground else LanguageDrawables.unselectedBackground
                )
            )
        } else {
            view.background = ContextCompat.getDrawable(
                holder.itemView.context,
                if (isSelected) LanguageDrawables.selectedBackground else LanguageDrawables.unselectedBackground,
            )

        }

    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        bindItem(holder as LanguageViewHolder, position)
    }

    inner class LanguageViewHolder(private val view: View) : ItemViewHolder(view) {
        init {
            // Throws IllegalArgumentException when any required id is missing. Once construction
            // succeeds, the non-null getters below can rely on finding their views.
            if (view.findViewById<View?>(AppIds.checkboxLanguageItem) == null) {
                throw IllegalArgumentException("Require id checkboxLanguageItem as CheckBox || ImageView for item_language.xml")
            }
            if (view.findViewById<View?>(AppIds.titleLanguageItem) == null) {
                throw IllegalArgumentException("Require id titleLanguageItem as TextView for item_language.xml")
            }
            if (view.findViewById<View?>(AppIds.flagLanguageItem) == null) {
                throw IllegalArgumentException("Require id flagLanguageItem as ImageView for item_language.xml")
            }
        }

        /**
         * Each getter repeats findViewById on every access rather than caching the view.
         */
        val checkBoxView: View
            get() = view.findViewById<View>(AppIds.checkboxLanguageItem)

        val flagView: ImageView
            get() = view.findViewById<ImageView>(AppIds.flagLanguageItem)

        val titleView: TextView
            get() = view.findViewById<TextView>(AppIds.titleLanguageItem)
    }
}
