package repository

import request.AdResult

/**
 * Restores an old photo; a success holds the restored image file.
 */
interface AiServiceRepository {
    suspend fun generate(imagePath: String): AdResult
}
