package app.imagesave

import app.beauty.BeautyOptions
import app.network4.ApiResult

/** The face-beauty request through the AI service, once its key or remote config is there (FaceBeautyAiDataSource). */
interface FaceBeautyDataSource {
    suspend fun getFaceBeautyAi(request: BeautyOptions): ApiResult
}
