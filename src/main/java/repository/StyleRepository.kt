package repository

import app.style.StyleCategory
import kotlinx.coroutines.flow.Flow

/**
 * The fitting styles: imported from the remote style json, observed grouped by category.
 */
interface StyleRepository {
    fun importJson(jsonString: String)

    fun observeStyleGroups(): Flow<List<StyleCategory>>
}
