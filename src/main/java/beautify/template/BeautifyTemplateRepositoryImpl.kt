/*
 * Applies a beautify template on the IO dispatcher by handing file paths to
 * HandlerApiWithImageRepo and calling MakeupApi.uploadMakeup inside its handleResponse callback.
 * Both branches pass getPresignedLink as the link source and "beautify_template" as the file type.
 * With any style other than "no_style", only the user's file is sent, together with that style.
 * With "no_style", FileHelper first downloads the makeup image, and both files are sent without a
 * style. HTTP failures become ApiResult.Error with the response message and status code, and
 * failed downloads become an error with code 500.
 */
package beautify.template

import api.makeup.MakeupApi
import app.beautify2.BeautifyTemplateRequest
import app.network4.ApiResult
import com.elrino.beautify_template.internal.utils.FileHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.elrino.aigenerate.network.repository.common.HandlerApiWithImageRepo

class BeautifyTemplateRepositoryImpl(
    private val beautifyTemplateService: MakeupApi,
    private val handlerApiWithImageRepo: HandlerApiWithImageRepo
) : AppConfig {
    override suspend fun applyTemplate(
        file: String,
        makeupImage: String,
        style: String
    ): ApiResult = withContext(Dispatchers.IO) {
        // The check is an exact string match, so a style of "No_Style" still goes down the
        // style-only branch.
        if (style != "no_style") {
            // Nếu style khác "no_style" thì gọi API chỉ với style
            handlerApiWithImageRepo.callApiWithImages(
                filePaths = listOf(file),
                getLinkApi = {
                    beautifyTemplateService.getPresignedLink()
                },
                handleResponse = { (path) ->
                    val response = beautifyTemplateService.uploadMakeup(
                        BeautifyTemplateRequest(
                            file = path,
                            style = style,
                        )
                    )
                    if (response.isSuccessful) {
                        // A successful response with no body or url still yields a success,
                        // carrying null.
                        ApiResult.Success(response.body()?.data?.url)
                    } else {
                        // A non-2xx response keeps the HTTP status, so a 404 response surfaces as
                        // error code 404 rather than the fixed 500 used for download failures.
                        ApiResult.Error(
                            Throwable(response.message()),
                            response.code()
                        )
                    }
                },
                fileType = "beautify_template"
            )
        } else {
            // Nếu style là "no_style" thì tải ảnh makeup trước
            val downloadResult = FileHelper.downloadAndSaveFile(
                makeupImage,
                "beautify_template"
            )

            // A download result that is not a Success skips the upload entirely and falls through
            // to the 500 error below.
            if (downloadResult is ApiResult.Success<*>) {
                // A Success carrying null data yields a null File, which the elvis operator turns
                // into an empty path.
                val makeupFile = downloadResult.data as File?
                val makeupImagePath = makeupFile?.absolutePath ?: ""

                // An empty path, whether from null data or an empty absolutePath, is reported the
                // same way as a failed download.
                if (makeupImagePath.isNotEmpty()) {
                    // Nếu tải file thành công, gọi API với cả file và makeupImage
                    handlerApiWithImageRepo.callApiWithImages(
                        filePaths = listOf(file, makeupImagePath),
                        getLinkApi = {
                            beautifyTemplateService.getPresignedLink()
                        },
                        handleResponse = { paths ->
                            val imagePath = paths[0]
                            val makeup = paths[1]
                            val response = beautifyTemplateService.uploadMakeup(
                                BeautifyTemplateRequest(
                                    file = imagePath,
                                    makeupImage = makeup
                                )
                            )
                            if (response.isSuccessful) {
                                // As in the style branch, a successful response with no body or
                                // url still returns a Success carrying null.
                                ApiResult.Success(response.body()?.data?.url)
                            } else {
                                ApiResult.Error(
                                    Throwable(response.message()),
                                    response.code()
                                )
                            }
                        },
                        fileType = "beautify_template"
                    )
                } else {
                    // Trường hợp tải file không thành công
                    ApiResult.Error(Throwable("Failed to download makeup image"), 500)
                }
            } else {
                // Nếu tải file thất bại, trả về lỗi
                ApiResult.Error(Throwable("Failed to download makeup image"), 500)
            }
        }
    }
}
