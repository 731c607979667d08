package source

import kotlinx.coroutines.flow.Flow
import model.MediaImage
import photopicker.model.Folder

/**
 * Where the picker reads its folders and images from.
 */
interface ImageSource {
    suspend fun getFolders(): List<Folder>

    fun getImages(bucketId: Int?, pageSize: Int): Flow<List<MediaImage>>
}
