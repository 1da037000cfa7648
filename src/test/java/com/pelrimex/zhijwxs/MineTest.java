/*
 * Robolectric tests of MineFragment, the third tab of MainActivity: phone login with its code
 * countdown, the profile and price, unbinding and logging out, the upgrade path, settings, font
 * size and links. mine() opens the main screen, switches to the tab and calls onResume by hand
 * before the tests read its views. nextStarted() drains started intents until one of a given
 * class, resource() gives the resource id a drawable was created from, and toastAfter() clicks and
 * returns the latest toast.
 */
package com.pelrimex.zhijwxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.dialog.PhoneLoginDialog;
import app.payment.DeviceInfo;
import app.payment.UserManager;
import com.pelrimex.zhijwxs.fragment.MineFragment;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest extends AppTest {
    private MainActivity main;

    private MineFragment mine() {
        prefs().edit().putInt("OPENAPPTIMES", 5).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestRunner.settle();
        click(main, R.id.rb_mine);
        MineFragment mine = (MineFragment) main.fragments.get(2);
        mine.onResume();
        return mine;
    }

    private Intent nextStarted(Class<?> activity) {
        Intent intent;
        do {
            intent = shadowOf(main).getNextStartedActivity();
        } while (intent != null && !intent.getComponent().getClassName().equals(activity.getName()));
        return intent;
    }

    private int resource(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    private String toastAfter(View button) {
        click(button);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void loginChecksItsFieldsThenBindsThePhoneWithTheIssuedCode() throws Exception {
        MineFragment mine = mine();
        click(mine.loginPromptLayout);
        PhoneLoginDialog login = mine.loginDialog;
        assertTrue(login.isShowing());
        screenshot(login.getWindow().getDecorView(), "login");

        // The checks come in a fixed order: an empty number is refused on sending, a seven-digit
        // one on login, and an eleven-digit one without a code asks for the code.
        assertEquals("手机号不能为空哦！", toastAfter(login.sendCodeButton));
        login.phoneEdit.setText("1380013");
        assertEquals("请输入正确的手机号！", toastAfter(login.loginButton));
        login.phoneEdit.setText("13800135678");
        assertEquals("请填写验证码！", toastAfter(login.loginButton));

        click(login.sendCodeButton);
        AppTestRunner.settle();
        // server.codes keeps the code issued for each number, so the test can type the right one.
        String code = server.codes.get("13800135678");
        assertNotNull(code);
        // One second into the countdown the button reads 59s and can't be clicked; 61 seconds
        // later it shows its label again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", login.sendCodeButton.getText().toString());
        assertFalse(login.sendCodeButton.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获得验证码", login.sendCodeButton.getText().toString());

        login.codeEdit.setText(code);
        // Even the right code is refused until the agreement box is checked.
        assertEquals("请仔细阅读服务协议和隐私政策后勾选同意！", toastAfter(login.loginButton));
        login.agreeCheckBox.setChecked(true);
        // The wrong code is picked so it always differs from the issued one.
        login.codeEdit.setText("000000".equals(code) ? "111111" : "000000");
        click(login.loginButton);
        AppTestRunner.settle();
        assertEquals("验证码错误！！！", ShadowToast.getTextOfLatestToast());
        login.codeEdit.setText(code);
        click(login.loginButton);
        AppTestRunner.settle();

        assertFalse(login.isShowing());
        // A good login closes the dialog, clears USEREXIT and stores the number both locally and
        // with the server; the nickname takes the last four digits and the shown number masks the
        // middle four.
        assertFalse(prefs().getBoolean("USEREXIT", true));
        assertEquals("13800135678", UserManager.getInstance().getUserInfo(app()).getPhoneNum());
        assertEquals("13800135678", device().phone);
        assertEquals("阅读达人_5678", mine.nicknameText.getText().toString());
        assertEquals("138****5678", mine.phoneText.getText().toString());
        assertEquals(View.GONE, mine.loginPromptLayout.getVisibility());
    }

    @Test
    public void sendingTheCodeFailsOrMeetsADeactivatedAccount() {
        MineFragment mine = mine();
        click(mine.loginPromptLayout);
        PhoneLoginDialog login = mine.loginDialog;
        login.phoneEdit.setText("13800135678");
        server.unavailable.add("/user/sendCode");
        click(login.sendCodeButton);
        AppTestRunner.settle();
        // On a failed send no countdown starts, so the button stays clickable, as it does for a
        // deactivated account.
        assertEquals("请检查您的网络，稍后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(login.sendCodeButton.isClickable());
        server.unavailable.clear();

        device().deactivated = true;
        click(login.sendCodeButton);
        AppTestRunner.settle();
        assertEquals("用户已注销！！！", ShadowToast.getTextOfLatestToast());
        assertTrue(login.sendCodeButton.isClickable());
        device().deactivated = false;

        // The dialog's two links open UserAgreementActivity with URLs containing "privacy_" and
        // "xieyi_".
        click(login.privacyLink);
        assertTrue(nextStarted(UserAgreementActivity.class).getStringArrayExtra("AgreementInfo")[1].contains("privacy_"));
        click(login.userAgreementLink);
        assertTrue(nextStarted(UserAgreementActivity.class).getStringArrayExtra("AgreementInfo")[1].contains("xieyi_"));
        click(login.findViewById(R.id.login_close_btn));
        assertFalse(login.isShowing());
    }

    @Test
    public void bindingAPhoneWithoutReadableUserInfoGrantsNoVip() {
        // The UserManager singleton's context is set directly, since no activity is started in
        // this test.
        UserManager.getInstance().context = app();
        prefs().edit().putString("THEUSERINFO", "").commit();
        // updateBoundPhone works from the empty stored user info and returns the string written
        // back; it carries the number and isVip 0.
        prefs().edit().putString("THEUSERINFO", UserManager.getInstance().updateBoundPhone("13800001111")).commit();
        assertEquals(0, UserManager.getInstance().getUserInfo(app()).getIsVip());
        assertEquals("13800001111", UserManager.getInstance().getUserInfo(app()).getPhoneNum());
    }

    @Test
    public void theProfileShowsTheUserAndThePrice() {
        device().phone = "13912345678";
        device().vip = true;
        prefs().edit().putString("MONEYNUMBER", "0.99").commit();
        MineFragment mine = mine();
        assertEquals("阅读达人_5678", mine.nicknameText.getText().toString());
        assertEquals("139****5678", mine.phoneText.getText().toString());
        // The VIP user sees the VIP icon and no upgrade entry, and the price text is MONEYNUMBER
        // followed by fixed wording.
        assertEquals(View.VISIBLE, mine.vipIcon.getVisibility());
        assertEquals(View.GONE, mine.upgradeLayout.getVisibility());
        assertEquals("0.99 元，解锁全部付费内容 ", mine.priceText.getText().toString());

        // A short number is shown whole; no stored price shows 0.01.
        user("12345");
        prefs().edit().remove("MONEYNUMBER").commit();
        mine.refreshUserInfo();
        assertEquals("阅读达人_12345", mine.nicknameText.getText().toString());
        assertEquals("12345", mine.phoneText.getText().toString());
        assertEquals(View.VISIBLE, mine.upgradeLayout.getVisibility());
        assertEquals("0.01 元，解锁全部付费内容 ", mine.priceText.getText().toString());
    }

    @Test
    public void logOutAndChangeOfPhone() {
        device().phone = "13912345678";
        MineFragment mine = mine();
        assertEquals(View.VISIBLE, mine.phoneInfoLayout.getVisibility());

        click(mine.bindPhoneLayout);
        assertTrue(mine.unbindDialog.isShowing());
        // Confirming the unbind clears the number on the server and brings back the login prompt;
        // the bind entry then answers with the not-logged-in toast.
        click(mine.unbindDialog, R.id.tv_delect_y);
        AppTestRunner.settle();
        assertEquals("", device().phone);
        assertEquals(View.VISIBLE, mine.loginPromptLayout.getVisibility());
        assertEquals("您还未登录账号！", toastAfter(mine.bindPhoneLayout));

        user("13912345678");
        mine.refreshUserInfo();
        // Logging out sets USEREXIT and shows the login prompt; a second tap finds no login.
        click(mine.exitLayout);
        assertTrue(prefs().getBoolean("USEREXIT", false));
        assertEquals(View.VISIBLE, mine.loginPromptLayout.getVisibility());
        assertEquals("您还未登录账号！", toastAfter(mine.exitLayout));

        // A deactivated account answers the bind entry with its own toast.
        UserManager.getInstance().deactivated = true;
        assertEquals("账号已注销！", toastAfter(mine.bindPhoneLayout));
    }

    @Test
    public void upgradeLoadsTheGoodsOrAsksForLoginFirst() {
        MineFragment mine = mine();
        // Without a bound number, upgrading opens the login dialog, and so does the tap with the
        // user info removed.
        click(mine.upgradeLayout);
        assertTrue(mine.loginDialog.isShowing());
        mine.loginDialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        prefs().edit().remove("THEUSERINFO").commit();
        click(mine.upgradeLayout);
        assertTrue(mine.loginDialog.isShowing());
        mine.loginDialog.dismiss();

        // With audit1.0 at 1 the tap loads the goods instead, shows the trial dialog and stores
        // the price 0.99 they give.
        prefs().edit().putInt("audit1.0", 1).commit();
        click(mine.upgradeLayout);
        AppTestRunner.settle();
        assertTrue(mine.trialDialog.isShowing());
        assertEquals("0.99", prefs().getString("MONEYNUMBER", ""));
    }

    @Test
    public void settingsOnTheTab() {
        MineFragment mine = mine();
        // The push toggle asks first; confirming stores PUSHSTATE false and swaps the icon.
        click(mine.pushToggle);
        assertTrue(mine.settingsDialog.isShowing());
        assertEquals("确定关闭消息推送吗？", ((TextView) mine.settingsDialog.findViewById(R.id.push_tv)).getText().toString());
        click(mine.settingsDialog, R.id.tv_delect_y);
        assertFalse(prefs().getBoolean("PUSHSTATE", true));
        assertEquals(R.mipmap.me_night_close, resource(mine.pushToggle.getDrawable()));

        // Night mode switches on a single tap, with no confirmation.
        click(mine.nightModeIcon);
        assertTrue(prefs().getBoolean("NOVELNIGHTMODE", false));
        assertEquals(R.drawable.phone_night_on, resource(mine.nightModeIcon.getDrawable()));
    }

    @Test
    public void theFontSizeButtonsStoreTheSizeAndHighlightTheChoice() {
        MineFragment mine = mine();
        // Medium is highlighted at the start.
        assertEquals(R.drawable.testbg, resource(mine.fontMediumText.getBackground()));
        // Each choice holds a button id and the font size and line height it stores in the
        // "fiction_config" preferences; the run ends on middle, so small, chosen first, is back to
        // its plain background.
        int[][] choices = {{R.id.set_font_small, 15, 120}, {R.id.set_font_large, 25, 200}, {R.id.set_font_middle, 20, 160}};
        for (int[] choice : choices) {
            click(mine.rootView.findViewById(choice[0]));
            assertEquals(choice[1], app().getSharedPreferences("fiction_config", 0).getInt("FICTION_FONTSEIZE", 0));
            assertEquals(choice[2], app().getSharedPreferences("fiction_config", 0).getInt("FICTION_LINEHEIGHT", 0));
            assertEquals(R.drawable.testbg, resource(mine.rootView.findViewById(choice[0]).getBackground()));
        }
        assertEquals(R.drawable.text_case_btn, resource(mine.fontSmallText.getBackground()));
    }

    @Test
    public void linksOnTheTab() {
        MineFragment mine = mine();
        click(mine.subscribeLayout);
        assertNotNull(nextStarted(NovelSubscribeActivity.class));
        click(mine.privacyLayout);
        Intent privacy = nextStarted(UserAgreementActivity.class);
        assertTrue(privacy.getStringArrayExtra("AgreementInfo")[1].contains("privacy_"));
        click(mine.userAgreementLayout);
        assertTrue(nextStarted(UserAgreementActivity.class).getStringArrayExtra("AgreementInfo")[1].contains("xieyi_"));

        assertEquals("请先安装微信！", toastAfter(mine.customerServiceLayout));

        user("");
        // With an empty number, copying puts DeviceInfo's hashed device id on the clipboard and
        // also opens the login dialog.
        click(mine.copyIdButton);
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(DeviceInfo.getHashedDeviceId(app()), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(mine.loginDialog.isShowing());

        // The agreement page shows its title, loads its URL and closes on back.
        UserAgreementActivity.start(main, 3);
        // The intent queued by start(main, 3) builds the page itself; type 3 gives the auto-debit
        // agreement title and a URL ending in the app's package.
        UserAgreementActivity page = Robolectric.buildActivity(UserAgreementActivity.class, nextStarted(UserAgreementActivity.class)).setup().get();
        assertEquals("自动扣费协议", ((TextView) page.findViewById(R.id.agreement_title)).getText().toString());
        assertTrue(shadowOf(page.webView).getLastLoadedUrl().endsWith("vip_com.pelrimex.zhijwxs.html"));
        click(page, R.id.agreement_back);
        assertTrue(page.isFinishing());
    }
}
