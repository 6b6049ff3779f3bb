/*
 * Passes the first two bytes of the wrapped stream through, then inserts the 29 exifHeader bytes
 * and the orientation byte, then continues with the rest of the wrapped stream. position counts
 * every byte handed out, inserted ones included, and each read picks its source from it.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExifOrientationStream extends FilterInputStream {

    public final byte orientation;

    /**
     * Positions 0 to 1 come from the source, 2 to 30 from exifHeader, 31 (headerLength) is the
     * orientation byte, and 32 onward come from the source again.
     */
    public int position;

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public void mark(int readlimit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void reset() throws IOException {
        throw new UnsupportedOperationException();
    }

    public ExifOrientationStream(InputStream inputStream, int orientation) {
        super(inputStream);
        if (orientation < -1 || orientation > 8) {
            throw new IllegalArgumentException(StringFormatter.concat("Cannot add invalid orientation: ", orientation));
        }
        this.orientation = ((byte) orientation);
    }

    @Override
    public int read() throws IOException {
        int current = position;
        // The & 255 maps a negative table byte into 0 to 255, so -1 in exifHeader comes back as
        // 255 and is not mistaken for end of stream.
        int result = current < 2 || current > headerLength ? super.read() : current == headerLength ? orientation : exifHeader[current - 2] & 255;
        if (result != -1) {
            position++;
        }
        return result;
    }

    @Override
    public int read(@NonNull byte[] buffer, int offset, int length) throws IOException {
        int read;
        int current = position;
        int end = headerLength;
        if (current > end) {
            read = super.read(buffer, offset, length);
        } else if (current == end) {
            buffer[offset] = orientation;
            read = 1;
        } else if (current < 2) {
            // Before the splice point at most 2 - position bytes are read, so a bulk read stops at
            // byte 2 and the next read begins the header.
            read = super.read(buffer, offset, 2 - current);
        } else {
            // Copies only what is left of the header; at position 10 with length 100, that is 31 -
            // 10 = 21 bytes.
            int min = Math.min(end - current, length);
            System.arraycopy(exifHeader, position - 2, buffer, offset, min);
            read = min;
        }
        if (read > 0) {
            position += read;
        }
        return read;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        long skip = super.skip(byteCount);
        if (skip > 0) {
            position = (int) (position + skip);
        }
        return skip;
    }

    public static final byte[] exifHeader = {-1, -31, 0, 28, 69, 120, 105, 102, 0, 0, 77, 77, 0, 0, 0, 0, 0, 8, 0, 1, 1, 18, 0, 2, 0, 0, 0, 1, 0};
    public static final int headerLength = exifHeader.length + 2;
}
