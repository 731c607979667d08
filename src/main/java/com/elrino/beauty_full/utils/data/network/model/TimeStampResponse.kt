/*
 * Gson wrapper around the data object, which is null when the field is missing.
 */
package com.elrino.beauty_full.utils.data.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

@Keep
data class TimeStampResponse(@JsonName("data") val data: DataTimeStamp? = null)
