/*
 * Delegating InputStream whose only own state is the available count. Reads, skip and close go
 * straight to the wrapped stream, and each read result passes through onBytesRead.
 */
package app.image.loader;

import java.io.IOException;
import java.io.InputStream;

// Reports a large available count until the wrapped stream reaches its end
final class LimitedInputStream extends InputStream {
    private final InputStream stream;
    private int available;

    public LimitedInputStream(InputStream stream) {
        this.stream = stream;
        this.available = 1073741824;
    }

    /**
     * Any read returning -1 sets available to 0 for good; nothing ever raises it again.
     */
    private final int onBytesRead(int count) {
        if (count == -1) {
            this.available = 0;
        }
        return count;
    }

    @Override
    public int available() {
        return this.available;
    }

    @Override
    public void close() throws IOException {
        this.stream.close();
    }

    @Override
    public int read() throws IOException {
        return onBytesRead(this.stream.read());
    }

    @Override
    public long skip(long n) throws IOException {
        // skip is forwarded without touching available, so skipping to the end keeps the large
        // count until a read returns -1.
        return this.stream.skip(n);
    }

    @Override
    public int read(byte[] b) throws IOException {
        return onBytesRead(this.stream.read(b));
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return onBytesRead(this.stream.read(b, off, len));
    }
}
