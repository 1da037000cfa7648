/*
 * Stand-in for Glide's RequestBuilder: loads a URL into an ImageView as its options say.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

public final class RequestBuilder<TranscodeType> {
    /** The request each view waits for; an older request's result is dropped. */
    private static final Map<ImageView, RequestBuilder<?>> CURRENT = new WeakHashMap<>();

    private final Glide glide;
    private final Context context;
    private String url;
    private BaseRequestOptions<?> options = new BaseRequestOptions<>();

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        this.glide = glide;
        this.context = context;
    }

    public RequestBuilder<TranscodeType> load(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        this.options = options;
        return this;
    }

    public void into(final ImageView target) {
        // There is no main-thread check here, unlike Glide, which throws when into is called off
        // the main thread.
        synchronized (CURRENT) {
            CURRENT.put(target, this);
        }
        if (options.placeholderId != 0) {
            target.setImageResource(options.placeholderId);
        }
        // The size is read at once, so a view not yet laid out gives 0 and the decoded size is
        // used, whereas Glide waits for layout before loading.
        final int width = target.getWidth();
        final int height = target.getHeight();
        Runnable fetch = () -> {
            Bitmap bitmap = null;
            try {
                bitmap = transform(download(), width, height);
            } catch (IOException | RuntimeException e) {
                bitmap = null;
            }
            final Bitmap result = bitmap;
            glide.mainHandler.post(() -> {
                synchronized (CURRENT) {
                    if (CURRENT.get(target) != this) {
                        return;
                    }
                    CURRENT.remove(target);
                }
                if (result != null) {
                    target.setImageDrawable(new BitmapDrawable(context.getResources(), result));
                } else if (options.placeholderId != 0) {
                    target.setImageResource(options.placeholderId);
                }
            });
        };
        if (options.priority == Priority.HIGH) {
            // Each HIGH request gets a new thread, while Glide orders requests by priority on its
            // own pools.
            new Thread(fetch).start();
        } else {
            glide.executor.execute(fetch);
        }
    }

    private Bitmap download() throws IOException {
        // Nothing is cached in memory or on disk as Glide does, so every call downloads again.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try (InputStream in = connection.getInputStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("not an image: " + url);
            }
            return bitmap;
        } finally {
            connection.disconnect();
        }
    }

    private Bitmap transform(Bitmap bitmap, int width, int height) {
        int outWidth = width > 0 ? width : bitmap.getWidth();
        int outHeight = height > 0 ? height : bitmap.getHeight();
        DownsampleStrategy strategy = options.downsampleStrategy;
        if (strategy != null) {
            float scale = strategy.getScaleFactor(bitmap.getWidth(), bitmap.getHeight(), outWidth, outHeight);
            int scaledWidth = Math.max(1, Math.round(bitmap.getWidth() * scale));
            int scaledHeight = Math.max(1, Math.round(bitmap.getHeight() * scale));
            if (scaledWidth != bitmap.getWidth() || scaledHeight != bitmap.getHeight()) {
                bitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
            }
        }
        for (Transformation transformation : options.transformations) {
            bitmap = transformation.transform(bitmap, outWidth, outHeight);
        }
        return bitmap;
    }
}
