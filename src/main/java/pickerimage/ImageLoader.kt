package pickerimage

import java.io.Serializable

/**
 * The picker's sample image: a drawable resource the picker shows first and can hand on as a file.
 */
sealed class ImageLoader : Serializable {
    data class ImageLoaderBuilder(val resourceId: Int) : ImageLoader()
}
