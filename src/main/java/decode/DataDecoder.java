/*
 * handles says whether a source is one this decoder takes. decode turns such a source into a
 * resource sized to the given width and height, and both may throw on read errors.
 */
package decode;

import java.io.IOException;

import engine.DecodedResource;

/**
 * Decodes one kind of source into a resource of the requested size.
 */
public interface DataDecoder {
    boolean handles(Object source, DecodeOptions options) throws IOException;

    DecodedResource decode(Object source, int width, int height, DecodeOptions options) throws IOException;
}
