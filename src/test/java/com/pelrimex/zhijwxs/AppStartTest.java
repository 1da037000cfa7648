/*
 * A Robolectric test that starts the splash activity on a fresh install. It checks that the
 * consent dialog is showing, contains the expected policy title and has not yet set the start flag
 * in the preferences. It also prints the dialog's texts and saves a picture of it.
 */
package com.pelrimex.zhijwxs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The README's start: the app launched from its launcher activity as on a first install. It prints
 * the texts on the screen and writes target/screens/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTest {
    @Test
    public void aNewUserSeesTheConsentDialog() throws Exception {
        // setup drives the activity through create, start and resume, so its dialog can open.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // settle lets the startup requests finish and their replies run before the dialog is read.
        AppTestRunner.settle();
        Dialog consent = ShadowDialog.getLatestDialog();
        View screen = consent.getWindow().getDecorView();
        List<String> texts = texts(screen);
        System.out.println("On the screen: " + texts);
        System.out.println("Picture: " + screenshot(screen, "start").getAbsolutePath());

        assertTrue(consent.isShowing());
        assertTrue(texts.toString().contains("《隐私政策》"));
        assertFalse(prefs().getBoolean("PRIVATE_STARTCOUNTS", false));
    }
}
