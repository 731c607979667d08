/*
 * Gson model mapping the JSON fields timestamp and timestring; @Keep stops shrinking from removing
 * it.
 */
package com.elrino.beauty_full.utils.data.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

@Keep
data class DataTimeStamp(
    @JsonName("timestamp")  val timestamp: Long,
    @JsonName("timestring") val timestring: String
)
