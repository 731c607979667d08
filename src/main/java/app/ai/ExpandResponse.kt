/*
 * Gson wrapper whose data field holds the expand result.
 */
package app.ai

import com.google.gson.annotations.SerializedName as JsonName

class ExpandResponse(
    @field:JsonName("data") var data: ExpandResponseData
)
