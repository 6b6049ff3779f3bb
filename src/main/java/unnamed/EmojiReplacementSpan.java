/*
 * Abstract text span that replaces characters with an emoji described by EmojiMetadata, measured
 * so that it scales to the paint's font height.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class EmojiReplacementSpan extends ReplacementSpan {
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    @NonNull
    public final EmojiMetadata metadata;
    public float scale;
    /**
     * Stays at -1 until the first getSize call, then holds the scaled emoji width in pixels,
     * truncated to a short.
     */
    public short width = -1;

    public EmojiReplacementSpan(@NonNull EmojiMetadata metadata) {
        this.scale = 1.0f;
        AdPlacements.checkNotNull(metadata, "metadata cannot be null");
        this.metadata = metadata;
    }

    @Override
    public int getSize(@NonNull Paint paint, @SuppressLint({"UnknownNullness"}) CharSequence charSequence, int start, int end, @Nullable Paint.FontMetricsInt fontMetricsInt) {
        paint.getFontMetricsInt(this.fontMetrics);
        // Scale is the font height divided by the emoji's stored height. Ascent -30 and descent 8
        // give 38; a stored height of 19 then gives scale 2.0, so a stored width of 20 becomes 40.
        this.scale = ((float) Math.abs(this.fontMetrics.descent - this.fontMetrics.ascent)) * 1.0f;
        this.scale /= (float) this.metadata.getHeight();
        this.metadata.getHeight();
        EmojiMetadata emojiMetadata = this.metadata;
        FlatTable flatTable = emojiMetadata.getMetadataItem();
        // An offset of 0 means the table has no width field, and the width is then taken as 0.
        int widthOffset = flatTable.offset(12);
        this.width = (short) ((int) (((float) (widthOffset != 0 ? flatTable.buffer.getShort(widthOffset + flatTable.position) : 0)) * this.scale));
        // Copying the paint's metrics keeps the span's line height the same as the plain text
        // around it.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = this.fontMetrics.ascent;
            fontMetricsInt.descent = this.fontMetrics.descent;
            fontMetricsInt.top = this.fontMetrics.top;
            fontMetricsInt.bottom = this.fontMetrics.bottom;
        }
        return this.width;
    }
}
