/*
 * Binds language rows in a RecyclerView, each showing a name, an optional flag drawable and a
 * selection indicator taken from a VslTemplate2LanguageModel. onBindViewHolder routes to
 * bindLanguageItem, which runs the base adapter's binding and then fills the text and flag.
 * bindItem, the override of the base adapter's hook, casts the holder and hands the selection to
 * updateSelectionState. The row layout is read from ConfigManager when each view is created, and
 * LanguageViewHolder fails at once if that layout lacks a required id.
 */
package app.language

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.language.res.AppIds
import app.ui.adapter.ItemListAdapter
import app.ui.adapter.ItemViewHolder
import app.vsl.VslTemplate2LanguageModel
import config.ConfigManager

class LanguageAdapter : ItemListAdapter() {

    override fun bindItem(holder: ItemViewHolder, isSelected: Boolean, position: Int) {
        updateSelectionState((holder as LanguageViewHolder), isSelected, position)
    }

    fun bindLanguageItem(holder: LanguageAdapter.LanguageViewHolder, position: Int) {
        // Runs the base adapter's binding before filling this row; items are cast to
        // VslTemplate2LanguageModel, so any other item type throws a ClassCastException here.
        super.onBindViewHolder(holder, position)
        holder.titleView.text = (getItems()[position] as VslTemplate2LanguageModel).languageName
        // A null flag sets a null drawable, which clears an image left over from a recycled row.
        holder.flagView.setImageDrawable((getItems()[position] as VslTemplate2LanguageModel).flag?.let { drawableRes -> ContextCompat.getDrawable(holder.itemView.context, drawableRes) })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        // The layout from the template-2 config must contain the three ids that LanguageViewHolder looks up.
        val layoutRes = ConfigManager.getConfig.languageConfig.itemLayoutId

        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return LanguageViewHolder(view)
    }

    protected fun updateSelectionState(holder: LanguageViewHolder, isSelected: Boolean, position: Int) {
        val checkboxView = holder.checkboxView

        // The indicator is updated by its runtime type: a CheckBox is checked, an ImageView gets
        // the selected or unselected icon as its image, and any other view gets that icon as its
        // background.
        when (checkboxView) {
            is CheckBox -> {
                checkboxView.isChecked = isSelected
            }

            is ImageView -> {
                checkboxView.setImageDrawable(
                    ContextCompat.getDrawable(
                        holder.itemView.context,
                        if (isSelected) AppDrawables.selectedIcon else AppDrawables.unselectedIcon
                    )
                )
            }

            else -> {
                checkboxView.background = ContextCompat.getDrawable(
                    holder.itemView.context,
                    if (isSelected) AppDrawables.selectedIcon else AppDrawables.unselectedIcon
                )
            }
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        bindLanguageItem(holder as LanguageViewHolder, position)
    }

    inner class LanguageViewHolder(private val view: View) : ItemViewHolder(view) {
        /**
         * Each lookup throws at view creation if its id is missing; checkboxView is typed as plain
         * View so updateSelectionState can accept a CheckBox, an ImageView or another view.
         */
        val checkboxView: View = itemView.findViewById(AppIds.checkboxLanguageItem)
            ?: throw IllegalArgumentException("Require id checkboxLanguageItem as CheckBox || ImageView for item_language.xml")
        val titleView: TextView = itemView.findViewById(AppIds.titleLanguageItem)
            ?: throw IllegalArgumentException("Require id titleLanguageItem as TextView for item_language.xml")
        val flagView: ImageView = itemView.findViewById(AppIds.flagLanguageItem)
            ?: throw IllegalArgumentException("Require id flagLanguageItem as ImageView for item_language.xml")
    }

}
