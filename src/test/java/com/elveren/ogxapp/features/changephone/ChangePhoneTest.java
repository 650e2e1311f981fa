/*
 * Drives the two-screen phone change through Robolectric against the backend's Db.
 * ChangePhoneActivity takes the new number and, once it is accepted, starts
 * ChangePhoneNewActivity, which takes the code sent to that number. setUp logs a merchant in and
 * keeps the returned Db.User, so each test can check whether that same object moved to the new key
 * in Db.users or stayed under the old one. The helper bar reads the message the screen last added
 * to its content frame, which is how the refusals and the code-sent notice are checked.
 */
package com.elveren.ogxapp.features.changephone;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.TestSupport;
import com.elveren.ogxapp.features.changephone.newphone.ChangePhoneNewActivity;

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
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Changing the logged-in merchant's phone with a code sent to the new one. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {

    /**
     * The logged-in user's record, compared by identity so that a re-keyed map entry must still
     * point at this object.
     */
    private Db.User user;

    @Before
    public void setUp() {
        // The phone the tests change from, and also the number the refusal test types to be told
        // it is the current one.
        user = TestSupport.login("13800000001");
    }

    /** The text of the bar the screen shows last (SnackbarUtils), or null. */
    private static String bar(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        // Takes the last child of the content frame, counting on the message bar being appended
        // there on top of the layout.
        Object last = content.getChildAt(content.getChildCount() - 1);
        // Any other view, such as the layout itself when no bar was added, gives null, so
        // comparing it with an expected string fails instead of throwing.
        return last instanceof TextView ? ((TextView) last).getText().toString() : null;
    }

    @Test
    public void changeThePhone() {
        ChangePhoneActivity screen = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        type(screen, R.id.et_inputphonenumber, "13800000002");
        click(screen, R.id.bt_change_ok);
        // The second screen is launched from the intent the first one started, so it runs with
        // whatever extras the first put in.
        ChangePhoneNewActivity next = TestSupport.launch(TestSupport.nextStarted(ChangePhoneNewActivity.class));
        // The code request finishes asynchronously, and waiting for the success message makes sure
        // a code exists before codeSentTo reads it.
        TestSupport.idleUntil(() -> screen.getString(R.string.register_codesuccess).equals(bar(screen)));
        assertEquals("13800000002", TestSupport.text(next, R.id.tv_newphone_phone));
        type(next, R.id.et_newphone_inputcode, TestSupport.codeSentTo("13800000002"));
        click(next, R.id.bt_newphone_ok);
        TestSupport.idleUntil(next::isFinishing);
        // The first screen is finishing as well once the change succeeds.
        assertTrue(screen.isFinishing());
        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());
        // assertSame proves the same user record was re-keyed under the new phone, not copied into
        // a new user.
        assertSame(user, Db.get().users.get("13800000002"));
        assertFalse(Db.get().users.containsKey("13800000001"));
        assertEquals("13800000002", user.merchant.get("regPhone"));
    }

    @Test
    public void theSamePhoneARegisteredOneOrAWrongCodeIsRefused() {
        ChangePhoneActivity screen = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        type(screen, R.id.et_inputphonenumber, "13800000001");
        click(screen, R.id.bt_change_ok);
        // The current phone is refused on the spot with no backend call, so bar is read at once
        // with no wait.
        assertEquals(screen.getString(R.string.changephone_input), bar(screen));
        assertNull(shadowOf(screen).getNextStartedActivity());

        // a number already registered gets no code, and the screen stays
        Db.get().user("13800000004");
        // The line above created a user under this number, so the backend reports it as
        // registered.
        type(screen, R.id.et_inputphonenumber, "13800000004");
        click(screen, R.id.bt_change_ok);
        TestSupport.idleUntil(() -> "手机号已注册,请重新输入!".equals(bar(screen)));
        assertNull(shadowOf(screen).getNextStartedActivity());

        // the new-phone screen asks a code again, and a wrong one changes nothing
        type(screen, R.id.et_inputphonenumber, "13800000003");
        click(screen, R.id.bt_change_ok);
        ChangePhoneNewActivity next = TestSupport.launch(TestSupport.nextStarted(ChangePhoneNewActivity.class));
        // Waits for the code the first screen asked for, so the getcode click below asks for
        // another after it.
        TestSupport.idleUntil(() -> TestSupport.codeSentTo("13800000003") != null);
        click(next, R.id.bt_newphone_getcode);
        TestSupport.idleUntil(() -> next.getString(R.string.register_codesuccess).equals(bar(next)));
        // Types whichever of two fixed codes differs from the one sent: if 000000 was sent it
        // types 111111, otherwise 000000, so the code is wrong by construction.
        type(next, R.id.et_newphone_inputcode, "000000".equals(TestSupport.codeSentTo("13800000003")) ? "111111" : "000000");
        click(next, R.id.bt_newphone_ok);
        TestSupport.idleUntilToast("验证码错误");
        assertFalse(next.isFinishing());
        assertSame(user, Db.get().users.get("13800000001"));
        assertFalse(Db.get().users.containsKey("13800000003"));
    }
}
