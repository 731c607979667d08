package app.beautify2

import com.google.gson.annotations.SerializedName

/** The restore submit: the link the photo was uploaded to. */
data class RestoreRequest(@SerializedName("link") val link: String)
