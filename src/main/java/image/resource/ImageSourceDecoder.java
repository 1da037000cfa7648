/*
 * Decodes through the platform ImageDecoder, available from API 28, and wraps the bitmap as a
 * bitmap resource.
 */
package image.resource;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import androidx.annotation.RequiresApi;

import java.io.IOException;

import decode.DecodeOptions;
import engine.DecodedResource;

/**
 * Decodes an ImageDecoder source into a bitmap of the asked size, or its own size where a side is
 * 0 or less.
 */
@RequiresApi(api = 28)
public final class ImageSourceDecoder {
    public DecodedResource decode(ImageDecoder.Source source, int width, int height, DecodeOptions options) throws IOException {
        Bitmap bitmap = ImageDecoder.decodeBitmap(source, (decoder, info, src) -> {
            // The target size is set only when both sides are positive. Otherwise the image
            // decodes at its own size, so width 200 with height 0 still gives the full-size image.
            if (width > 0 && height > 0) {
                decoder.setTargetSize(width, height);
            }
        });
        return new BitmapResourceDecoder.BitmapResource(bitmap);
    }
}
