package app.download

/** Saves an edited image where the user finds it (ImageDownloader): the saved copy's path, or null. */
interface Downloader {
    suspend fun download(url: String): String?
}
