/*
 * Suspending contract for clothes-changing generation, for fetching a pre-signed link and for
 * pushing a named image file to a path, each returning ApiResult.
 */
package com.elrino.aigenerate.network.repository.clothes

import retrofit2.http.Path
import app.network4.ApiResult

interface ClothesRepository {
    suspend fun genClothesChangingAi(
        image: String,
        prompt: String = "",
        mask: String,
        type: String
    ): ApiResult

    suspend fun getPreSignedLink(): ApiResult

    suspend fun pushImageToServer(@Path("path") path: String, fileName: String): ApiResult
}
