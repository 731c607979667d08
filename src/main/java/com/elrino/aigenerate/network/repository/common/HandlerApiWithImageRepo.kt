package com.elrino.aigenerate.network.repository.common

import api.makeup.BaseApi
import app.error3.ErrorPresignedLink
import app.network.model.PresignedLink
import app.network4.ApiResult
import java.io.File
import java.net.URL
import java.net.SocketTimeoutException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response

/**
 * Uploads images to presigned links through [api] and hands the uploaded links on to a submit call.
 * Error codes as the repositories read them: 1004 presigned link failed, 1003 upload failed,
 * 1002 socket timeout, 9999 anything else.
 */
class HandlerApiWithImageRepo(private val api: BaseApi) {

    /** Sends the file at [filePath] to the presigned [url]; [fileType] names the feature in errors. */
    suspend fun pushImageToServer(url: String, filePath: String, fileType: String): ApiResult {
        val file = File(filePath)
        val type = if (file.extension.lowercase() == "png") "image/png" else "image/jpeg"
        val response = api.send(url, file.asRequestBody(type.toMediaTypeOrNull()))
        return if (response.isSuccessful) ApiResult.Success(url)
        else ApiResult.Error(Throwable("$fileType upload failed: ${response.code()}"), 1003)
    }

    /**
     * For each file in order: get a presigned link, upload the file to it; then [handleResponse]
     * gets the uploaded links, in the same order as [filePaths]. A result link it returns is
     * downloaded, so a success holds the result File.
     */
    suspend fun callApiWithImages(
        filePaths: List<String>,
        getLinkApi: suspend () -> Response<PresignedLink>,
        handleResponse: suspend (List<String>) -> ApiResult,
        fileType: String
    ): ApiResult {
        try {
            val links = mutableListOf<String>()
            for (path in filePaths) {
                val link = getLinkApi()
                val data = link.body()?.data
                if (!link.isSuccessful || data?.url == null || data.path == null) {
                    return ApiResult.Error(ErrorPresignedLink(message = "get link error ${link.code()}"), 1004)
                }
                val pushed = pushImageToServer(data.url, path, fileType)
                if (pushed !is ApiResult.Success<*>) return pushed
                links.add(data.path)
            }
            return saveResult(handleResponse(links), fileType)
        } catch (e: SocketTimeoutException) {
            return ApiResult.Error(e, 1002)
        } catch (e: Exception) {
            return ApiResult.Error(e, 9999)
        }
    }

    /**
     * Downloads the result link of a success into the [fileType] folder of the temp dir (the app's
     * cache dir on Android); other results pass through.
     */
    private fun saveResult(result: ApiResult, fileType: String): ApiResult {
        val url = (result as? ApiResult.Success<*>)?.data as? String ?: return result
        val folder = File(System.getProperty("java.io.tmpdir"), fileType).apply { mkdirs() }
        val file = File(folder, "result_${System.currentTimeMillis()}.png")
        URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        return ApiResult.Success(file)
    }
}
