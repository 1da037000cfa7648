/*
 * Loads a book cover from a path or URL into an ImageView with Glide. It crops the image to fill
 * the view, rounds all corners by 6 dp, and shows the bookcover mipmap until the image arrives.
 */
package app.payment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.pelrimex.zhijwxs.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import util.ScreenUtils;

public final class ImageLoader {
    public static void load(final Context context, final String imagePath, final ImageView target) {
        // CenterCrop runs before the rounding, so the corners are cut from the already cropped
        // image.
        RequestOptions requestOptionsParams = new RequestOptions().transform(new MultiTransformation<>(
                new CenterCrop(), new RoundedCornersTransformation(ScreenUtils.dp(6), RoundedCornersTransformation.CornerType.ALL)))
                .placeholder(R.mipmap.bookcover);

        RequestManager requestManagerGlide = Glide.with(context);
        // Builds a Drawable request straight from the RequestManager's glide and context fields;
        // load, apply and into then start it.
        RequestBuilder<Drawable> drawableRequestBuilder = new RequestBuilder<>(requestManagerGlide.glide, requestManagerGlide, Drawable.class, requestManagerGlide.context);
        drawableRequestBuilder.load(imagePath).apply(requestOptionsParams).into(target);
    }
}
