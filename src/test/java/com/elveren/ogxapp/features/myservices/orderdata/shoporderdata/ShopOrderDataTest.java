/*
 * Robolectric tests of the shop order detail screen and the delivery trace screen. shopOrder
 * stores a shop order in the in-memory Db, sent appends a delivery with two trace stations, and
 * open launches the detail screen and waits until it shows the order number. The tests check the
 * price, item quantity, address and latest station, then cancel an unpaid order (status "1" to
 * "7"). They also open the trace screen the way the order list does, once with no delivery and
 * once with two.
 */
package com.elveren.ogxapp.features.myservices.orderdata.shoporderdata;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.TestSupport;
import com.elveren.ogxapp.features.myservices.MyServicesTest;
import com.elveren.ogxapp.features.myservices.orderdata.shoporderdata.expressageinfo.ShopExpressageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.Db;

import static com.elveren.ogxapp.TestSupport.text;
import static com.elveren.ogxapp.features.myservices.orderdata.OrderDataTest.confirm;
import static com.elveren.ogxapp.features.myservices.orderdata.OrderDataTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A shop order and its deliveries. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderDataTest {

    /**
     * Owner of the orders each test creates, logged in again before every test.
     */
    private Db.User user;

    @Before
    public void setUp() {
        user = TestSupport.login("13800000029");
    }

    /** A shop order as the web mall makes it; kind "6" single, "7" group. */
    public static Db.Order shopOrder(Db.User owner, String kind, String status) {
        // The id ends with the kind, and DealDataTest reads that last character as its dealType.
        Db.Order order = new Db.Order(Db.get().nextId() + kind, owner);
        order.status = status;
        // Fixed at 199, shown as ¥ 199.0 here and as ￥199.0 on the deal screen.
        order.price = 199;
        order.fields.put("phone", "13811112222");
        order.fields.put("address", "深圳市罗湖区三号");
        order.fields.put("creattime", System.currentTimeMillis());
        // A default one-item goods list; the trace test replaces it with its own item.
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("title", "灯箱布");
        item.put("price", 99.5);
        item.put("oid", 2);
        order.fields.put("list", Collections.singletonList(item));
        Db.get().orders.put(order.id, order);
        return order;
    }

    /** The carrier's part: the order is sent and passes two stations. */
    static Db.Delivery sent(Db.Order order, String code) {
        // Built from the waybill code, the carrier name and a number, which the trace screen is
        // expected to show in its address view.
        Db.Delivery delivery = new Db.Delivery(code, "顺丰速运", "95338");
        // The stations are kept in order, and the detail screen is expected to show the last one,
        // 派送中, as its latest state.
        String[][] stations = {{"深圳转运中心已揽收", "2026-01-05 10:00:00"}, {"派送中", "2026-01-06 09:30:00"}};
        for (String[] station : stations) {
            Map<String, String> trace = new LinkedHashMap<>();
            trace.put("acceptStation", station[0]);
            trace.put("acceptTime", station[1]);
            delivery.traces.add(trace);
        }
        // Appended, so after several calls the newest delivery is last; the list's trace screen is
        // expected to show that one.
        order.deliveries.add(delivery);
        return delivery;
    }

    private static ShopOrderDataActivity open(final Db.Order order) {
        final ShopOrderDataActivity screen = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), ShopOrderDataActivity.class)
                .putExtra("taskID", order.id).putExtra("taskStatus", order.status));
        // Opening is treated as done once the number view shows this order's id.
        TestSupport.idleUntil(() -> text(screen, R.id.tv_shoporderdata_bianhao).equals(order.id));
        return screen;
    }

    @Test
    public void aShopOrderAndItsDeliveryTrace() {
        // Kind "6" is a single-item order, given status "4".
        Db.Order order = shopOrder(user, "6", "4");
        // The replacement item carries the quantity that the row is expected to show as x3.
        order.fields.put("list", Collections.singletonList(MyServicesTest.goods("灯箱布", 2, "白色", 3, 99.5)));
        sent(order, "SF1001");
        ShopOrderDataActivity screen = open(order);
        assertEquals("¥ 199.0", text(screen, R.id.tv_shoporderdata_peice));
        assertEquals("x3", text(TestSupport.rowOfWholeList((RecyclerView) screen.findViewById(R.id.rv_orderitemlist), 0), R.id.tv_shoporderdata_shuliang));
        assertEquals("深圳市罗湖区三号", text(screen, R.id.tv_shoporderdata_kehu_address));
        assertEquals("派送中", text(screen, R.id.tv_shoporderdata_express1));
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.rv_orderitemlist)).getAdapter().getItemCount());
        // Because the order has a delivery, the logistics button is expected to be visible.
        assertTrue(shown(screen, R.id.bt_shoporder_wuliu));

        screen.findViewById(R.id.bt_shoporder_wuliu).performClick();
        final ShopExpressageActivity trace = TestSupport.launch(TestSupport.nextStarted(ShopExpressageActivity.class));
        // The trace loads after launch, so the test waits for the waybill code before checking the
        // carrier name, the number and the two trace rows.
        TestSupport.idleUntil(() -> text(trace, R.id.tv_shopexpressage_id).equals("SF1001"));
        assertEquals("顺丰速运", text(trace, R.id.tv_shopexpressage_name));
        assertEquals("95338", text(trace, R.id.tv_shopexpressage_address));
        assertEquals(2, ((RecyclerView) trace.findViewById(R.id.rv_orderitemlist)).getAdapter().getItemCount());
    }

    @Test
    public void anUnpaidShopOrderIsCancelled() {
        // Status "1" is an unpaid order, which offers the cancel button.
        final Db.Order order = shopOrder(user, "6", "1");
        final ShopOrderDataActivity screen = open(order);
        assertEquals("是否取消订单?", confirm(screen, R.id.bt_shoporder_quxiao));
        TestSupport.idleUntil(() -> shown(screen, R.id.ll_orderlist_cancle));
        assertEquals("已取消", text(screen, R.id.tv_shoporder_cancle));
        assertFalse(shown(screen, R.id.ll_shoporder_bottom));
        // Cancelling is expected to show the cancelled banner, hide the bottom bar and store
        // status "7".
        assertEquals("7", order.status);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOrderListsTraceShowsTheNewestDeliveryOrSaysThereIsNone() {
        Db.Order order = shopOrder(user, "7", "2");
        // The trace screen is opened as the order list does it: only the order id plus the
        // isFragment flag.
        Intent fromList = new Intent(RuntimeEnvironment.getApplication(), ShopExpressageActivity.class)
                .putExtra("taskID", order.id).putExtra("isFragment", true);
        TestSupport.launch(fromList);
        // With no delivery yet, the screen is expected to answer with a toast.
        TestSupport.idleUntilToast("暂无物流信息");

        // Two deliveries are added and the same intent is launched again; the screen is expected
        // to pick SF1003, the one added last.
        sent(order, "SF1002");
        sent(order, "SF1003");
        final ShopExpressageActivity trace = TestSupport.launch(fromList);
        TestSupport.idleUntil(() -> text(trace, R.id.tv_shopexpressage_id).equals("SF1003"));
    }
}
