/*
 * Walks merchant registration through the sign-in screens and the WeChat phone binding, against
 * the fake backend started before each test. The register helper fills the four form fields and
 * presses the button. askCode types a phone, requests a code and checks the toast; the tests use
 * its result as the code and expect null when the phone is refused. Success is checked in the Db
 * users map and in the login flags kept by SharePreferencesUtils, failures in toasts and in the
 * absence of a user record.
 */
package com.elveren.ogxapp.features.register;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.TestSupport;
import com.elveren.ogxapp.common.db.SharePreferencesUtils;
import com.elveren.ogxapp.common.view.VerificationCodeView;
import com.elveren.ogxapp.features.MainActivity;
import com.elveren.ogxapp.features.login.LoginActivity;
import com.elveren.ogxapp.features.login.phone.LoginPhoneActivity;
import com.elveren.ogxapp.features.register.bindphone.RegisterBindPhoneActivity;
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

/** Registering a merchant from the sign-in screens, and binding a phone to a WeChat login. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Before
    public void setUp() {
        // Only the backend is started, with no login, since these tests create or bind users
        // themselves.
        TestSupport.backend();
    }

    /**
     * Fills phone, code, password and confirmation in that order and submits; the screen's own
     * checks run on that click.
     */
    private static void register(RegisterActivity screen, String phone, String code, String psd, String psd2) {
        type(screen, R.id.et_register_inputphone, phone);
        type(screen, R.id.et_register_inputcode, code);
        type(screen, R.id.et_register_inputpsd, psd);
        type(screen, R.id.et_register_inputpsd2, psd2);
        click(screen, R.id.bt_register_ok);
    }

    @Test
    public void registerFromTheUserTabThenLogIn() {
        MainActivity main = TestSupport.mainOnTab(R.id.rb_main_user).get();
        // The user tab builds its header asynchronously, so the login icon may be missing right
        // after setup.
        TestSupport.idleUntil(() -> main.findViewById(R.id.ic_user_login) != null);
        click(main, R.id.ic_user_login);
        LoginPhoneActivity phoneLogin = TestSupport.launch(TestSupport.nextStarted(LoginPhoneActivity.class));
        // The path runs phone login, then password login, then the register screen, each launched
        // from the intent the previous one started.
        click(phoneLogin, R.id.tv_login_pwd);
        LoginActivity login = TestSupport.launch(TestSupport.nextStarted(LoginActivity.class));
        click(login, R.id.tv_register);
        RegisterActivity register = TestSupport.launch(TestSupport.nextStarted(RegisterActivity.class));

        String code = TestSupport.askCode(register, R.id.et_register_inputphone, R.id.bt_register_getcode,
                "13500000001", register.getString(R.string.register_codesuccess));
        register(register, "13500000001", code, "secret1", "secret1");
        TestSupport.idleUntil(register::isFinishing);
        assertEquals("注册成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("secret1", Db.get().users.get("13500000001").password);

        // The password login screen stays open under the finished register screen, so the new
        // credentials are typed there.
        type(login, R.id.et_inputname, "13500000001");
        type(login, R.id.et_inputpsd, "secret1");
        click(login, R.id.bt_login);
        TestSupport.idleUntil(login::isFinishing);
        // Logging in also finishes the phone login screen below it.
        assertTrue(phoneLogin.isFinishing());
        assertTrue(SharePreferencesUtils.getSharePreferencesUtils().getUserLogin());
        assertEquals("13500000001", SharePreferencesUtils.getSharePreferencesUtils().getUserName());
    }

    @Test
    public void aRegisteredPhoneOrAWrongCodeIsRefused() {
        // Seeding a password for this phone makes it count as registered, so asking for a code
        // must be refused.
        Db.get().user("13500000002").password = "secret2";
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertNull(TestSupport.askCode(register, R.id.et_register_inputphone, R.id.bt_register_getcode,
                "13500000002", "手机号已注册,请重新输入!"));

        String code = TestSupport.askCode(register, R.id.et_register_inputphone, R.id.bt_register_getcode,
                "13500000003", register.getString(R.string.register_codesuccess));
        // Whichever of the two fixed codes differs from the real one is sent, so the code is wrong
        // in every run.
        register(register, "13500000003", "000000".equals(code) ? "111111" : "000000", "secret3", "secret3");
        TestSupport.idleUntilToast("注册失败!");
        assertFalse(register.isFinishing());
        assertFalse(Db.get().users.containsKey("13500000003"));
        // the screen's own checks stop before any request
        register(register, "13500000003", code, "secret3", "secret4");
        assertEquals("两次输入的密码不一致!", ShadowToast.getTextOfLatestToast());
        // "short" has five characters, below what the screen accepts.
        register(register, "13500000003", code, "short", "short");
        assertEquals("密码必须大于6位数!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bindAPhoneThenFillInTheMerchantInfo() {
        // The intent carries the WeChat openid to bind and loginWeb set to "0".
        Intent bind = new Intent(Intent.ACTION_MAIN).setClassName("com.elveren.ogxapp",
                RegisterBindPhoneActivity.class.getName()).putExtra("wechatOpenid", "wx-open-1").putExtra("loginWeb", "0");
        RegisterBindPhoneActivity screen = TestSupport.launch(bind);
        String code = TestSupport.askCode(screen, R.id.et_bindphone_inputphone, R.id.bt_bindphone_next,
                "13500000004", "获取验证码成功!");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_inputcode).getVisibility());
        VerificationCodeView codeView = screen.findViewById(R.id.verificationcodeview);
        ((TextView) codeView.getChildAt(1)).setText(code);
        UpdateMerchantInfoActivity info = TestSupport.launch(TestSupport.nextStarted(UpdateMerchantInfoActivity.class));
        TestSupport.idleUntil(screen::isFinishing);
        Db.User user = Db.get().users.get("13500000004");
        assertEquals("wx-open-1", user.wechatId);
        assertTrue(SharePreferencesUtils.getSharePreferencesUtils().getUserLogin());

        type(info, R.id.tv_updateinfo_name, "灯箱商行");
        type(info, R.id.tv_updateinfo_fzrname, "张三");
        type(info, R.id.tv_updateinfo_fzrphone, "13500000005");
        click(info, R.id.bt_updateinfo_ok);
        TestSupport.nextStarted(MainActivity.class);
        assertTrue(info.isFinishing());
        assertEquals("灯箱商行", user.merchant.get("name"));
        assertEquals("13500000005", user.merchant.get("principalPhone"));
        // The merchant fields are written, yet hasInfo is still expected to be 0.
        assertEquals(0, user.hasInfo);
    }
}
