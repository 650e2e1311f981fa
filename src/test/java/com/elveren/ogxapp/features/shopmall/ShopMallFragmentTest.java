/*
 * Tests the shop tab on MainActivity and WebViewActivityOne under Robolectric, where the web view
 * runs no script, so each test fetches the page HTML with fetch and plays the page's part by hand.
 * call() finds a window.vuePay call in that HTML and invokes the matching method of the bridge
 * registered as "vuePay" by reflection. finished() adds a URL to the shadow history and then fires
 * onPageFinished, so back presses and tab-bar visibility follow the pages visited. payWith()
 * answers the latest payment dialog. setUp calls TestSupport.backend() first, then stores one
 * priced order whose team and address fields the pages and payment intents echo back.
 */
package com.elveren.ogxapp.features.shopmall;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.TestSupport;
import com.elveren.ogxapp.common.bean.ogx.ShopAddressListBean;
import com.elveren.ogxapp.common.bean.ogx.WeiXin;
import com.elveren.ogxapp.common.config.Config;
import com.elveren.ogxapp.common.db.SharePreferencesUtils;
import com.elveren.ogxapp.common.view.XWebView;
import com.elveren.ogxapp.features.MainActivity;
import com.elveren.ogxapp.features.address.shopaddress.ShopAddressManagerActivity;
import com.elveren.ogxapp.features.bankcard.AddBankCardActivity;
import com.elveren.ogxapp.features.bankcard.rechargecode.RechargeCodeActivity;
import com.elveren.ogxapp.features.login.phone.LoginPhoneActivity;
import com.elveren.ogxapp.features.myservices.dealdata.DealDataActivity;
import com.elveren.ogxapp.features.web.WebViewActivityOne;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.elveren.ogxapp.features.web.WebViewActivityTwoTest.fetch;
import static com.elveren.ogxapp.features.web.WebViewActivityTwoTest.inner;
import static com.elveren.ogxapp.features.web.WebViewActivityTwoTest.pressBack;

/**
 * The shop-mall tab and WebViewActivityOne. Robolectric's web view runs no page: the
 * test fetches each page from the backend stand-in, and does what the page does — follows its
 * links (the client's callbacks, the web view's history) and makes its window.vuePay calls.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopMallFragmentTest {

    private Db.User user;
    private Db.Order order;

    @Before
    public void setUp() {
        TestSupport.backend();
        user = Db.get().user("13800001111");
        // The id is "9000", then the backend's next id, then "6"; a next id of 42 gives "9000426".
        // The order must also be put into Db.get().orders under that id, or payment lookups find
        // nothing.
        order = new Db.Order("9000" + Db.get().nextId() + "6", user);
        order.price = 99.5;
        // "T8" comes back as the team page's teamId and as the bank-card intent's teamId, and
        // tuanAddress comes back as the pickup-code intent's orderAddress.
        order.fields.put("teamId", "T8");
        order.fields.put("tuanAddress", "广州市天河区");
        Db.get().orders.put(order.id, order);
    }

    /** Makes the page's call window.vuePay.method(...) (its first one), with the page's arguments. */
    private static void call(XWebView webView, String page, String method) throws Exception {
        // Escaped apostrophes (&#39;) are turned back into ' first so the quoted arguments can
        // match. Group 1 is everything after the opening parenthesis up to the first ')', and only
        // the first matching call on the page is used.
        Matcher m = Pattern.compile("window\\.vuePay\\." + method + "\\(([^)]*)\\)").matcher(page.replace("&#39;", "'"));
        assertTrue(method + " not on the page", m.find());
        List<String> args = new ArrayList<>();
        // Each argument is either a single-quoted string, where a backslash escapes the next
        // character, or an optionally negative integer. For "'A1', 'T8', 0" the list is ["A1",
        // "T8", "0"]: the quotes are dropped and escapes are kept as written.
        Matcher arg = Pattern.compile("'((?:[^'\\\\]|\\\\.)*)'|(-?\\d+)").matcher(m.group(1));
        while (arg.find()) {
            args.add(arg.group(1) != null ? arg.group(1) : arg.group(2));
        }
        Object bridge = inner(webView).getJavascriptInterface("vuePay");
        // Every public method with this name is invoked. Argument i becomes an Integer when
        // parameter i is int and stays a String otherwise, so the method must take exactly as many
        // parameters as the page passes or reflection throws.
        for (Method candidate : bridge.getClass().getMethods()) {
            if (candidate.getName().equals(method)) {
                Object[] values = new Object[args.size()];
                for (int i = 0; i < values.length; i++) {
                    Class<?> type = candidate.getParameterTypes()[i];
                    values[i] = type == int.class ? Integer.valueOf(args.get(i)) : args.get(i);
                }
                candidate.invoke(bridge, values);
            }
        }
        // The condition is already true, so this only lets work that the bridge method posted run
        // before the caller asserts.
        TestSupport.idleUntil(() -> true);
    }

    /** What the web view does when the page has finished loading url. */
    private static void finished(XWebView webView, String url) {
        // The history entry comes before the callback, so that getUrl, canGoBack and back presses
        // already see this page when the client reacts to it.
        inner(webView).pushEntryToHistory(url);
        webView.getWebViewClient().onPageFinished(webView, url);
    }

    private static void payWith(int option) {
        // Uses the most recent dialog, which is the payment dialog that showInfoFromJs opened.
        // Option 0 keeps the preselected payment choice; any other value is the id of a view in
        // that dialog, clicked before bt_pay_ok confirms.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        if (option != 0) {
            dialog.findViewById(option).performClick();
        }
        dialog.findViewById(R.id.bt_pay_ok).performClick();
    }

    private MainActivity mainOnTheShopTab() {
        MainActivity main = TestSupport.mainOnTab(R.id.rb_main_shop).get();
        // Tests look the web view up right after this returns, so it waits until the tab has put
        // it in the hierarchy.
        TestSupport.idleUntil(() -> main.findViewById(R.id.webView) != null);
        return main;
    }

    @Test
    public void theTabLoadsTheShopFollowsItsLinksAndGoesBackInThePageFirst() throws Exception {
        MainActivity main = mainOnTheShopTab();
        XWebView webView = main.findViewById(R.id.webView);
        View tabs = main.findViewById(R.id.rg_main_tab);
        assertEquals(Config.WEBVIEW_SHOP, inner(webView).getLastLoadedUrl());
        String shop = fetch(Config.WEBVIEW_SHOP);
        finished(webView, Config.WEBVIEW_SHOP);
        assertEquals(View.VISIBLE, tabs.getVisibility());

        // the link to the team opens in the web view itself; the team page hides the tab bar
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(shop);
        assertTrue(link.find());
        // The href is resolved against the shop URL as a browser would, giving the absolute team
        // URL.
        String team = new URL(new URL(Config.WEBVIEW_SHOP), link.group(1)).toString();
        assertEquals(Config.BASE_URL + "web/team.html?teamId=T8", team);
        // False means the client lets the web view load the link itself rather than handling it
        // elsewhere.
        assertFalse(webView.getWebViewClient().shouldOverrideUrlLoading(webView, team));
        finished(webView, team);
        assertEquals(View.GONE, tabs.getVisibility());

        // The first back press goes back in the page history to the shop, so the activity stays
        // open.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(Config.WEBVIEW_SHOP, webView.getUrl());
        // A back press here fires no page callback, so the test fires onPageFinished itself;
        // WEBVIEW_SHOP_OTHER also brings the tab bar back.
        webView.getWebViewClient().onPageFinished(webView, Config.WEBVIEW_SHOP_OTHER);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        // With no page history left, back finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aPageMissingOnTheServerShowsTheErrorViewWhoseClickReloadsTheShop() throws Exception {
        MainActivity main = mainOnTheShopTab();
        XWebView webView = main.findViewById(R.id.webView);
        finished(webView, Config.WEBVIEW_SHOP);
        String missing = Config.BASE_URL + "web/none.html";
        // A URL other than the shop's hides the tab bar, the same as the team page does.
        finished(webView, missing);
        assertEquals(View.GONE, main.findViewById(R.id.rg_main_tab).getVisibility());
        // The status comes from a real HTTP request to the backend, which has no such page.
        int status = ((HttpURLConnection) new URL(missing).openConnection()).getResponseCode();
        assertEquals(404, status);
        // WebResourceRequest is an interface, so a dynamic proxy stands in for it. It answers
        // getUrl with the missing URL and isForMainFrame with true, and every other method returns
        // null.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) ->
                        method.getName().equals("getUrl") ? Uri.parse(missing) : method.getName().equals("isForMainFrame") ? true : null);
        webView.getWebViewClient().onReceivedHttpError(webView, request,
                new WebResourceResponse("text/plain", "utf-8", status, "Not Found", null, null));
        View error = main.findViewById(R.id.ic_httperror);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rg_main_tab).getVisibility());
        // Clicking the error view reloads the shop, and it leaves no page to go back to.
        error.performClick();
        assertEquals(Config.WEBVIEW_SHOP, inner(webView).getLastLoadedUrl());
        assertFalse(webView.canGoBack());
    }

    @Test
    public void theShopsBridgeCallsReachTheApp() throws Exception {
        // logged out: the shop's login button opens the login
        MainActivity main = mainOnTheShopTab();
        XWebView webView = main.findViewById(R.id.webView);
        // From the tab, the login starts with loginWeb "2"; WebViewActivityOne passes "1" further
        // down.
        call(webView, fetch(Config.WEBVIEW_SHOP), "showLoginFromJs");
        assertEquals("2", TestSupport.nextStarted(LoginPhoneActivity.class).getStringExtra("loginWeb"));
        assertTrue(ShadowToast.showedToast("未登录,请先登录!"));

        TestSupport.login(user.phone);
        String team = Config.BASE_URL + "web/team.html?teamId=T8";
        String page = fetch(team);
        finished(webView, team);
        call(webView, page, "showAddressFromJs");
        assertEquals("shopMall", TestSupport.nextStarted(ShopAddressManagerActivity.class).getStringExtra("shopMall"));
        ShopAddressListBean.ShippingAddress address = new ShopAddressListBean.ShippingAddress();
        address.setName("O'Neil");
        address.setTelephone("13800001111");
        address.setAddress("天河路1号");
        address.setProvince("广东省");
        address.setCity("广州市");
        // The fragment answers the posted address by loading a javascript: URL that calls
        // getCurSel with its fields. The apostrophe in O'Neil comes back backslash-escaped, so the
        // quoted JavaScript string stays whole.
        EventBus.getDefault().post(address); // as the address screen does for the row chosen
        assertEquals("javascript:getCurSel('O\\'Neil','13800001111','天河路1号','广东省','广州市')",
                inner(webView).getLastLoadedUrl());

        call(webView, page, "showShareFromJs");
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(R.id.ll_share_wx).performClick();
        assertFalse(share.isShowing());

        // pay: Alipay and WeChat answer unpaid; WeChat's success opens the deal data
        call(webView, page, "showInfoFromJs");
        assertEquals("￥99.5元", TestSupport.text(ShadowDialog.getLatestDialog(), R.id.tv_pay_money));
        // While useZzyStatus keeps its initial value, the payment dialog hides the pickup-code
        // option ll_select_bt4.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.ll_select_bt4).getVisibility());
        // ll_select_bt2 is answered unpaid by the backend, which shows the failure toast. The next
        // payWith(0) keeps the default choice, which waits for the payment to be finished in
        // WeChat.
        payWith(R.id.ll_select_bt2);
        TestSupport.idleUntilToast("支付失败!");
        call(webView, page, "showInfoFromJs");
        payWith(0);
        TestSupport.idleUntilToast("请在微信中完成支付");
        assertFalse(order.paid);
        // order.paid stays false here: the deal screen is opened by the posted WeiXin event alone.
        // Its dealPrice "99.5" is the order price.
        EventBus.getDefault().post(new WeiXin(3, 0, "")); // WeChat's answer once paid there
        Intent deal = TestSupport.nextStarted(DealDataActivity.class);
        assertEquals("6", deal.getStringExtra("dealType"));
        assertEquals("99.5", deal.getStringExtra("dealPrice"));

        // bank card; with capital turnover open the page offers the pickup code, chosen at first
        call(webView, page, "showInfoFromJs");
        payWith(R.id.ll_select_bt3);
        Intent card = TestSupport.nextStarted(AddBankCardActivity.class);
        // The bank-card route passes isPay 0, and the pickup-code route below passes 1.
        assertEquals(0, card.getIntExtra("isPay", -1));
        assertEquals(order.id, card.getStringExtra("orderId"));
        assertEquals("T8", card.getStringExtra("teamId"));
        assertEquals("99.5", card.getStringExtra("batch_amount"));
        user.useZzyStatus = 1;
        // The team page is fetched again after the status change instead of reusing page. With
        // status 1 the option is both shown and preselected, so payWith(0) takes it.
        call(webView, fetch(team), "showInfoFromJs");
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.ll_select_bt4).getVisibility());
        payWith(0);
        Intent code = TestSupport.nextStarted(RechargeCodeActivity.class);
        assertEquals(1, code.getIntExtra("isPay", -1));
        assertEquals("广州市天河区", code.getStringExtra("orderAddress"));

        // Going home reloads the shop and clears the history.
        call(webView, page, "showGoHomeFromJs");
        assertEquals(Config.WEBVIEW_SHOP, inner(webView).getLastLoadedUrl());
        assertFalse(webView.canGoBack());
    }

    @Test
    public void payingIsRefusedWithoutAnOrderForSomeoneElsesOrderAndWhenLoggedOut() throws Exception {
        MainActivity main = mainOnTheShopTab();
        XWebView webView = main.findViewById(R.id.webView);
        // Taking the bridge straight from the web view lets this test pass its own arguments: an
        // order id, team id, price, an empty string and the int 0.
        ShopMallFragment.JavaScriptInterface vuePay = (ShopMallFragment.JavaScriptInterface) inner(webView).getJavascriptInterface("vuePay");
        // An empty order id is refused with a toast before any dialog opens, so payWith is not
        // called here.
        vuePay.showInfoFromJs("", "T8", "99.5", "", 0);
        TestSupport.idleUntilToast("订单为空,无法支付!");
        // Logged out, the dialog still opens, and the refusal only comes on confirming.
        vuePay.showInfoFromJs(order.id, "T8", "99.5", "", 0);
        payWith(0);
        TestSupport.idleUntilToast("未登录,请重新登录!");
        // Another user is logged in, while the order belongs to user, so the backend answers that
        // it cannot find the order.
        TestSupport.login("13800002222");
        vuePay.showInfoFromJs(order.id, "T8", "99.5", "", 0);
        payWith(R.id.ll_select_bt2);
        TestSupport.idleUntilToast("订单不存在");
    }

    @Test
    public void webViewActivityOneOpensATeamPageWithTheSameBridge() throws Exception {
        TestSupport.login(user.phone);
        String team = Config.BASE_URL + "web/team.html?teamId=T8";
        // WebViewActivityOne reads the page to load from "urls" and its title from "titles".
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WebViewActivityOne.class)
                .putExtra("urls", team).putExtra("titles", "拼团详情");
        WebViewActivityOne one = Robolectric.buildActivity(WebViewActivityOne.class, intent).setup().get();
        XWebView webView = one.findViewById(R.id.webView);
        assertEquals(team, inner(webView).getLastLoadedUrl());
        String page = fetch(team);
        finished(webView, team);
        call(webView, page, "showInfoFromJs");
        payWith(R.id.ll_select_bt2);
        TestSupport.idleUntilToast("支付失败!");
        assertFalse(order.paid);

        // a link, then back through the page's history before the screen closes
        inner(webView).pushEntryToHistory(Config.WEBVIEW_SHOP);
        pressBack(one);
        assertEquals(team, webView.getUrl());
        assertFalse(one.isFinishing());
        pressBack(one);
        assertTrue(one.isFinishing());

        // the login token is written into the shop's pages only
        String token = SharePreferencesUtils.getSharePreferencesUtils().getToken();
        // The token stored by the login was written into the page's localStorage when the team
        // page finished loading.
        assertEquals("window.localStorage.setItem('token','" + token + "');", inner(webView).getLastEvaluatedJavascript());
        SharePreferencesUtils.getSharePreferencesUtils().setToken("elsewhere");
        // After the stored token changes, finishing a page outside the shop evaluates no script
        // that carries the new token.
        finished(webView, "https://example.com/");
        assertFalse(inner(webView).getLastEvaluatedJavascript().contains("elsewhere"));

        // With an empty token a fresh screen acts as logged out. Its login starts with loginWeb
        // "1", and going home finishes the screen rather than loading the shop.
        SharePreferencesUtils.getSharePreferencesUtils().setToken("");
        WebViewActivityOne visitor = Robolectric.buildActivity(WebViewActivityOne.class, intent).setup().get();
        page = fetch(team);
        call((XWebView) visitor.findViewById(R.id.webView), page, "showLoginFromJs");
        assertEquals("1", TestSupport.nextStarted(LoginPhoneActivity.class).getStringExtra("loginWeb"));
        call((XWebView) visitor.findViewById(R.id.webView), page, "showGoHomeFromJs");
        assertTrue(visitor.isFinishing());
    }
}
