/*
 * Decodes an InputStream with the platform ImageDecoder on API 28 and above. The stream is read
 * fully into memory and copied into a direct ByteBuffer. That buffer becomes an ImageDecoder
 * source, which goes to the image source decoder with the requested size and options.
 */
package image.resource;

import android.graphics.ImageDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import decode.DataDecoder;
import decode.DecodeOptions;
import engine.DecodedResource;
import util.ByteBuffers;

@RequiresApi(api = 28)
public final class StreamImageDecoder implements DataDecoder {
    public final ImageSourceDecoder decoder = new ImageSourceDecoder();

    @Override
    public final boolean handles(@NonNull Object object, @NonNull DecodeOptions options) throws IOException {
        // Every InputStream is accepted; only the cast can reject an argument.
        InputStream inputStream = (InputStream) object;
        return true;
    }

    @Override
    @Nullable
    public final DecodedResource decode(@NonNull Object object, int width, int height, @NonNull DecodeOptions options) throws IOException {
        InputStream inputStream = (InputStream) object;
        // Read the whole stream, reusing the shared temporary buffer when it is free
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(16384);
        // getAndSet(null) empties the shared slot while this call holds the buffer, so a call
        // arriving meanwhile finds null and allocates its own 16 KiB array.
        byte[] buffer = ByteBuffers.TEMP_BUFFER.getAndSet(null);
        if (buffer == null) {
            buffer = new byte[16384];
        }
        int read;
        while ((read = inputStream.read(buffer)) >= 0) {
            outputStream.write(buffer, 0, read);
        }
        // The buffer is put back only after the loop ends, which happens when read returns -1 at
        // end of stream.
        ByteBuffers.TEMP_BUFFER.set(buffer);
        byte[] bytes = outputStream.toByteArray();
        // put leaves the position at the end, so it is reset to 0; otherwise the source would see
        // no remaining bytes. Calling position through Buffer avoids the ByteBuffer-returning
        // override added in Java 9.
        ImageDecoder.Source source = ImageDecoder.createSource((ByteBuffer) ((Buffer) ByteBuffer.allocateDirect(bytes.length)
                .put(bytes)).position(0));
        return this.decoder.decode(source, width, height, options);
    }
}
