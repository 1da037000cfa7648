/*
 * Hashes a text's UTF-8 bytes with MD5 and spells the 16-byte digest as 32 lowercase hex
 * characters, two per byte.
 */
package common;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The hash of a request's sign field: the lowercase hex MD5 of the signed text.
 */
public final class SignUtil {
    public static String sign(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // %02x keeps the leading zero, so byte 10 gives "0a", and a negative byte such as
                // -1 gives "ff".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this path is not expected; rethrowing it
            // unchecked means sign declares no exception.
            throw new IllegalStateException(e);
        }
    }
}
