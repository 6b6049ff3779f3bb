/*
 * Request body that writes contentLength bytes of a byte array starting at offset, labelled with
 * the given media type.
 */
package unnamed;

import java.io.IOException;

/**
 * A request body wrapper for a single byte array.
 */
public class ByteArrayBody extends RequestBody {

    /**
     * Content type of the request.
     */
    public final MediaType contentType;

    /**
     * Content of the request.
     */
    public final byte[] content;

    /**
     * Offset in the content where the data to write starts.
     */
    public final int offset;

    /**
     * Length of the data to write.
     */
    public final int contentLength;

    /**
     * Constructor specifying the content type, data, offset and length.
     */
    public ByteArrayBody(MediaType contentType, int contentLength, byte[] content, int offset) {
        // Note the argument order: the length comes before the array, and the offset comes last.
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.content = content;
        this.offset = offset;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    /**
     * The sink is cast to BufferWriter, so any other kind of OutputSink throws ClassCastException.
     */
    @Override
    public void writeTo(OutputSink sink) throws IOException {
        ((BufferWriter)sink).write(content, offset, contentLength);
    }

    @Override
    public long contentLength() {
        return contentLength;
    }
}
