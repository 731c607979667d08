/*
 * Suspending contract that segments objects in one image file and returns ApiResult.
 */
package com.elrino.aigenerate.network.repository.segmentation

import app.network4.ApiResult
import java.io.File

interface SegmentationRepository {
    suspend fun getSegmentObject(
        imageFile: File,
    ): ApiResult
}
