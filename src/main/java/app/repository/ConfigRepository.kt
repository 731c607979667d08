package app.repository

import app.beauty.model.BeautyModel
import app.beauty.model.ToolsBeautyModel
import kotlinx.coroutines.flow.Flow

/** The beautify options (tools) and each option's styles, from the remote style config (BeautyRemoteDataSource). */
interface ConfigRepository {
    suspend fun getDataFromRemote(categoryName: String, thumbnail: String): Flow<List<BeautyModel>>

    fun getBeautyItems(): Flow<List<ToolsBeautyModel>>
}
