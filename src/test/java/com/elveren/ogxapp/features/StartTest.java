package com.elveren.ogxapp.features;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.TestSupport;
import com.elveren.ogxapp.common.db.SharePreferencesUtils;
import com.elveren.ogxapp.common.utils.EventBusMessageEvent;
import com.elveren.ogxapp.features.guide.GuideActivity;
import com.elveren.ogxapp.features.web.WebViewActivityOne;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start: Splash, the guide on a first run, then the main screen and its tab bar. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    /**
     * Launches the splash with the given intent and answers the next screen it started, waiting up
     * to ten seconds of real time for it.
     */
    private Intent splashThen(Intent launch) {
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = TestSupport.nextStarted();
        // start() runs on the timer's thread: it opens the next screen, then finishes the splash
        TestSupport.idleUntil(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                return splash.isFinishing();
            }
        });
        // Answered only once the splash is finishing, so each caller sees the whole hand-off from
        // splash to the next screen.
        return next;
    }

    private static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    @Test
    public void firstStartShowsTheGuideThenMain() {
        Intent next = splashThen(launcherIntent());
        // Fresh preferences leave the guide status unset, so the first run goes to the guide.
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        GuideActivity guide = TestSupport.launch(next);
        View skip = guide.findViewById(R.id.guideskip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.guidestart).getVisibility());
        skip.performClick();
        Intent main = TestSupport.nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(guide.isFinishing());
        assertTrue(SharePreferencesUtils.getSharePreferencesUtils().getGuideStatus());
    }

    @Test
    public void theGuidesLastPageOffersStart() {
        GuideActivity guide = TestSupport.launch(new Intent(Intent.ACTION_MAIN).setClassName(
                "com.elveren.ogxapp", GuideActivity.class.getName()));
        android.support.v4.view.ViewPager pages = guide.findViewById(R.id.guidePages);
        // Index 3 is the fourth page, the one this test expects to show start in place of skip.
        pages.setCurrentItem(3);
        View start = guide.findViewById(R.id.guidestart);
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.guideskip).getVisibility());
        start.performClick();
        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertTrue(SharePreferencesUtils.getSharePreferencesUtils().getGuideStatus());
    }

    @Test
    public void laterStartGoesToMainAfterTwoSeconds() {
        // With the status already set, the splash goes past the guide.
        SharePreferencesUtils.getSharePreferencesUtils().setGuideStatus(true);
        long started = System.currentTimeMillis();
        Intent next = splashThen(launcherIntent());
        // The delay is measured in wall-clock time because idleUntil sleeps 20 ms between looper
        // runs rather than advancing a fake clock.
        assertTrue(System.currentTimeMillis() - started >= 2000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNull(next.getStringExtra("htmlUrl"));
    }

    @Test
    public void startFromALinkHandsItsPageToMain() {
        SharePreferencesUtils.getSharePreferencesUtils().setGuideStatus(true);
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("ogxapp://open?pid=a&pid1=b&teamId=7&app=x"));
        Intent next = splashThen(link);
        // Worked through: pid=a and pid1=b are joined as a#b, then teamId=7 and app=x follow as
        // query pairs, giving a#b&teamId=7&app=x.
        assertEquals("a#b&teamId=7&app=x", next.getStringExtra("htmlUrl"));
        TestSupport.launch(next);
        // Main hands the same string on as urls; nextStarted with a class passes over other
        // started intents such as permission requests.
        Intent page = TestSupport.nextStarted(WebViewActivityOne.class);
        assertEquals("a#b&teamId=7&app=x", page.getStringExtra("urls"));
    }

    @Test
    public void messagesSwitchToServicesAndShowOrHideTheTabBar() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = main.findViewById(R.id.rg_main_tab);
        assertEquals(R.id.rb_main_home, tabs.getCheckedRadioButtonId());
        // Each assertion follows its post with no looper run, so it relies on the subscriber being
        // called within post itself.
        EventBus.getDefault().post(new EventBusMessageEvent("skipService"));
        assertTrue(((RadioButton) main.findViewById(R.id.rb_main_service)).isChecked());
        EventBus.getDefault().post(new EventBusMessageEvent("GONE"));
        assertEquals(View.GONE, tabs.getVisibility());
        EventBus.getDefault().post(new EventBusMessageEvent("VISIBLE"));
        assertEquals(View.VISIBLE, tabs.getVisibility());
        // The messages change the tab and the bar but must not close the screen.
        assertFalse(main.isFinishing());
    }
}
