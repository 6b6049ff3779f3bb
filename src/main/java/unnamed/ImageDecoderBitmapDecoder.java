/*
 * Decodes an ImageDecoder.Source into a Bitmap wrapped as a BitmapResource. decode casts the
 * generic source and delegates to decodeSource. decodeSource passes the target width, height and
 * options to ImageDecoder through a BitmapDecodeOptions header listener. handles accepts every
 * input, but the cast in decode means an input that is not a Source fails with ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.IOException;

public final class ImageDecoderBitmapDecoder implements ResourceDecoder {
    /**
     * Handed to every BitmapResource this decoder creates.
     */
    public final BitmapDecoder bitmapPool = new DefaultBitmapDecoder();

    @Override
    public boolean handles(Object source, DecodeOptions options) {
        final ImageDecoder.Source imageSource = (ImageDecoder.Source) source;
        return true;
    }

    @Override
    public DecodedResource<Bitmap> decode(final Object source, final int width, final int height, final DecodeOptions options) throws IOException {
        return decodeSource((ImageDecoder.Source) source, width, height, options);
    }

    public DecodedResource<Bitmap> decodeSource(ImageDecoder.Source source, int width, int height, final DecodeOptions options) throws IOException {
        final BitmapDecodeOptions decodeOptions = new BitmapDecodeOptions(width, height, options);
        // The listener receives the image header before decoding, which is where the requested
        // size and options can be applied.
        final Bitmap bitmap = ImageDecoder.decodeBitmap(source, decodeOptions);
        if (Log.isLoggable("BitmapImageDecoder", Log.VERBOSE)) {
            bitmap.getWidth();
            bitmap.getHeight();
        }
        return new BitmapResource(bitmap, this.bitmapPool);
    }
}
