package requests

import com.google.gson.annotations.SerializedName

/**
 * Asks for the objects in the image stored at [maskUrl], the link handed out with the upload URL.
 */
data class SegmentRequest(
    @SerializedName("maskUrl") val maskUrl: String
)
