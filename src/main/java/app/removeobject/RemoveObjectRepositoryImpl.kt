/*
 * Sends an image and its mask through the shared upload helper, then submits the two returned
 * links to the removal API. The result URL or the HTTP failure is wrapped in an ApiResult. The
 * whole call runs on the IO dispatcher.
 */
package app.removeobject

import android.util.Size
import app.api.ObjectRemovalApi
import app.network4.ApiResult
import app.removeobject.model.ObjectRemovalRequest
import app.ads5.Logger as TimestampLogger
import com.elrino.aigenerate.network.repository.common.HandlerApiWithImageRepo
import com.elrino.aigenerate.network.repository.removeobject.RemoveObjectRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class RemoveObjectRepositoryImpl(
    private val removeObjectService: ObjectRemovalApi,
    private val handlerApiWithImageRepo: HandlerApiWithImageRepo
) : RemoveObjectRepository {

    override suspend fun removeObject(imageFile: File, maskFile: File, size: Size?): ApiResult {
        return withContext(Dispatchers.IO) {
            handlerApiWithImageRepo.callApiWithImages(
                filePaths = listOf(imageFile.absolutePath, maskFile.absolutePath),
                getLinkApi ={ removeObjectService.getPresignedLink() },
                handleResponse = {
                    TimestampLogger.log("", "links: $it")
                    if(it.size != 2) {
                        // Any link count other than two ends the call here with code 9999, before
                        // the removal request is sent.
                        return@callApiWithImages ApiResult.Error(Throwable("Invalid response"), 9999)
                    }
                    val response = removeObjectService.submitObjectRemoval(ObjectRemovalRequest(it[0], it[1]))
                    if (response.isSuccessful) {
                        // A missing body, data or url gives Success(null), not an error.
                        val newResultUrl = response.body()?.data?.url
                        ApiResult.Success(newResultUrl)
                    } else {
                        // The error body text becomes the Throwable message, and the HTTP status
                        // becomes the code.
                        ApiResult.Error(Throwable(response.errorBody()?.string()), response.code())
                    }
                },
                fileType = "remove_object"
            )
        }
    }
}
