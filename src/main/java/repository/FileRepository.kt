package repository

/**
 * Keeps a copy of an image (a garment's picture, by URL) as a file in the app's cache.
 */
interface FileRepository {
    /** The file's absolute path, or null when the image can't be had. */
    suspend fun saveImage(url: String, fileName: String): String?
}
