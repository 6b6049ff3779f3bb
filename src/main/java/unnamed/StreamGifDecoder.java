/*
 * Lets a stream-based image pipeline decode animated GIFs. It first checks the header type, then
 * buffers the whole stream and hands the bytes to a ByteBuffer decoder.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Decodes a GIF from an {@link InputStream} by reading it fully and handing the bytes
 * to a {@link ByteBuffer} decoder.
 */
public class StreamGifDecoder implements SourceDecoder<InputStream, AnimatedGif> {
    public final List<ImageHeaderParser> parsers;
    public final SourceDecoder<ByteBuffer, AnimatedGif> gifDecoder;
    public final BytePool byteArrayPool;

    public StreamGifDecoder(List<ImageHeaderParser> parsers, SourceDecoder<ByteBuffer, AnimatedGif> gifDecoder,
                            BytePool byteArrayPool) {
        this.parsers = parsers;
        this.gifDecoder = gifDecoder;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public boolean canDecode(@NonNull InputStream source, @NonNull DecodeOptions options)
            throws IOException {
        // Decoding is refused whenever DISABLE_ANIMATION is set, and the header parsers then never
        // run. Otherwise they read the stream with pooled buffers, and only a GIF type passes.
        return !options.get(GifDecodeOptions.DISABLE_ANIMATION).booleanValue()
                && ImageHeaderParserUtils.getType(parsers, source, byteArrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public DecodedResource<AnimatedGif> decode(@NonNull InputStream source, int width, int height,
                                      @NonNull DecodeOptions options) throws IOException {
        // Read the whole stream into memory; a read failure yields no result.
        final int bufferSize = 16384;
        // Chunks of up to 16384 bytes are read and appended. For example, a 40,000-byte stream
        // needs at least three reads (16384 + 16384 + 7232), and the output buffer grows past its
        // initial size.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(bufferSize);
        try {
            int nRead;
            byte[] data = new byte[bufferSize];
            while ((nRead = source.read(data)) != -1) {
                buffer.write(data, 0, nRead);
            }
            buffer.flush();
        } catch (IOException e) {
            return null;
        }
        // toByteArray copies the bytes once, and ByteBuffer.wrap then shares that array without
        // copying. The width, height and options go unchanged to the ByteBuffer decoder.
        byte[] data = buffer.toByteArray();
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        return gifDecoder.decode(byteBuffer, width, height, options);
    }
}
