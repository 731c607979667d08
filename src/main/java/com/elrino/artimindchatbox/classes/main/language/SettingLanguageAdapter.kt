/*
 * Binds Language items into item_language rows, each with a flag, a name and a radio mark. Tapping
 * a row reports the item to the listener, records its position and redraws the whole list. A row
 * shows as checked if it is the tapped position, or else if its code equals
 * LanguageFragment.onChooseLanguage.
 */
package com.elrino.artimindchatbox.classes.main.language

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.MainActivity
import com.elrino.artimindchatbox.classes.main.language.enum_.Language
import com.elrino.artimindchatbox.classes.main.splash.SplashActivity
import com.elrino.artimindchatbox.common.DataBoundAdapter
import app.binding2.ItemLanguageBinding

class SettingLanguageAdapter(
    val context: Context, private val listener: OnClickItemListener, private val activity: Activity?
) : DataBoundAdapter<Language, ItemLanguageBinding>() {
    /**
     * There are six flags, indexed by item.image parsed as an Int. For example, "2" gives ic_fr. A
     * non-numeric value throws NumberFormatException, and a value of 6 or more is out of range.
     */
    private val listFlag: MutableList<Int> =
        mutableListOf(
            R.drawable.ic_uk,
            R.drawable.ic_es,
            R.drawable.ic_fr,
            R.drawable.ic_hi,
            R.drawable.ic_pt,
            R.drawable.ic_rs,
        )

    override fun createBinding(parent: ViewGroup): ItemLanguageBinding {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            R.layout.item_language,
            parent,
            false
        ) as ItemLanguageBinding
        return binding
    }

    /**
     * A value of -1 means nothing has been tapped yet, so only the onChooseLanguage match decides
     * which row is checked.
     */
    private var selectPosition: Int = -1

    override fun bind(binding: ItemLanguageBinding, item: Language, position: Int) {
        binding.root.setOnClickListener {
            listener.onClickItem(item)
            selectPosition = position
            // Every row is rebound, so each radio mark is checked again against the new
            // selectPosition.
            notifyDataSetChanged()
        }
        binding.languageNameTxt.setText(item.nameLanguage)
        binding.flagImg.setImageResource(listFlag[item.image.toInt()])
        if (selectPosition == position) {
            binding.checkbox.setImageResource(R.drawable.ic_radio_checked)
        } else {
            if (LanguageFragment.onChooseLanguage != item.codeLanguage) {
                binding.checkbox.setImageResource(R.drawable.ic_radio_unchecked)
            } else {
                binding.checkbox.setImageResource(R.drawable.ic_radio_checked)
            }
        }
        // Only MainActivity and SplashActivity hosts get this background and white text. Any other
        // host, or a null one, keeps the layout defaults.
        if (activity is MainActivity) {
            binding.containerMain.setBackgroundResource(R.drawable.bg_language)
            binding.languageNameTxt.setTextColor(Color.parseColor("#FFFFFF"))
        } else if (activity is SplashActivity) {
            binding.containerMain.setBackgroundResource(R.drawable.bg_language)
            binding.languageNameTxt.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }

    interface OnClickItemListener {
        fun onClickItem(item: Language)
    }

    /**
     * selectPosition is kept, so after the swap it points at whatever item now sits at that index.
     */
    fun updateAllData(newData: List<Language>) {
        items.clear()
        items.addAll(newData)
        notifyDataSetChanged()
    }
}
