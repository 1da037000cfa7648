/*
 * Stand-in for Glide's ImageReader: a source the downsampler can decode more than once.
 */
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.IOException;

public interface ImageReader {
    Bitmap decode(BitmapFactory.Options options) throws IOException;

    /** Reads a file descriptor from its start on every decode. */
    final class ParcelFileDescriptorImageReader implements ImageReader {
        private final ParcelFileDescriptor descriptor;

        public ParcelFileDescriptorImageReader(ParcelFileDescriptor descriptor) {
            this.descriptor = descriptor;
        }

        @Override
        public Bitmap decode(BitmapFactory.Options options) throws IOException {
            try {
                Os.lseek(descriptor.getFileDescriptor(), 0, OsConstants.SEEK_SET);
            } catch (ErrnoException e) {
                throw new IOException(e);
            }
            return BitmapFactory.decodeFileDescriptor(descriptor.getFileDescriptor(), null, options);
        }
    }
}
