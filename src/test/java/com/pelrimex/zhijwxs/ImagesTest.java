/*
 * Runs a search on BookSearchPageActivity and checks the cover of the first result once it has
 * loaded from the test server. The bitmap must differ from the given colour and be opaque inside,
 * while its top-left corner is partly transparent. The wait uses awaitRealTime rather than the
 * looper, until the drawable no longer comes from R.mipmap.bookcover.
 */
package com.pelrimex.zhijwxs;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagesTest extends AppTest {
    @Test
    public void aRowShowsTheCoverTheServerServesWithRoundedCorners() {
        BookSearchPageActivity page = Robolectric.buildActivity(BookSearchPageActivity.class).setup().get();
        page.searchEdit.setText("逆流");
        click(page, R.id.search_button);
        AppTestRunner.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ImageView cover = page.resultList.getChildAt(0).findViewById(R.id.book_cover);
        awaitRealTime(() -> shadowOf(cover.getDrawable()).getCreatedFromResId() != R.mipmap.bookcover);
        Bitmap bitmap = ((BitmapDrawable) cover.getDrawable()).getBitmap();
        // Sampled at half the width and a quarter of the height, well away from the rounded
        // corners.
        int centre = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 4);
        assertNotEquals(Color.parseColor("#C8B9A6"), centre);
        assertTrue(Color.alpha(centre) == 255);
        // The corners are rounded off.
        assertTrue(Color.alpha(bitmap.getPixel(0, 0)) < 255);
    }
}
