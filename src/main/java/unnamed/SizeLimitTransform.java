/*
 * Bitmap transformation that scales a bitmap down to fit the requested size and leaves smaller
 * bitmaps unchanged. It adds fixed ID bytes to the disk cache key and gives every instance the
 * same equals result and hash.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Paint;

import java.security.MessageDigest;

public class SizeLimitTransform extends BitmapTransform {
    /**
     * These bytes identify this transform in the disk cache key, so cached results from other
     * transforms are not reused.
     */
    public static final byte[] ID_BYTES = "l9".getBytes(KeyEncoding.CHARSET);

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    // Only bitmaps larger than the requested size are scaled down.
    @Override
    public Bitmap transform(BitmapDecoder pool, Bitmap toTransform, int outWidth, int outHeight) {
        Paint drawingPaint = TransformUtils.paint;
        // Either dimension over its limit is enough, for example 1000x500 with an 800x800 target
        // goes to limitSize.
        if (toTransform.getWidth() > outWidth || toTransform.getHeight() > outHeight) {
            return TransformUtils.limitSize(pool, toTransform, outWidth, outHeight);
        }
        return toTransform;
    }

    public boolean equals(Object o) {
        return o instanceof SizeLimitTransform;
    }

    /**
     * The constant hash matches equals, which treats every instance as equal.
     */
    public int hashCode() {
        return -670243078;
    }
}
