/*
 * Exercises the personal-data screen reached from the user-centre tab against the backend.Db fake.
 * setUp logs a user in and gives the merchant a known old name, and openPersonalData waits until
 * that name is shown, so the two tests that use it start from loaded data. The tests rename the
 * merchant and upload a logo, authenticate with a real name and ID number, and check the
 * validation messages of authentication and of the contact-phone field. Results are read both from
 * toasts and from the shared Db.User record that the screens write through the backend.
 */
package com.elveren.ogxapp.features.personaldata;

import android.content.Intent;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.TestSupport;
import com.elveren.ogxapp.features.MainActivity;
import com.elveren.ogxapp.features.personaldata.authentication.AuthenticationActivity;
import com.elveren.ogxapp.features.personaldata.changeinfo.ChangePersonalDataActivity;
import com.elveren.ogxapp.features.usercenter.UserCenterTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.Db;

import static com.elveren.ogxapp.TestSupport.click;
import static com.elveren.ogxapp.TestSupport.text;
import static com.elveren.ogxapp.TestSupport.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal data from the user centre: a field, the logo and the real-name authentication. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataTest {

    /**
     * The logged-in user's record in the fake backend; its merchant map and realName show what the
     * screens saved.
     */
    private Db.User user;

    @Before
    public void setUp() {
        user = TestSupport.login("13800001302");
        // A known name lets openPersonalData tell when loading has finished, and gives the rename
        // test a value to replace.
        user.merchant.put("name", "旧店名");
    }

    /** The personal-data screen as the user centre opens it, its data loaded. */
    private ActivityController<PersonalDataActivity> openPersonalData() {
        MainActivity main = TestSupport.mainOnTab(R.id.rb_main_user).get();
        UserCenterTest.drain();
        Intent intent = UserCenterTest.open(main, R.id.ic_user_login);
        ActivityController<PersonalDataActivity> screen = TestSupport.launchController(intent);
        // Waiting for the seeded name to appear shows that the load completed; returning earlier
        // would let clicks act on a screen without data.
        TestSupport.idleUntil(() -> "旧店名".equals(text(screen.get(), R.id.tv_personal_name)));
        return screen;
    }

    @Test
    public void changeTheNameAndTheLogo() throws Exception {
        ActivityController<PersonalDataActivity> controller = openPersonalData();
        PersonalDataActivity screen = controller.get();
        click(screen, R.id.ll_personal_name);
        Intent intent = TestSupport.nextStarted(ChangePersonalDataActivity.class);
        // The name row passes personaltitle 1, and the change screen launched with it shows the
        // merchant-name title checked next.
        assertEquals(1, intent.getIntExtra("personaltitle", 0));
        ChangePersonalDataActivity change = TestSupport.launch(intent);
        assertEquals("修改商户名称", text(change, R.id.tv_title));
        type(change, R.id.et_changeinfo, "新店名");
        click(change, R.id.bt_changeinfo_ok);
        TestSupport.idleUntil(change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("新店名", user.merchant.get("name"));
        // Pausing and resuming runs the screen's resume path again, which must show the renamed
        // merchant.
        controller.pause().resume();
        TestSupport.idleUntil(() -> "新店名".equals(text(screen, R.id.tv_personal_name)));

        // the logo: a picture picked in the album comes back as a media uri
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logo.png");
        // A 4x4 PNG with one coloured pixel gives a real image file whose exact bytes are compared
        // after the upload.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB);
        image.setRGB(1, 1, 0xFF8800);
        javax.imageio.ImageIO.write(image, "png", picture);
        // Clearing toasts means idleUntilToast can only be satisfied by the logo upload, not by
        // the earlier rename toast with the same text.
        ShadowToast.reset();
        TestSupport.pickFromGallery(screen, R.id.ll_personal_shangbiao, picture);
        TestSupport.idleUntilToast("修改成功");
        // The fake backend keeps uploaded files by path, here ending in the user's phone, so byte
        // equality shows the picture arrived unchanged.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Db.get().files.get("web/logo/13800001302"));
        assertTrue(String.valueOf(user.merchant.get("logo")).contains("web/logo/13800001302"));
    }

    @Test
    public void realNameAuthenticationWithAValidNumber() {
        ActivityController<PersonalDataActivity> controller = openPersonalData();
        PersonalDataActivity screen = controller.get();
        assertEquals("未认证", text(screen, R.id.tv_personal_renzheng));
        click(screen, R.id.ll_personal_renzheng);
        AuthenticationActivity auth = TestSupport.launch(TestSupport.nextStarted(AuthenticationActivity.class));
        type(auth, R.id.et_auth_name, "张三");
        // The check character is typed in lowercase on purpose: the stored number is expected with
        // an uppercase X.
        type(auth, R.id.et_auth_sfz, "11010519491231002x");
        click(auth, R.id.bt_renzheng);
        TestSupport.idleUntil(auth::isFinishing);
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals("11010519491231002X", user.merchant.get("idCard"));
        assertEquals("张三", user.realName);

        // authenticated, the row shows it and opens nothing
        controller.pause().resume();
        TestSupport.idleUntil(() -> "已认证".equals(text(screen, R.id.tv_personal_renzheng)));
        click(screen, R.id.ll_personal_renzheng);
        // No started intent means the row of an authenticated user no longer leads to the
        // authentication screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anInvalidNumberOrAMissingFieldIsRefused() {
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        // Each case is name, ID number and expected toast: an empty name, an empty number, a
        // 16-character number, a birth date with month 13, and a wrong check character.
        String[][] cases = {
                {"", "11010519491231002X", "请输入真实姓名!"},
                {"张三", "", "请输入身份证号码!"},
                {"张三", "1101051949123100", "身份证号码长度应为18位!"},
                {"张三", "110105194913310020", "身份证号码中的出生日期无效!"},
                {"张三", "110105194912310021", "身份证号码校验位不正确!"}};
        for (String[] c : cases) {
            type(auth, R.id.et_auth_name, c[0]);
            type(auth, R.id.et_auth_sfz, c[1]);
            click(auth, R.id.bt_renzheng);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // None of the cases is accepted: the screen stays open and the merchant record gets no
        // idCard.
        assertFalse(auth.isFinishing());
        assertNull(user.merchant.get("idCard"));
    }

    @Test
    public void theContactPhoneMustHaveElevenDigits() {
        // With personaltitle 5 the change screen edits the principal's phone, as the merchant
        // field checked afterwards shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePersonalDataActivity.class)
                .putExtra("personaltitle", 5);
        ChangePersonalDataActivity change = TestSupport.launch(intent);
        // An empty entry and a 10-digit number each get their own message.
        String[][] cases = {{"", "请输入负责人手机号!"}, {"1391234567", "请输入正确的手机号码!"}};
        for (String[] c : cases) {
            type(change, R.id.et_changeinfo, c[0]);
            click(change, R.id.bt_changeinfo_ok);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(change.isFinishing());
        type(change, R.id.et_changeinfo, "13912345678");
        click(change, R.id.bt_changeinfo_ok);
        TestSupport.idleUntil(change::isFinishing);
        assertEquals("13912345678", user.merchant.get("principalPhone"));
        // Only the phone is written; the principal's name stays absent.
        assertNull(user.merchant.get("principalName"));
    }
}
