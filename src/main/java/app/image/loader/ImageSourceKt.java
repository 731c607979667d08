/*
 * Factory functions that wrap a BufferedSource or a file Path as an ImageSource. Buffered sources
 * become BufferedImageSource with the context's cache directory from Utils.safeCacheDir, with or
 * without metadata. File sources become FileSource with no metadata.
 */
package app.image.loader;

import android.content.Context;

import files.BufferedSource;
import files.FileSystem;
import files.Path;

import java.io.Closeable;

import util.Utils;

public abstract class ImageSourceKt {
    public static final ImageSource createSource(BufferedSource bufferedSource, Context context) {
        return new BufferedImageSource(bufferedSource, Utils.safeCacheDir(context), null);
    }

    public static final ImageSource createSourceWithMetadata(BufferedSource bufferedSource, Context context, ImageSource.Metadata metadata) {
        return new BufferedImageSource(bufferedSource, Utils.safeCacheDir(context), metadata);
    }

    public static final ImageSource createSourceFromFile(Path file, FileSystem fileSystem, String str, Closeable closeable) {
        return new FileSource(file, fileSystem, str, closeable, null);
    }

    /**
     * Default-argument bridge: each set bit in i replaces one argument with its default, bit 2 the
     * file system with FileSystem.SYSTEM, and bits 4 and 8 the path string and the closeable with
     * null. For example, i = 12 keeps the given fileSystem and nulls both str and closeable.
     */
    public static ImageSource createSourceFromFile$default(Path file, FileSystem fileSystem, String str, Closeable closeable, int i, Object obj) {
        if ((i & 2) != 0) {
            fileSystem = FileSystem.SYSTEM;
        }
        if ((i & 4) != 0) {
            str = null;
        }
        if ((i & 8) != 0) {
            closeable = null;
        }
        return createSourceFromFile(file, fileSystem, str, closeable);
    }
}
