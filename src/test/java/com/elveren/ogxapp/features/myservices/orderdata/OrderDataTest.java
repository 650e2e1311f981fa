/*
 * Robolectric tests of an order's detail screen, together with static helpers that other tests
 * reuse. order stores a new installation or maintenance order in the in-memory Db, taken attaches
 * a worker and sets the status, open launches the detail screen and waits until the order is
 * loaded, and shown and confirm read visibility and answer a confirm dialog. The tests move an
 * order through confirming finished work (status "8" to "3"), cancelling an untaken order ("0" to
 * "4") and cancelling once a worker has taken it (refused, still "1"). They also cover a payment
 * that ends unpaid and the specification, task info and picture screens the order opens.
 */
package com.elveren.ogxapp.features.myservices.orderdata;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.TestSupport;
import com.elveren.ogxapp.features.myservices.orderdata.specification.SpecificationActivity;
import com.elveren.ogxapp.features.myservices.orderdata.taskinfo.TaskInfoActivity;
import com.elveren.ogxapp.features.showimage.ShowImageGuideActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.Db;

import static com.elveren.ogxapp.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** An order's detail screen and what it opens: task info, the specification and the pictures. */
@RunWith(RobolectricTestRunner.class)
public class OrderDataTest {

    /**
     * Owner of the orders each test creates, logged in again before every test.
     */
    private Db.User user;

    @Before
    public void setUp() {
        user = TestSupport.login("13800000009");
    }

    /** An order as the publishing leaves it; kind "1" installation, "2" maintenance. */
    public static Db.Order order(Db.User owner, String kind, String status) {
        // The id is nextId() followed by the kind, so its last character is always the kind; other
        // tests rely on this.
        Db.Order order = new Db.Order(Db.get().nextId() + kind, owner);
        order.status = status;
        // Fixed at 320, so every screen that shows this order is expected to show ￥320.0.
        order.price = 320;
        Map<String, Object> f = order.fields;
        // releaseTime is now, and the predicted or maintenance time is one day later (86400000 ms
        // is 24 hours).
        f.put("releaseTime", System.currentTimeMillis());
        f.put("customerName", "王先生");
        f.put("customerPhone", "13912345678");
        // Only kind "1" gets installation fields; any other kind gets maintenance fields instead.
        if (kind.equals("1")) {
            f.put("addressStr", "深圳市南山区科技园");
            f.put("predictTime", System.currentTimeMillis() + 86400000L);
            f.put("installType", 1);
            f.put("installEvn", 1);
            f.put("heigher", 3);
            f.put("manhour", 1);
        } else {
            f.put("maintainTime", System.currentTimeMillis() + 86400000L);
            // The cancel test expects this list of two problem codes to show as 电源问题,接线问题.
            f.put("problemType", "1,3");
            f.put("maintainType", 1);
            f.put("maintainMethod", 1);
            f.put("maintainCount", 2);
            // Two addresses, which the detail screen is expected to show as 2个维修点.
            f.put("addressStrList", Arrays.asList("深圳市福田区一号", "深圳市福田区二号"));
        }
        // Stored in the shared Db so that screens loading the order by its id can find it.
        Db.get().orders.put(order.id, order);
        return order;
    }

    /** The worker app's part: a worker takes the order. */
    public static void taken(Db.Order order, String status) {
        Map<String, Object> worker = new LinkedHashMap<>();
        // Derived from the order id, so each order gets its own worker id.
        worker.put("workerId", "w" + order.id);
        worker.put("name", "李师傅");
        worker.put("phone", "13700000000");
        worker.put("grade", "4.8");
        worker.put("finishCount", 12);
        worker.put("addressStr", "深圳市宝安区");
        worker.put("tag", "13");
        // Replaces any worker the order had, and the status is set at the same time; the callers
        // pass "1", "2" or "8".
        order.worker = worker;
        order.status = status;
    }

    /** Opens the order as the order lists open it, and waits for its detail. */
    public static OrderDataActivity open(final Db.Order order) {
        // Only the id and the current status are passed, and the screen loads everything else
        // itself.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDataActivity.class)
                .putExtra("taskID", order.id).putExtra("taskStatus", order.status);
        final OrderDataActivity screen = TestSupport.launch(intent);
        // Opening is treated as done once the number view shows this order's id.
        TestSupport.idleUntil(() -> text(screen, R.id.tv_order_bianhao).equals(order.id));
        return screen;
    }

    public static boolean shown(Activity screen, int id) {
        // Only VISIBLE counts; both INVISIBLE and GONE give false.
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Clicks a button that asks first, then the question's confirm. */
    public static String confirm(Activity screen, int button) {
        screen.findViewById(button).performClick();
        // The click is expected to have shown a dialog, because this simply takes the most
        // recently shown one. The question text is read before confirming and is returned so the
        // caller can check it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        String question = text(dialog, R.id.tv_dialog_title);
        dialog.findViewById(R.id.tv_exit_confirm).performClick();
        return question;
    }

    @Test
    public void anOrderIsShownAndConfirmingTheFinishedWorkMovesItOn() {
        final Db.Order order = order(user, "1", "0");
        // Status "8" with a worker is expected to offer the confirm-completion button.
        taken(order, "8");
        final OrderDataActivity screen = open(order);
        assertEquals("安装信息", text(screen, R.id.tv_renwu_type));
        assertEquals("深圳市南山区科技园", text(screen, R.id.tv_orderdata_anzhuang_address));
        assertEquals("王先生", text(screen, R.id.tv_orderdata_kehu_name));
        assertEquals("￥320.0", text(screen, R.id.tv_orderdata_orderprice));
        assertEquals("李师傅", text(screen, R.id.tv_order_worker_name));
        assertTrue(shown(screen, R.id.bt_order_ok));

        assertEquals("是否完成该订单?", confirm(screen, R.id.bt_order_ok));
        // The status change arrives after a request, so the test waits for the bottom bar to hide
        // before checking status "3".
        TestSupport.idleUntil(() -> !shown(screen, R.id.ll_order_bootom));
        assertEquals("3", order.status);
        assertEquals("已确认完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelCancelsAnOrderNoWorkerHasTaken() {
        // A maintenance order that no one has taken, so the worker row is expected to be hidden.
        final Db.Order order = order(user, "2", "0");
        final OrderDataActivity screen = open(order);
        assertEquals("维修信息", text(screen, R.id.tv_renwu_type));
        assertEquals("电源问题,接线问题", text(screen, R.id.tv_orderdata_weixiu_wenti));
        assertEquals("2个维修点", text(screen, R.id.tv_orderdata_weixiu_count));
        assertFalse(shown(screen, R.id.ll_worker_item));

        confirm(screen, R.id.bt_order_cancle);
        TestSupport.idleUntil(() -> !shown(screen, R.id.ll_order_bootom));
        // Cancelling an untaken order is expected to move it to status "4".
        assertEquals("4", order.status);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelIsRefusedOnceAWorkerHasTakenTheOrder() {
        final Db.Order order = order(user, "1", "0");
        final OrderDataActivity screen = open(order);
        // The worker takes the order after the screen has already loaded it, so the screen still
        // offers cancel while the stored order now has a worker.
        taken(order, "1");
        confirm(screen, R.id.bt_order_cancle);
        TestSupport.idleUntilToast("订单已不能取消");
        // The refusal leaves the status that taken() set.
        assertEquals("1", order.status);
    }

    /**
     * The build packs no assets into the resource package (aapt has no -A src/main/assets), so the
     * pay dialog's font asset is not found; until it does, the font is taken as found.
     */
    @Implements(value = Typeface.class, isInAndroidSdk = false)
    public static class UnpackedAssetFont extends ShadowLegacyTypeface {
        @Implementation
        protected static Typeface createFromAsset(AssetManager assets, String path) {
            // No asset is read: the path is passed as a family name with normal style, so the call
            // succeeds whatever the asset manager holds.
            return createUnderlyingTypeface(path, Typeface.NORMAL);
        }
    }

    @Test
    public void payingAnswersUnpaidThroughThePayStandInAndTheOrderStaysUnpaid() {
        final Db.Order order = order(user, "1", "0");
        // Taken but unpaid, so the detail screen is expected to offer the pay button.
        taken(order, "1");
        OrderDataActivity screen = open(order);
        assertTrue(shown(screen, R.id.bt_order_pay));
        screen.findViewById(R.id.bt_order_pay).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("￥320.0元", text(pay, R.id.tv_pay_money));
        // Chooses the second option in the pay dialog before pressing pay.
        pay.findViewById(R.id.ll_select_bt2).performClick();
        pay.findViewById(R.id.bt_pay_ok).performClick();
        TestSupport.idleUntilToast("支付失败!");
        // the pay request was answered ("success") before the pay stand-in said unpaid
        assertTrue(ShadowToast.showedToast("success"));
        // After the failure toast, the order must still be unpaid and keep status "1".
        assertFalse(order.paid);
        assertEquals("1", order.status);
    }

    @Test
    public void taskInfoTheSpecificationAndThePicturesOfAnOrder() {
        Db.Order order = order(user, "1", "2");
        // Two boxes: box 0 is 1.2 m² with amount 2 and box 1 is 2.0 m² with amount 1. Area times
        // amount summed gives 1.2×2 + 2.0×1 = 4.4, which the screen shows as 4.4m², while the
        // count shows 2个, the number of entries, not the summed amount of 3.
        for (int i = 0; i < 2; i++) {
            Map<String, Object> box = new LinkedHashMap<>();
            box.put("mid", i);
            box.put("mheight", i == 0 ? 1.2 : 2.0);
            box.put("mwidth", 1.0);
            box.put("marea", i == 0 ? 1.2 : 2.0);
            box.put("amount", i == 0 ? 2 : 1);
            order.lightBoxes.add(box);
            String path = "web/task/" + order.id + "/" + i + ".jpg";
            // The bytes are stored under the same path that is added to the order's images, so
            // both pictures can be loaded.
            Db.get().files.put(path, new byte[]{1, 2, 3});
            order.images.add(path);
        }
        OrderDataActivity screen = open(order);

        screen.findViewById(R.id.ll_orderdata_setup_guige).performClick();
        SpecificationActivity spec = TestSupport.launch(TestSupport.nextStarted(SpecificationActivity.class));
        assertEquals("2个", text(spec, R.id.tv_specification_count));
        assertEquals("4.4m²", text(spec, R.id.tv_specification_area));
        assertEquals(2, ((RecyclerView) spec.findViewById(R.id.rv_specification)).getAdapter().getItemCount());

        screen.findViewById(R.id.ll_orderdata_setup_photo).performClick();
        final TaskInfoActivity info = TestSupport.launch(TestSupport.nextStarted(TaskInfoActivity.class));
        final RecyclerView pictures = info.findViewById(R.id.rv_taskinfo_img);
        // Task info loads asynchronously, so the test waits until both the light box section and
        // the two pictures are present.
        TestSupport.idleUntil(() -> shown(info, R.id.ll_taskinfo_lightbox) && pictures.getAdapter().getItemCount() == 2);
        assertEquals(2, ((RecyclerView) info.findViewById(R.id.rv_taskinfo_lightbox)).getAdapter().getItemCount());
        assertFalse(shown(info, R.id.tv_taskinfo_img_empty));

        // Tapping the second picture is expected to open the viewer with that picture's path and
        // start it on page index 1 of the 2 pages.
        TestSupport.rowOnPhoneScreen(pictures, 1).performClick();
        Intent show = TestSupport.nextStarted(ShowImageGuideActivity.class);
        assertTrue(show.getStringExtra("urlsImage").endsWith(order.images.get(1)));
        ShowImageGuideActivity viewer = TestSupport.launch(show);
        ViewPager pages = viewer.findViewById(R.id.guideshowpager);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
    }
}
