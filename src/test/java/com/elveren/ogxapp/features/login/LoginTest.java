/*
 * Covers two ways to log in: LoginActivity checks a phone and password, and LoginPhoneActivity
 * asks for a code for a phone and logs in with it once the agreement box is ticked. setUp
 * registers one phone with a password, hasInfo 0 and a merchant name. A login is seen in the
 * stored login flag, the user name and the nickname in the config preferences. A code login for a
 * phone with no user creates one with hasInfo 1 and opens UpdateMerchantInfoActivity.
 */
package com.elveren.ogxapp.features.login;


import com.elveren.ogxapp.R;
import com.elveren.ogxapp.TestSupport;
import com.elveren.ogxapp.common.db.SharePreferencesUtils;
import com.elveren.ogxapp.features.login.phone.LoginPhoneActivity;
import com.elveren.ogxapp.features.register.updatemerchantinfo.UpdateMerchantInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Db;

import static com.elveren.ogxapp.TestSupport.click;
import static com.elveren.ogxapp.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in by password and by a code sent to the phone. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        TestSupport.backend();
        // Holds Db's monitor while seeding, so the change is not interleaved with other code that
        // locks Db.
        synchronized (Db.get()) {
            Db.User user = Db.get().user("13600000001");
            user.password = "secret1";
            // With hasInfo 0 the code login starts no further screen, unlike the new phone in the
            // last test, whose user gets 1.
            user.hasInfo = 0;
            // This name is what the password login saves as the nickname in the config
            // preferences.
            user.merchant.put("name", "灯箱商行");
        }
    }

    private static LoginActivity passwordLogin(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_inputname, phone);
        type(login, R.id.et_inputpsd, password);
        click(login, R.id.bt_login);
        return login;
    }

    /** Asks a code for the phone on the screen (through the captcha) and answers the code sent. */
    private static String askCode(LoginPhoneActivity screen, String phone) {
        return TestSupport.askCode(screen, R.id.et_login_inputphone, R.id.tv_login_getcode, phone, "获取验证码成功!");
    }

    @Test
    public void logInByPassword() {
        LoginActivity login = passwordLogin("13600000001", "secret1");
        TestSupport.idleUntil(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(SharePreferencesUtils.getSharePreferencesUtils().getUserLogin());
        assertEquals("13600000001", SharePreferencesUtils.getSharePreferencesUtils().getUserName());
        // Reads the config preferences with mode 0, the private mode.
        assertEquals("灯箱商行", login.getSharedPreferences("config", 0).getString("loginnickname", null));
    }

    @Test
    public void aWrongPasswordOrAnEmptyPhoneIsRefused() {
        LoginActivity login = passwordLogin("13600000001", "secret2");
        // The backend refuses the wrong password, so the toast is awaited, and the login flag
        // stays off.
        TestSupport.idleUntilToast("手机号或密码错误");
        assertFalse(login.isFinishing());
        assertFalse(SharePreferencesUtils.getSharePreferencesUtils().getUserLogin());
        // An empty phone is caught locally, before any request.
        type(login, R.id.et_inputname, "");
        click(login, R.id.bt_login);
        assertEquals("请输入手机号!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logInByCode() {
        LoginPhoneActivity screen = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        String code = askCode(screen, "13600000001");
        type(screen, R.id.et_login_inputcode, code);
        // Ticks the agreement box, without which the login button is refused.
        click(screen, R.id.ll_check_xieyi);
        click(screen, R.id.bt_login_phone);
        TestSupport.idleUntil(screen::isFinishing);
        assertTrue(SharePreferencesUtils.getSharePreferencesUtils().getUserLogin());
        // A registered phone whose info is filled in starts no other screen after logging in.
        assertNull(shadowOf(screen).getNextStartedActivity());
        // After the login, codeSentTo returns null for the phone.
        assertNull(TestSupport.codeSentTo("13600000001"));
    }

    @Test
    public void codeLoginRefusesAWrongCodeAndNeedsTheAgreementAndANewPhoneFillsInItsInfo() {
        LoginPhoneActivity screen = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        // With no phone typed, the missing phone is reported before the agreement is checked.
        click(screen, R.id.bt_login_phone);
        assertEquals("请输入手机号!", ShadowToast.getTextOfLatestToast());
        String code = askCode(screen, "13600000002");
        type(screen, R.id.et_login_inputcode, code);
        click(screen, R.id.bt_login_phone);
        // With phone and code present, the unticked agreement is the refusal, caught locally.
        assertEquals("请勾选协议!", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.ll_check_xieyi);
        // Types whichever of two fixed codes differs from the one sent, so the code is wrong by
        // construction.
        type(screen, R.id.et_login_inputcode, "000000".equals(code) ? "111111" : "000000");
        click(screen, R.id.bt_login_phone);
        TestSupport.idleUntilToast("验证码错误");
        assertFalse(screen.isFinishing());
        // A refused code creates no user for the new phone.
        assertFalse(Db.get().users.containsKey("13600000002"));
        // the right code logs the new phone in, and its merchant info is still to be filled in
        type(screen, R.id.et_login_inputcode, code);
        click(screen, R.id.bt_login_phone);
        TestSupport.nextStarted(UpdateMerchantInfoActivity.class);
        // The user created by the code login has hasInfo 1, matching the merchant-info screen it
        // opened.
        assertEquals(1, Db.get().users.get("13600000002").hasInfo);
    }
}
