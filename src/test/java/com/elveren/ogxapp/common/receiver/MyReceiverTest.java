package com.elveren.ogxapp.common.receiver;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.elveren.ogxapp.TestSupport;
import com.elveren.ogxapp.features.MainActivity;
import com.elveren.ogxapp.features.login.phone.LoginPhoneActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An opened push notice, delivered to the receiver the manifest declares. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    /** Sends the push service's broadcast for an opened notice and answers the screen it started. */
    private static Intent openNotice() {
        Application app = RuntimeEnvironment.getApplication();
        // The category and package are the app's own, so the broadcast is addressed to this app
        // only; the id 7 is checked again on the started intent.
        Intent notice = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 7)
                .putExtra("cn.jpush.android.EXTRA", "{\"orderId\":\"1001\"}");
        assertEquals(MyReceiver.class, shadowOf(app).getReceiversForIntent(notice).get(0).getClass());
        app.sendBroadcast(notice);
        // The broadcast is delivered through the main looper, so the looper must run before the
        // started activity can be read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(7, started.getIntExtra("cn.jpush.android.NOTIFICATION_ID", 0));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return started;
    }

    @Test
    public void anOpenedNoticeOpensTheLoginWhenLoggedOut() {
        assertEquals(LoginPhoneActivity.class.getName(), openNotice().getComponent().getClassName());
    }

    @Test
    public void anOpenedNoticeOpensMainWhenLoggedIn() {
        // Leaves a session cookie and a stored login state, which is what turns the notice's
        // target from the login screen to MainActivity.
        TestSupport.login("13900000001");
        assertEquals(MainActivity.class.getName(), openNotice().getComponent().getClassName());
    }
}
