/*
 * Wires the image loader's parts into a ComponentRegistry.Builder and offers two request helpers.
 * registerComponents adds mappers, a keyer and fetchers, each keyed by input type, then one or two
 * decoders chosen from the API level and the loader options. createRequest and isVideoRequest both
 * call checkInitialized on the request before doing anything else.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import app.image.decode.BitmapDecoder
import app.image.decode.DecodeFilter
import app.image.decode.ImageDecoderDecoder
import app.image.fetch.AssetUriFetcher
import app.image.fetch.BitmapFetcher
import app.image.fetch.ContentUriFetcher
import app.image.fetch.DrawableFetcher
import app.image.fetch.ResourceUriFetcher
import cachekey.AndroidResourceKeyer
import app.image.map.IntMapper
import app.image.map.UriMapper
import app.image.request.Disposable
import app.image.request.ImageRequest
import app.image.request.ImageRequestDelegate
import app.image.request.RequestLookup
import app.image.size.VideoSize
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.sync.Semaphore

object ImageLoaders {

    /**
     * Mutates the passed builder and returns that same builder, so the call can sit inside a
     * builder chain.
     */
    @JvmStatic
    fun registerComponents(
        builder: ComponentRegistry.Builder,
        options: ImageLoaderImpl.Options
    ): ComponentRegistry.Builder = builder.apply {
        // Mappers
        add(UriMapper(), Uri::class)
        add(IntMapper(), Int::class)

        // Keyers
        add(AndroidResourceKeyer(), ImageUri::class)

        // Fetchers
        add(ResourceUriFetcher.Factory(), ImageUri::class)
        add(ContentUriFetcher.Factory(), ImageUri::class)
        add(AssetUriFetcher.Factory(), ImageUri::class)
        add(DrawableFetcher.Factory(), Drawable::class)
        add(BitmapFetcher.Factory(), Bitmap::class)

        // Decoders share one lock that limits parallel decoding.
        val parallelismLock = Semaphore(parallelism(options))
        // ImageDecoderDecoder is added ahead of BitmapDecoder only when usesAnimatedDecoder allows
        // it. BitmapDecoder is added in every case, and both factories get the same semaphore.
        if (usesAnimatedDecoder(options)) {
            add(ImageDecoderDecoder.Factory(parallelismLock))
        }
        add(BitmapDecoder.Factory(parallelismLock))
    }

    /**
     * True only on API 29 (Q) or later, when hasAnimatedFilter is true for the options and
     * decodeFilter gives IMAGE_FORMATS or ACCEPT_ALL; any other filter value gives false. The &&
     * chain stops at the first false, so the option checks are skipped on older devices.
     */
    private fun usesAnimatedDecoder(options: ImageLoaderImpl.Options): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            hasAnimatedFilter(options) &&
            when (decodeFilter(options)) {
                DecodeFilter.IMAGE_FORMATS, DecodeFilter.ACCEPT_ALL -> true
                else -> false
            }
    }

    /** Creates an [ImageRequestDelegate] for the [request] that wraps [deferredSize]. */
    @JvmStatic
    fun createRequest(
        request: ImageRequest,
        deferredSize: Deferred<*>
    ): Disposable {
        // The request is only validated here; the returned delegate is built from deferredSize
        // alone.
        request.checkInitialized()
        return ImageRequestDelegate(deferredSize)
    }

    /** Returns 'true' if the request's fetcher is a [VideoSize] or [RequestLookup] finds an entry for it. */
    @JvmStatic
    fun ImageRequest.isVideoRequest(): Boolean {
        checkInitialized()
        // The fetcher type test runs first, so RequestLookup.find is called only when the fetcher
        // is not a VideoSize.
        return fetcher is VideoSize || RequestLookup.find(this) != null
    }

}
