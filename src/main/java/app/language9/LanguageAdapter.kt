/*
 * Shows a selectable list of languages on top of ItemListAdapter, inflating each row from the
 * layout id set in the FirstOpenSdk config. Binding first runs the base adapter's binding, then
 * sets the language name and flag from the LanguageModel at that position. Selection state is
 * drawn through bindItem, which adapts to whatever kind of view the layout uses for the checkbox
 * id. LanguageViewHolder checks that the three required ids exist as soon as a row is created.
 */
package app.language9

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.callback.FirstOpenSdk
import app.ui.adapter.ItemListAdapter
import app.ui.adapter.ItemViewHolder
import firstopen.R
import ui.language.LanguageModel

class LanguageAdapter : ItemListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        // Any layout can be supplied here, as long as it contains the three ids that
        // LanguageViewHolder requires.
        val inflate = FirstOpenSdk.getConfig.languageConfig.itemLayoutId
        val layout = LayoutInflater.from(parent.context).inflate(inflate, parent, false)
        return LanguageViewHolder(layout)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The cast relies on every holder coming from onCreateViewHolder above.
        bindLanguage(holder as LanguageViewHolder, position)
    }

    fun bindLanguage(holder: LanguageViewHolder, position: Int) {

        // Base binding runs before the title and flag are set, so these two fields end up with the
        // values set below.
        super.onBindViewHolder(holder, position)

        holder.titleView.text = (getItems()[position] as LanguageModel).languageName
        holder.flagView.setImageDrawable(
            (getItems()[position] as LanguageModel).flag?.toInt()?.let {
                ContextCompat.getDrawable(
                    holder.itemView.context, it
                )
            })
    }

    override fun bindItem(
        holder: ItemViewHolder,
        isSelected: Boolean,
        position: Int
    ) = applyCheckedState(holder as LanguageViewHolder, isSelected, position)

    protected fun applyCheckedState(
        holder: LanguageViewHolder,
        isSelected: Boolean,
        position: Int
    ) {
        val checkBox = holder.checkBox
        // A CheckBox is toggled, an ImageView gets the selected or unselected drawable, and any
        // other view gets that drawable as its background.
        if (checkBox is CheckBox) {
            checkBox.isChecked = isSelected
        } else if (checkBox is ImageView) {
            checkBox.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    if (isSelected) R.drawable.language_selected else R.drawable.language_unselected
                )
            )
        } else {
            checkBox.background = ContextCompat.getDrawable(
                holder.itemView.context,
                if (isSelected) R.drawable.language_selected else R.drawable.language_unselected
            )
        }
    }

    inner class LanguageViewHolder(private val view: View) : ItemViewHolder(view) {

        /**
         * These getters call findViewById on every access rather than caching the view.
         */
        val checkBox: View
            get() = itemView.findViewById(R.id.checkboxLanguageItem)

        val titleView: TextView
            get() = itemView.findViewById(R.id.titleLanguageItem)

        val flagView: ImageView
            get() = itemView.findViewById(R.id.flagLanguageItem)

        init {
            // A layout without one of these ids fails here with IllegalArgumentException when the
            // row is created, instead of failing later during binding.
            requireNotNull(view.findViewById<View>(R.id.checkboxLanguageItem)) { "Require id checkboxLanguageItem as CheckBox || ImageView for item_language.xml" }
            requireNotNull(view.findViewById<View>(R.id.titleLanguageItem)) { "Require id titleLanguageItem as TextView for item_language.xml" }
            requireNotNull(view.findViewById<View>(R.id.flagLanguageItem)) { "Require id flagLanguageItem as ImageView for item_language.xml" }
        }
    }
}
