/*
 * Gson fills these classes from the styles JSON by the @SerializedName keys, which are imported
 * here as JsonName. Every parameter has a default, so a missing key keeps its default; for
 * example, no "_id" gives an empty id.
 */
package com.main.coreai.network.action.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

/** One style of the styles list; `metadata` carries tags such as "tag"="new" and "trial"=<count>. */
@Keep
data class StyleItemResponse(
    @JsonName("_id") val id: String = "",
    @JsonName("name") val name: String? = null,
    @JsonName("prompt") val prompt: String? = null,
    @JsonName("key") val key: String? = null,
    @JsonName("isNone") val isNone: Boolean = false,
    @JsonName("selected") val selected: Boolean = false,
    @JsonName("config") val config: Config? = null,
    @JsonName("metadata") val metadata: List<Metadata> = emptyList()
) {
    /**
     * Holds the style's positive prompt; null when the JSON has no "config" object.
     */
    @Keep
    data class Config(@JsonName("positivePrompt") val positivePrompt: String? = null)

    @Keep
    data class Metadata(@JsonName("key") val key: String = "", @JsonName("value") val value: String? = null)
}
