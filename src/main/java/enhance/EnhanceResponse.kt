package enhance

import com.google.gson.annotations.SerializedName

/** The enhance submit's answer; data holds the link of the enhanced image. */
class EnhanceResponse(@SerializedName("data") val data: EnhanceResponseData?)
