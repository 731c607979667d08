/*
 * Declares the suspend contract that turns text-to-image options into a single String result.
 */
package com.elrino.aigenerate.network.repository.texttoimage

import com.elrino.aigenerate.network.model.texttoimage.TextToImageOptions

interface TextToImageGeneratorRepository {
    suspend fun generateImageFromText(imageGenerationOptions: TextToImageOptions): String
}
