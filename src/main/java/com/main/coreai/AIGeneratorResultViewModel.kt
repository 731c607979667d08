/*
 * Holds the style list for the result screen. startFetchDataStyle copies the styles from
 * StyleManager, records the style PhotoManager reports as selected, and hands the list to
 * loadListStyleCompletion. selectStyle clears every selected flag, sets the picked one and
 * notifies selectStyleCompletion; getStyleSinglePicked returns that entry. A create-more tutorial
 * flag is read and written through SharedPrefsAI.
 */
package com.main.coreai

import com.main.coreai.base.BaseViewModel
import com.main.coreai.manager.PhotoManager
import com.main.coreai.manager.StyleManager
import com.main.coreai.network.action.response.StyleItemResponse
import com.main.coreai.widget.KeysAI
import com.main.coreai.widget.SharedPrefsAI

class AIGeneratorResultViewModel : BaseViewModel() {

    private val styles = arrayListOf<StyleItemResponse>()
    private var saveStyleGenerated: StyleItemResponse? = null
    private var indexStyleSinglePicked = 0
    var loadListStyleCompletion: ((ArrayList<StyleItemResponse>) -> Unit)? = null
    var selectStyleCompletion: (() -> Unit)? = null
    private var sharedPrefsApi: SharedPrefsAI? = null

    init {
        // This is null when AIGeneratorConfiguration has no context; then the tutorial flag is
        // never saved and always reads as false.
        sharedPrefsApi = AIGeneratorConfiguration.shared.context?.let { SharedPrefsAI(it) }
    }

    fun selectStyle(index: Int) {
        indexStyleSinglePicked = index
        styles.forEach {
            it.selected = false
        }
        // An index outside the list throws here, after all flags were already cleared.
        styles[index].selected = true
        selectStyleCompletion?.invoke()
    }

    fun getStyleByIndex(index: Int): StyleItemResponse? {
        return styles.getOrNull(index)
    }

    fun startFetchDataStyle() {
        styles.addAll(StyleManager.shared.listStyle)
        saveStyleGenerated = PhotoManager.shared.getStyleSelected()
        loadListStyleCompletion?.invoke(styles)
    }

    fun getStyleGenerated(): StyleItemResponse? {
        return saveStyleGenerated
    }

    fun saveStateTutorialCreateMore() {
        sharedPrefsApi?.set(KeysAI.RESULT_TUTORIAL_CREATE_MORE.name, true)
    }

    fun isReadTutorialCreateMore(): Boolean {
        return sharedPrefsApi?.get(KeysAI.RESULT_TUTORIAL_CREATE_MORE.name, false) ?: false
    }

    fun getStyleSinglePicked(): StyleItemResponse? {
        // The index starts at 0, so before any selectStyle call the first style is returned.
        return if (styles.isEmpty()) {
            null
        } else styles[indexStyleSinglePicked]
    }

}
