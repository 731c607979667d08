/*
 * Suspending contract that fetches AI styles by category, and the clothes for one style and
 * category, each returning ApiResult.
 */
package com.elrino.aigenerate.network.repository.aistyle

import app.network4.ApiResult

interface AiStyleRepository {
    suspend fun getAiStyles(category: String): ApiResult

    suspend fun getStyleClothes(styleId: String, category: String): ApiResult
}
