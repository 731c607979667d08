package app.beauty.dto

import com.google.gson.annotations.SerializedName

/** One style of an option in the style config: its name, value (a number, true/false or a colour) and thumbnail. */
data class RawStyleData(
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("thumbnail")
    val thumbnail: String = "",
)
