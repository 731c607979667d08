package app.alledor

import com.google.gson.annotations.SerializedName

/**
 * The AI-art service's answer: its data links to the generated image.
 */
class AlleDorResponse(@SerializedName("data") val data: AlleDorResponseData?)
