package app.domain

import data.model.ToolsClothesModel
import kotlinx.coroutines.flow.Flow

/** The hair and outfit styles, by category. */
interface StyleDataSource {
    fun getStyles(): Flow<List<ToolsClothesModel>>
}
