package com.elveren.ogxapp.features.web;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.TestSupport;
import com.elveren.ogxapp.common.config.Config;
import com.elveren.ogxapp.common.db.SharePreferencesUtils;
import com.elveren.ogxapp.common.view.XWebView;
import com.elveren.ogxapp.features.MainActivity;
import com.elveren.ogxapp.features.home.HomeFragment;
import com.elveren.ogxapp.features.home.SkipUtils;
import com.elveren.ogxapp.features.setting.SettingActivity;
import com.elveren.ogxapp.features.setupservices.SetupServicesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web pages in WebViewActivityTwo, opened through SkipUtils.toWeb and from the screens that link to them. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTwoTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    /** The page the backend stand-in answers for url (status 200), fetched with the app's session as the web view would. */
    public static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        String token = SharePreferencesUtils.getSharePreferencesUtils().getToken();
        if (token != null && !token.isEmpty()) {
            connection.setRequestProperty("Cookie", "JSESSIONID=" + token);
        }
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** The shadow of the platform web view inside the tbs web view. */
    public static ShadowWebView inner(XWebView webView) {
        return shadowOf((android.webkit.WebView) webView.getView());
    }

    public static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static WebViewActivityTwo opened(String url, String title) {
        Intent intent = TestSupport.nextStarted(WebViewActivityTwo.class);
        assertEquals(url, intent.getStringExtra("URL"));
        assertEquals(title, intent.getStringExtra("TITLE"));
        return TestSupport.launch(intent);
    }

    @Test
    public void aPageShowsItsTitleLoadsItsUrlAndGoesBackInItsHistoryFirst() throws Exception {
        SkipUtils.toWeb(Config.WEBVIEW_HELP, "帮助中心", WebViewActivityTwo.class);
        WebViewActivityTwo web = opened(Config.WEBVIEW_HELP, "帮助中心");
        assertEquals("帮助中心", TestSupport.text(web, R.id.tv_title));
        XWebView webView = web.findViewById(R.id.webView);
        assertEquals(Config.WEBVIEW_HELP, inner(webView).getLastLoadedUrl());

        // the page followed a link: back returns to the page, then closes the screen
        inner(webView).pushEntryToHistory(Config.WEBVIEW_HELP);
        inner(webView).pushEntryToHistory(Config.WEBVIEW_FEEDBACK);
        pressBack(web);
        assertFalse(web.isFinishing());
        assertEquals(Config.WEBVIEW_HELP, webView.getUrl());
        pressBack(web);
        assertTrue(web.isFinishing());
    }

    @Test
    public void withoutATitleTheSameScreenShowsThePagesTitle() throws Exception {
        SkipUtils.toWeb(Config.WEBVIEW_MONEYSHUOMING);
        WebViewActivityTwo web = opened(Config.WEBVIEW_MONEYSHUOMING, null);
        XWebView webView = web.findViewById(R.id.webView);
        assertEquals(Config.WEBVIEW_MONEYSHUOMING, inner(webView).getLastLoadedUrl());
        String page = fetch(Config.WEBVIEW_MONEYSHUOMING);
        String title = page.substring(page.indexOf("<title>") + 7, page.indexOf("</title>"));
        webView.getWebChromeClient().onReceivedTitle(webView, title);
        assertEquals("资金说明", TestSupport.text(web, R.id.tv_title));
    }

    @Test
    public void homeUserCentreAndSettingsOpenTheirPages() throws Exception {
        TestSupport.login("13800000404");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Home's header (the list shows it once it has teams, from the home area's paths): the
        // shop ("more" group buying) and, through installation, the fees
        View home = (View) TestSupport.field(TestSupport.fragment(main, HomeFragment.class), "headView");
        home.findViewById(R.id.tv_itemteam_more).performClick();
        opened(Config.WEBVIEW_SHOP, "商城");
        home.findViewById(R.id.ll_fuwu_anzhuang).performClick();
        Activity setup = TestSupport.launch(TestSupport.nextStarted(SetupServicesActivity.class));
        setup.findViewById(R.id.ll_redbag).performClick();
        opened(Config.WEBVIEW_JIFEI, "计费标准");
        // the user centre: help and feedback, and settings with the user agreement
        main.findViewById(R.id.rb_main_user).performClick();
        TestSupport.idleUntil(() -> main.findViewById(R.id.ll_user_help) != null);
        main.findViewById(R.id.ll_user_help).performClick();
        opened(Config.WEBVIEW_HELP, "帮助中心");
        main.findViewById(R.id.ll_user_fankui).performClick();
        opened(Config.WEBVIEW_FEEDBACK, "意见反馈");
        main.findViewById(R.id.ll_user_setting).performClick();
        Activity settings = TestSupport.launch(TestSupport.nextStarted(SettingActivity.class));
        settings.findViewById(R.id.ll_setting_xieyi).performClick();
        WebViewActivityTwo agreement = opened(Config.WEBVIEW_USERXIEYI, "注册协议");
        assertEquals(Config.WEBVIEW_USERXIEYI, inner((XWebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
