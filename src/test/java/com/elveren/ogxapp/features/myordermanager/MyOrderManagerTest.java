/*
 * Opens MyOrderManagerActivity from the user centre's cells and checks its four ViewPager tabs
 * against orders seeded straight into Db with MyServicesTest's helpers. setUp logs in the user who
 * owns those orders. Each test opens the screen with fromUserCentre, which also checks the tab
 * index the cell passes. It then calls tab() to select a page and wait for its list, and acts
 * through row buttons and the latest dialog. After each action, tab() is called again to wait for
 * the reloaded row count before the stored status is checked.
 */
package com.elveren.ogxapp.features.myordermanager;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.TestSupport;
import com.elveren.ogxapp.features.MainActivity;
import com.elveren.ogxapp.features.aftersales.ApplyAfterSalesActivity;
import com.elveren.ogxapp.features.aftersales.aftersalesdetail.ApplyAfterSalesDetailActivity;
import com.elveren.ogxapp.features.usercenter.UserCenterFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Db;

import static com.elveren.ogxapp.TestSupport.click;
import static com.elveren.ogxapp.TestSupport.fragment;
import static com.elveren.ogxapp.TestSupport.rowOfWholeList;
import static com.elveren.ogxapp.TestSupport.text;
import static com.elveren.ogxapp.features.myservices.MyServicesTest.clickInDialog;
import static com.elveren.ogxapp.features.myservices.MyServicesTest.order;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Order management, opened from the user centre: the four status tabs and acting on their orders. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderManagerTest {

    /**
     * Owner of every order seeded here; logged in before each test.
     */
    private Db.User user;

    @Before
    public void setUp() {
        user = TestSupport.login("13800001020");
    }

    /** Order management as the user centre's cell opens it, on the tab the cell names. */
    private MyOrderManagerActivity fromUserCentre(int cell, int tab) {
        // Start the main screen on the user tab.
        final MainActivity main = TestSupport.mainOnTab(R.id.rb_main_user).get();
        // Wait until the user centre fragment has been added before looking it up.
        TestSupport.idleUntil(() -> main.getSupportFragmentManager().getFragments().size() > 1);
        // The cell id chooses which tab order management opens on.
        click(fragment(main, UserCenterFragment.class).getView().findViewById(cell));
        Intent intent = TestSupport.nextStarted(MyOrderManagerActivity.class);
        // The cell passes the tab index as "ordermanager"; -1 means it was missing.
        assertEquals(tab, intent.getIntExtra("ordermanager", -1));
        return TestSupport.launch(intent);
    }

    /** Selects the tab and answers its list once it shows the number of rows. */
    private RecyclerView tab(final MyOrderManagerActivity manager, final int position, final int rows) {
        // The tab strip's first child holds one view per tab, so position selects the tab
        // directly.
        click(((ViewGroup) ((ViewGroup) manager.findViewById(R.id.tl_6)).getChildAt(0)).getChildAt(position));
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", which is
        // how the page of that tab is found.
        final String tag = "android:switcher:" + R.id.vp_1 + ":" + position;
        // Wait for the page, its view and a list of exactly this many rows; rows 0 waits for a
        // list that has been emptied.
        TestSupport.idleUntil(() -> {
            Fragment page = manager.getSupportFragmentManager().findFragmentByTag(tag);
            return page != null && page.getView() != null
                    && ((BaseQuickAdapter<?, ?>) ((RecyclerView) page.getView().findViewById(R.id.rv)).getAdapter()).getData().size() == rows;
        });
        return manager.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.rv);
    }

    @Test
    public void theFourTabsListTheirOrdersAndPayCancelAndConfirmActOnThem() {
        // Kind and status per order: service 1/"1", maintenance 2/"0", service 1/"8", service
        // 1/"3" and shop 6/"4"; all belong to the user.
        Db.Order toPay = order(user, "1", "1", 300);
        Db.Order waiting = order(user, "2", "0", 150);
        Db.Order toConfirm = order(user, "1", "8", 300);
        order(user, "1", "3", 200);
        order(user, "6", "4", 91);
        // The "to pay" cell opens tab 0.
        MyOrderManagerActivity manager = fromUserCentre(R.id.ll_usercenter_daifu, 0);

        // Only the status "1" order is listed here.
        RecyclerView notPaid = tab(manager, 0, 1);
        assertEquals("已匹配", text(rowOfWholeList(notPaid, 0), R.id.tv_order_status));
        rowOfWholeList(notPaid, 0).findViewById(R.id.bt_order_pay).performClick();
        // Choose the second payment option, then confirm.
        clickInDialog(R.id.ll_select_bt2);
        clickInDialog(R.id.bt_pay_ok);
        // The payment fails, yet a "success" toast was also shown; the order stays unpaid at
        // status "1".
        TestSupport.idleUntilToast("支付失败!");
        assertTrue(ShadowToast.showedToast("success"));
        assertFalse(toPay.paid);
        assertEquals("1", toPay.status);

        // All five orders are listed, newest first: the shop order, then statuses "3", "8", "0"
        // and "1".
        RecyclerView all = tab(manager, 3, 5);
        List<String> statuses = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            statuses.add(text(rowOfWholeList(all, 1 + i), R.id.tv_order_status));
        }
        assertEquals(Arrays.asList("已完成", "进行中", "待接单", "已匹配"), statuses);
        // The shop order in row 0 reports its status in a different view than the service rows.
        assertEquals("待收货", text(rowOfWholeList(all, 0), R.id.tv_shoporder_status));

        // Only the status "0" order is on this tab.
        RecyclerView payment = tab(manager, 1, 1);
        assertEquals(waiting.id, text(rowOfWholeList(payment, 0), R.id.tv_order_id));
        rowOfWholeList(payment, 0).findViewById(R.id.bt_order_cancle).performClick();
        clickInDialog(R.id.tv_exit_confirm);
        // Wait for the tab to reload with no rows; the cancelled order is now status "4".
        tab(manager, 1, 0);
        assertEquals("4", waiting.status);

        // The shop order and the status "8" order, in that order.
        RecyclerView underWay = tab(manager, 2, 2);
        assertEquals("待收货", text(rowOfWholeList(underWay, 0), R.id.tv_shoporder_status));
        assertEquals(toConfirm.id, text(rowOfWholeList(underWay, 1), R.id.tv_order_id));
        rowOfWholeList(underWay, 1).findViewById(R.id.bt_order_ok).performClick();
        clickInDialog(R.id.tv_exit_confirm);
        // After confirming, one row remains and the order moves to status "3".
        tab(manager, 2, 1);
        assertEquals("3", toConfirm.status);
    }

    @Test
    public void aRefundOnAShopOrderShowsTheAmountOfTheGoodsReturned() {
        // A received shop order of two goods; its first goods is 2 x 45.5.
        Db.Order shop = com.elveren.ogxapp.features.myservices.MyServicesTest.shopOrder(user, "6");
        // The "all" cell opens tab 3.
        MyOrderManagerActivity manager = fromUserCentre(R.id.ll_usercenter_quanbu, 3);
        RecyclerView all = tab(manager, 3, 1);
        rowOfWholeList(all, 0).findViewById(R.id.bt_shoporder_shouhou).performClick();
        final ApplyAfterSalesActivity apply = TestSupport.launch(TestSupport.nextStarted(ApplyAfterSalesActivity.class));
        // Wait for both goods to load.
        TestSupport.idleUntil(() -> apply.adapters.getData().size() == 2);
        // Choose a refund; without this radio the application is an exchange.
        click(apply.findViewById(R.id.rb_tuikuan));
        TestSupport.type(apply, R.id.et_tuihuoyuanyin, "不需要了");
        // Select the first goods: 2 x 45.5 = 91.
        rowOfWholeList((RecyclerView) apply.findViewById(R.id.rv_lend), 0).performClick();
        click(apply.findViewById(R.id.bt_aftersale_next));
        TestSupport.idleUntil(apply::isFinishing);
        // The refund application sets the order to status "13".
        assertEquals("13", shop.status);

        // the all tab reloads on the application's event
        TestSupport.idleUntil(() -> "已申请退款".equals(text(rowOfWholeList(all, 0), R.id.tv_shoporder_status)));
        // The row's refund button opens the after-sales detail.
        rowOfWholeList(all, 0).findViewById(R.id.bt_shoporder_tuikuan).performClick();
        final Activity detail = TestSupport.launch(TestSupport.nextStarted(ApplyAfterSalesDetailActivity.class));
        TestSupport.idleUntil(() -> "已提交退款".equals(text(detail, R.id.tv_aftersale_status)));
        // The refund amount is that of the returned goods, 2 x 45.5 = 91.0.
        assertEquals("¥91.0", text(detail, R.id.tv_after_tuikuan_price));
        assertEquals("退回微信", text(detail, R.id.tv_after_tuikuan_type));
    }
}
