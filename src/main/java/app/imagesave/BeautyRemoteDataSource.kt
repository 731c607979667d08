/*
 * Supplies beauty style data from a JSON config string kept in NetworkMonitor, falling back to a
 * bundled raw resource when nothing is stored and the remote config is not ready. Both public
 * flows first call loadDefaultConfig, then parse the stored string with Gson into RenviLioDto.
 * getDataFromRemote emits the style parameters of the matching category, while getBeautyItems
 * emits one menu item per recognised category whose preference flag is on.
 */
package app.imagesave

import android.content.Context
import app.beauty.dto.RenviLioDto
import app.beauty.model.BeautyModel
import app.beauty.model.ToolsBeautyModel
import app.beauty2.DrawableRes
import app.beauty2.RawRes
import app.beauty2.StringRes
import logging.Logger
import app.repository.ConfigRepository
import app.storage.NetworkMonitor
import app.repository.RemoteConfig
import app.style5.toStyleParameter
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class BeautyRemoteDataSource(
    private val pref: NetworkMonitor,
    private val gson: Gson,
    private val context: Context,
    private val remoteConfigRepo: RemoteConfig,
) : ConfigRepository {

    // Stores the bundled config when no config is saved and the remote config is not available
    private suspend fun loadDefaultConfig() {
        withContext(Dispatchers.IO) {
            // Returns early when a config string is already stored or the remote config reports
            // ready, so the bundled file never overwrites either source.
            if (pref.getRenviLio() != "" || remoteConfigRepo.isConfigReady()) return@withContext

            // Reads the whole raw file as text and saves it unchanged; use closes the reader even
            // if reading fails.
            context.resources.openRawResource(RawRes.defaultConfig)
                .bufferedReader()
                .use { reader -> reader.readText() }
                .also { defaultConfig -> pref.setRenviLio(defaultConfig) }
        }
    }

    /**
     * Wraps resource ids and a tag into a menu item; no caller here passes edited, so it stays
     * false.
     */
    private fun createItem(
        thumbResId: Int,
        title: Int,
        tag: String,
        edited: Boolean = false,
    ): ToolsBeautyModel = ToolsBeautyModel(
        thumbResId = thumbResId,
        title = title,
        tag = tag,
        isEdited = edited
    )

    override suspend fun getDataFromRemote(
        categoryName: String,
        thumbnail: String
    ): Flow<List<BeautyModel>> = flow {
        loadDefaultConfig()
        val base = gson.fromJson(pref.getRenviLio(), RenviLioDto::class.java)
        Logger.debug("getDataFromRemote: $base $categoryName $thumbnail")

        var isLips = false
        val categories = base.styles.orEmpty()
            .filter { it.name.lowercase() == categoryName }
        // isLips ends up reflecting the last matched category and is then passed to every item's
        // conversion.
        categories.forEach { isLips = it.name.lowercase() == "lips" }

        val list = categories
            .flatMap { styleCategory ->
                styleCategory.items.map { it.toStyleParameter(isLips) }
            }
            // Items without their own thumbnail use the one passed in
            .map { model ->
                if (model.thumbnail == "") model.copy(thumbnail = thumbnail) else model
            }

        // Emits a single list, which is empty when no category matches.
        emit(list)
    }

    override fun getBeautyItems(): Flow<List<ToolsBeautyModel>> = flow {
        loadDefaultConfig()
        // Categories keep config order; each recognised name maps to its drawable, string and tag,
        // while unknown names or disabled flags yield null and mapNotNull drops them.
        val items = gson.fromJson(pref.getRenviLio(), RenviLioDto::class.java)
            .styles.orEmpty()
            .mapNotNull { styleCategory ->
                when (styleCategory.name.lowercase()) {
                    "v line" -> if (pref.isBeautifyVline()) {
                        createItem(DrawableRes.vLine, StringRes.vLine, "v line")
                    } else {
                        null
                    }
                    "eyes" -> if (pref.isBeautifyEyes()) {
                        createItem(DrawableRes.eyes, StringRes.eyes, "eyes")
                    } else {
                        null
                    }
                    "lips" -> if (pref.isBeautifyLips()) {
                        createItem(DrawableRes.lips, StringRes.lips, "lips")
                    } else {
                        null
                    }
                    "skin" -> if (pref.isBeautifySkin()) {
                        createItem(DrawableRes.skin, StringRes.skin, "skin")
                    } else {
                        null
                    }
                    "smile" -> if (pref.isBeautifySmile()) {
                        createItem(DrawableRes.smile, StringRes.smile, "smile")
                    } else {
                        null
                    }
                    "teeth" -> if (pref.isBeautifyTeeth()) {
                        createItem(DrawableRes.teeth, StringRes.teeth, "teeth")
                    } else {
                        null
                    }
                    else -> null
                }
            }
        emit(items)
    }
}
