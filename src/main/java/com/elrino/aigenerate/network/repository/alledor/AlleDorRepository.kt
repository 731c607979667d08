/*
 * Suspending contract that sends one GenerateRequest for art generation and returns ApiResult.
 */
package com.elrino.aigenerate.network.repository.alledor

import request.GenerateRequest
import app.network4.ApiResult

interface AlleDorRepository {
    suspend fun genArtAi(result: GenerateRequest): ApiResult
}
