/*
 * Suspending contract that runs an expand request built from ExpandAiParams and returns ApiResult.
 */
package com.elrino.aigenerate.network.repository.expand

import app.ai.ExpandAiParams
import app.network4.ApiResult

interface ExpandRepository {
    suspend fun genExpandAi(input: ExpandAiParams): ApiResult
}
