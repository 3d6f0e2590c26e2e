/*
 * Turns each byte into two upper-case hex digits, high half first, so the byte -1 gives "FF".
 */
package app.util2;

/**
 * Bytes as hexadecimal text.
 */
public class HexEncoder {

    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    public static String bytesToHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The & 0xF mask drops the sign bits that >> 4 copies in for negative bytes.
            chars[i * 2] = DIGITS[(bytes[i] >> 4) & 0xF];
            chars[i * 2 + 1] = DIGITS[bytes[i] & 0xF];
        }
        return new String(chars);
    }
}
