package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import data.style.StyleItemEntity
import kotlinx.coroutines.flow.Flow

/**
 * The fitting styles stored in the `style_items` table of FittingStyleDatabase.
 */
@Dao
interface StyleDao {
    @Query("SELECT * FROM style_items")
    suspend fun getAll(): List<StyleItemEntity>

    @Query("SELECT * FROM style_items")
    fun observeAll(): Flow<List<StyleItemEntity>>

    /** A row whose thumbnailUrl and categoryName are already stored replaces the stored one. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<StyleItemEntity>)

    @Query("DELETE FROM style_items WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: List<Long>)
}
