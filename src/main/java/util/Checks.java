/*
 * checkNotNull returns its argument, so a check can wrap an assignment; null throws
 * NullPointerException.
 */
package util;

public final class Checks {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return value;
    }
}
