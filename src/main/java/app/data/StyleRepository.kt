/*
 * Emits one mapped style list each time the flow is collected. The JSON comes from
 * preferences.stylesGen, or from the bundled styles resource when that is empty. Gson parses it
 * into a StyleToolsDto, and OutfitStyleMapper turns it into the list.
 */
package app.data

import app.domain.StyleDataSource as StyleProvider
import app.beauty2.R
import app.outfit.OutfitStyleMapper
import app.util.GsonHolder
import clothes.ClothesSdk
import clothes.prefs.ClothesPrefs
import data.model.StyleToolsDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class StyleRepository(
    private val preferences: ClothesPrefs,
    private val converter: GsonHolder,
    private val styleMapper: OutfitStyleMapper
) : StyleProvider {

    override fun getStyles() = flow {
        val json = preferences.stylesGen
        // Falls back to the bundled styles when none came from remote config
        val finalJson = if (json.isEmpty()) {
            var rawJson: String? = null
            // The inner flow runs on the IO dispatcher because of flowOn, and emits exactly once,
            // so rawJson holds either the resource text or an empty string.
            createRawStylesFlow().collect { rawJson = it }
            rawJson
        } else json
        // Gson returns null for empty input, so a failed resource read falls through to the empty
        // list below.
        val dto = converter.gson.fromJson(
            finalJson ?: "", StyleToolsDto::class.java
        )
        emit(styleMapper.mapStyles(dto?.styles ?: emptyList()))
    }

    private fun createRawStylesFlow(): Flow<String> = flow {
        try {
            val rawText = ClothesSdk.application.resources.openRawResource(R.raw.styles).bufferedReader().use { it.readText() }
            emit(rawText)
        } catch (e: Exception) {
            emit("")
        }
    }.flowOn(Dispatchers.IO)
}
