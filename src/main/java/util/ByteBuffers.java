/*
 * The single 16 KB array sits in an AtomicReference, so it can be taken and given back atomically
 * across threads.
 */
package util;

import java.util.concurrent.atomic.AtomicReference;

public final class ByteBuffers {
    /**
     * One 16 KB read buffer that decoders take while they read and put back after.
     */
    public static final AtomicReference<byte[]> TEMP_BUFFER = new AtomicReference<>(new byte[16384]);
}
