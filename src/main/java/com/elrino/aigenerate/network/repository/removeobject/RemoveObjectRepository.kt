/*
 * Suspending contract that removes an object from an image file using a mask file and returns
 * ApiResult; the Size argument may be null.
 */
package com.elrino.aigenerate.network.repository.removeobject

import android.util.Size
import app.network4.ApiResult
import java.io.File

interface RemoveObjectRepository {
    suspend fun removeObject(
        imageFile: File,
        maskFile: File,
        size: Size?
    ): ApiResult
}
