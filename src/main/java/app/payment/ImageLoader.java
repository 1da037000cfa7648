package app.payment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.pelrimex.zhijwxs.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import util.ScreenUtils;

public final class ImageLoader {
    public static void load(final Context context, final String imagePath, final ImageView target) {
        v3.d_2 requestOptionsParams = (v3.d_2) new v3.d_2().o(new d3.c_2<>(
                new m3.i_2(), new RoundedCornersTransformation(ScreenUtils.dpToPx((int) 6), RoundedCornersTransformation.CornerType.ALL)), true)
                .h(R.mipmap.bookcover);

        RequestManager requestManagerGlide = Glide.with(context);
        RequestBuilder<Drawable> drawableRequestBuilder = new RequestBuilder<>(requestManagerGlide.glide, requestManagerGlide, Drawable.class, requestManagerGlide.context);
        drawableRequestBuilder.load(imagePath).apply(requestOptionsParams).into(target);
    }
}
