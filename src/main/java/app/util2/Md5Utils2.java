/*
 * MD5 helpers that return lowercase hex. md5Hex and its alias md5 hash a string once into 32 hex
 * characters. md5Iterated hashes the salt then the input, rehashes the digest iterations - 1 more
 * times, and passes the result through HexEncoder.bytesToHex before lowercasing it. Each method
 * returns null, after printing the stack trace, if anything throws.
 */
package app.util2;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;

public class Md5Utils2 {
    public static String md5Hex(String input) {
        char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        String result = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(input.getBytes());
            byte[] digest = messageDigest.digest();
            char[] hexChars = new char[32];
            int pos = 0;
            for (int i = 0; i < 16; ++i) {
                int value = digest[i];
                int next = pos + 1;
                // Each digest byte becomes two hex characters, high nibble first. The & 0xF drops
                // sign-extension bits, so byte -1 gives 'f', 'f'.
                hexChars[pos] = hexDigits[value >>> 4 & 0xF];
                pos = next + 1;
                hexChars[next] = hexDigits[value & 0xF];
            }
            result = new String(hexChars);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return result;
    }

    public static String md5(String input) {
        return md5Hex(input);
    }

    public static String md5Iterated(String input, String salt, int iterations) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            if (salt != null) {
                messageDigest.reset();
                // Feeding the salt first makes the first digest cover the salt followed by the
                // input.
                messageDigest.update(salt.getBytes(StandardCharsets.UTF_8));
            }
            byte[] digest = messageDigest.digest(input.getBytes(StandardCharsets.UTF_8));
            // The first digest counts as one iteration, so an iterations value of 1 or less adds
            // no further rounds.
            int remaining = iterations - 1;
            for (int i = 0; i < remaining; ++i) {
                messageDigest.reset();
                digest = messageDigest.digest(digest);
            }
            return HexEncoder.bytesToHex(digest).toLowerCase(Locale.ROOT);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
