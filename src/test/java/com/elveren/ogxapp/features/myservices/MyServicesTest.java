/*
 * Checks the main screen's services tab, MyServicesFragment, and the screens opened from its rows:
 * detail, confirm and evaluate, appeal, worker replacement, card payment and after-sales. The
 * static helpers write orders, workers and goods straight into Db.get() before any screen opens,
 * and MyOrderManagerTest imports them too. servicesTab opens the main screen, keeps its controller
 * in mainScreen, and waits for the list to reach a row count. A test can then pause and resume
 * that screen to make the tab reload. Each dialog helper clicks on the dialog shown last, so it
 * must come right after the click that opens it.
 */
package com.elveren.ogxapp.features.myservices;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.TestSupport;
import com.elveren.ogxapp.features.MainActivity;
import com.elveren.ogxapp.features.aftersales.ApplyAfterSalesActivity;
import com.elveren.ogxapp.features.aftersales.aftersaleinfo.AfterSaleInfoActivity;
import com.elveren.ogxapp.features.aftersales.aftersalesdetail.ApplyAfterSalesDetailActivity;
import com.elveren.ogxapp.features.bankcard.AddBankCardActivity;
import com.elveren.ogxapp.features.evaluate.EvaluateActivity;
import com.elveren.ogxapp.features.myservices.appeal.AppealActivity;
import com.elveren.ogxapp.features.myservices.dealdata.DealDataActivity;
import com.elveren.ogxapp.features.myservices.replaceworker.ReplaceWorkerActivity;
import com.elveren.ogxapp.features.myservices.orderdata.OrderDataActivity;
import com.elveren.ogxapp.features.myservices.orderdata.shoporderdata.ShopOrderDataActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Db;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import static com.elveren.ogxapp.TestSupport.click;
import static com.elveren.ogxapp.TestSupport.fragment;
import static com.elveren.ogxapp.TestSupport.rowOfWholeList;
import static com.elveren.ogxapp.TestSupport.text;
import static com.elveren.ogxapp.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The services tab: the user's unfinished orders, and what is done from them. */
@RunWith(RobolectricTestRunner.class)
public class MyServicesTest {

    /**
     * Owner of the seeded orders; logged in before each test.
     */
    private Db.User user;

    @Before
    public void setUp() {
        user = TestSupport.login("13800001010");
    }

    /** An order as the publishing leaves it; the id's last digit is its kind (1, 2, 6, 7). */
    public static Db.Order order(Db.User owner, String kind, String status, double price) {
        // The id is Db's next id followed by the kind digit, so for instance kind "2" gives an id
        // ending in 2.
        Db.Order order = new Db.Order(Db.get().nextId() + kind, owner);
        order.status = status;
        order.price = price;
        // Fields the list rows and detail screens read; predictTime is the current time in
        // milliseconds, as a string.
        order.fields.put("customerName", "王先生");
        order.fields.put("customerPhone", "13900000000");
        order.fields.put("addressStr", "和平路1号");
        order.fields.put("area", "12.5");
        order.fields.put("heigher", "3");
        order.fields.put("installType", 1);
        order.fields.put("maintainCount", 2);
        order.fields.put("predictTime", String.valueOf(System.currentTimeMillis()));
        // Stored under its id, so the order is listed at once.
        Db.get().orders.put(order.id, order);
        return order;
    }

    /** A worker of the stand-in's list. */
    public static Map<String, Object> worker(String name) {
        // A LinkedHashMap keeps the keys in insertion order; each worker gets a fresh "W" id and
        // is appended to Db's workers.
        Map<String, Object> worker = new LinkedHashMap<>();
        worker.put("workerId", "W" + Db.get().nextId());
        worker.put("name", name);
        worker.put("grade", "4.8");
        worker.put("finishCount", 12);
        Db.get().workers.add(worker);
        return worker;
    }

    /** Clicks the view of the dialog shown last (e.g. a confirm dialog's tv_exit_confirm). */
    public static void clickInDialog(int id) {
        // Clicks directly without idling first.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /**
     * Set by servicesTab and kept so a test can pause and resume the main screen to make the tab
     * reload.
     */
    private ActivityController<MainActivity> mainScreen;

    /** The services tab of the main screen once it shows the given number of rows. */
    private MyServicesFragment servicesTab(int rows) {
        mainScreen = TestSupport.mainOnTab(R.id.rb_main_service);
        final MainActivity main = mainScreen.get();
        // Wait until the services fragment has been added before looking it up.
        TestSupport.idleUntil(() -> main.getSupportFragmentManager().getFragments().size() > 1);
        final MyServicesFragment services = fragment(main, MyServicesFragment.class);
        // Rows are counted from the adapter's data; 0 also matches a list that failed to load.
        TestSupport.idleUntil(() -> services.adapters.getData().size() == rows);
        return services;
    }

    static RecyclerView list(MyServicesFragment services) {
        // The list view inside the fragment's layout.
        return services.getView().findViewById(R.id.rv);
    }

    @Test
    public void theServicesTabListsTheUnfinishedOrdersByStatusAndOpensOne() {
        // Six orders, of which the status "4" one and the other user's one must not be listed.
        Db.Order waiting = order(user, "1", "0", 300);
        Db.Order matched = order(user, "2", "1", 150);
        matched.worker = worker("李师傅");
        Db.Order toConfirm = order(user, "1", "8", 300);
        order(user, "1", "4", 300);
        order(Db.get().user("13800001011"), "1", "0", 300);
        Db.Order shop = order(user, "6", "5", 91);
        // The shop row reads its name from the goods list.
        shop.fields.put("list", new ArrayList<>(Arrays.asList(goods("LED灯箱", 1, "白", 1, 91.0))));

        // Four rows, newest first: shop, status "8", status "1", status "0".
        MyServicesFragment services = servicesTab(4);
        RecyclerView list = list(services);
        // Shop status "5" shows as 已签收.
        assertEquals("已签收", text(rowOfWholeList(list, 0), R.id.tv_shoporder_status));
        assertEquals("LED灯箱", text(rowOfWholeList(list, 0), R.id.tv_shoporder_shopname));
        assertEquals("进行中", text(rowOfWholeList(list, 1), R.id.tv_service_status));
        // Only a status "8" row offers confirmation.
        assertEquals(View.VISIBLE, rowOfWholeList(list, 1).findViewById(R.id.bt_order_ok).getVisibility());
        assertEquals("已匹配", text(rowOfWholeList(list, 2), R.id.tv_service_status));
        assertEquals("李师傅", text(rowOfWholeList(list, 2), R.id.tv_order_myservice_worker_name));
        // The price 150.0 is shown without decimals.
        assertEquals("￥150", text(rowOfWholeList(list, 2), R.id.tv_order_myservice_price));
        assertEquals("待接单", text(rowOfWholeList(list, 3), R.id.tv_service_status));
        // The kind-1 order shows 安装服务.
        assertEquals("安装服务", text(rowOfWholeList(list, 3), R.id.tv_service_type));

        rowOfWholeList(list, 3).performClick();
        Intent detail = TestSupport.nextStarted(OrderDataActivity.class);
        // The detail gets the order's id and its status.
        assertEquals(waiting.id, detail.getStringExtra("taskID"));
        assertEquals("0", detail.getStringExtra("taskStatus"));
        rowOfWholeList(list, 0).performClick();
        // The shop row opens the shop-order detail instead.
        assertEquals(shop.id, TestSupport.nextStarted(ShopOrderDataActivity.class).getStringExtra("taskID"));
    }

    @Test
    public void aSessionTheServerNoLongerKnowsShowsNotLoggedIn() {
        order(user, "1", "0", 300);
        // The user stays logged in on the phone, but the server no longer knows any session.
        Db.get().sessions.clear();
        MyServicesFragment services = servicesTab(0);
        TestSupport.idleUntilToast("未登录,请重新登录!");
        // The adapter then holds only the empty-view row, which reads 未登录.
        TestSupport.idleUntil(() -> list(services).getAdapter().getItemCount() == 1);
        assertEquals("未登录", text(rowOfWholeList(list(services), 0), R.id.tv_empty_view));
    }

    @Test
    public void confirmingAFinishedJobLeadsToItsEvaluation() {
        Db.Order done = order(user, "1", "8", 300);
        MyServicesFragment services = servicesTab(1);
        rowOfWholeList(list(services), 0).findViewById(R.id.bt_order_ok).performClick();
        clickInDialog(R.id.tv_exit_confirm);
        // The deal screen receives the status the order had before confirming, "8", while the
        // order itself becomes "3".
        Intent deal = TestSupport.nextStarted(DealDataActivity.class);
        assertEquals("8", deal.getStringExtra("dealType"));
        assertEquals("3", done.status);

        // Going on from the deal screen opens the evaluation.
        click(TestSupport.launch(deal).findViewById(R.id.bt_pay_ok));
        final EvaluateActivity evaluate = TestSupport.launch(TestSupport.nextStarted(EvaluateActivity.class));
        click(evaluate.findViewById(R.id.bt_evaluate_submit));
        // Submitting without a rating is refused.
        assertEquals("请选择评价等级!", ShadowToast.getTextOfLatestToast());
        ((RatingBar) evaluate.findViewById(R.id.rb_evaluate_level)).setRating(5);
        final RecyclerView options = evaluate.findViewById(R.id.rv_evaluate_option);
        // Wait for the four evaluation options to load; choosing the second is stored as option
        // "14".
        TestSupport.idleUntil(() -> options.getAdapter().getItemCount() == 4);
        rowOfWholeList(options, 1).performClick();
        type(evaluate, R.id.et_evaluate_describe, "很好");
        click(evaluate.findViewById(R.id.bt_evaluate_submit));
        TestSupport.idleUntil(evaluate::isFinishing);
        // The level is stored as an Integer.
        assertEquals(5, done.evaluation.get("level"));
        assertEquals(Arrays.asList("14"), done.evaluation.get("optionId"));
    }

    @Test
    public void anAppealNeedsItsTextAndPutsTheOrderUnderAppeal() {
        // A kind-2 order at status "8" offers an appeal.
        Db.Order order = order(user, "2", "8", 150);
        MyServicesFragment services = servicesTab(1);
        rowOfWholeList(list(services), 0).findViewById(R.id.bt_order_shensu).performClick();
        final AppealActivity appeal = TestSupport.launch(TestSupport.nextStarted(AppealActivity.class));
        // An appeal with no text is refused.
        click(appeal.findViewById(R.id.bt_appeal_tijiao));
        assertEquals("请填写申诉内容!", ShadowToast.getTextOfLatestToast());
        // The third reason is stored as complainType "3".
        click(appeal.findViewById(R.id.rb_appeal3));
        type(appeal, R.id.tv_appeal_desc, "师傅没有按时完成");
        click(appeal.findViewById(R.id.bt_appeal_tijiao));
        TestSupport.idleUntil(appeal::isFinishing);
        assertEquals("申诉已提交", ShadowToast.getTextOfLatestToast());
        // A submitted appeal sets the order to status "5".
        assertEquals("5", order.status);
        assertEquals("3", Db.get().complaints.get(0).get("complainType"));
        assertEquals("师傅没有按时完成", Db.get().complaints.get(0).get("complainDesc"));
    }

    /** A matched order's worker list, opened from the services tab's 更换 button. */
    private ReplaceWorkerActivity replaceWorker(Db.Order order) {
        MyServicesFragment services = servicesTab(1);
        // Replacing needs a confirm before the worker list opens.
        rowOfWholeList(list(services), 0).findViewById(R.id.bt_order_replace).performClick();
        clickInDialog(R.id.tv_exit_confirm);
        Intent intent = TestSupport.nextStarted(ReplaceWorkerActivity.class);
        assertEquals(order.id, intent.getStringExtra("taskID"));
        final ReplaceWorkerActivity replace = TestSupport.launch(intent);
        final RecyclerView workers = replace.findViewById(R.id.rv_lend);
        // Three workers exist but two are listed, because the order's current worker is left out.
        TestSupport.idleUntil(() -> workers.getAdapter().getItemCount() == 2);
        return replace;
    }

    @Test
    public void theWorkerIsReplacedByOneFromTheList() {
        Db.Order order = order(user, "1", "1", 300);
        order.worker = worker("李师傅");
        worker("张师傅");
        Map<String, Object> chosen = worker("赵师傅");
        final ReplaceWorkerActivity replace = replaceWorker(order);
        RecyclerView workers = replace.findViewById(R.id.rv_lend);
        // The listed workers keep Db's order: the second worker created comes first.
        assertEquals("张师傅", text(rowOfWholeList(workers, 0), R.id.tv_replace_name));
        assertEquals("赵师傅", text(rowOfWholeList(workers, 1), R.id.tv_replace_name));
        // the first worker is marked 推荐, also when its row is bound again
        workers.getAdapter().notifyItemChanged(0);
        assertEquals(View.VISIBLE, rowOfWholeList(workers, 0).findViewById(R.id.tv_worker_fz).getVisibility());
        assertEquals(View.GONE, rowOfWholeList(workers, 1).findViewById(R.id.tv_worker_fz).getVisibility());
        // Choose the second listed worker and confirm.
        rowOfWholeList(workers, 1).findViewById(R.id.btnDelete).performClick();
        clickInDialog(R.id.tv_exit_confirm);
        TestSupport.idleUntil(replace::isFinishing);
        // The order's worker becomes that map itself.
        assertEquals(chosen, order.worker);
    }

    @Test
    public void theWorkerStaysOnceTheOrderIsPaid() {
        Db.Order order = order(user, "1", "1", 300);
        Map<String, Object> first = worker("李师傅");
        order.worker = first;
        worker("张师傅");
        worker("赵师傅");
        ReplaceWorkerActivity replace = replaceWorker(order);
        // The status changes after the list is open, so the refusal comes when a worker is chosen.
        order.status = "2";
        rowOfWholeList((RecyclerView) replace.findViewById(R.id.rv_lend), 0).findViewById(R.id.btnDelete).performClick();
        clickInDialog(R.id.tv_exit_confirm);
        TestSupport.idleUntilToast("当前订单状态不能更换师傅");
        assertFalse(replace.isFinishing());
        // The refusal leaves the worker and the open screen as they were.
        assertEquals(first, order.worker);
    }

    /** Goods of a shop order as the web mall lists them, bought in one size. */
    public static Map<String, Object> goods(String title, int oid, String colour, int count, double price) {
        // One size line: colour, size, power, count, unit and unit price.
        Map<String, Object> size = new LinkedHashMap<>();
        size.put("colour", colour);
        size.put("sizes", "60x90");
        size.put("poesrs", "20W");
        size.put("buynum", count);
        size.put("num_unit", "个");
        size.put("buyprice", price);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("title", title);
        item.put("price", price);
        item.put("oid", oid);
        item.put("productSizes", new ArrayList<>(Arrays.asList(size)));
        return item;
    }

    /** A received shop order of two goods, delivered with one trace; kind "6" single, "7" group. */
    public static Db.Order shopOrder(Db.User owner, String kind) {
        // The total 171 is 2 x 45.5 plus 1 x 80.0.
        Db.Order shop = order(owner, kind, "5", 171);
        shop.fields.put("paymentType", 2);
        shop.fields.put("creattime", System.currentTimeMillis());
        shop.fields.put("list", new ArrayList<>(Arrays.asList(goods("LED灯箱", 11, "白", 2, 45.5),
                goods("灯箱布", 12, "黑", 1, 80.0))));
        // One delivery with a single trace, which the after-sales progress list shows.
        Db.Delivery delivery = new Db.Delivery("SF1001", "顺丰速运", "95338");
        Map<String, String> trace = new LinkedHashMap<>();
        trace.put("acceptStation", "已签收");
        trace.put("acceptTime", "2026-01-06 09:30:00");
        delivery.traces.add(trace);
        shop.deliveries.add(delivery);
        return shop;
    }

    @Test
    public void aShopOrderPaidByCardHandsItsTotalToTheCardScreen() {
        Db.Order shop = shopOrder(user, "6");
        // Status "1" makes the row offer payment.
        shop.status = "1";
        MyServicesFragment services = servicesTab(1);
        rowOfWholeList(list(services), 0).findViewById(R.id.bt_shoporder_fukuan).performClick();
        // The third payment option leads to the card screen.
        clickInDialog(R.id.ll_select_bt3);
        clickInDialog(R.id.bt_pay_ok);
        // The total 171.0 is handed over as "171".
        assertEquals("171", TestSupport.nextStarted(AddBankCardActivity.class).getStringExtra("batch_amount"));
    }

    @Test
    public void afterSalesOnAShopOrderThenItsDetailAndProgress() {
        Db.Order shop = shopOrder(user, "6");
        MyServicesFragment services = servicesTab(1);
        rowOfWholeList(list(services), 0).findViewById(R.id.bt_shoporder_shouhou).performClick();
        final ApplyAfterSalesActivity apply = TestSupport.launch(TestSupport.nextStarted(ApplyAfterSalesActivity.class));
        TestSupport.idleUntil(() -> apply.adapters.getData().size() == 2);
        // An empty reason is refused first, then a missing goods choice.
        click(apply.findViewById(R.id.bt_aftersale_next));
        assertEquals("请输入退货/换货原因", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.et_tuihuoyuanyin, "颜色不对");
        click(apply.findViewById(R.id.bt_aftersale_next));
        assertEquals("请选择一个商品", ShadowToast.getTextOfLatestToast());
        // Selects the second goods, oid 12, priced 80.0.
        rowOfWholeList((RecyclerView) apply.findViewById(R.id.rv_lend), 1).performClick();
        click(apply.findViewById(R.id.bt_aftersale_next));
        TestSupport.idleUntil(apply::isFinishing);
        assertEquals("提交申请成功!", ShadowToast.getTextOfLatestToast());
        // With no refund radio chosen this is an exchange, status "16", stored as the line "12,2".
        assertEquals("16", shop.status);
        assertEquals(Arrays.asList("12,2"), Db.get().afterSales.get(shop.id).lines);

        // Pausing and resuming the main screen makes the tab reload the changed order.
        mainScreen.pause().resume();
        TestSupport.idleUntil(() -> "已申请换货".equals(text(rowOfWholeList(list(services), 0), R.id.tv_shoporder_status)));
        rowOfWholeList(list(services), 0).findViewById(R.id.bt_shoporder_huanhuo).performClick();
        final Activity detail = TestSupport.launch(TestSupport.nextStarted(ApplyAfterSalesDetailActivity.class));
        TestSupport.idleUntil(() -> "已提交换货".equals(text(detail, R.id.tv_aftersale_status)));
        RecyclerView lines = detail.findViewById(R.id.rv_lend);
        assertEquals(1, lines.getAdapter().getItemCount());
        // Only the exchanged goods is listed, at 1 x 80.0.
        assertEquals("实付 ¥80.0", text(rowOfWholeList(lines, 0), R.id.tv_shoporderdata_price));
        click(detail.findViewById(R.id.ll_aftersale_jindu));
        Intent progress = TestSupport.nextStarted(AfterSaleInfoActivity.class);
        // The progress screen gets the order's id.
        assertEquals(shop.id, progress.getStringExtra("taskID"));
        final RecyclerView traces = TestSupport.launch(progress).findViewById(R.id.rv_aftrerinfoitemlist);
        // The delivery's single trace becomes the one timeline row.
        TestSupport.idleUntil(() -> traces.getAdapter().getItemCount() == 1);
        assertEquals("已签收", text(rowOfWholeList(traces, 0), R.id.tv_timeline_text));
    }
}
