/*
 * Suspending contract that takes a person image, a clothes image and a pose string, and returns
 * ApiResult.
 */
package com.elrino.aigenerate.network.repository.fitting

import app.network4.ApiResult

interface FittingRepository {
    suspend fun fittingImage(
        personImage: String, clothesImage: String, pose: String,
    ): ApiResult
}
