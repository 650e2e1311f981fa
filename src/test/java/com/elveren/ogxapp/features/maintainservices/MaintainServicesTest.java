/*
 * Drives ordering a maintenance under Robolectric, from the Home tab's button through to the order
 * stored in Db. Addresses and content reach MaintainServicesActivity as EventBus posts, or content
 * comes from MaintainContentActivity's pickers. Picking a time asks for the quote again, and
 * publishing needs a confirm dialog. Every test that publishes checks both the texts on screen and
 * the Db.Order it stores, and every refusal checks that Db holds no order. The pick and
 * confirmPublish helpers act on ShadowDialog's latest dialog, so each must come right after the
 * click that opens it.
 */
package com.elveren.ogxapp.features.maintainservices;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.TestSupport;
import com.elveren.ogxapp.common.bean.ogx.AddressMapBean;
import com.elveren.ogxapp.common.bean.ogx.MaintainConteneBean;
import com.elveren.ogxapp.common.config.Config;
import com.elveren.ogxapp.common.db.SharePreferencesUtils;
import com.elveren.ogxapp.common.widget.wheelview.WheelView;
import com.elveren.ogxapp.features.MainActivity;
import com.elveren.ogxapp.features.home.HomeFragment;
import com.elveren.ogxapp.features.login.phone.LoginPhoneActivity;
import com.elveren.ogxapp.features.maintainservices.maintaincontent.MaintainContentActivity;
import com.elveren.ogxapp.features.maintainservices.pricedetail.MaintainPriceActivity;
import com.elveren.ogxapp.features.web.WebViewActivityTwo;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import backend.Db;

import static com.elveren.ogxapp.TestSupport.field;
import static com.elveren.ogxapp.TestSupport.fragment;
import static com.elveren.ogxapp.TestSupport.idleThenClick;
import static com.elveren.ogxapp.TestSupport.text;
import static com.elveren.ogxapp.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Ordering a maintenance from the Home tab: content, time, address, the quote, publishing; the fee page. */
@RunWith(RobolectricTestRunner.class)
public class MaintainServicesTest {

    /**
     * Runs before each test, ahead of any login or screen, since every test reads its results back
     * from Db.get().
     */
    @Before
    public void setUp() {
        TestSupport.backend();
    }

    /**
     * A service button of the Home tab. They sit in the header of the Home list, which the list
     * shows once it has teams (config/getTeamList.ajax, not answered here), so the button is taken
     * from the header the Home tab built.
     */
    public static View homeButton(MainActivity main, String field) {
        // Finds the HomeFragment inside main and returns its field of that name, cast to View; the
        // cast fails at once if the field holds anything else.
        return (View) field(fragment(main, HomeFragment.class), field);
    }

    /** Chooses the entry of the picker just shown (the time picker also takes an hour) and confirms. */
    public static void pick(int position, Integer hour) {
        // Always the newest dialog, so the click that opens the picker must come first or an
        // earlier dialog would be driven.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.year_wv)).setCurrentItem(position);
        // Pickers with a single wheel pass null, leaving wv_time alone; pick(1, 10) sets index 10,
        // which the screen shows as "10时".
        if (hour != null) {
            ((WheelView) dialog.findViewById(R.id.wv_time)).setCurrentItem(hour);
        }
        idleThenClick(dialog.findViewById(R.id.tv_dialog_ok));
    }

    /** Confirms the publish dialog just shown. */
    public static void confirmPublish() {
        // Only valid after bt_maintain_fabu passed its checks; when publishing is refused with a
        // toast, the latest dialog is an older one.
        idleThenClick(ShadowDialog.getLatestDialog().findViewById(R.id.bt_setupservice_okfabu));
    }

    /**
     * Only the coordinates and the detail line vary, so the screen's address text is the same for
     * every bean built here.
     */
    public static AddressMapBean address(String lat, String lng, String detail) {
        AddressMapBean bean = new AddressMapBean();
        bean.setProvince("浙江省");
        bean.setCity("杭州市");
        bean.setDistrict("西湖区");
        bean.setLatitude(lat);
        bean.setLongitude(lng);
        bean.setDetailAddress(detail);
        return bean;
    }

    /** The address screen's answer: the chosen addresses, posted as AddressManagerActivity posts them. */
    private static void postAddresses() {
        // Two beans, so the order's address field joins two "lat,lng" pairs with ';' and
        // addressStrList has two entries.
        List<AddressMapBean> list = new ArrayList<>();
        list.add(address("30.1", "120.2", "文三路1号"));
        list.add(address("30.3", "120.1", "文二路8号"));
        // The screen must already be created, since it receives the list from the default bus;
        // callers run this after fromHome.
        EventBus.getDefault().post(list);
    }

    /** The hour of the day the given days from today, as the time picker sets it. */
    public static long hourInDays(int days, int hour) {
        // Example: hourInDays(1, 10) is tomorrow at 10:00:00.000 local time, the same instant the
        // picker stores for pick(1, 10).
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        day.set(Calendar.HOUR_OF_DAY, hour);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    private static MainActivity main() {
        // setup() takes the activity through create, start and resume, so the Home tab has built
        // its header before a button is read.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private MaintainServicesActivity fromHome(MainActivity main) {
        // Returns the launched activity rather than the intent, so the tests can click and read
        // views on it.
        idleThenClick(homeButton(main, "llFuwuWeixiu"));
        return TestSupport.launch(TestSupport.nextStarted(MaintainServicesActivity.class));
    }

    @Test
    public void aMaintenanceIsQuotedAndPublished() {
        // The returned user is later compared with the stored order's owner.
        final Db.User user = TestSupport.login("13700000071");
        final MainActivity main = main();
        final MaintainServicesActivity screen = fromHome(main);
        postAddresses();
        // Only province, city and district of the first posted address are shown, tab-separated;
        // the detail line is not.
        assertEquals("浙江省\t杭州市\t西湖区", text(screen, R.id.tv_maintain_address));

        idleThenClick(screen.findViewById(R.id.ll_maintain_content));
        MaintainContentActivity content = TestSupport.launch(TestSupport.nextStarted(MaintainContentActivity.class));
        idleThenClick(content.findViewById(R.id.ll_maintain_shuliang));
        // Third entry, read back below as 3 points.
        pick(2, null);
        idleThenClick(content.findViewById(R.id.ll_maintain_gaodu));
        // Sixth entry, read back below as 6 m.
        pick(5, null);
        idleThenClick(content.findViewById(R.id.ll_redbag));
        // Confirming finishes the content screen and hands its choice back to the maintenance
        // screen, whose summary must update.
        assertTrue(content.isFinishing());
        assertEquals("室内\t3个点\t6M", text(screen, R.id.tv_maintain_content));
        // 50 start + 3 points x 30 + (6 - 3) m x 10
        TestSupport.idleUntil(() -> text(screen, R.id.tv_maintain_price1).equals("￥170"));

        // Open the time picker and take the second day entry at hour 10.
        idleThenClick(screen.findViewById(R.id.ll_maintain_time));
        pick(1, 10);
        long time = hourInDays(1, 10);
        // Only the hour suffix is checked here; the full date is checked on the price page.
        assertTrue(text(screen, R.id.tv_maintain_time).endsWith("\t10时"));
        // the quote is asked again with the time; the loading box closes on its answer
        TestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        // The price page shows the breakdown of the quote received.
        idleThenClick(screen.findViewById(R.id.tv_maintain_price));
        MaintainPriceActivity price = TestSupport.launch(TestSupport.nextStarted(MaintainPriceActivity.class));
        // Start fee 50, 3 points at 30 each is 90, and 6 m is 3 m over the free 3 m at 10 each,
        // giving 30; together 170.
        assertEquals("50", text(price, R.id.tv_maintain_qibu));
        assertEquals("3个维修点", text(price, R.id.tv_maintain_weixiu));
        assertEquals("90", text(price, R.id.tv_maintain_weixiu1));
        assertEquals("6m", text(price, R.id.tv_maintain_gaodu));
        assertEquals("30", text(price, R.id.tv_maintain_gaodu1));
        assertEquals("￥170元", text(price, R.id.tv_maintain_feiyong));
        // The page must show the same instant as hourInDays(1, 10) in this pattern.
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日 HH时").format(time), text(price, R.id.tv_maintain_shijian));
        // The user has no coupon, so the "none" label is shown.
        assertEquals(View.VISIBLE, price.findViewById(R.id.tv_matainprice_youhuiquan_no).getVisibility());

        type(screen, R.id.et_maintain_name, "王五");
        type(screen, R.id.et_maintain_phone, "13900000001");
        // The name and phone typed above are the last fields publishing checks.
        idleThenClick(screen.findViewById(R.id.bt_maintain_fabu));
        confirmPublish();
        // Publishing answers asynchronously; success switches the main screen to its service tab,
        // and the checks below wait for that.
        TestSupport.idleUntil(() -> ((RadioButton) main.findViewById(R.id.rb_main_service)).isChecked());
        assertTrue(screen.isFinishing());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // Exactly one order, so the single value read next is the one just published.
        assertEquals(1, Db.get().orders.size());
        Db.Order order = Db.get().orders.values().iterator().next();
        // The id's last digit is the order's kind, and a maintenance order ends in 2.
        assertTrue(order.id.endsWith("2"));
        assertEquals(user, order.owner);
        // A new order starts at status "0" with the quoted price exactly, with a delta of 0.
        assertEquals("0", order.status);
        assertEquals(170, order.price, 0);
        // Counts and height are stored as Integers, not strings, so these assertions compare with
        // int values.
        assertEquals(time, order.fields.get("maintainTime"));
        assertEquals("1", order.fields.get("problemType"));
        assertEquals(3, order.fields.get("maintainCount"));
        assertEquals(6, order.fields.get("heigher"));
        assertEquals("王五", order.fields.get("customerName"));
        // Each address becomes "lat,lng", and the pairs are joined with ';' in the order posted.
        assertEquals("30.1,120.2;30.3,120.1", order.fields.get("address"));
        assertEquals(2, ((List<?>) order.fields.get("addressStrList")).size());
    }

    @Test
    public void missingPartsAndNoLoginAreRefused() {
        // No login yet, so the first check hit is the login one.
        MaintainServicesActivity screen = fromHome(main());
        idleThenClick(screen.findViewById(R.id.bt_maintain_fabu));
        assertEquals("暂未登录,请登陆后发布!", ShadowToast.getTextOfLatestToast());
        // The refusal also starts the login screen.
        TestSupport.nextStarted(LoginPhoneActivity.class);

        // Same screen, now logged in; the remaining checks fire in order: address, then content.
        TestSupport.login("13700000072");
        idleThenClick(screen.findViewById(R.id.bt_maintain_fabu));
        assertEquals("请完善维修地点信息!", ShadowToast.getTextOfLatestToast());
        postAddresses();
        idleThenClick(screen.findViewById(R.id.bt_maintain_fabu));
        assertEquals("请完善维修内容!", ShadowToast.getTextOfLatestToast());

        idleThenClick(screen.findViewById(R.id.ll_maintain_content));
        MaintainContentActivity content = TestSupport.launch(TestSupport.nextStarted(MaintainContentActivity.class));
        // Confirming with no count chosen is refused and the screen stays open.
        idleThenClick(content.findViewById(R.id.ll_redbag));
        assertEquals("请选择维修点数量!", ShadowToast.getTextOfLatestToast());
        idleThenClick(content.findViewById(R.id.ll_maintain_shuliang));
        // The first count entry; the height is still missing, so the next confirm is refused on
        // it.
        pick(0, null);
        idleThenClick(content.findViewById(R.id.ll_redbag));
        assertEquals("请加上灯箱高度!", ShadowToast.getTextOfLatestToast());
        assertFalse(content.isFinishing());
        // None of the refusals stored anything.
        assertTrue(Db.get().orders.isEmpty());
    }

    @Test
    public void aSessionTheServerNoLongerKnowsIsSentToLoginThenThePicturesAreKept() throws Exception {
        // the phone still counts itself logged in, but the server has no session for it
        SharePreferencesUtils.getSharePreferencesUtils().setUserLogin(true);
        // The screen opens normally because the local login flag is set; the server only rejects
        // at publishing.
        final MaintainServicesActivity screen = fromHome(main());
        postAddresses();
        // Content is posted as a bean instead of going through the content screen; all its values
        // are strings.
        MaintainConteneBean content = new MaintainConteneBean();
        content.setMaintainEvn("2");
        content.setMaintainCount("1");
        content.setHeigher("2");
        // A temporary file with known bytes, compared below with what the upload stored.
        File picture = File.createTempFile("box", ".png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 0, (byte) 0xff};
        Files.write(picture.toPath(), bytes);
        // A mutable list is handed over, as the screen receives it.
        content.setFilelist(new ArrayList<>(Collections.singletonList(picture)));
        EventBus.getDefault().post(content);
        // 50 start + 1 point x 30, no surcharge up to 3 m
        TestSupport.idleUntil(() -> text(screen, R.id.tv_maintain_price1).equals("￥80"));
        idleThenClick(screen.findViewById(R.id.ll_maintain_time));
        // First day entry at hour 23.
        pick(0, 23);
        type(screen, R.id.et_maintain_name, "王五");
        // Ten digits is refused before any confirm dialog appears.
        type(screen, R.id.et_maintain_phone, "1390000000");
        idleThenClick(screen.findViewById(R.id.bt_maintain_fabu));
        assertEquals("请输入正确手机号!", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_maintain_phone, "13900000001");
        idleThenClick(screen.findViewById(R.id.bt_maintain_fabu));
        // This confirm reaches the server, which has no session for this phone.
        confirmPublish();
        TestSupport.nextStarted(LoginPhoneActivity.class);
        assertEquals("未登录,请重新登录!", ShadowToast.getTextOfLatestToast());
        // The screen stays open with its content and pictures, and nothing was stored.
        assertFalse(screen.isFinishing());
        assertTrue(Db.get().orders.isEmpty());

        // Log in and publish again from the same screen; the earlier picture must still be sent.
        TestSupport.login("13700000073");
        idleThenClick(screen.findViewById(R.id.bt_maintain_fabu));
        confirmPublish();
        // Wait for the asynchronous publish to finish the screen.
        TestSupport.idleUntil(screen::isFinishing);
        Db.Order order = Db.get().orders.values().iterator().next();
        // 50 start plus 1 point at 30, with no height surcharge.
        assertEquals(80, order.price, 0);
        assertEquals(1, order.images.size());
        assertEquals(order.images, order.fields.get("maintainImgList"));
        // Image URLs start with Config.BASE_URL, and the rest is the key under which Db stored the
        // uploaded bytes.
        String path = order.images.get(0).substring(Config.BASE_URL.length());
        assertTrue(Arrays.equals(bytes, Db.get().files.get(path)));
    }

    @Test
    public void theFeePageOpensInTheWebScreen() {
        // On the maintenance screen ll_redbag opens the fee page, unlike on the content screen
        // where it confirms; no login is needed.
        idleThenClick(fromHome(main()).findViewById(R.id.ll_redbag));
        Intent page = TestSupport.nextStarted(WebViewActivityTwo.class);
        // The web screen gets its address and title as the "URL" and "TITLE" extras.
        assertEquals(Config.WEBVIEW_JIFEI, page.getStringExtra("URL"));
        assertEquals("计费标准", page.getStringExtra("TITLE"));
    }
}
