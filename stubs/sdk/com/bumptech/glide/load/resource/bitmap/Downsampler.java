/*
 * Stand-in for Glide's Downsampler: decodes an image at the smallest power-of-two scale that
 * still covers the requested size.
 */
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

import decode.DecodeOptions;
import engine.DecodedResource;
import image.resource.BitmapResourceDecoder;

public final class Downsampler {
    public DecodedResource decode(ImageReader reader, int width, int height, DecodeOptions options) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        reader.decode(bounds);
        int sampleSize = 1;
        while (width > 0 && height > 0 && bounds.outWidth / (sampleSize * 2) >= width && bounds.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sampleSize;
        Bitmap bitmap = reader.decode(decode);
        return bitmap == null ? null : new BitmapResourceDecoder.BitmapResource(bitmap);
    }
}
