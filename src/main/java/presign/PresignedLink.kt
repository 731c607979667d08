/*
 * Holds a JSON response with status code, message, optional data and timestamp.
 */
package presign

import json.JsonName

data class PresignedLink(
    @JsonName("statusCode")
    val statusCode: Int,
    @JsonName("message")
    val message: String,
    @JsonName("data")
    val data: AppRoot?,
    @JsonName("timestamp")
    val timestamp: Long
)
