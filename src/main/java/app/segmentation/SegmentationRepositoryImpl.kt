/*
 * Runs object segmentation on the IO dispatcher in three network steps: fetch a presigned upload
 * link and mask URL, upload the local image to that link, then submit the mask URL. Each step runs
 * only if the one before succeeded. Every outcome comes back as an ApiResult instead of a thrown
 * exception. Failures carry a numeric code: the HTTP status for a rejected submission, 1003 for
 * the upload, 1004 for the link request, 1002 for a socket timeout and 9999 for anything else.
 */
package app.segmentation

import app.api.SegmentApi
import app.error3.ErrorPresignedLink
import app.network4.ApiResult
import app.ads5.Logger as AppLogger
import com.elrino.aigenerate.network.repository.common.HandlerApiWithImageRepo
import com.elrino.aigenerate.network.repository.segmentation.SegmentationRepository
import java.io.File
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import requests.SegmentRequest

class SegmentationRepositoryImpl (
    private val segmentationServiceAI: SegmentApi,
    private val handlerApiWithImageRepo: HandlerApiWithImageRepo
) : SegmentationRepository {

    override suspend fun getSegmentObject(
        file: File
    ) = withContext(Dispatchers.IO) {
        try {
            // A. Get presigned link
            val linkResponse = segmentationServiceAI.getPresignedLink()
            if (linkResponse.isSuccessful()) {
                val link = linkResponse.body()
                // Missing link data falls back to empty strings, so the upload and submit steps
                // still run with blank URLs.
                val presignedUrl: String = link?.data()?.imageUrl() ?: ""
                val maskUrl: String = link?.data()?.maskUrl() ?: ""

                // B. Push image to the presigned link
                val responsePushImage =
                    handlerApiWithImageRepo.pushImageToServer(presignedUrl, file.absolutePath, "remove_object")
                if (responsePushImage is ApiResult.Success<*>) {
                    // C. Submit segmentation with the mask URL
                    val segmentRequest = SegmentRequest(maskUrl)
                    val segmentResponse = segmentationServiceAI.submitSegment(segmentRequest)

                    // A success status with no body still counts as an error carrying that status;
                    // a 204 reply, for example, becomes an Error with code 204.
                    if (segmentResponse.isSuccessful() && segmentResponse.body() != null) {
                        ApiResult.Success(segmentResponse.body())
                    } else {
                        AppLogger.log("", "responsePushImage: $responsePushImage")
                        ApiResult.Error(
                            Throwable(segmentResponse.message()),
                            segmentResponse.code()
                        )
                    }
                } else {
                    AppLogger.log("", "responsePushImage: $responsePushImage")
                    // The upload's own throwable is kept when the result is an ApiResult.Error;
                    // any other non-Success result gets a generic throwable.
                    ApiResult.Error((responsePushImage as? ApiResult.Error)?.error ?: Throwable("Unknown error"), 1003)
                }
            } else {
                AppLogger.log("", "link: ${linkResponse.message()}")
                // Uses the HTTP status message when there is one. When it is empty, as with HTTP/2
                // replies that carry none, it builds the text from the status code and the error
                // body.
                val errorDetails = if (linkResponse.message().isNotEmpty()) {
                    linkResponse.message()
                } else {
                    "get link error ${linkResponse.code()}\n ${linkResponse.errorBody()?.string()}"
                }
                ApiResult.Error(
                    ErrorPresignedLink(message = errorDetails),
                    1004
                )
            }
        } catch (e: SocketTimeoutException) {
            // Timeouts are caught before the general Throwable handler so that they keep their own
            // code.
            ApiResult.Error(
                e,
                1002
            )
        } catch (e: Throwable) {
            AppLogger.log("", e.stackTraceToString())
            ApiResult.Error(
                e,
                9999
            )
        }
    }
}
