/*
 * Packs an int high byte first. toInt folds bytes of any length, so {1, 2} gives 258, and only the
 * last four bytes survive.
 */
package util;

/**
 * Big-endian conversion between an int and its 4 bytes.
 */
public abstract class ByteToIntUtil {

    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    public static int toInt(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }
}
