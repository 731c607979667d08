/*
 * Turns android.resource URIs into image fetch results. The factory returns a fetcher only for
 * that scheme. fetch takes the package from the URI authority and a numeric resource id from the
 * last path segment. XML resources become drawables, with vectors rasterized to a bitmap of the
 * requested size. Any other resource is opened as a raw stream and wrapped in an image source that
 * carries the package, id and density. Both paths report DISK as the data source.
 */
package app.fetch2

import android.content.ContentResolver
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.TypedValue
import android.webkit.MimeTypeMap
import app.drawable.DrawableLoader
import app.drawable.MimeTypeUtils
import app.drawable.VectorRasterizer
import app.image.loader.createSourceWithMetadata
import app.lifecycle.Options
import Dk.v_2

public class ResourceUriFetcher(
    private val uri: Uri,
    private val options: Options
) : Fetcher {
    override suspend fun fetch(): FetchResult {
        // A null or blank authority throws, since it names the package whose resources are read.
        val authority = uri.authority.takeUnless { it.isNullOrBlank() } ?: throwInvalidUri(uri);
        // The id must be numeric: for .../drawable/123 the last segment gives 123, while a name
        // segment fails toIntOrNull and throws.
        val resId = uri.pathSegments?.lastOrNull()?.toIntOrNull() ?: throwInvalidUri(uri);
        val context = options.context

        val resources = if (authority == context.packageName) {
            context.resources
        } else {
            // Another package's resources come from the package manager, which throws if that
            // package is not installed.
            context.packageManager.getResourcesForApplication(authority);
        }
        val typedValue = TypedValue();
        // Passing true resolves references, so typedValue.string holds the final resource file
        // path.
        resources.getValue(resId, typedValue, true);

        // Keeps the path from its first slash onward, so res/drawable/icon.xml becomes
        // /drawable/icon.xml, and the extension yields the MIME type.
        val fileName = typedValue.string.substring(typedValue.string.indexOf('/', 0));
        val mimeType = MimeTypeUtils.getMimeType(MimeTypeMap.getSingleton(), fileName);
        return if (mimeType == "text/xml") {
            var drawable = if (authority == context.packageName) {
                DrawableLoader.getDrawable(context, resId)
            } else DrawableLoader.getDrawable(context, resources, resId);
            val isVector = MimeTypeUtils.isVector(drawable);
            if (isVector) {
                // Vector drawables are rasterized to a bitmap of the requested size.
                val bitmap = VectorRasterizer.rasterize(
                    drawable, options.width, options.height, options.config,
                    options.scale
                )
                // The bitmap is wrapped with this app's resources, even when the drawable came
                // from another package.
                drawable = BitmapDrawable(context.resources, bitmap)
            }
            // isSampled is true only when a vector was rasterized.
            DrawableResult(
                drawable = drawable,
                isSampled = isVector,
                dataSource = app.image.loader.DataSource.DISK,
            )
        } else {
            // openRawResource fills entryTypedValue, so its density can go into the metadata
            // below.
            val entryTypedValue = TypedValue()
            val source =
                v_2.d(v_2.l(resources.openRawResource(resId, entryTypedValue)));
            val imageSource = source.createSourceWithMetadata(
                context = context, metadata = app.image.loader.ResourceMetadata(
                    packageName = authority, resId = resId,
                    density = entryTypedValue.density
                )
            )
            SourceResult(
                source = imageSource,
                mimeType = mimeType,
                dataSource = app.image.loader.DataSource.DISK
            )
        }
    }

    private fun throwInvalidUri(data: Uri): Nothing {
        throw IllegalStateException("Invalid android.resource URI: $data");
    }

    public class ResourceUriFactory() : Fetcher.Factory<Any?> {
        override fun create(data: Any?, options: Options, params: app.imageloader2.intercept.FetchParams): Fetcher? {
            // The cast throws for data that is not a Uri rather than returning null.
            return createFetcher(data as Uri, options, params)
        }

        public fun createFetcher(data: Uri, options: Options, params: app.imageloader2.intercept.FetchParams): Fetcher? {
            // Any scheme other than android.resource gives null.
            return if (!data.isAndroidResourceUri()) {
                null;
            } else ResourceUriFetcher(
                data, options
            );
        }

        private fun Uri.isAndroidResourceUri(): Boolean {
            return scheme == ContentResolver.SCHEME_ANDROID_RESOURCE
        }
    }
}
