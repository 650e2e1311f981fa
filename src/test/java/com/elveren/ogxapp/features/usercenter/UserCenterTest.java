/*
 * Checks the user-centre tab of MainActivity, which is logged in as a merchant unless a test logs
 * out. Each entry is clicked and the intent it started is checked with open and assertOpens, after
 * drain empties the queue of earlier starts so that nextStarted sees only that click's screen.
 * useZzyStatus decides which capital-turnover and credit-score views show: with 1 the turnover
 * entry is visible and the credit score is hidden, and with 2 the opened-turnover entry and the
 * credit score are visible. The coupon tests seed coupons with expiry times relative to now and
 * check that expired ones are left out.
 */
package com.elveren.ogxapp.features.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.TestSupport;
import com.elveren.ogxapp.common.config.Config;
import com.elveren.ogxapp.common.db.SharePreferencesUtils;
import com.elveren.ogxapp.features.MainActivity;
import com.elveren.ogxapp.features.album.AlbumActivity;
import com.elveren.ogxapp.features.capitalturnover.CapitalTurnoverActivity;
import com.elveren.ogxapp.features.capitalturnover.dredge.DredgeCapitalTurnoverInfoActivity;
import com.elveren.ogxapp.features.collect.CollectActivity;
import com.elveren.ogxapp.features.coupon.CouponActivity;
import com.elveren.ogxapp.features.creditscore.CreditScoreActivity;
import com.elveren.ogxapp.features.login.phone.LoginPhoneActivity;
import com.elveren.ogxapp.features.myordermanager.MyOrderManagerActivity;
import com.elveren.ogxapp.features.mywallet.MyWalletActivity;
import com.elveren.ogxapp.features.personaldata.PersonalDataActivity;
import com.elveren.ogxapp.features.setting.SettingActivity;
import com.elveren.ogxapp.features.web.WebViewActivityTwo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Db;

import static com.elveren.ogxapp.TestSupport.click;
import static com.elveren.ogxapp.TestSupport.rowOfWholeList;
import static com.elveren.ogxapp.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The user-centre tab on MainActivity's last tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {

    /**
     * One day in milliseconds, used to set coupon expiry times relative to the current time.
     */
    private static final long DAY = 24L * 3600 * 1000;
    private Db.User user;

    @Before
    public void setUp() {
        user = TestSupport.login("13800001301");
        // The merchant name is what the tab shows as the user's name, and the first test waits for
        // it.
        user.merchant.put("name", "明亮灯箱店");
    }

    /** Forgets the screens started so far. */
    public static void drain() {
        // Takes started intents until none is left; the loop body is empty on purpose, since each
        // check removes one.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /** Clicks the entry and answers the screen it opened. */
    public static Intent open(Activity screen, int id) {
        click(screen, id);
        // Returns the intent that the click started; the queue must have been drained first, or an
        // earlier start is returned.
        return TestSupport.nextStarted();
    }

    private static void assertOpens(Activity screen, int id, Class<?> expected) {
        assertEquals(expected.getName(), open(screen, id).getComponent().getClassName());
    }

    @Test
    public void showsTheMerchantAndEachEntryOpensItsScreen() {
        user.useZzyStatus = 1;
        ActivityController<MainActivity> controller = TestSupport.mainOnTab(R.id.rb_main_user);
        MainActivity main = controller.get();
        TestSupport.idleUntil(() -> "明亮灯箱店".equals(text(main, R.id.tv_usercenter_name)));
        assertEquals("点击查看或编辑个人信息", text(main, R.id.tv_usercenter_info));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_user_zhouzhuanyi).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_usercenter_xinyongfen).getVisibility());
        drain();

        int[] orders = {R.id.ll_usercenter_quanbu, R.id.ll_usercenter_jinxing, R.id.ll_usercenter_daifu};
        // The three order entries, in that order, open MyOrderManagerActivity with ordermanager
        // extras 3, 2 and 0.
        int[] tabs = {3, 2, 0};
        for (int i = 0; i < orders.length; i++) {
            Intent intent = open(main, orders[i]);
            assertEquals(MyOrderManagerActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(tabs[i], intent.getIntExtra("ordermanager", -1));
        }
        assertOpens(main, R.id.ll_user_moneypage, MyWalletActivity.class);
        assertOpens(main, R.id.ll_user_zhouzhuanyi, CapitalTurnoverActivity.class);
        assertOpens(main, R.id.ll_user_youhui, CouponActivity.class);
        // The collect and album screens are launched from their intents, so their first content
        // can be checked, not just the class they start.
        CollectActivity collect = TestSupport.launch(open(main, R.id.ll_user_shoucang));
        assertEquals("暂无收藏", text(collect, R.id.tv_notcontent));
        AlbumActivity album = TestSupport.launch(open(main, R.id.ll_user_tuku));
        assertEquals("图库", text(album, R.id.tv_title));
        assertOpens(main, R.id.ic_user_login, PersonalDataActivity.class);
        assertOpens(main, R.id.ll_user_setting, SettingActivity.class);
        Intent help = open(main, R.id.ll_user_help);
        assertEquals(WebViewActivityTwo.class.getName(), help.getComponent().getClassName());
        assertEquals(Config.WEBVIEW_HELP, help.getStringExtra("URL"));
        Intent feedback = open(main, R.id.ll_user_fankui);
        assertEquals(WebViewActivityTwo.class.getName(), feedback.getComponent().getClassName());
        assertEquals(Config.WEBVIEW_FEEDBACK, feedback.getStringExtra("URL"));

        // a merchant whose turnover is opened sees its bills and credit score instead
        user.useZzyStatus = 2;
        // Pausing and resuming makes the tab reload the user, so it picks up useZzyStatus 2
        // without a new activity.
        controller.pause().resume();
        TestSupport.idleUntil(() -> main.findViewById(R.id.ll_user_login_zhouzhuanyi).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.ll_user_zhouzhuanyi).getVisibility());
        assertOpens(main, R.id.ll_user_login_zhouzhuanyi, DredgeCapitalTurnoverInfoActivity.class);
        assertOpens(main, R.id.tv_usercenter_xinyongfen, CreditScoreActivity.class);
    }

    @Test
    public void loggedOutEveryEntryLeadsToTheLogin() {
        // Logging out takes both steps: the stored login flag is set to false and the backend's
        // sessions are cleared.
        SharePreferencesUtils.getSharePreferencesUtils().setUserLogin(false);
        Db.get().sessions.clear();
        MainActivity main = TestSupport.mainOnTab(R.id.rb_main_user).get();
        assertEquals("点击登录", text(main, R.id.tv_usercenter_name));
        drain();
        int[] entries = {R.id.ic_user_login, R.id.ll_usercenter_quanbu, R.id.ll_usercenter_jinxing,
                R.id.ll_usercenter_daifu, R.id.ll_user_moneypage, R.id.ll_user_tuku, R.id.ll_user_shoucang,
                R.id.ll_user_youhui, R.id.ll_user_help, R.id.ll_user_fankui, R.id.ll_user_setting};
        // Each of the eleven entries starts LoginPhoneActivity, and the name line still shows the
        // logged-out text afterwards.
        for (int id : entries) {
            assertOpens(main, id, LoginPhoneActivity.class);
        }
        assertEquals("点击登录", text(main, R.id.tv_usercenter_name));
    }

    @Test
    public void couponsListWhatTheBackendHoldsAndTheCreditScoreShows() {
        long now = System.currentTimeMillis();
        user.coupons.add(new Db.Coupon(1, "安装立减券", 50, now + 10 * DAY));
        user.coupons.add(new Db.Coupon(2, "维修立减券", 20.5, now + 3 * DAY));
        // The third coupon expired a day ago, so only the first two are listed, giving the wait
        // below its size of 2.
        user.coupons.add(new Db.Coupon(1, "过期券", 30, now - DAY));
        user.useZzyStatus = 2;
        MainActivity main = TestSupport.mainOnTab(R.id.rb_main_user).get();
        TestSupport.idleUntil(() -> main.findViewById(R.id.tv_usercenter_xinyongfen).getVisibility() == View.VISIBLE);
        drain();

        CouponActivity coupons = TestSupport.launch(open(main, R.id.ll_user_youhui));
        TestSupport.idleUntil(() -> coupons.adapters.getData().size() == 2);
        RecyclerView list = coupons.findViewById(R.id.rv_coupon);
        View first = rowOfWholeList(list, 0);
        assertEquals("安装立减券", text(first, R.id.tv_coupon_type));
        // Type 1 and type 2 coupons show different restriction texts; the price is the double's
        // text, so 50 shows as "50.0".
        assertEquals("只限 安装服务 使用", text(first, R.id.tv_coupon_xianzhi));
        assertEquals("50.0", text(first, R.id.tv_coupon_price));
        // The expiry is formatted as yyyy-MM-dd in the default time zone, the same way as the
        // screen.
        assertEquals("有效期至 " + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(now + 10 * DAY)),
                text(first, R.id.tv_coupon_time));
        View second = rowOfWholeList(list, 1);
        assertEquals("只限 维修服务 使用", text(second, R.id.tv_coupon_xianzhi));
        assertEquals("20.5", text(second, R.id.tv_coupon_price));
        assertEquals(View.GONE, coupons.findViewById(R.id.ic_notcontent).getVisibility());

        // the credit score screen has no score to load: it shows its title and 暂无
        CreditScoreActivity score = TestSupport.launch(open(main, R.id.tv_usercenter_xinyongfen));
        assertEquals("信用分", text(score, R.id.tv_title));
        assertEquals("暂无", text(score, R.id.tv_creditscore_score));
    }

    @Test
    public void withoutCouponsTheEmptyStateShows() {
        // The only coupon has expired, so the list is empty: the empty view shows and the list is
        // hidden.
        user.coupons.add(new Db.Coupon(1, "过期券", 30, System.currentTimeMillis() - DAY));
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        TestSupport.idleUntil(() -> coupons.findViewById(R.id.ic_notcontent).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, coupons.findViewById(R.id.rv_coupon).getVisibility());
        assertEquals("暂无优惠券", text(coupons, R.id.tv_notcontent));
    }
}
