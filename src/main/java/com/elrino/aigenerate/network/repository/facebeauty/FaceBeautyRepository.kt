/*
 * Suspending contract that sends BeautyOptions as a face-beauty request and returns ApiResult.
 */
package com.elrino.aigenerate.network.repository.facebeauty

import app.beauty.BeautyOptions
import app.network4.ApiResult

interface FaceBeautyRepository {
    suspend fun getFaceBeautyAi(params: BeautyOptions): ApiResult
}
