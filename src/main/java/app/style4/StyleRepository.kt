/*
 * Builds the UI style list from the style JSON stored in TemplatePrefs. If that is empty, it falls
 * back to the bundled raw resource, read on the IO dispatcher. The JSON is parsed by Gson into
 * RenreLixStyles and then mapped through StyleMapper. Each collection emits exactly one list.
 */
package app.style4

import app.beauty.RenreLixStyles
import app.beauty.UiStyleModel
import app.renrelix.TemplatePrefs
import app.di3.DiContainer
import app.json.GsonHolder
import beautify.sdk.ImageRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class StyleRepository(private val pref: TemplatePrefs, private val convertExt: GsonHolder, private val mapper: StyleMapper) : StyleSource {
    override fun observeStyles(): Flow<List<UiStyleModel>> = flow {
        var jsonText = pref.getMakeupTemplateStyle()
        // No stored styles: fall back to the bundled raw resource.
        if (jsonText.isEmpty()) {
            var loaded: String? = null
            // loadRawStyles emits exactly once, with an empty string if the resource can't be
            // read, so loaded is never left null here.
            loadRawStyles().collect { loaded = it }
            jsonText = loaded ?: ""
        }
        val obj = convertExt.gson.fromJson(jsonText, RenreLixStyles::class.java)
        // If the text is still empty, Gson returns null and the list is empty. Malformed JSON
        // throws out of this flow instead.
        val list = obj?.renreLixStyles ?: emptyList()
        val uiList = mapper.mapStyles(list)
        emit(uiList)
    }

    private fun loadRawStyles(): Flow<String> = flow {
        try {
            val resId = ImageRes.rawStyles
            val json = DiContainer.appContext.resources.openRawResource(resId)
                .bufferedReader()
                .use { it.readText() }
            emit(json)
        } catch (e: Exception) {
            emit("")
        }
    }.flowOn(Dispatchers.IO)
}
