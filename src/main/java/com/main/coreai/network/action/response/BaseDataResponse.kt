/*
 * Gson wrapper reading the JSON "data" field as T, null when absent.
 */
package com.main.coreai.network.action.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

@Keep
class BaseDataResponse<T>(
    @JsonName("data")
    val data: T? = null
)
