/*
 * Bundles optional Int values, null unless given, for common labels and the save folder's name.
 */
package app.config6

data class VslStringsConfigModel(
    val titleSave: Int? = null,
    val titleChangPhoto: Int? = null,
    val titleWaterMark: Int? = null,
    val titleNone: Int? = null,
    val titleLoading: Int? = null,
    val titleGenError: Int? = null,
    val appNameFolderToSave: Int? = null
)
