/*
 * Decodes a bitmap from a ParcelFileDescriptor on API 21 and above. It wraps the descriptor in an
 * ImageReader and leaves all sampling and sizing to the Downsampler passed to the constructor.
 */
package image.resource;

import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.ImageReader;

import java.io.IOException;
import java.util.Objects;

import decode.DataDecoder;
import decode.DecodeOptions;
import engine.DecodedResource;

@RequiresApi(21)
public final class FileDescriptorBitmapDecoder implements DataDecoder {
    public final Downsampler downsampler;

    public FileDescriptorBitmapDecoder(Downsampler imageDownsampler) {
        this.downsampler = imageDownsampler;
    }

    @Override
    public final boolean handles(@NonNull Object object, @NonNull DecodeOptions options) throws IOException {
        // Every ParcelFileDescriptor is accepted. The null check makes a decoder built without a
        // Downsampler fail here, before decode is reached.
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) object;
        Objects.requireNonNull(this.downsampler);
        return true;
    }

    @Override
    @Nullable
    public final DecodedResource decode(@NonNull Object object, int width, int height, @NonNull DecodeOptions options) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) object;
        // The requested width, height and options pass unchanged to the Downsampler, which
        // produces the result.
        return this.downsampler.decode(new ImageReader.ParcelFileDescriptorImageReader(parcelFileDescriptor), width, height, options);
    }
}
