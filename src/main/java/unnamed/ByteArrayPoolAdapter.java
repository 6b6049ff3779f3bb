/*
 * Adapts byte arrays to the ArrayPool contract: each element counts as one byte, the length is the
 * array's own length, and new arrays come back zero-filled.
 */
package unnamed;

public final class ByteArrayPoolAdapter implements ArrayPool<byte[]> {
    @Override
    public int getElementSize() {
        return 1;
    }

    @Override
    public int getArrayLength(byte[] array) {
        return array.length;
    }

    @Override
    public byte[] newArray(int length) {
        return new byte[length];
    }

    @Override
    public String getPoolName() {
        return "ByteArrayPool";
    }
}
