package enhance

import com.google.gson.annotations.SerializedName

/** The enhance submit: the link the image was uploaded to. */
data class EnhanceRequest(@SerializedName("link") val link: String)
