package model

import com.google.gson.annotations.SerializedName as JsonName

/** The backend's error answer (status, message and optional data). */
class ErrorBody<T>(
    @JsonName("statusCode") val statusCode: Int = 0,
    @JsonName("message") val message: String? = null,
    @JsonName("data") val data: T? = null
)
