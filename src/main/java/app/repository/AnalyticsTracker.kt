package app.repository

import app.beauty.BeautyOptions

/** Runs a face-beauty generation (FaceBeautyGenerator): the result image's path, or the failure. */
interface AnalyticsTracker {
    suspend fun generateBeautyAi(request: BeautyOptions): Result<String>
}
