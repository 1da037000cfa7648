/*
 * Base class of the app's Robolectric tests, run by AppTestRunner against the shared BookServer.
 * Before each test, newInstall resets the server's switches and nulls the app's static singletons,
 * so each test starts like a first install. The helpers drive the UI as a user would: they tap
 * with the clock advanced and let network traffic settle. They also read back texts, preferences
 * and screenshots.
 */
package com.pelrimex.zhijwxs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.alipay.sdk.app.PayTask;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.dialog.PhoneLoginDialog;
import app.payment.DeviceInfo;
import app.payment.EventTracker;
import app.payment.PayManager;
import app.payment.UserManager;
import bookserver.BookServer;
import manager.ActivityStack;

/**
 * A test of the app against the book server's stand-in, starting from a new install: the app's
 * singletons are cleared, since Robolectric keeps static fields from test to test.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {
    public BookServer server;

    @Before
    public void newInstall() {
        // The server outlives each test, so its state is set back here instead of a new server
        // being made.
        server = AppTestRunner.server();
        server.auditState = 0;
        server.testFlag = 0;
        server.location = "浙江省温州市";
        server.unavailable.clear();
        server.soldOut = false;
        // With these singletons nulled, nothing from the previous test can be reached through
        // these fields.
        EventTracker.instance = null;
        UserManager.instance = null;
        PayManager.instance = null;
        ActivityStack.activityStack = null;
        // -1 marks no earlier tap, so the first tap of a test is not compared with one from the
        // previous test.
        DeviceInfo.lastClickTime = -1;
        PayTask.setPaidForTests(false);
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    public static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE.
        return app().getSharedPreferences("zhijbookconfig", 0);
    }

    /** Stores the user info that the server would give a user who has not paid: the bound phone. */
    public static void user(String phone) {
        // An empty phone gives isbindPhone 0 and any other phone gives 1, so user("") stores an
        // unbound user with phoneNum "". commit writes synchronously, so the value is in place
        // before the next step reads it.
        prefs().edit().putString("THEUSERINFO", "{\"code\":1,\"result\":{\"isVip\":0"
                + ",\"isbindPhone\":" + (phone.isEmpty() ? 0 : 1) + ",\"phoneNum\":\"" + phone + "\"}}").commit();
    }

    /** The app fetches the user info as it does itself, from the server's record of this device. */
    public static void fetchUser(Activity activity) {
        UserManager.getInstance().fetchUserInfo(activity, null);
        AppTestRunner.settle();
    }

    /** The device id the app sends, as the server knows it. */
    public BookServer.Device device() {
        return server.device(DeviceInfo.getHashedDeviceId(app()));
    }

    /** A tap as a person makes it: a moment after the last one, then the main looper runs. */
    public static void click(View view) {
        // Moving the clock a second forward makes taps fired back to back by the test look a
        // second apart to code that measures time between clicks. Idling then runs what the click
        // posted.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(Dialog dialog, int id) {
        click(dialog.findViewById(id));
    }

    /** Signs in through the login dialog with the code the server issued. */
    public void signIn(PhoneLoginDialog login, String phone) {
        // The order matters: the server issues the code only after it handles the send-code
        // request, so settle runs before server.codes is read. The agreement box is ticked before
        // login is tapped.
        login.phoneEdit.setText(phone);
        click(login.sendCodeButton);
        AppTestRunner.settle();
        login.codeEdit.setText(server.codes.get(phone));
        login.agreeCheckBox.setChecked(true);
        click(login.loginButton);
        AppTestRunner.settle();
    }

    /** Runs the main looper in real time until the condition holds: the purchase countdown keeps real time. */
    public static void awaitRealTime(java.util.function.BooleanSupplier condition) {
        AppTestRunner.await(() -> {
            // Each round moves the looper's clock 20 ms and runs whatever falls due, so a
            // timer-driven countdown advances. await's ten-second wall limit still applies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** The texts of the visible text views under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // An invisible or gone view hides its whole subtree, so its children are not read. Views
        // with empty text are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Draws the view at the screen's size into target/screens/NAME.png. */
    public static File screenshot(View view, String name) throws IOException {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        // Measuring and laying out at the exact screen size gives the view bounds before it is
        // drawn, even if it was never laid out.
        view.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        // The opaque white fill keeps transparent areas white in the PNG.
        bitmap.eraseColor(0xFFFFFFFF);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // mkdirs creates target/screens on first use. The quality value 100 has no effect, because
        // PNG is lossless.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
