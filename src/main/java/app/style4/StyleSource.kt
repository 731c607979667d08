package app.style4

import app.beauty.UiStyleModel
import kotlinx.coroutines.flow.Flow

/**
 * The makeup templates to offer.
 */
interface StyleSource {
    fun observeStyles(): Flow<List<UiStyleModel>>
}
