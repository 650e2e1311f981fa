/*
 * Resets a forgotten password on ForgetPsdActivity. askCode fills in the phone, asks for a code
 * and returns the code sent, and reset types that code with the password twice and confirms. setUp
 * gives one registered phone the password oldpass, so a refused reset can be seen by that password
 * staying as it was. The first test reaches the screen from the login screen, then logs in on that
 * same login screen with the new password.
 */
package com.elveren.ogxapp.features.fogetpsd;


import com.elveren.ogxapp.R;
import com.elveren.ogxapp.TestSupport;
import com.elveren.ogxapp.common.db.SharePreferencesUtils;
import com.elveren.ogxapp.features.login.LoginActivity;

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
import static org.junit.Assert.assertTrue;

/** Resetting a forgotten password with a code sent to the phone. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPsdTest {

    @Before
    public void setUp() {
        TestSupport.backend();
        // Holds Db's monitor while seeding, so the change is not interleaved with other code that
        // locks Db.
        synchronized (Db.get()) {
            Db.get().user("13700000001").password = "oldpass";
        }
    }

    private static String askCode(ForgetPsdActivity screen, String phone) {
        // The last argument is the success text the screen shows after the code is sent.
        return TestSupport.askCode(screen, R.id.et_forget_inputphone, R.id.bt_forget_gtcode, phone, "获取验证码成功!");
    }

    private static void reset(ForgetPsdActivity screen, String code, String password) {
        type(screen, R.id.et_forget_inputcode, code);
        type(screen, R.id.et_forget_inputpsd, password);
        type(screen, R.id.et_forget_inputpsd2, password);
        click(screen, R.id.bt_forget_ok);
    }

    @Test
    public void resetThePasswordThenLogInWithIt() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_fgpsd);
        ForgetPsdActivity screen = TestSupport.launch(TestSupport.nextStarted(ForgetPsdActivity.class));
        // askCode runs first, as an argument, so the code has been sent before reset types it.
        reset(screen, askCode(screen, "13700000001"), "newpass");
        TestSupport.idleUntil(screen::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        // The login screen stays open behind the reset screen and is reused here.
        type(login, R.id.et_inputname, "13700000001");
        type(login, R.id.et_inputpsd, "newpass");
        click(login, R.id.bt_login);
        TestSupport.idleUntil(login::isFinishing);
        assertTrue(SharePreferencesUtils.getSharePreferencesUtils().getUserLogin());
    }

    @Test
    public void aMistypedPasswordACodeNotSentOrAnUnregisteredPhoneIsRefused() {
        ForgetPsdActivity screen = Robolectric.buildActivity(ForgetPsdActivity.class).setup().get();
        type(screen, R.id.et_forget_inputphone, "13700000001");
        type(screen, R.id.et_forget_inputcode, "123456");
        type(screen, R.id.et_forget_inputpsd, "newpass");
        type(screen, R.id.et_forget_inputpsd2, "newpas");
        // The mismatch between the two passwords is caught locally, so the toast is read with no
        // wait.
        click(screen, R.id.bt_forget_ok);
        assertEquals("两次输入的密码不一致!", ShadowToast.getTextOfLatestToast());
        // No code was asked for this phone, so the backend refuses the code and the password stays
        // oldpass.
        reset(screen, "123456", "newpass");
        TestSupport.idleUntilToast("验证码错误");
        assertFalse(screen.isFinishing());
        assertEquals("oldpass", Db.get().users.get("13700000001").password);

        // A code can be sent to an unregistered phone; the refusal comes at the reset, and no user
        // is created for it.
        reset(screen, askCode(screen, "13700000002"), "newpass");
        TestSupport.idleUntilToast("手机号未注册");
        assertFalse(Db.get().users.containsKey("13700000002"));
    }
}
