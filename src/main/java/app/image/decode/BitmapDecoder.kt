/*
 * Decodes an image source into a bitmap with the platform ImageDecoder, and a shared semaphore
 * limits how many decodes run at once. Factory returns no decoder when the requested bitmap config
 * is neither ARGB_8888 nor HARDWARE, or when no decoder source can be built. Otherwise it passes
 * the fetched source both as decode input and as the closeable that is released afterwards. While
 * decoding, HeaderListener reads the image dimensions, picks a target size, and then applies the
 * settings from configureDecoder. Whether the image was shrunk flows back through a shared
 * BooleanRef into DecodeResult.
 */
package app.image.decode

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import app.size.Precision
import fetch.FetchResult
import image.ImageFactory
import image.ImageLoader
import imaging.BitmapConfigs
import imaging.PackedSize
import math.DimensionUtils
import request.OptionExtras
import request.OptionLimits
import request.Options
import kotlinx.coroutines.sync.Semaphore
import kotlin.jvm.internal.Ref.BooleanRef

class BitmapDecoder(
    private val source: ImageDecoder.Source,
    private val closeable: AutoCloseable,
    private val options: Options,
    private val semaphore: Semaphore,
) : Decoder {

    override suspend fun decode(): DecodeResult {
        // The permit is taken before the try, so a cancelled wait never releases a permit it did
        // not get. The finally block gives the permit back after success or any exception.
        this@BitmapDecoder.semaphore.acquire()
        try {
            // use closes the fetched source whether decodeBitmap returns or throws.
            return this@BitmapDecoder.closeable.use {
                // The header callback runs inside decodeBitmap and writes into this ref. It stays
                // false when no resize is computed.
                val isSampled = BooleanRef()
                val bitmap = ImageDecoder.decodeBitmap(
                    this@BitmapDecoder.source,
                    HeaderListener(this@BitmapDecoder, isSampled)
                )
                val image = ImageFactory.fromBitmap(
                    bitmap
                )
                DecodeResult(image, isSampled.element)
            }
        } finally {
            this@BitmapDecoder.semaphore.release()
        }
    }

    private fun configureDecoder(decoder: ImageDecoder) {
        // Every partial-image exception gets true here. By the ImageDecoder contract, a true
        // result aborts the decode with that exception instead of returning a partial bitmap.
        decoder.setOnPartialImageListener(ImageDecoder.OnPartialImageListener { exception -> shouldIgnoreDecodeException(exception) })
        // Uses one allocator constant for hardware bitmap configs and another for all other
        // configs.
        decoder.setAllocator(if (BitmapConfigs.isHardware(
                OptionExtras.bitmapConfig(
                    options
                )
            )
        ) 3 else 1
        )
        decoder.setMemorySizePolicy(if (!OptionExtras.lowMemoryAllowed(
                options
            )
        ) 1 else 0
        )
        OptionExtras.colorSpace(this.options)?.let { colorSpace -> decoder.setTargetColorSpace(colorSpace) }
        // Unpremultiplied output is required exactly when premultiplied alpha is not requested.
        decoder.setUnpremultipliedRequired(!OptionExtras.premultipliedAlpha(options))
    }

    private fun shouldIgnoreDecodeException(
        decodeException: ImageDecoder.DecodeException
    ): Boolean = true

    class Factory(
        private val semaphore: Semaphore
    ) : Decoder.Factory {
        override fun create(result: FetchResult, options: Options, imageLoader: ImageLoader): Decoder? {
            if (!supportsConfig(options)) {
                return null
            }
            val source = ImageDecoderSources.fromImageSource(result.source, options, false)
            // A null source means no decoder is created. The fetch result's source becomes the
            // closeable, so decode() closes it.
            return source?.let { BitmapDecoder(it, result.source, options, semaphore) }
        }

        private fun supportsConfig(options: Options) = OptionExtras.bitmapConfig(options) == Bitmap.Config.ARGB_8888 || OptionExtras.bitmapConfig(options) == Bitmap.Config.HARDWARE
    }

    private class HeaderListener(
        private val owner: BitmapDecoder,
        private val isSampled: BooleanRef
    ) : ImageDecoder.OnHeaderDecodedListener {
        override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
            var scale: Double
            val size = info.size
            val originalWidth = size.width
            val originalHeight = size.height
            val dstSize = DecodeUtils.computeTargetSize(
                originalWidth,
                originalHeight,
                owner.options.size,
                owner.options.scale,
                OptionLimits.maxBitmapSize(owner.options)
            )
            val dstWidth = PackedSize.width(dstSize)
            val dstHeight = PackedSize.height(dstSize)
            // Nothing is resized when the header reports a non-positive dimension or when the
            // target already equals the original size. In those cases isSampled stays false.
            if (originalWidth > 0 && originalHeight > 0 && (originalWidth != dstWidth || originalHeight != dstHeight)) {
                scale = DecodeUtils.computeScale(originalWidth, originalHeight, dstWidth, dstHeight, owner.options.scale)
                val sampled = scale < 1.0
                isSampled.element = sampled
                // Upscaling (scale of 1.0 or more) only changes the output under EXACT precision.
                // Otherwise the image decodes at its original size. For example, 4000x3000 with a
                // scale of 0.25 gives setTargetSize(1000, 750).
                if (sampled || owner.options.precision === Precision.EXACT) {
                    decoder.setTargetSize(DimensionUtils.roundToInt(originalWidth * scale), DimensionUtils.roundToInt(scale * originalHeight))
                }
            }
            // Runs on every header, including when no target size was set.
            owner.configureDecoder(decoder)
        }
    }
}
