/*
 * Holds a JSON response envelope whose only public field is the optional data payload; the status
 * code, message and timestamp stay private.
 */
package app.network.model

import com.google.gson.annotations.SerializedName as JsonName

data class PresignedLink(
    @JsonName("statusCode")
    private val statusCode: Int,
    @JsonName("message")
    private val message: String,
    @JsonName("data")
    val data: PresignedData?,
    @JsonName("timestamp")
    private val timestamp: Long
)
