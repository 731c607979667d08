package app.fitting4

import com.google.gson.annotations.SerializedName as JsonName

/** The fitting submit's answer; data holds the link of the fitted image. */
class FittingResponse(@JsonName("data") val data: FittingResponseData?)
