package com.elrino.aigenerate.utils

import java.io.File

object FileHelper {
    /**
     * A working copy of the image at [path] in the [folder] folder of the temp dir (the app's cache
     * dir on Android), so the upload reads a file that the caller may not delete meanwhile.
     */
    fun preProcessingPath(path: String, folder: String): String {
        val dir = File(System.getProperty("java.io.tmpdir"), folder).apply { mkdirs() }
        val source = File(path)
        return source.copyTo(File(dir, "upload_${System.currentTimeMillis()}.${source.extension}"), true).path
    }
}
