package app.api

import api.makeup.BaseApi
import com.elrino.aigenerate.network.model.segment.SegmentPresignedLink
import com.elrino.aigenerate.network.model.segment.SegmentationResponse
import requests.SegmentRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Segmentation endpoints: a presigned link to upload the image to, then a submit that returns the
 * detected objects. The upload itself goes through [BaseApi.send].
 */
interface SegmentApi : BaseApi {

    @GET("/api/v5/segmentation/presigned-link")
    suspend fun getPresignedLink(): Response<SegmentPresignedLink>

    @POST("/api/v5/segmentation")
    suspend fun submitSegment(@Body request: SegmentRequest): Response<SegmentationResponse>
}
