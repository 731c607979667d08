package app.alledor

import ng.c_2

/**
 * path may be null; url is never null, defaulting to empty.
 */
data class AlleDorResponseData(
    @c_2("path") val path: String? = "",
    @c_2("url") val url: String = "",
)
