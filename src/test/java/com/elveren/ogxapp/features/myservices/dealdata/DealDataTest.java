/*
 * Robolectric tests that open the two post-payment deal screens with the extras their callers
 * send, check the price and button labels, and follow the confirm button. The first test builds a
 * taken and paid installation order with OrderDataTest's helpers and expects the confirm button to
 * lead to the order detail screen. The second builds a group shop order and expects the click to
 * post exactly one WeiXin event on the default EventBus. setUp logs in a fresh user for each test,
 * and that user owns every order the test creates.
 */
package com.elveren.ogxapp.features.myservices.dealdata;

import android.content.Intent;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.TestSupport;
import com.elveren.ogxapp.common.bean.ogx.WeiXin;
import com.elveren.ogxapp.features.myservices.orderdata.OrderDataActivity;
import com.elveren.ogxapp.features.myservices.orderdata.shoporderdata.ShopOrderDataTest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.Db;

import static com.elveren.ogxapp.TestSupport.text;
import static com.elveren.ogxapp.features.myservices.orderdata.OrderDataTest.order;
import static com.elveren.ogxapp.features.myservices.orderdata.OrderDataTest.shown;
import static com.elveren.ogxapp.features.myservices.orderdata.OrderDataTest.taken;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The deal pages shown after an order is paid. */
@RunWith(RobolectricTestRunner.class)
public class DealDataTest {

    /**
     * Owner of the orders each test creates, logged in again before every test.
     */
    private Db.User user;
    /**
     * Filled by onEvent only while this test instance is registered on the bus; each test runs on
     * its own instance, so it starts empty.
     */
    private final List<WeiXin> posted = new ArrayList<>();

    @Before
    public void setUp() {
        user = TestSupport.login("13800000039");
    }

    /**
     * Delivered by EventBus for WeiXin posts, but only between the register and unregister calls
     * in the group test.
     */
    @Subscribe
    public void onEvent(WeiXin event) {
        posted.add(event);
    }

    @Test
    public void theDealOfAPaidOrderLeadsToTheOrder() {
        // Kind "1" is an installation order with status "0"; order() fixes the price at 320, which
        // is where the expected ￥320.0 comes from.
        final Db.Order order = order(user, "1", "0");
        taken(order, "2");
        // Set after taken() so the order has a worker and status "2"; the detail screen is then
        // expected to show a progress line ending in 开始安装.
        order.paid = true;
        // as the bank-card pay screen opens it once the order is paid
        Intent paid = new Intent(RuntimeEnvironment.getApplication(), DealDataActivity.class)
                .putExtra("dealType", "9").putExtra("dealPrice", order.price + "").putExtra("orderId", order.id)
                .putExtra("taskID", order.id).putExtra("orderType", "1").putExtra("taskStatus", "2");
        DealDataActivity deal = TestSupport.launch(paid);
        assertEquals("￥320.0", text(deal, R.id.tv_payprice));
        assertEquals("查看订单详情", text(deal, R.id.bt_pay_ok));
        deal.findViewById(R.id.bt_pay_ok).performClick();
        // The confirm click finishes the deal screen, and nextStarted is read only after that so
        // the detail screen's intent has already been started.
        TestSupport.idleUntil(deal::isFinishing);

        // The detail arrives after launch, so the test waits until the number view holds the order
        // id before reading the progress line.
        final OrderDataActivity screen = TestSupport.launch(TestSupport.nextStarted(OrderDataActivity.class));
        TestSupport.idleUntil(() -> text(screen, R.id.tv_order_bianhao).equals(order.id));
        assertTrue(shown(screen, R.id.tv_order_jixingzhong));
        assertTrue(text(screen, R.id.tv_order_jixingzhong).endsWith("开始安装"));
    }

    @Test
    public void theDealOfAPaidGroupOrderLeadsBackToTheGroup() {
        // Kind "7" makes a group order, and shopOrder fixes the price at 199, which gives the
        // expected ￥199.0.
        Db.Order order = ShopOrderDataTest.shopOrder(user, "7", "3");
        // as the mall's page opens it once a group order is paid
        Intent paid = new Intent(RuntimeEnvironment.getApplication(), DealDataTwoActivity.class)
                .putExtra("dealType", order.id.substring(order.id.length() - 1)).putExtra("dealPrice", order.price + "")
                .putExtra("orderAddress", "group/" + order.id);
        DealDataTwoActivity deal = TestSupport.launch(paid);
        assertEquals("￥199.0", text(deal, R.id.tv_payprice));
        assertEquals("去拼团详情", text(deal, R.id.bt_pay_ok));
        assertEquals("回到商城", text(deal, R.id.bt_pay_home));

        // Registering only around the click collects just the event that this click posts; the
        // finally block unregisters even if the click throws, so the shared default bus keeps no
        // stale subscriber.
        EventBus.getDefault().register(this);
        try {
            deal.findViewById(R.id.bt_pay_ok).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        TestSupport.idleUntil(deal::isFinishing);
        // Exactly one event is expected, and it must carry type 8 and the orderAddress extra as
        // its code.
        assertEquals(1, posted.size());
        assertEquals(8, posted.get(0).getType());
        assertEquals("group/" + order.id, posted.get(0).getCode());
    }
}
