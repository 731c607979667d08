/*
 * Gson-mapped result carrying the response's nullable path and its url.
 */
package app.alledor

import com.google.gson.annotations.SerializedName as c_2

data class AlleDorResponseData(
    @c_2("path") val path: String? = "",
    @c_2("url") val url: String = "",
)
