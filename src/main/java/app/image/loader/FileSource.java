/*
 * ImageSource backed by a file Path on a FileSystem, which opens a buffered reader only on the
 * first source() call and returns that same reader afterward. source and close are both
 * synchronized on the instance, so the closed flag and the cached buffer change under one lock.
 * close sets the flag, then quietly closes the buffer, if one was opened, and the extra Closeable.
 */
package app.image.loader;

import files.BufferedSource;
import files.FileSystem;
import files.Path;
import files.Sources;

import java.io.Closeable;

import util.Utils;

public final class FileSource extends ImageSource {
    private boolean closed;
    private BufferedSource bufferedSource;
    private final Path source;
    private final FileSystem fileSystem;
    private final String path;
    private final Closeable closeable;
    private final ImageSource.Metadata metadata;

    /**
     * Guards source(): once close has run, every later read request fails with "closed".
     */
    private final void assertNotClosed() {
        if (!this.closed) {
            return;
        }
        throw new IllegalStateException("closed");
    }

    @Override
    public synchronized BufferedSource source() {
        BufferedSource b;
        assertNotClosed();
        b = this.bufferedSource;
        if (b == null) {
            // The file is opened only here, so a FileSource closed before any read never opens the
            // file.
            b = Sources.buffer(getFileSystem().source(this.source));
            this.bufferedSource = b;
        }
        return b;
    }

    @Override
    public synchronized void close() {
        // The flag is set first so that a later source() call fails instead of opening the file
        // again.
        this.closed = true;
        BufferedSource b = this.bufferedSource;
        if (b != null) {
            Utils.closeQuietly(b);
        }
        Closeable closeable = this.closeable;
        if (closeable != null) {
            Utils.closeQuietly(closeable);
        }
    }

    @Override
    public ImageSource.Metadata getMetadata() {
        return this.metadata;
    }

    public final String getPath() {
        return this.path;
    }

    /**
     * str becomes the value returned by getPath; closeable is an extra resource that close shuts
     * down with the buffer and may be null.
     */
    public FileSource(Path file, FileSystem fileSystem, String str, Closeable closeable, ImageSource.Metadata metadata) {
        super(null);
        this.source = file;
        this.fileSystem = fileSystem;
        this.path = str;
        this.closeable = closeable;
        this.metadata = metadata;
    }

    public FileSystem getFileSystem() {
        return this.fileSystem;
    }
}
