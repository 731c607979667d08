package beautify.template

import app.network4.ApiResult

/**
 * The makeup-template service: applies [style] (or, for "no_style", the look of [makeupImage]) to
 * the image at [file]. A success holds the result File.
 */
interface AppConfig {
    suspend fun applyTemplate(file: String, makeupImage: String, style: String): ApiResult
}
