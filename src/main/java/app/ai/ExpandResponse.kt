package app.ai

import json.JsonName

/**
 * The payload sits under the JSON key "data" and can be reassigned.
 */
class ExpandResponse(
    @field:JsonName("data") var data: ExpandResponseData
)
