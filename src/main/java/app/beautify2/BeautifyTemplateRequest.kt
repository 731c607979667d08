package app.beautify2

import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body for applying a beautify template
 */
data class BeautifyTemplateRequest(
    @c_2("file") val file: String,
    @c_2("makeupImage") val makeupImage: String? = null,
    @c_2("style") val style: String? = null,

    )
