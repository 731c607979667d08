/*
 * Holds a single timestamp value read from a JSON field named timestamp.
 */
package com.main.coreai.model

import androidx.annotation.Keep
import json.JsonName

@Keep
data class TimeStampResponse(
    @JsonName("timestamp") val timestamp : Long){}
