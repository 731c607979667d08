package com.elrino.aigenerate.network.model.segment;

import com.google.gson.annotations.SerializedName;

/**
 * Segmentation presigned link: the image is uploaded to imageUrl, and maskUrl is the link that the
 * segmentation submit reads it from.
 */
public record SegmentPresignedLink(@SerializedName("data") Data data) {

    public record Data(@SerializedName("imageUrl") String imageUrl, @SerializedName("maskUrl") String maskUrl) {
    }
}
