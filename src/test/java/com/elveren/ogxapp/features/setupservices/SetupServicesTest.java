/*
 * Orders an installation from the Home tab, then checks its quote and the published order in the
 * fake backend, as well as the refusals for missing parts and oversized boxes. Helpers shared with
 * MaintainServicesTest supply the address event, the pickers, the publish confirmation and the
 * Home button, while size fills the add-size dialog. The flow runs address, content (sizes,
 * height, duration, thanks fee), time, the price breakdown, then contact and publish. After
 * publishing, the main screen switches to the service tab and the order's task info lists the
 * boxes.
 */
package com.elveren.ogxapp.features.setupservices;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.TestSupport;
import com.elveren.ogxapp.features.MainActivity;
import com.elveren.ogxapp.features.myservices.orderdata.OrderDataTest;
import com.elveren.ogxapp.features.myservices.orderdata.taskinfo.TaskInfoActivity;
import com.elveren.ogxapp.features.setupservices.pricedetail.SetupPriceActivity;
import com.elveren.ogxapp.features.setupservices.setupcontent.SetupContentActivity;
import com.elveren.ogxapp.features.setupservices.setupcontent.specification.SpecificationListActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import backend.Db;

import static com.elveren.ogxapp.TestSupport.idleThenClick;
import static com.elveren.ogxapp.TestSupport.text;
import static com.elveren.ogxapp.TestSupport.type;
import static com.elveren.ogxapp.features.maintainservices.MaintainServicesTest.address;
import static com.elveren.ogxapp.features.maintainservices.MaintainServicesTest.confirmPublish;
import static com.elveren.ogxapp.features.maintainservices.MaintainServicesTest.homeButton;
import static com.elveren.ogxapp.features.maintainservices.MaintainServicesTest.hourInDays;
import static com.elveren.ogxapp.features.maintainservices.MaintainServicesTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Ordering an installation from the Home tab: sizes, content, the quote, publishing. */
@RunWith(RobolectricTestRunner.class)
public class SetupServicesTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    private SetupServicesActivity fromHome(MainActivity main) {
        // idleThenClick lets pending work finish before clicking the installation button found on
        // Home.
        idleThenClick(homeButton(main, "llFuwuAnzhuang"));
        return TestSupport.launch(TestSupport.nextStarted(SetupServicesActivity.class));
    }

    /** Types a size into the add dialog just shown and confirms it. */
    private static void size(String height, String width, String amount) {
        // Reads the most recent dialog, so a click on the add button must come just before.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_height)).setText(height);
        ((EditText) dialog.findViewById(R.id.et_width)).setText(width);
        ((EditText) dialog.findViewById(R.id.et_amount)).setText(amount);
        idleThenClick(dialog.findViewById(R.id.tv_specification_config));
    }

    @Test
    public void anInstallationIsQuotedAndPublished() {
        TestSupport.login("13700000073");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final SetupServicesActivity screen = fromHome(main);
        // the address screen's answer, as SetupAddressActivity posts it
        EventBus.getDefault().post(address("30.1", "120.2", "文三路1号"));

        idleThenClick(screen.findViewById(R.id.ll_step_content));
        SetupContentActivity content = TestSupport.launch(TestSupport.nextStarted(SetupContentActivity.class));
        idleThenClick(content.findViewById(R.id.ll_setupcontent_shuliang));
        SpecificationListActivity sizes = TestSupport.launch(TestSupport.nextStarted(SpecificationListActivity.class));
        idleThenClick(sizes.findViewById(R.id.bt_addressmanager_save));
        // Two sizes are added, two boxes of 2 x 1.5 m and one of 1 x 1 m; the second is then
        // deleted.
        size("2", "1.5", "2");
        idleThenClick(sizes.findViewById(R.id.bt_addressmanager_save));
        size("1", "1", "1");
        RecyclerView rows = sizes.findViewById(R.id.rv_lend);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 1 as laid out on screen is the 1 x 1 size, and deleting it asks for confirmation
        // first.
        idleThenClick(TestSupport.rowOnPhoneScreen(rows, 1).findViewById(R.id.btnDelete));
        assertEquals("您确定删除该规格吗?", text(ShadowDialog.getLatestDialog(), R.id.tv_dialog_title));
        idleThenClick(ShadowDialog.getLatestDialog().findViewById(R.id.tv_exit_confirm));
        assertEquals(1, rows.getAdapter().getItemCount());
        idleThenClick(sizes.findViewById(R.id.ll_redbag));
        assertTrue(sizes.isFinishing());
        // Only the first size remains: 2 boxes of 2 x 1.5 = 3 m² each, 6.0 m² in all.
        assertEquals("2.0个 6.0m²", text(content, R.id.tv_setupcontent_shuliang));

        idleThenClick(content.findViewById(R.id.ll_setupcontent_gaodu));
        // The picked height appears as 6M in the summary, and the picked duration as 2天 on the
        // price screen.
        pick(5, null);
        idleThenClick(content.findViewById(R.id.ll_setupcontent_shichang));
        pick(1, null);
        idleThenClick(content.findViewById(R.id.ll_setupcontent_ganxiefei));
        // Ticking the first thanks option adds the 20 that shows up in the breakdown.
        idleThenClick(ShadowDialog.getLatestDialog().findViewById(R.id.cb_check_ganxie_1));
        idleThenClick(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ganxie_ok));
        idleThenClick(content.findViewById(R.id.ll_redbag));
        assertTrue(content.isFinishing());
        assertEquals("室内\t6.0m²\t6M", text(screen, R.id.tv_step_content));
        // 100 start + 6 m2 x 20 + 1 more day x 80 + (6 - 3) m x 15 + 20 thanks
        TestSupport.idleUntil(() -> text(screen, R.id.tv_setupservice_price).equals("￥365"));

        idleThenClick(screen.findViewById(R.id.ll_step_time));
        // pick(2, 9) chooses the time, and hourInDays(2, 9) yields the value expected in the
        // stored predictTime.
        pick(2, 9);
        idleThenClick(screen.findViewById(R.id.tv_setp_price));
        SetupPriceActivity price = TestSupport.launch(TestSupport.nextStarted(SetupPriceActivity.class));
        // Each line of the breakdown is one term of the 365 total, next to the chosen hours,
        // environment and duration.
        assertEquals("100", text(price, R.id.tv_setupprice_qibu));
        assertEquals("6.0m²", text(price, R.id.tv_setupprice_mianji));
        assertEquals("120", text(price, R.id.tv_setupprice_mianji1));
        assertEquals("6.0m", text(price, R.id.tv_setupprice_gaodu));
        assertEquals("45", text(price, R.id.tv_setupprice_gaodu1));
        assertEquals("8:00-22:00", text(price, R.id.tv_setupprice_shijian));
        assertEquals("室内", text(price, R.id.tv_setupprice_huanjing));
        assertEquals("2天", text(price, R.id.tv_setupprice_shichang));
        assertEquals("20", text(price, R.id.tv_setupprice_ganxiefei));
        assertEquals("￥365元", text(price, R.id.tv_setupprice_feiyong));

        type(screen, R.id.et_setupservice_name, "赵六");
        type(screen, R.id.et_setupservice_phone, "13900000002");
        idleThenClick(screen.findViewById(R.id.bt_setupservice_ok));
        confirmPublish();
        TestSupport.idleUntil(() -> ((RadioButton) main.findViewById(R.id.rb_main_service)).isChecked());
        assertTrue(screen.isFinishing());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // Takes the first order in the backend, which the test expects to be the one just
        // published.
        Db.Order order = Db.get().orders.values().iterator().next();
        assertTrue(order.id.endsWith("1"));
        assertEquals("0", order.status);
        assertEquals(365, order.price, 0);
        // The size is stored per box as 2.0 by 1.5 with area 3.0, and the count of 2 is kept in a
        // separate field.
        assertEquals("2.0,1.5,3.0,0", order.fields.get("lightboxJson"));
        assertEquals(2, order.fields.get("lightboxCount"));
        assertEquals("6.0", order.fields.get("area"));
        assertEquals(0, order.fields.get("dayornight"));
        assertEquals("文三路1号", order.fields.get("addressStr"));
        assertEquals(hourInDays(2, 9), order.fields.get("predictTime"));

        // the order's task info lists the published light boxes
        idleThenClick(OrderDataTest.open(order).findViewById(R.id.ll_orderdata_setup_photo));
        TaskInfoActivity info = TestSupport.launch(TestSupport.nextStarted(TaskInfoActivity.class));
        RecyclerView boxes = info.findViewById(R.id.rv_taskinfo_lightbox);
        // The box list fills asynchronously, so the test waits for its single row.
        TestSupport.idleUntil(() -> boxes.getAdapter().getItemCount() == 1);
        assertEquals("2.0m x 1.5m = 3.0m²", text(TestSupport.rowOfWholeList(boxes, 0), R.id.tv_taskinfo_lightbox_content));
    }

    @Test
    public void missingPartsAndOversizedBoxesAreRefused() {
        TestSupport.login("13700000074");
        SetupServicesActivity screen = fromHome(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Publishing is tried step by step: first without an address, then with an address but no
        // content.
        idleThenClick(screen.findViewById(R.id.bt_setupservice_ok));
        assertEquals("请完善安装地点信息!", ShadowToast.getTextOfLatestToast());
        EventBus.getDefault().post(address("30.1", "120.2", "文三路1号"));
        idleThenClick(screen.findViewById(R.id.bt_setupservice_ok));
        assertEquals("请完善安装内容!", ShadowToast.getTextOfLatestToast());

        idleThenClick(screen.findViewById(R.id.ll_step_content));
        SetupContentActivity content = TestSupport.launch(TestSupport.nextStarted(SetupContentActivity.class));
        // The content screen refuses to return without a size, and the size list refuses to close
        // while empty.
        idleThenClick(content.findViewById(R.id.ll_redbag));
        assertEquals("请增加安装灯箱规格!", ShadowToast.getTextOfLatestToast());
        idleThenClick(content.findViewById(R.id.ll_setupcontent_shuliang));
        SpecificationListActivity sizes = TestSupport.launch(TestSupport.nextStarted(SpecificationListActivity.class));
        idleThenClick(sizes.findViewById(R.id.ll_redbag));
        assertEquals("请先添加1个规格!", ShadowToast.getTextOfLatestToast());
        idleThenClick(sizes.findViewById(R.id.bt_addressmanager_save));
        // The fields are checked in order, length, width, count, each empty one with its own
        // toast.
        size("", "", "");
        assertEquals("请输入灯箱长度!", ShadowToast.getTextOfLatestToast());
        size("8", "", "");
        assertEquals("请输入灯箱宽度!", ShadowToast.getTextOfLatestToast());
        size("8", "7", "");
        assertEquals("请输入灯箱个数!", ShadowToast.getTextOfLatestToast());
        // one box of 56 m2: over the 50 m2 that can be ordered here
        size("8", "7", "1");
        // Instead of a toast, a dialog with its own OK button appears, and no row is added.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_maxdialog_ok).isShown());
        RecyclerView rows = sizes.findViewById(R.id.rv_lend);
        assertEquals(0, rows.getAdapter().getItemCount());
        assertFalse(sizes.isFinishing());
        // No order was published anywhere in this test.
        assertTrue(Db.get().orders.isEmpty());
    }
}
