package app.enhance

import app.network4.ApiResult

/**
 * Enhances the image at a path; a success holds the enhanced image file.
 */
interface EnhanceDataSource {
    suspend fun genEnhanceImageAi(input: String): ApiResult
}
