/*
 * Suspending contract that takes an image string, an integer level and a mode string, and returns
 * ApiResult.
 */
package com.elrino.aigenerate.network.repository.torritix

import app.network4.ApiResult

interface TorriTixRepository {
    suspend fun genTorriTixImageAi(
        image: String,
        level: Int,
        mode: String,
    ): ApiResult
}
