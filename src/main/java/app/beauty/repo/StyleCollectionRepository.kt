/*
 * Keeps the style database in step with a JSON style collection and exposes the stored styles
 * grouped by category. importJson parses the given string on the injected scope and falls back to
 * a bundled asset when parsing fails or yields null. It then flattens the categories into
 * entities, drops incomplete ones, deletes stored rows absent from the JSON and inserts the rest.
 * observeStyleGroups wraps the DAO flow so that every database emission is regrouped by category
 * name.
 */
package app.beauty.repo

import android.content.Context
import app.mapper.ModelMapper
import app.style.StyleCategory
import clothes.model.StylesResponse
import com.google.gson.Gson
import dao.StyleDao
import data.style.StyleItemEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import repository.StyleRepository
import java.io.InputStreamReader
import java.util.concurrent.CancellationException

class StyleCollectionRepository(
    private val styleDao: StyleDao,
    private val gson: Gson,
    private val scope: CoroutineScope,
    private val context: Context
) : StyleRepository {

    /**
     * Reads the bundled asset collection/style_collection.json on the IO dispatcher. Cancellation
     * is rethrown so the coroutine still stops; any other error is logged and gives null.
     */
    private suspend fun readLocalCollectionInternal(): StylesResponse? {
        return withContext(Dispatchers.IO) {
            try {
                val assets = context.assets
                val inputStream = assets.open("collection/style_collection.json")
                val streamReader = InputStreamReader(inputStream)
                val stylesResponse = streamReader.use { gson.fromJson(it, StylesResponse::class.java) }
                Logger.debug("Local data ${stylesResponse.styles}")
                stylesResponse
            } catch (ex: Exception) {
                if (ex is CancellationException) throw ex
                Logger.exception(ex)
                null
            }
        }
    }

    override fun importJson(jsonString: String) {
        Logger.debug("Json string $jsonString")
        scope.launch(Dispatchers.IO) {
            // Malformed JSON is treated like a null result, so either one falls back to the asset
            // collection.
            val styles = runCatching {
                gson.fromJson(jsonString, StylesResponse::class.java)
            }.getOrElse {
                null
            } ?: readLocalCollectionInternal()
            if (styles == null) {
                Logger.error("Fail to parse json")
                return@launch
            }
            // An empty collection stops before any delete, so the stored rows stay untouched.
            if (styles.styles.isEmpty()) {
                Logger.error("Empty data")
                return@launch
            }

            // Stored rows are read concurrently while the JSON is flattened, and the await below
            // joins the two.
            val readItemsTask = async {
                styleDao.getAll()
            }
            val items = mutableListOf<StyleItemEntity>()
            // Missing fields become empty strings, except the cloth type, which defaults to
            // full_body. An empty name or category then removes the item in the filter below.
            styles.styles.forEach { dto ->
                dto.items.forEach { styleItem ->
                    items.add(
                        StyleItemEntity(
                            name = styleItem.name ?: "",
                            thumbnailUrl = styleItem.thumbnailUrl ?: "",
                            categoryName = dto.category ?: "",
                            categoryId = dto.categoryId ?: "",
                            clothType = styleItem.clothType ?: "full_body"
                        )
                    )
                }
            }
            val validItems = items.filter {
                it.name.isNotEmpty() &&
                        it.clothType.isNotEmpty() &&
                        it.categoryName.isNotEmpty()
            }
            Logger.debug("Read entities from json: $validItems")
            // Matching uses only name and cloth type, so a stored row with the same pair survives
            // even if its category or thumbnail changed.
            val existingItems = readItemsTask.await()
            // Stored items that no longer appear in the json are deleted
            val inValidItems = existingItems.filter { databaseItem ->
                validItems.none { jsonItem ->
                    databaseItem.name == jsonItem.name &&
                            databaseItem.clothType == jsonItem.clothType
                }
            }
            val inValidIds = inValidItems.map { it.id }
            if (inValidIds.isNotEmpty()) {
                styleDao.deleteByIds(inValidIds)
            }
            // Every valid item is inserted, including those already stored; whether a match is
            // replaced or duplicated depends on StyleDao's insert.
            styleDao.insertAll(validItems)
        }
    }

    override fun observeStyleGroups(): Flow<List<StyleCategory>> {
        return GroupedStylesFlow(styleDao.observeAll())
    }

    /**
     * Each collection starts a fresh collection of the DAO flow and routes it through a
     * GroupingCollector.
     */
    private class GroupedStylesFlow(
        private val upstream: Flow<List<StyleItemEntity>>
    ) : Flow<List<StyleCategory>> {
        override suspend fun collect(collector: FlowCollector<List<StyleCategory>>) {
            val upstreamCollector = GroupingCollector(collector)
            upstream.collect(upstreamCollector)
        }

        private class GroupingCollector(
            private val downstream: FlowCollector<List<StyleCategory>>
        ) : FlowCollector<List<StyleItemEntity>> {
            /**
             * groupBy keeps first-appearance order. For example, rows A/Tops, B/Pants, C/Tops
             * yield Tops[A, C] and then Pants[B], and each entity is converted through
             * ModelMapper.
             */
            override suspend fun emit(value: List<StyleItemEntity>) {
                val items = value.groupBy {
                    it.categoryName
                }.map {
                    val styles = it.value.map { styleItem ->
                        with(ModelMapper) { styleItem.map() }
                    }
                    StyleCategory(it.key, styles)
                }
                downstream.emit(items)
            }
        }
    }
}
