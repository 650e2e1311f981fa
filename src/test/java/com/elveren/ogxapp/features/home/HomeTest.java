/*
 * Drives the Home tab on MainActivity's first tab. Each test logs a merchant in, builds
 * MainActivity and uses openHome to wait until the team list, banner and group-buying strip have
 * loaded, then checks what they show and which screens clicks start. Fields of Db (banners, group
 * buys, teams, version fields, sessions, a user's signs and lastVisit) are changed before the
 * screen opens or before a refresh to steer what comes back. The version offer and the daily
 * sign-in dialogs are found through shownWith by a view each one holds.
 */
package com.elveren.ogxapp.features.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.TestSupport;
import com.elveren.ogxapp.common.config.Config;
import com.elveren.ogxapp.common.db.SharePreferencesUtils;
import com.elveren.ogxapp.common.utils.UpdateDownloadDialog;
import com.elveren.ogxapp.features.MainActivity;
import com.elveren.ogxapp.features.maintainservices.MaintainServicesActivity;
import com.elveren.ogxapp.features.setupservices.SetupServicesActivity;
import com.elveren.ogxapp.features.web.WebViewActivityOne;
import com.elveren.ogxapp.selectcity.SelectCityActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

import backend.Db;
import backend.HomeRoutes;
import cn.bingoogolapple.bgabanner.BGABanner;

import static com.elveren.ogxapp.TestSupport.rowOfWholeList;
import static com.elveren.ogxapp.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Home tab on MainActivity's first tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Set by the private openHome and read by the other helpers and the tests.
     */
    private MainActivity main;
    private HomeFragment home;

    @Before
    public void setUp() {
        // Every test starts logged in as this phone, and the sign-in tests change this user's
        // record.
        TestSupport.login("13800000801");
    }

    /** Finds the Home tab of a started Main and waits until its team list, banner and group-buying strip arrived. */
    public static HomeFragment openHome(MainActivity main) {
        // The fragment is taken from the started activity, so it is the one the tab really shows.
        HomeFragment home = TestSupport.fragment(main, HomeFragment.class);
        // All three must hold, because the team list, the banner and the group strip fill
        // separately: teams present, banner items present, and an adapter set on the strip.
        TestSupport.idleUntil(() -> !home.adapters.getData().isEmpty()
                && ((BGABanner) main.findViewById(R.id.banner)).getItemCount() > 0
                && ((RecyclerView) main.findViewById(R.id.cv_familiarRecyclerView)).getAdapter() != null);
        return home;
    }

    private void openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = openHome(main);
    }

    private RecyclerView groups() {
        return main.findViewById(R.id.cv_familiarRecyclerView);
    }

    /** The dialog on screen that holds the view, or null. */
    static Dialog shownWith(int id) {
        // Robolectric records every dialog shown, including ones already dismissed, so isShowing
        // keeps only live ones, and the first that holds the view is returned.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void homeShowsTheBannerServicesAndGroupBuysThenRefreshes() {
        openHome();
        BGABanner banner = main.findViewById(R.id.banner);
        assertEquals(2, banner.getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_fuwu_anzhuang).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_fuwu_weixiu).getVisibility());
        // the closed offer is left out; 2500 in stock shows in thousands
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_homegroup_list).getVisibility());
        // Two group-buy rows remain on screen.
        assertEquals(2, groups().getAdapter().getItemCount());
        View first = rowOfWholeList(groups(), 0);
        assertEquals("LED超薄灯箱", text(first, R.id.tv_home_group_jiesao));
        assertEquals("120", text(first, R.id.tv_home_group_kucun));
        assertEquals("36人已参与", text(first, R.id.tv_shopgroup_pintuanren));
        assertEquals("2.5k", text(rowOfWholeList(groups(), 1), R.id.tv_home_group_kucun));
        // Three teams on the first load; row 1 shows its score with 分 and its order count with 单
        // appended.
        assertEquals(3, home.adapters.getData().size());
        assertEquals("金牌安装队", text(rowOfWholeList(main.findViewById(R.id.rv), 1), R.id.tv_team_name));
        assertEquals("4.9分", text(rowOfWholeList(main.findViewById(R.id.rv), 1), R.id.tv_team_fen));
        assertEquals("2单", text(rowOfWholeList(main.findViewById(R.id.rv), 1), R.id.tv_team_dan));

        // One more banner, group buy and team are added, so the refresh must bring each of them.
        Db.get().banners.add(new Db.Banner("web/img/banner1.png", "web/activity.html?id=2"));
        Db.get().groupBuys.add(new Db.GroupBuy(9, "新拼团", "web/img/group1.png", 5, 1, 0));
        Db.get().teams.add(new Db.Team("13900000009", "新团队", "5.0", 2, "", "", ""));
        home.onRefresh();
        // Advances the main looper one second so delayed work started by onRefresh runs before the
        // wait below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The counts go from 3 to 4 teams, from 2 to 3 group buys and from 2 to 3 banners.
        TestSupport.idleUntil(() -> home.adapters.getData().size() == 4
                && groups().getAdapter().getItemCount() == 3 && banner.getItemCount() == 3);
        assertEquals("新拼团", text(rowOfWholeList(groups(), 2), R.id.tv_home_group_jiesao));

        // ten teams a page: the end of the list appends the next page
        for (int i = 0; i < 7; i++) {
            // Seven more teams give 4 + 7 = 11, one past a page of ten.
            Db.get().teams.add(new Db.Team("1390000002" + i, "团队" + i, "4.0", 1, "", "", ""));
        }
        home.onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the refresh the first page holds ten of the eleven teams.
        TestSupport.idleUntil(() -> home.adapters.getData().size() == 10);
        // The next page holds the one remaining team, which is appended to make 11.
        home.onLoadMoreRequested();
        TestSupport.idleUntil(() -> home.adapters.getData().size() > 10);
        assertEquals(11, home.adapters.getData().size());
        // Index 10 is the last team added, 团队6, since i runs from 0 to 6.
        assertEquals("团队6", home.adapters.getData().get(10).getName());
    }

    @Test
    public void notLoggedInHidesTheStripAndSaysSo() {
        // With the sessions cleared, the backend no longer knows the login, so the tab's requests
        // are answered as not logged in.
        Db.get().sessions.clear();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idleUntilToast("未登录,请重新登录!");
        // The strip is hidden while the header line stays visible.
        assertEquals(View.GONE, main.findViewById(R.id.fl_homegroup_list).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_header_line).getVisibility());
    }

    @Test
    public void theLocatedCityOpensTheChoiceAndAChosenCityStays() {
        // Coarse location is granted so the tab asks for a fix; the property supplies it as
        // latitude, longitude, province, city and district.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        System.setProperty("ogx.location", "30.2741,120.1551,浙江省,杭州市,西湖区");
        try {
            openHome();
        } finally {
            // Cleared in finally, so the fix does not carry over into later tests even if opening
            // fails.
            System.clearProperty("ogx.location");
        }
        TextView city = main.findViewById(R.id.tv_name);
        // The city from the fix appears once the location is handled.
        TestSupport.idleUntil(() -> "杭州市".equals(city.getText().toString()));
        // picks holds the labels in the list and shown the header text expected for each: 北京 shows
        // as 北京市, while 香港 stays as it is.
        String[] picks = {"北京", "香港"};
        String[] shown = {"北京市", "香港"};
        for (int i = 0; i < picks.length; i++) {
            main.findViewById(R.id.ll_address).performClick();
            SelectCityActivity select = TestSupport.launch(TestSupport.nextStarted(SelectCityActivity.class));
            RecyclerView cities = select.findViewById(R.id.rv_city);
            int position = 0;
            // Scans the rows until a city label equals the pick.
            while (!picks[i].equals(text(rowOfWholeList(cities, position), R.id.tv_city))) {
                position++;
            }
            rowOfWholeList(cities, position).performClick();
            // Choosing a row closes the picker and updates the header at once.
            assertTrue(select.isFinishing());
            assertEquals(shown[i], city.getText().toString());
        }
        // a later start, the phone without a fix now, keeps the choice
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles a second so the new screen settles its city before the header is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("香港", text(main, R.id.tv_name));
    }

    @Test
    public void withoutAStoredCityTheAddressDoesNotOpenTheChoice() {
        // Stores 未知 as the city, which the tab shows unchanged.
        SharePreferencesUtils.getSharePreferencesUtils().setCitys("未知");
        openHome();
        assertEquals("未知", text(main, R.id.tv_name));
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Clears the intents started while opening, so only those from the click below are
        // checked.
        app.clearNextStartedActivities();
        main.findViewById(R.id.ll_address).performClick();
        // Drains every intent started by the click; none may target the city picker.
        for (Intent next = app.getNextStartedActivity(); next != null; next = app.getNextStartedActivity()) {
            assertFalse(SelectCityActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    @Test
    public void servicesBannerAndGroupBuyOpenTheirScreens() {
        openHome();
        main.findViewById(R.id.ll_fuwu_weixiu).performClick();
        TestSupport.nextStarted(MaintainServicesActivity.class);
        main.findViewById(R.id.ll_fuwu_anzhuang).performClick();
        TestSupport.nextStarted(SetupServicesActivity.class);

        rowOfWholeList(groups(), 0).performClick();
        Intent page = TestSupport.nextStarted(WebViewActivityOne.class);
        // The group-buy row opens its page under BASE_URL with id 1 and the group-buy detail
        // title.
        assertEquals(Config.BASE_URL + "web/groupbuy.html?id=1", page.getStringExtra("urls"));
        assertEquals("拼团详情", page.getStringExtra("titles"));

        BGABanner banner = main.findViewById(R.id.banner);
        // Item 1 is made current before its image is clicked, so the click follows the second
        // banner's link.
        banner.setCurrentItem(1);
        banner.getItemImageView(1).performClick();
        page = TestSupport.nextStarted(WebViewActivityOne.class);
        assertEquals(Config.BASE_URL + "web/activity.html?id=2", page.getStringExtra("urls"));
        assertEquals("活动详情", page.getStringExtra("titles"));
    }

    @Test
    public void aNewerVersionOffersTheDownload() {
        // Version 2 is offered as newer, and the content is given as semicolon-separated notes.
        Db.get().versionNo = "2";
        Db.get().versionUrl = Config.BASE_URL + "web/ogxapp.apk";
        Db.get().versionContent = "修复问题;新增城市";
        openHome();
        TestSupport.idleUntil(() -> shownWith(R.id.tv_update_confirm) != null);
        Dialog offer = shownWith(R.id.tv_update_confirm);
        // Each semicolon-separated part becomes one line ending in a newline, the last one
        // included.
        assertEquals("修复问题\n新增城市\n", text(offer.getWindow().getDecorView(), R.id.tv_update_content));
        // The cancel button is visible, so the update is offered, not forced.
        assertEquals(View.VISIBLE, offer.findViewById(R.id.tv_update_cancel).getVisibility());
        offer.findViewById(R.id.tv_update_confirm).performClick();
        // Confirming closes the offer and shows an UpdateDownloadDialog in its place.
        assertFalse(offer.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateDownloadDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theSameVersionSaysNothing() {
        openHome();
        // Waits for the banners and then half a second more, giving the version check time to
        // answer before it is asserted that no offer appeared.
        TestSupport.idleUntil(() -> ((BGABanner) main.findViewById(R.id.banner)).getItemCount() == 2);
        long until = System.currentTimeMillis() + 500;
        TestSupport.idleUntil(() -> System.currentTimeMillis() > until);
        assertNull(shownWith(R.id.tv_update_confirm));
    }

    @Test
    public void theFirstVisitOfTheDayOffersTheSignInOnce() {
        // Clearing lastVisit makes this the first visit of the day, which brings up the sign-in
        // offer.
        Db.get().users.get("13800000801").lastVisit = null;
        openHome();
        TestSupport.idleUntil(() -> shownWith(R.id.bt_dialog_signining_sign) != null);
        Dialog sign = shownWith(R.id.bt_dialog_signining_sign);
        // No day has been signed yet, so the counter shows 0.
        assertEquals("0", text(sign, R.id.tv_dialog_signining_day));
        sign.findViewById(R.id.bt_dialog_signining_sign).performClick();
        TestSupport.idleUntil(() -> shownWith(R.id.ll_dialog_sigin_succeed_close) != null);
        // Signing stores exactly one entry, today's date as HomeRoutes.today gives it.
        assertEquals(Collections.singletonList(HomeRoutes.today()), Db.get().users.get("13800000801").signs);
        shownWith(R.id.ll_dialog_sigin_succeed_close).findViewById(R.id.ll_dialog_sigin_succeed_close).performClick();

        // A second open on the same day raises neither sign-in dialog; the half-second wait gives
        // them time to appear.
        openHome();
        long until = System.currentTimeMillis() + 500;
        TestSupport.idleUntil(() -> System.currentTimeMillis() > until);
        assertNull(shownWith(R.id.bt_dialog_signining_sign));
        assertNull(shownWith(R.id.ll_dialog_sigin_succeed_close));
    }

    @Test
    public void aDayAlreadySignedSaysSo() {
        // Today is already signed while lastVisit is cleared, so the offer still shows, with a
        // count of 1, and signing again is refused.
        Db.get().users.get("13800000801").signs.add(HomeRoutes.today());
        Db.get().users.get("13800000801").lastVisit = null;
        openHome();
        TestSupport.idleUntil(() -> shownWith(R.id.bt_dialog_signining_sign) != null);
        Dialog sign = shownWith(R.id.bt_dialog_signining_sign);
        assertEquals("1", text(sign, R.id.tv_dialog_signining_day));
        sign.findViewById(R.id.bt_dialog_signining_sign).performClick();
        TestSupport.idleUntilToast("今天已经签到!");
        // The refused sign adds nothing, so signs keeps its single entry.
        assertEquals(1, Db.get().users.get("13800000801").signs.size());
    }
}
