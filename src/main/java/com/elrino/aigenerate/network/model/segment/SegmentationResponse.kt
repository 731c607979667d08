package com.elrino.aigenerate.network.model.segment

import com.google.gson.annotations.SerializedName

/**
 * Objects found by the segmentation submit.
 */
class SegmentationResponse(
    @SerializedName("data") val data: List<SegmentationRequest>
)
