/*
 * Covers the settings screen reached from the user centre: the about page and update dialog, the
 * address and agreement links, cache clearing, password changes, phone replacement, logging out
 * and the logged-out state. setUp logs a user in and names the merchant. openSettings opens the
 * user tab, lets it settle and launches settings, keeping the main controller in a field so the
 * log-out test can resume it later. Assertions read the fake backend's user record, the shared
 * preferences, the cookie store and the request cache of TagAliasOperatorHelper.
 */
package com.elveren.ogxapp.features.setting;

import android.app.Dialog;
import android.os.Build;
import android.os.Environment;
import android.util.SparseArray;
import android.view.View;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.TestSupport;
import com.elveren.ogxapp.common.config.Config;
import com.elveren.ogxapp.common.db.SharePreferencesUtils;
import com.elveren.ogxapp.common.receiver.TagAliasOperatorHelper;
import com.elveren.ogxapp.common.store.PersistentCookieStore;
import com.elveren.ogxapp.features.MainActivity;
import com.elveren.ogxapp.features.address.shopaddress.ShopAddressManagerActivity;
import com.elveren.ogxapp.features.login.phone.LoginPhoneActivity;
import com.elveren.ogxapp.features.setting.about.SettingAboutActivity;
import com.elveren.ogxapp.features.setting.accountsecurity.AccountSecurityActivity;
import com.elveren.ogxapp.features.setting.accountsecurity.replacephone.ReplacePhoneActivity;
import com.elveren.ogxapp.features.usercenter.UserCenterTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.Db;

import static com.elveren.ogxapp.TestSupport.click;
import static com.elveren.ogxapp.TestSupport.rowOfWholeList;
import static com.elveren.ogxapp.TestSupport.text;
import static com.elveren.ogxapp.TestSupport.type;
import static com.elveren.ogxapp.features.usercenter.UserCenterTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Settings from the user centre: about, account security, addresses, cache and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private Db.User user;
    /**
     * Set only by openSettings, so only tests that call it may use it.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        user = TestSupport.login("13800001303");
        user.merchant.put("name", "设置小店");
    }

    private SettingActivity openSettings() {
        main = TestSupport.mainOnTab(R.id.rb_main_user);
        UserCenterTest.drain();
        // open returns the intent the row's click started, and launch turns it into the running
        // activity.
        return TestSupport.launch(open(main.get(), R.id.ll_user_setting));
    }

    /**
     * Fills old, new and confirmation passwords in that order and presses the password button.
     */
    private static void password(AccountSecurityActivity screen, String old, String password, String confirm) {
        type(screen, R.id.et_security_oldpassword, old);
        type(screen, R.id.et_security_newpassword, password);
        type(screen, R.id.et_security_confirmpassword, confirm);
        click(screen, R.id.bt_security_password);
    }

    @Test
    public void aboutAddressesAgreementAndClearingTheCache() {
        // The backend advertises version 1.1 with two notes separated by a semicolon, while the
        // app shows V1.0, so the about page reports a newer version.
        Db.get().versionNo = "2";
        Db.get().versionName = "1.1";
        Db.get().versionContent = "修复问题;优化体验";
        SettingActivity settings = openSettings();
        SettingAboutActivity about = TestSupport.launch(open(settings, R.id.ll_setting_about));
        assertEquals("V1.0", text(about, R.id.about_version));
        TestSupport.idleUntil(() -> "有新版本1.1".equals(text(about, R.id.tv_setting_newversion)));
        click(about, R.id.ll_setting_newversion);
        // The dialog appears only after the version request, so the wait checks that it exists, is
        // showing and already has its content view.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_content) != null);
        // Each semicolon-separated note becomes its own line, and the last line also ends with a
        // newline.
        assertEquals("修复问题\n优化体验\n", text(ShadowDialog.getLatestDialog(), R.id.tv_update_content));

        assertEquals(ShopAddressManagerActivity.class.getName(),
                open(settings, R.id.ll_setting_address).getComponent().getClassName());
        assertEquals(Config.WEBVIEW_USERXIEYI, open(settings, R.id.ll_setting_xieyi).getStringExtra("URL"));

        // The cache folder is the package name under external storage; an img folder created
        // inside gives the clear action something to delete.
        File cache = new File(Environment.getExternalStorageDirectory().getPath() + "/" + settings.getPackageName());
        assertTrue(new File(cache, "img").mkdirs());
        click(settings, R.id.ll_setting_clear);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("清理缓存", text(dialog, R.id.dialog_takephoto));
        dialog.findViewById(R.id.dialog_ok).performClick();
        assertEquals("缓存清理成功!", ShadowToast.getTextOfLatestToast());
        assertFalse(cache.exists());
        // Clearing the cache leaves the login state untouched.
        assertTrue(SharePreferencesUtils.getSharePreferencesUtils().getUserLogin());
    }

    @Test
    public void accountSecurityChangesThePasswordAndReplacesThePhone() {
        user.password = "oldpass1";
        AccountSecurityActivity security = TestSupport.launch(open(openSettings(), R.id.ll_setting_anquan));
        TestSupport.idleUntil(() -> "修改密码".equals(text(security, R.id.tv_security_password)));
        // The phone is masked, keeping the first three and the last four digits.
        assertEquals("138****1303", text(security, R.id.tv_security_phone));
        // The first device row shows the running device as manufacturer and model.
        assertEquals(Build.MANUFACTURER + " " + Build.MODEL,
                text(rowOfWholeList(security.findViewById(R.id.rv_devicemanager), 0), R.id.tv_device_name));

        click(security, R.id.ll_security_password);
        assertEquals(View.VISIBLE, security.findViewById(R.id.ll_security_passwordinput).getVisibility());
        password(security, "oldpass1", "newpass1", "newpass1");
        TestSupport.idleUntilToast("密码修改成功");
        assertEquals("newpass1", user.password);
        // After a successful change the inputs hide again and the new-password field is emptied.
        assertEquals(View.GONE, security.findViewById(R.id.ll_security_passwordinput).getVisibility());
        assertEquals("", text(security, R.id.et_security_newpassword));

        ReplacePhoneActivity replace = TestSupport.launch(open(security, R.id.ll_security_phone));
        String code = TestSupport.askCode(replace, R.id.et_login_inputphone, R.id.tv_replace_getcode,
                "13800001399", "获取验证码成功!");
        type(replace, R.id.et_login_inputcode, code);
        click(replace, R.id.bt_replace_ok);
        TestSupport.idleUntil(replace::isFinishing);
        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());
        // assertSame shows that the same user object is now keyed under the new number.
        assertSame(user, Db.get().users.get("13800001399"));
    }

    @Test
    public void passwordRulesAndAFirstPassword() {
        // Built directly, for a user whose password is unset, so the screen offers to set one and
        // hides the old-password field.
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        TestSupport.idleUntil(() -> "设置密码".equals(text(security, R.id.tv_security_password)));
        assertEquals(View.GONE, security.findViewById(R.id.ll_security_oldpassword).getVisibility());
        click(security, R.id.ll_security_password);
        // The cases cover an empty password, five digits and a confirmation that differs.
        String[][] cases = {{"", "", "请输入新密码!"}, {"12345", "12345", "密码必须大于6位数!"},
                {"123456", "123457", "两次输入的密码不一致!"}};
        for (String[] c : cases) {
            password(security, "", c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // The refused attempts left the record without a password.
        assertNull(user.password);
        password(security, "", "abcdef", "abcdef");
        TestSupport.idleUntil(() -> "修改密码".equals(text(security, R.id.tv_security_password)));
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("abcdef", user.password);

        // now the old one is asked, and a wrong one is refused
        click(security, R.id.ll_security_password);
        assertEquals(View.VISIBLE, security.findViewById(R.id.ll_security_oldpassword).getVisibility());
        password(security, "", "ghijkl", "ghijkl");
        assertEquals("请输入原密码!", ShadowToast.getTextOfLatestToast());
        // "abcdeg" differs from "abcdef" only in its last letter, so it is refused and the
        // password is kept.
        password(security, "abcdeg", "ghijkl", "ghijkl");
        TestSupport.idleUntilToast("原密码错误");
        assertEquals("abcdef", user.password);
    }

    @Test
    public void logOutClearsTheUserAndThePushAlias() {
        SettingActivity settings = openSettings();
        TestSupport.idleUntil(() -> "设置小店".equals(text(main.get(), R.id.tv_usercenter_name)));
        // The sequence counter is read first so the log-out request can be found under the next
        // number.
        int sequence = TagAliasOperatorHelper.sequence;
        click(settings, R.id.ll_setting_exit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("退出登录", text(dialog, R.id.dialog_takephoto));
        dialog.findViewById(R.id.dialog_ok).performClick();
        assertTrue(settings.isFinishing());
        SharePreferencesUtils prefs = SharePreferencesUtils.getSharePreferencesUtils();
        assertFalse(prefs.getUserLogin());
        assertEquals("", prefs.getUserName());
        assertEquals("", prefs.getToken());
        assertTrue(new PersistentCookieStore(RuntimeEnvironment.getApplication()).getCookies().isEmpty());

        // the alias request the push service gets: delete (2), no alias
        assertEquals(sequence + 1, TagAliasOperatorHelper.sequence);
        // TestSupport.field reads the helper's setActionCache, a SparseArray whose keys are
        // sequence numbers.
        TagAliasOperatorHelper.TagAliasBean request = (TagAliasOperatorHelper.TagAliasBean)
                ((SparseArray<?>) TestSupport.field(TagAliasOperatorHelper.getInstance(), "setActionCache")).get(sequence + 1);
        assertEquals(2, request.action);
        assertNull(request.alias);
        assertTrue(request.isAliasAction);

        // Resuming the main screen must show the logged-out header and send the settings row to
        // the phone login.
        main.pause().resume();
        assertEquals("点击登录", text(main.get(), R.id.tv_usercenter_name));
        assertEquals(LoginPhoneActivity.class.getName(), open(main.get(), R.id.ll_user_setting).getComponent().getClassName());
    }

    @Test
    public void loggedOutSecurityAndAddressesLeadToTheLoginUntilTheUserLogsIn() {
        // Login is switched off before the screen is built, so it starts in the logged-out layout
        // without an exit row.
        SharePreferencesUtils.getSharePreferencesUtils().setUserLogin(false);
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        assertEquals(View.GONE, settings.findViewById(R.id.ll_setting_exit).getVisibility());
        // While logged out, both rows start the phone login instead of their own screens.
        for (int id : new int[]{R.id.ll_setting_anquan, R.id.ll_setting_address}) {
            assertEquals(LoginPhoneActivity.class.getName(), open(settings, id).getComponent().getClassName());
        }
        // logged in on the login screen, the user comes back to the settings
        SharePreferencesUtils.getSharePreferencesUtils().setUserLogin(true);
        // Pausing and resuming lets the screen pick up the changed login flag.
        controller.pause().resume();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_setting_exit).getVisibility());
        assertEquals(AccountSecurityActivity.class.getName(), open(settings, R.id.ll_setting_anquan).getComponent().getClassName());
    }
}
