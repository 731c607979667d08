package request

/**
 * One AI-art generation: the photo and the style to paint it in.
 */
data class GenerateRequest(val originalImagePath: String, val styleId: String)
