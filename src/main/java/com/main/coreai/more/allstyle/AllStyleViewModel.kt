/*
 * Holds the style list for an all-styles screen. startFetchDataStyle fills it from StyleManager
 * and reports it through loadListStyleCompletion, while selectStyle and clearSelected change the
 * selected flags and then fire selectStyleCompletion.
 */
package com.main.coreai.more.allstyle

import com.main.coreai.base.BaseViewModel
import com.main.coreai.manager.PhotoManager
import com.main.coreai.manager.StyleManager
import com.main.coreai.network.action.response.StyleItemResponse

class AllStyleViewModel : BaseViewModel() {
    var loadListStyleCompletion: ((styles: ArrayList<StyleItemResponse>) -> Unit)? = null

    var selectStyleCompletion: (() -> Unit)? = null

    val styles: ArrayList<StyleItemResponse> = arrayListOf()

    fun getStyleSelected() = styles.find { it.selected ?: false }

    fun clearSelected() {
        styles.forEach {
            it.selected = false
        }
        selectStyleCompletion?.invoke()
    }

    fun selectStyle(index: Int) {
        // When the item already reports isSelected, nothing is saved and no callback fires.
        if (styles[index].isSelected) return

        styles.forEachIndexed { _, styleResponse ->
            styleResponse.selected = false
        }
        styles[index].selected = true
        PhotoManager.shared.saveStyleSelected(styles[index])
        selectStyleCompletion?.invoke()
    }

    fun startFetchDataStyle() {
        // This appends without clearing, so each call adds the manager's list again.
        styles.addAll(StyleManager.shared.listStyle)
        loadListStyleCompletion?.invoke(styles)
    }
}
