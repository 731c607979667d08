/*
 * Shows a list of Language rows, and one row at a time can be selected and marked with its own
 * check icon. Tapping a row reports the language to the listener, stores the row's position, and
 * redraws every row. replaceData swaps the list and the selection together.
 */
package com.elrino.artimindchatbox.classes.main.language

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.BaseBindingAdapter
import app.binding2.BaseBinding
import app.ids.DrawableIds
import app.ids.LayoutIds
import app.language4.Language

class LanguageAdapter(
    private val context: Context,
    private val listener: ItemSelectListener
) : BaseBindingAdapter<Language, BaseBinding>() {

    /**
     * -1 means no row is selected, because no adapter position equals it.
     */
    private var selectedPosition: Int = -1

    interface ItemSelectListener {
        fun onItemSelected(language: Language)
    }

    /**
     * The full rebind clears the check icon from the row that was selected before; refreshing only
     * the tapped row would leave two rows marked.
     */
    private fun onItemClick(item: Language, position: Int, view: View) {
        listener.onItemSelected(item)
        selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * The click lambda captures the position from bind time, so a tap reports the row as it was at
     * its last bind.
     */
    override fun bindItem(binding: BaseBinding, item: Language, position: Int) {
        binding.root.setOnClickListener { view ->
            onItemClick(item, position, view)
        }
        
        binding.nameText.text = item.nameLanguage

        binding.flagImage.setImageResource(item.image)
        if (selectedPosition == position) {
            binding.checkImage.setImageResource(DrawableIds.selectedIcon)
        } else {
            binding.checkImage.setImageResource(DrawableIds.unselectedIcon)
        }

        binding.containerLayout.setBackgroundResource(DrawableIds.itemBackground)
        binding.nameText.setTextColor(Color.parseColor("#FFFFFF"))
    }

    /**
     * attachToRoot is false because the list attaches the row view itself.
     */
    override fun createBinding(parent: ViewGroup): BaseBinding {
        return DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            LayoutIds.languageItem,
            parent,
            false
        ) as BaseBinding
    }

    fun getSelectedPosition(): Int = selectedPosition

    /**
     * For example, replaceData(list, 2) marks the third row as selected, and passing -1 leaves no
     * row marked.
     */
    fun replaceData(newData: List<Language>, position: Int) {
        this.getItems().clear()
        this.getItems().addAll(newData)
        selectedPosition = position
        notifyDataSetChanged()
    }
}
