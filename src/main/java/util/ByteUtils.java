/*
 * Converts between a long and eight little-endian bytes inside a buffer, and between byte arrays
 * and lower-case hex text. encode, toHexString, decode and toByteArray only forward to bytesToHex
 * or hexToBytes.
 */
package util;

public abstract class ByteUtils {

    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * Fills bytes[offset] to bytes[offset+7], lowest byte first, so the array needs offset+8 <=
     * length. For example, 0x0102 writes 02 01 followed by six zeros.
     */
    public static void writeLongLittleEndian(long value, byte[] bytes, int offset) {
        bytes[offset + 0] = (byte) ((value >> 0) & 0xFF);
        bytes[offset + 1] = (byte) ((value >> 8) & 0xFF);
        bytes[offset + 2] = (byte) ((value >> 16) & 0xFF);
        bytes[offset + 3] = (byte) ((value >> 24) & 0xFF);
        bytes[offset + 4] = (byte) ((value >> 32) & 0xFF);
        bytes[offset + 5] = (byte) ((value >> 40) & 0xFF);
        bytes[offset + 6] = (byte) ((value >> 48) & 0xFF);
        bytes[offset + 7] = (byte) ((value >> 56) & 0xFF);
    }

    public static long readLongLittleEndian(byte[] bytes, int offset) {
        // The 0xFF mask removes sign extension. Byte 0xFF would otherwise widen to -1L; masked, it
        // becomes 255.
        long d0 = ((long) bytes[offset + 0]) & 0xFF;
        long d1 = ((long) bytes[offset + 1]) & 0xFF;
        long d2 = ((long) bytes[offset + 2]) & 0xFF;
        long d3 = ((long) bytes[offset + 3]) & 0xFF;
        long d4 = ((long) bytes[offset + 4]) & 0xFF;
        long d5 = ((long) bytes[offset + 5]) & 0xFF;
        long d6 = ((long) bytes[offset + 6]) & 0xFF;
        long d7 = ((long) bytes[offset + 7]) & 0xFF;

        // Reverses writeLongLittleEndian: the bytes 02 01 00 00 00 00 00 00 read back as 0x0102.
        return d0 | (d1 << 8) | (d2 << 16) | (d3 << 24) | (d4 << 32) | (d5 << 40) | (d6 << 48) | (d7 << 56);
    }

    public static String bytesToHex(byte[] bytes) {
        return bytesToString(bytes, false);
    }

    public static String toHexString(byte[] bytes) {
        return bytesToHex(bytes);
    }

    public static String encode(byte[] bytes) {
        return bytesToHex(bytes);
    }

    /**
     * Lower-case hex, two digits a byte, separated by spaces when asked.
     */
    public static String bytesToString(byte[] bytes, boolean addSpace) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // The mask keeps each nibble between 0 and 15 even for negative bytes. For example,
            // (byte)0xFA gives 'f' then 'a'.
            sb.append(HEX_DIGITS[(b >> 4) & 0xF]).append(HEX_DIGITS[b & 0xF]);
            if (addSpace) {
                sb.append(' ');
            }
        }
        // trim drops the trailing space left when addSpace is true. An empty array gives "".
        return sb.toString().trim();
    }

    public static byte[] hexToBytes(String hex) {
        // An odd length drops the last character, so "abc" yields the single byte 0xab.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // A non-hex pair throws NumberFormatException. "ff" parses to 255, which the cast
            // stores as -1.
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public static byte[] toByteArray(String hex) {
        return hexToBytes(hex);
    }

    public static byte[] decode(String hex) {
        return hexToBytes(hex);
    }
}
