/*
 * Suspending contract that enhances the image at imagePath and returns ApiResult.
 */
package com.elrino.aigenerate.network.repository.enhance

import app.network4.ApiResult

interface EnhanceRepository {
    suspend fun genEnhanceImageAi(
        imagePath: String,
    ): ApiResult
}
