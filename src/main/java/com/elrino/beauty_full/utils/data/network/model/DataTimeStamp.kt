package com.elrino.beauty_full.utils.data.network.model

import androidx.annotation.Keep
import json.JsonName

/**
 * Kept so code shrinking cannot strip or rename these JSON-mapped fields.
 */
@Keep
data class DataTimeStamp(
    @JsonName("timestamp")  val timestamp: Long,
    @JsonName("timestring") val timestring: String
)
