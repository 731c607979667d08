/*
 * Holds one shared style list. saveListStyle keeps the caller's list object itself, not a copy.
 * haveSelected is true only when some style's selected is true, so a null value counts as not
 * selected.
 */
package com.main.coreai.manager

import com.main.coreai.network.action.response.StyleItemResponse

class StyleManager {
    private var listStyle = arrayListOf<StyleItemResponse>()

    fun saveListStyle(list: ArrayList<StyleItemResponse>) {
        listStyle = list
    }

    fun getListStyle(): ArrayList<StyleItemResponse> {
        return listStyle
    }

    fun haveSelected(): Boolean = listStyle.any { it.selected == true }

    companion object {
        val shared: StyleManager = StyleManager()
    }
}
