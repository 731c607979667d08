/*
 * Gson wrapper whose "data" object maps to a mutable RestoreResponseData.
 */
package app.beautify2

import com.google.gson.annotations.SerializedName as c_2

class RestoreResponse(
    @c_2("data")
    var data: RestoreResponseData
)
