/*
 * Center-crops a bitmap to an exact output size. It scales the image uniformly so it covers the
 * whole target, then shifts it so the overflow is cut evenly from both sides. The result is drawn
 * into a bitmap obtained from the decoder. All instances compare equal and share one hash and one
 * disk-cache key, so caches treat them as a single transformation.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.security.MessageDigest;

public class CenterCropTransformation extends ImageTransformation {
    public static final byte[] ID_BYTES = "k9".getBytes(CacheKeys.CHARSET);

    @Override 
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override 
    public Bitmap transform(BitmapDecoder bitmapDecoder, Bitmap bitmap, int outWidth, int outHeight) {
        Paint paint = BitmapTransforms.DEFAULT_PAINT;
        // When the size already matches, the input bitmap itself is returned and nothing is
        // copied.
        if (bitmap.getWidth() != outWidth || bitmap.getHeight() != outHeight) {
            Matrix matrix = new Matrix();
            // Cross-multiplying compares the two aspect ratios without division. For 200x100 into
            // 100x100 it gives 20000 > 10000, so the width branch runs with scale 100 / 100 = 1
            // and dx = (100 - 200) * 0.5 = -50.
            int scaledWidth = bitmap.getWidth() * outHeight;
            int scaledHeight = bitmap.getHeight() * outWidth;
            float dx = 0.0F;
            float scale;
            float dy;
            // Scale to fill the target, then center the overflowing side
            if (scaledWidth > scaledHeight) {
                scale = (float) outHeight / bitmap.getHeight();
                dx = (outWidth - bitmap.getWidth() * scale) * 0.5F;
                dy = 0.0F;
            } else {
                scale = (float) outWidth / bitmap.getWidth();
                dy = (outHeight - bitmap.getHeight() * scale) * 0.5F;
            }
            matrix.setScale(scale, scale);
            // Adding 0.5 and then casting rounds positive offsets to the nearest pixel. The cast
            // truncates toward zero, so -50 becomes (int) -49.5 = -49.
            matrix.postTranslate((int) (dx + 0.5F), (int) (dy + 0.5F));
            Bitmap result = bitmapDecoder.getBitmap(outWidth, outHeight, BitmapTransforms.getSafeConfig(bitmap));
            // The result takes the source's alpha flag before the matrix draw fills it.
            result.setHasAlpha(bitmap.hasAlpha());
            BitmapTransforms.applyMatrix(bitmap, result, matrix);
            bitmap = result;
        }
        return bitmap;
    }

    @Override 
    public boolean equals(Object object) {
        return object instanceof CenterCropTransformation;
    }

    @Override 
    public int hashCode() {
        return -599754482;
    }
}
