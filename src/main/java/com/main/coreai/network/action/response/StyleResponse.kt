/*
 * Gson model holding the "items" style list, null when the key is missing.
 */
package com.main.coreai.network.action.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

@Keep
data class StyleResponse(
    @JsonName("items")
    val items: ArrayList<StyleItemResponse>? = null
)
