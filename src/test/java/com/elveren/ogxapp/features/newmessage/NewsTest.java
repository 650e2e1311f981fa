/*
 * Drives the news flow in Robolectric against a logged-in user. It opens Home on a main activity,
 * taps the toolbar message button and then the activity-centre row, and waits until the centre's
 * adapter holds two activities. Clicking the second row must start the web page screen with a
 * fixed title and a URL built from Config.BASE_URL. The test then opens that URL and checks the
 * page body.
 */
package com.elveren.ogxapp.features.newmessage;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.TestSupport;
import com.elveren.ogxapp.common.config.Config;
import com.elveren.ogxapp.features.MainActivity;
import com.elveren.ogxapp.features.home.HomeTest;
import com.elveren.ogxapp.features.newmessage.activity.NewActivityActivity;
import com.elveren.ogxapp.features.web.WebViewActivityTwo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** News from the Home toolbar: the activity centre lists the activities, one opens its page. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Before
    public void setUp() {
        TestSupport.login("13800000802");
    }

    @Test
    public void newsListsTheActivitiesAndOneOpensItsPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeTest.openHome(main);
        main.findViewById(R.id.ll_toobar_message).performClick();
        NewMessageActivity news = TestSupport.launch(TestSupport.nextStarted(NewMessageActivity.class));
        assertEquals("最新消息", TestSupport.text(news, R.id.tv_title));
        news.findViewById(R.id.ll_message_activity).performClick();
        NewActivityActivity centre = TestSupport.launch(TestSupport.nextStarted(NewActivityActivity.class));
        // The list fills asynchronously, so the test idles until both activities are in the
        // adapter; clicking earlier would find no row at position 1.
        TestSupport.idleUntil(() -> centre.adapters.getData().size() == 2);

        TestSupport.rowOfWholeList((RecyclerView) centre.findViewById(R.id.rv_lend), 1).performClick();
        Intent page = TestSupport.nextStarted(WebViewActivityTwo.class);
        assertEquals("活动详情", page.getStringExtra("TITLE"));
        String url = page.getStringExtra("URL");
        assertEquals(Config.BASE_URL + "web/activity.html?id=2", url);
        // The "\\A" delimiter makes the Scanner return the whole stream as one token, so
        // contains() checks the full page text.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("维修服务满减"));
        }
    }
}
