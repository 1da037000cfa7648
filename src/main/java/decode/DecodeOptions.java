package decode;

/**
 * The options a load or a decode is made with; the callers here set none.
 */
public final class DecodeOptions {
}
