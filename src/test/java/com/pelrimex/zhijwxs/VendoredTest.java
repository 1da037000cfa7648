/*
 * Calls the app's own copies of image-loading, card, elevation, crash-file and telephony helpers
 * directly, as their callers would. Each test builds small inputs and checks results that come
 * from the helpers' arithmetic: sample sizes, byte counts, paddings, colour blending, a file size
 * limit and slot choice. Images are generated in memory as solid red PNGs. Files are temporary and
 * created per test. The only state the tests share is the application context.
 */
package com.pelrimex.zhijwxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.telephony.TelephonyManager;
import android.view.ContextThemeWrapper;

import com.bumptech.glide.load.resource.bitmap.Downsampler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.zip.GZIPInputStream;

import cardview.CardViewApi21Impl;
import cardview.CardViewDelegate;
import cardview.RoundRectDrawable;
import com.pelrimex.zhijwxs.utils.TelephonyInfo;
import com.uc.crashsdk.a.FileUtil;
import decode.DecodeOptions;
import drawable.UriDrawableLoader;
import engine.DecodedResource;
import image.resource.AndroidResourceUriDecoder;
import image.resource.BitmapDrawableResource;
import image.resource.BitmapResourceDecoder;
import image.resource.FileDescriptorBitmapDecoder;
import image.resource.StreamImageDecoder;
import material.elevation.ElevationOverlayProvider;
import net.oblafen.ModelLoader;
import net.oblafen.MultiModelRegistry;
import net.oblafen.UriLoader;
import net.oblafen.UrlModel;
import pool.BitmapReusePool;

/** The library code kept inside the app, called as its own callers would call it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VendoredTest {
    /**
     * Robolectric's application supplies resources, the package name and system services.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Quality 100 makes no difference for PNG, which is lossless, so these bytes decode back to
     * exactly width by height.
     */
    private static byte[] png(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * This unchecked cast only works for resources that hold a Bitmap.
     */
    private static Bitmap bitmap(DecodedResource resource) {
        return (Bitmap) resource.get();
    }

    @Test
    public void decodersTurnStreamsDescriptorsAndResourcesIntoBitmapsOfTheAskedSize() throws Exception {
        DecodeOptions options = new DecodeOptions();
        InputStream stream = new ByteArrayInputStream(png(80, 60));
        StreamImageDecoder streamDecoder = new StreamImageDecoder();
        assertTrue(streamDecoder.handles(stream, options));
        // An 80 x 60 image asked for at 40 x 30 decodes 40 wide, which is half size.
        assertEquals(40, bitmap(streamDecoder.decode(stream, 40, 30, options)).getWidth());

        // The downsampler keeps the smallest power-of-two scale that still covers the request.
        File file = File.createTempFile("image", ".png");
        Files.write(file.toPath(), png(400, 400));
        // The file is opened read-only, and the decoder reads it through the descriptor rather
        // than the path.
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        Bitmap sampled = bitmap(new FileDescriptorBitmapDecoder(new Downsampler()).decode(descriptor, 90, 90, options));
        // 400 / 2 = 200 and 400 / 4 = 100 both still cover 90, but 400 / 8 = 50 would not. So the
        // scale is 4 and the width is 100.
        assertEquals(100, sampled.getWidth());

        AndroidResourceUriDecoder uriDecoder = new AndroidResourceUriDecoder(new UriDrawableLoader(context), new BitmapReusePool());
        // The resource id follows the package name in the path.
        Uri resource = Uri.parse("android.resource://com.pelrimex.zhijwxs/" + R.mipmap.bookcover);
        assertTrue(uriDecoder.handles(resource, options));
        // Only the android.resource scheme is handled, so an http address is refused.
        assertFalse(uriDecoder.handles(Uri.parse("http://127.0.0.1/a.png"), options));
        Bitmap drawn = bitmap(uriDecoder.decode(resource, 30, 40, options));
        // Unlike the downsampled stream, this result matches the asked 30 x 40 exactly.
        assertEquals(30, drawn.getWidth());
        assertEquals(40, drawn.getHeight());
        // A resource name that does not exist decodes to null.
        assertNull(uriDecoder.decode(Uri.parse("android.resource://com.pelrimex.zhijwxs/mipmap/none"), 30, 40, options));
    }

    @Test
    public void aBitmapResourcePassesThroughWithItsByteSize() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888);
        // The bitmap passes through as the same object, and the 1 x 1 size is not applied.
        DecodedResource<Bitmap> resource = new BitmapResourceDecoder().decode(bitmap, 1, 1, new DecodeOptions());
        assertSame(bitmap, resource.get());
        BitmapDrawableResource drawable = new BitmapDrawableResource(context.getResources(), resource);
        // The size is 10 x 20 pixels at 4 bytes each for ARGB_8888, which gives 800.
        assertEquals(800, drawable.getSize());
        assertSame(bitmap, ((BitmapDrawable) drawable.get()).getBitmap());
    }

    @Test
    public void theUriLoaderTakesWebAddressesOnlyAndHandsThemOnAsUrls() {
        // UriLoader's factory builds on the registry's UrlModel to InputStream loader. This loader
        // accepts any model and returns it unchanged in its load data, so the test can read what
        // UriLoader passed on.
        MultiModelRegistry registry = new MultiModelRegistry();
        registry.append(UrlModel.class, InputStream.class, new ModelLoader<UrlModel, InputStream>() {
            public boolean handles(UrlModel model) {
                return true;
            }

            public LoadData<InputStream> buildLoadData(UrlModel model, int width, int height, DecodeOptions options) {
                return new LoadData<>(model);
            }
        });
        ModelLoader<Uri, InputStream> loader = new UriLoader.Factory().build(registry);
        // https is accepted, but a file URI and a relative one are not.
        assertTrue(loader.handles(Uri.parse("https://127.0.0.1/cover.png")));
        assertFalse(loader.handles(Uri.parse("file:///sdcard/cover.png")));
        assertFalse(loader.handles(Uri.parse("cover.png")));
        // The address reaches the inner loader as a UrlModel whose text is the same address.
        Object model = loader.buildLoadData(Uri.parse("http://127.0.0.1/cover.png"), 10, 10, new DecodeOptions()).model;
        assertEquals("http://127.0.0.1/cover.png", model.toString());
    }

    @Test
    public void aCardsPaddingFollowsItsRadiusShadowAndCornerRule() {
        RoundRectDrawable background = new RoundRectDrawable(Color.WHITE, 0, 4);
        // Only left and top are recorded, because this delegate's setShadowPadding keeps just
        // those two values.
        int[] padding = new int[4];
        // flags[0] answers compat padding and flags[1] answers corner-overlap prevention. Arrays
        // let the anonymous delegate see the changes made later in the test.
        boolean[] flags = {true, true};
        CardViewDelegate card = new CardViewDelegate() {
            public Drawable getCardBackground() {
                return background;
            }

            public boolean getUseCompatPadding() {
                return flags[0];
            }

            public boolean getPreventCornerOverlap() {
                return flags[1];
            }

            public void setShadowPadding(int left, int top, int right, int bottom) {
                padding[0] = left;
                padding[1] = top;
            }
        };
        // setRadius stores 10 on the background drawable and recomputes the padding through the
        // delegate.
        new CardViewApi21Impl().setRadius(card, 10);
        assertEquals(10f, background.radius, 0f);
        // 10 + (1 - cos 45) * 4 = 11.17 rounds up to 12; 4 * 1.5 + (1 - cos 45) * 10 = 8.93 to 9.
        assertEquals(12, padding[0]);
        assertEquals(9, padding[1]);
        flags[1] = false;
        new CardViewApi21Impl().updatePadding(card);
        // Without corner-overlap prevention the (1 - cos 45) terms drop out, so left is 10 and top
        // is 4 * 1.5 = 6.
        assertEquals(10, padding[0]);
        assertEquals(6, padding[1]);
        flags[0] = false;
        new CardViewApi21Impl().updatePadding(card);
        // Without compat padding, the delegate is given zero padding.
        assertEquals(0, padding[0]);
    }

    @Test
    public void theElevationOverlayTintsOnlyTheSurfaceColour() {
        // On the unthemed application context no overlay is applied, so white stays white even at
        // elevation 8.
        ElevationOverlayProvider off = new ElevationOverlayProvider(context);
        assertEquals(Color.WHITE, off.compositeElevationOverlay(Color.WHITE, 8));

        // The ElevationOverlay style is looked up by name in the app's resources, and the context
        // is wrapped in it.
        ContextThemeWrapper themed = new ContextThemeWrapper(context, context.getResources().getIdentifier("ElevationOverlay", "style", context.getPackageName()));
        ElevationOverlayProvider provider = new ElevationOverlayProvider(themed);
        // Elevation goes in as pixels, 8 dp times the density. The blend pulls red below 255,
        // keeps it above 200, and leaves the colour opaque.
        int raised = provider.compositeElevationOverlay(Color.WHITE, 8 * context.getResources().getDisplayMetrics().density);
        assertTrue(Color.red(raised) < 255 && Color.red(raised) > 200);
        assertEquals(255, Color.alpha(raised));
        // Zero elevation adds no overlay.
        assertEquals(Color.WHITE, provider.compositeElevationOverlay(Color.WHITE, 0));
        // Only the surface colour is tinted, so blue comes back as given.
        assertEquals(Color.BLUE, provider.compositeElevationOverlay(Color.BLUE, 8));
        // A translucent surface colour keeps its alpha.
        assertEquals(0x80, Color.alpha(provider.compositeElevationOverlay(0x80FFFFFF, 8)));
    }

    @Test
    public void filesOfAtMostThreeMegabytesAreGzippedIntoTheSuffixedName() throws Exception {
        File file = File.createTempFile("crash", ".log");
        Files.write(file.toPath(), "crash report".getBytes("UTF-8"));
        // With the flag true, the 12-byte file is gzipped beside the original, and the returned
        // path is its own path plus '.gz'.
        String zipped = FileUtil.compressFile(file.getPath(), ".gz", true);
        assertEquals(file.getPath() + ".gz", zipped);
        try (GZIPInputStream in = new GZIPInputStream(new FileInputStream(zipped))) {
            assertEquals("crash report", new String(in.readAllBytes(), "UTF-8"));
        }
        // With the flag false, the original path comes back instead of a .gz path.
        assertEquals(file.getPath(), FileUtil.compressFile(file.getPath(), ".gz", false));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // This writes a zero-filled file one byte past 3 * 1024 * 1024 = 3145728 bytes.
            out.write(new byte[3 * 1024 * 1024 + 1]);
        }
        // One byte over the limit returns the original path even with the flag on.
        assertEquals(file.getPath(), FileUtil.compressFile(file.getPath(), ".gz", true));
    }

    @Test
    public void theFirstSlotsDeviceIdIsKept() {
        // getInstance keeps its result in this static field. Clearing it makes the next call read
        // the telephony service again.
        TelephonyInfo.instance = null;
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Both a single-slot id and per-slot ids are set, and the id kept must be slot 0's, not
        // the single one.
        shadowOf(telephony).setDeviceId("single");
        shadowOf(telephony).setDeviceId(0, "slot0");
        shadowOf(telephony).setDeviceId(1, "slot1");
        assertEquals("slot0", TelephonyInfo.getInstance(context).deviceId);

        // Without the phone-state permission there is no device id, and no crash.
        TelephonyInfo.instance = null;
        // Without the permission, the shadow's device id reads throw a SecurityException, so this
        // checks that TelephonyInfo catches it and leaves the id null.
        shadowOf(telephony).setReadPhoneStatePermission(false);
        try {
            assertNull(TelephonyInfo.getInstance(context).deviceId);
        } finally {
            shadowOf(telephony).setReadPhoneStatePermission(true);
        }
    }
}
