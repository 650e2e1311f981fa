/*
 * Drives the SMS-code screen through three capital-turnover payments under Robolectric, against
 * the test backend Db. Each test starts from a logged-in user whose credit is approved with a line
 * of 1000, clicks through real screens and then checks toasts, started intents and the Db objects
 * the screens changed. The shop test reaches the code screen through the main screen's web page
 * and pay dialog, while the other tests launch intents built by the helpers. The expected SMS code
 * is read back from Db.smsCodes by phone number, so each test reads it only after the send toast
 * has appeared.
 */
package com.elveren.ogxapp.features.bankcard.rechargecode;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.TestSupport;
import com.elveren.ogxapp.common.config.Config;
import com.elveren.ogxapp.common.db.SharePreferencesUtils;
import com.elveren.ogxapp.common.view.XWebView;
import com.elveren.ogxapp.features.MainActivity;
import com.elveren.ogxapp.features.bankcard.AddBankCardActivity;
import com.elveren.ogxapp.features.capitalturnover.repaymentdetails.RepaymentDetailsActivity;
import com.elveren.ogxapp.features.capitalturnover.repaymentdetails.succeed.RepaymentSucceedActivity;
import com.elveren.ogxapp.features.myservices.dealdata.DealDataActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The SMS-code screen's capital-turnover flows: a shop order paid with the credit (the mall's
 * pickup code), and a capital-turnover bill repaid by bank card.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeCodeTest {

    /**
     * One day in milliseconds (86,400,000), used to set and check due and pay times.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private Db.User user;
    private Db.Credit credit;

    @Before
    public void setUp() {
        // Runs before the login, so the user and the credit below are made on a freshly reset Db.
        Db.reset();
        user = TestSupport.login("13800005151");
        // the credit as the lender leaves it once approved
        user.useZzyStatus = 2;
        credit = Db.get().credit(user);
        credit.state = "approved";
        // Every amount in the tests below is chosen against this line of 1000.
        credit.totalAmount = 1000;
    }

    // ---- paying a shop order with the credit ----

    @Test
    public void theMallsPickupCodePaysTheOrderOnTheCredit() throws Exception {
        Db.Order order = shopOrder(99.5);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_main_shop).performClick();
        // The shop tab builds its web view after the click, so the test waits for it before using
        // it.
        TestSupport.idleUntil(() -> main.findViewById(R.id.webView) != null);
        payOnTheTeamPage(main.findViewById(R.id.webView));
        Dialog pay = payDialog();
        // the pickup code is offered and chosen at first
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_select_bt4).getVisibility());
        pay.findViewById(R.id.bt_pay_ok).performClick();
        // nextStarted gives the intent the pay dialog started, and launch brings that screen up so
        // its views can be used.
        RechargeCodeActivity code = TestSupport.launch(TestSupport.nextStarted(RechargeCodeActivity.class));
        // The send toast marks that a code now exists for the user's phone, so reading smsCodes
        // earlier could find none.
        toastIs("短信验证码发送成功!");

        enter(code, Db.get().smsCodes.get(user.phone));
        Intent deal = TestSupport.nextStarted(DealDataActivity.class);
        assertEquals("6", deal.getStringExtra("dealType"));
        // The price travels as text, so 99.5 arrives as "99.5".
        assertEquals("99.5", deal.getStringExtra("dealPrice"));
        assertEquals("周转易支付成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(code.isFinishing());
        assertTrue(order.paid);
        // The credit held no bills before this payment, so the first bill is the one it made.
        Db.Bill bill = credit.bills.values().iterator().next();
        assertEquals(order.id, bill.orderId);
        assertEquals("LED灯箱", bill.repaymentItem);
        assertEquals(99.5, bill.amount, 0);
        assertEquals(1, bill.repStatus);
        // The bill is due exactly 30 days after it was paid.
        assertEquals(30 * DAY, bill.dueTime - bill.payTime);
    }

    @Test
    public void aWrongCodeAndACreditNotCoveringTheOrderAreRefused() {
        Db.Order order = shopOrder(99.5);
        RechargeCodeActivity code = TestSupport.launch(pickupCode(order));
        toastIs("短信验证码发送成功!");
        String sent = Db.get().smsCodes.get(user.phone);
        // wrong() changes only the first digit, so only a correct code can pass.
        enter(code, wrong(sent));
        toastIs("验证码错误");

        // another purchase leaves 50 of the 1000 free: the right code no longer pays; an order within
        // the 50 gets its code, one above it none
        Db.Bill other = new Db.Bill("Z" + Db.get().nextId());
        // This bill uses 950 of the 1000, which leaves 50 free. The 99.5 order is refused even
        // with the right code, 40.5 fits and gets a code, and 60 does not.
        other.amount = 950;
        other.dueTime = System.currentTimeMillis() + 5 * DAY;
        credit.bills.put(other.zzyId, other);
        enter(code, sent);
        toastIs("周转易可用额度不足");
        // The toast is cleared so that the next toastIs cannot match the toast that is already
        // showing.
        ShadowToast.reset();
        TestSupport.launch(pickupCode(shopOrder(40.5)));
        toastIs("短信验证码发送成功!");
        String last = Db.get().smsCodes.get(user.phone);
        ShadowToast.reset();
        TestSupport.launch(pickupCode(shopOrder(60)));
        toastIs("周转易可用额度不足");
        // This is a check of reference identity. The stored code is still the same object that was
        // sent for the 40.5 order, so the refused 60 order had no new code issued.
        assertTrue(last == Db.get().smsCodes.get(user.phone));
        assertFalse(order.paid);
        assertFalse(code.isFinishing());
        // Only the seeded 950 bill exists, so none of the refused attempts made a bill.
        assertEquals(1, credit.bills.size());
    }

    // ---- repaying a bill by bank card ----

    @Test
    public void aBillRepaidByCardOnceTheCardServicePays() {
        // The permission is granted in the shadow application before any screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Db.Card card = new Db.Card();
        card.id = Db.get().nextId();
        card.bankName = "招商银行";
        card.cardNo = "6225880112345678";
        // The card has its own phone, which is the number the code is sent to and read from at the
        // next send.
        card.phone = "13900005151";
        Db.get().wallet(user).cards.add(card);
        Db.Bill bill = new Db.Bill("Z" + Db.get().nextId());
        bill.orderId = Db.get().nextId() + "6";
        bill.repaymentItem = "LED灯箱";
        bill.amount = 300;
        bill.payTime = System.currentTimeMillis() - 10 * DAY;
        bill.dueTime = System.currentTimeMillis() + 5 * DAY;
        credit.bills.put(bill.zzyId, bill);

        ActivityController<RepaymentDetailsActivity> screen = Robolectric.buildActivity(RepaymentDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RepaymentDetailsActivity.class).putExtra("zzyId", bill.zzyId)).setup();
        RepaymentDetailsActivity details = screen.get();
        // The details load asynchronously, and the status text shows the bill is still open before
        // the repay click.
        TestSupport.idleUntil(() -> "待还款".equals(text(details, R.id.tv_repayment_status)));
        click(details, R.id.bt_workerwithdrawdata_ok);
        Dialog pay = payDialog();
        // This option leads to the card list, which the next assertion checks.
        pay.findViewById(R.id.ll_select_bt3).performClick();
        pay.findViewById(R.id.bt_pay_ok).performClick();
        Intent cards = TestSupport.nextStarted(AddBankCardActivity.class);
        // The card list is opened with isPay 4, while the pickup-code intent uses 1.
        assertEquals(4, cards.getIntExtra("isPay", -1));
        RechargeCodeActivity code = TestSupport.launch(pickCard(cards));
        toastIs("短信验证码发送成功!");
        String sent = Db.get().smsCodes.get(card.phone);

        enter(code, wrong(sent));
        toastIs("验证码错误");
        // the card payment service answers unpaid; the payment stays open for a new code
        enter(code, sent);
        toastIs("支付未成功,请稍后再试");
        assertEquals(1, bill.repStatus);
        // Flips the backend switch so that the next card payment succeeds.
        Db.get().cardPaymentsGoThrough = true;
        ShadowToast.reset();
        // A fresh code is requested for the retry, and the toast confirms it was sent before it is
        // read.
        click(code, R.id.bt_rechargecode_getcode);
        toastIs("短信验证码发送成功!");
        enter(code, Db.get().smsCodes.get(card.phone));
        Intent done = TestSupport.nextStarted(RepaymentSucceedActivity.class);
        assertEquals(bill.zzyId, done.getStringExtra("orderId"));
        // The amount is formatted from a double, so 300 arrives as "300.0".
        assertEquals("300.0", done.getStringExtra("dealPrice"));
        assertEquals(3, bill.repStatus);
        assertEquals(3, bill.repaymentWay);
        assertTrue(code.isFinishing());
        // Cycles the details screen through pause and resume, then waits for its status to show
        // the repaid state.
        screen.pause().resume();
        TestSupport.idleUntil(() -> "还款完成".equals(text(details, R.id.tv_repayment_status)));
        assertEquals("银行卡", text(details, R.id.tv_repayment_retype));

        // the card list opened again for the repaid bill: the duplicate order
        ShadowToast.reset();
        // Reuses the same card-list intent for a bill that is now repaid.
        AddBankCardActivity again = TestSupport.launch(cards);
        TestSupport.idleUntil(() -> again.adapters.getData().size() == 1);
        clickRow(again.findViewById(R.id.rv_addbanklist));
        toastIs("订单重复提交!");
        // The refused tap leaves the card list open.
        assertFalse(again.isFinishing());
    }

    // ---- helpers ----

    /** An unpaid single shop order of the user in team T5, as the web mall makes it. */
    private Db.Order shopOrder(double price) {
        // The order id and the teamId T5 match what pickupCode and the team page use.
        Db.Order order = new Db.Order("9000" + Db.get().nextId() + "6", user);
        order.price = price;
        order.fields.put("teamId", "T5");
        Map<String, Object> goods = new LinkedHashMap<>();
        goods.put("title", "LED灯箱");
        order.fields.put("list", Collections.singletonList(goods));
        Db.get().orders.put(order.id, order);
        return order;
    }

    /** The code screen as the mall's pay dialog opens it for the pickup code. */
    private static Intent pickupCode(Db.Order order) {
        // batch_amount is sent as text made by String.valueOf, so 60 becomes "60.0".
        return new Intent(RuntimeEnvironment.getApplication(), RechargeCodeActivity.class).putExtra("isPay", 1)
                .putExtra("orderId", order.id).putExtra("teamId", "T5").putExtra("batch_amount", String.valueOf(order.price));
    }

    /** Fetches the team page with the app's session and makes its pay button's window.vuePay call. */
    private static void payOnTheTeamPage(XWebView webView) throws Exception {
        URLConnection connection = new URL(Config.BASE_URL + "web/team.html?teamId=T5").openConnection();
        // Sends the app's stored session token as the cookie, so the page is served for the
        // logged-in user.
        connection.setRequestProperty("Cookie", "JSESSIONID=" + SharePreferencesUtils.getSharePreferencesUtils().getToken());
        // The \A delimiter makes Scanner return the whole stream as one token, which is the full
        // page.
        String page = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        // Captures the four quoted arguments and the one-digit int of the page's showInfoFromJs
        // call, in that order.
        Matcher m = Pattern.compile("showInfoFromJs\\('([^']*)','([^']*)','([^']*)','([^']*)',(\\d)\\)").matcher(page);
        assertTrue(m.find());
        // Robolectric's shadow web view returns the object the app registered under the name
        // vuePay.
        Object bridge = shadowOf((android.webkit.WebView) webView.getView()).getJavascriptInterface("vuePay");
        // The bridge's type is not referenced here, so the method is found and invoked by
        // reflection with the page's arguments.
        Method show = bridge.getClass().getMethod("showInfoFromJs", String.class, String.class, String.class, String.class, int.class);
        show.invoke(bridge, m.group(1), m.group(2), m.group(3), m.group(4), Integer.parseInt(m.group(5)));
    }

    /** The pay dialog, once it shows. */
    private static Dialog payDialog() {
        // Waits until the latest dialog is showing and has a pay button, which tells the pay
        // dialog apart from other dialogs.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.bt_pay_ok) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Opens the card list and taps its first card: the code screen it opens. */
    private static Intent pickCard(Intent cards) {
        AddBankCardActivity list = TestSupport.launch(cards);
        // The adapter fills asynchronously, and the test expects exactly the one card added to the
        // wallet.
        TestSupport.idleUntil(() -> list.adapters.getData().size() == 1);
        clickRow(list.findViewById(R.id.rv_addbanklist));
        return TestSupport.nextStarted(RechargeCodeActivity.class);
    }

    private static void clickRow(RecyclerView list) {
        // A RecyclerView creates its rows only when laid out, so without measure and layout
        // findViewHolderForAdapterPosition(0) would return null. The 1080x1920 size only needs to
        // fit a row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    /** Types the code and confirms it. */
    private static void enter(RechargeCodeActivity code, String sms) {
        ((EditText) code.findViewById(R.id.et_rechargecode_inputcode)).setText(sms);
        // This button submits the typed code.
        click(code, R.id.bt_getbank_net);
    }

    /** A code that differs from the one sent in its first digit. */
    private static String wrong(String sent) {
        // For example, "123456" becomes "223456" and "987654" becomes "087654", because the % 10
        // wraps 9 to 0.
        return (Integer.parseInt(sent.substring(0, 1)) + 1) % 10 + sent.substring(1);
    }

    private static void click(Activity screen, int id) {
        // Runs posted main-thread work first, so the click reaches a screen that is up to date.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void toastIs(String text) {
        // Waits rather than asserting at once, because toasts follow asynchronous backend answers.
        TestSupport.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
