/*
 * Request body for an out-painting call, sent through Gson under the keys shown. It carries the
 * source file, optional prompts, the fraction to extend on each side, a size cap and sampling
 * settings.
 */
package app.ai

import kotlin.random.Random
import com.google.gson.annotations.SerializedName as JsonName

data class ExpandAiParams(
    @field:JsonName("file") val file: String,
    @field:JsonName("prompt") val prompt: String? = null,
    @field:JsonName("negativePrompt") val negativePrompt: String? = null,
    @field:JsonName("leftScale") val leftScale: Float = 0.2f,
    @field:JsonName("rightScale") val rightScale: Float = 0.2f,
    @field:JsonName("upScale") val upScale: Float = 0.2f,
    @field:JsonName("downScale") val downScale: Float = 0.2f,
    @field:JsonName("maxSize") val maxSize: Int = 880,
    @field:JsonName("guidanceScale") val guidanceScale: Int = 7,
    @field:JsonName("numInferenceSteps") val numInferenceSteps: Int = 20,
    @field:JsonName("seed") val seed: Int = Random.nextInt(1, 100000),
    @field:JsonName("acceptNSFW") val acceptNSFW: Boolean = false,
    @field:JsonName("aiFamily") val aiFamily: String = "out-painting",
)
