/*
 * Appends bytes to an array that grows on demand, writing multi-byte values most significant byte
 * first. length counts the bytes written, and data may hold spare capacity past it, so readers
 * must stop at length.
 */
package bytecode;

import java.util.Arrays;

/**
 * Growable big-endian byte array for class-file output.
 */
public class ByteBuffer {
    public byte[] data = new byte[64];
    public int length;

    private ByteBuffer grow(int more) {
        // Grows to double the size or to the exact need, whichever is larger; at length 60 of 64,
        // adding 100 bytes gives max(128, 160) = 160.
        if (length + more > data.length) data = Arrays.copyOf(data, Math.max(2 * data.length, length + more));
        return this;
    }

    public ByteBuffer put1(int b) {
        grow(1).data[length++] = (byte) b;
        return this;
    }

    /** Two single bytes. */
    public ByteBuffer put11(int b1, int b2) {
        return put1(b1).put1(b2);
    }

    /** One byte and a two-byte value. */
    public ByteBuffer put12(int b, int s) {
        return put1(b).putShort(s);
    }

    public ByteBuffer putShort(int s) {
        // For example, 0x1234 writes 0x12 and then 0x34; only the low 16 bits are kept.
        return put1(s >>> 8).put1(s);
    }

    public ByteBuffer putInt(int i) {
        return putShort(i >>> 16).putShort(i);
    }

    public ByteBuffer putArray(byte[] bytes, int offset, int count) {
        grow(count);
        System.arraycopy(bytes, offset, data, length, count);
        length += count;
        return this;
    }
}
