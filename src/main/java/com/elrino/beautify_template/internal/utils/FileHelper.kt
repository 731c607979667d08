package com.elrino.beautify_template.internal.utils

import app.network4.ApiResult
import java.io.File
import java.net.URL

object FileHelper {
    /**
     * Downloads [url] into the [folder] folder of the temp dir (the app's cache dir on Android).
     * A success holds the File; any failure is an error with code 500.
     */
    fun downloadAndSaveFile(url: String, folder: String): ApiResult = try {
        val dir = File(System.getProperty("java.io.tmpdir"), folder).apply { mkdirs() }
        val file = File(dir, "download_${System.currentTimeMillis()}.png")
        URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        ApiResult.Success(file)
    } catch (e: Exception) {
        ApiResult.Error(e, 500)
    }
}
