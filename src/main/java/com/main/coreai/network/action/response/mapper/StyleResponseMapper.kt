/*
 * Converts style network responses into app style models, deriving a new-style flag and a trial
 * count from each item's key-value metadata.
 */
package com.main.coreai.network.action.response.mapper

import app.style2.StyleItemModel
import app.style2.StyleModel
import com.main.coreai.network.action.response.StyleItemResponse
import com.main.coreai.network.action.response.StyleResponse

class StyleResponseMapper {

    fun StyleItemResponse.toStyleModel(): StyleItemModel {
        // The extension functions are members, so they are callable only with a mapper in scope.
        // trialTimes "3" gives 3, while a missing or non-numeric "trial" value gives -1.
        val configMap = metadata.associate { it.key to it.value }

        return StyleItemModel(
            id = id,
            name = name,
            prompt = prompt,
            key = key,
            isNone = isNone,
            isSelected = selected,
            positivePrompt = config?.positivePrompt,
            isNewStyle = configMap[TAG_KEY] == TAG_VALUE_NEW,
            trialTimes = configMap[TRIAL_KEY]?.toIntOrNull() ?: -1
        )
    }

    fun StyleResponse.toStyleModel(): StyleModel {
        // A null item list stays null.
        return StyleModel(items?.map { it.toStyleModel() })
    }

    companion object {
        private const val TAG_KEY = "tag"
        private const val TAG_VALUE_NEW = "new"
        private const val TRIAL_KEY = "trial"
    }
}
