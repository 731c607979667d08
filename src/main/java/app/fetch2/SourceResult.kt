/*
 * Fetch result holding an image source, its optional MIME type and origin.
 */
package app.fetch2

import app.image.loader.DataSource
import app.image.loader.ImageSource

data class SourceResult(
    val source: ImageSource,
    val mimeType: String?,
    val dataSource: DataSource
) : FetchResult()
