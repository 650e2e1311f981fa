/*
 * Robolectric tests of the wallet reached from the main screen's user tab. setUp books two
 * entries, so every test starts from a balance of 199.50. The helpers must run in order:
 * openWallet, openWithdraw, pickCard, confirm, then sendCode on the code screen. One test checks
 * the entries and their detail, one withdraws 50 and sees the balance fall to 149.50, and one
 * walks through refusals for no card, too large an amount, a wrong code and a balance that dropped
 * after the withdraw screen read it.
 */
package com.elveren.ogxapp.features.mywallet;

import android.content.Intent;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.TestSupport;
import com.elveren.ogxapp.features.MainActivity;
import com.elveren.ogxapp.features.bankcard.AddBankCardActivity;
import com.elveren.ogxapp.features.bankcard.rechargecode.RechargeCodeActivity;
import com.elveren.ogxapp.features.mywallet.accountdata.AccountDataActivity;
import com.elveren.ogxapp.features.mywallet.accountdata.information.AccountDataInfoActivity;
import com.elveren.ogxapp.features.mywallet.withdraw.WithdrawActivity;
import com.elveren.ogxapp.features.mywallet.withdraw.data.WithdrawDataActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Db;

import static com.elveren.ogxapp.TestSupport.idleThenClick;
import static com.elveren.ogxapp.TestSupport.rowOnPhoneScreen;
import static com.elveren.ogxapp.TestSupport.text;
import static com.elveren.ogxapp.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My wallet from the user centre: the balance, the account entries and their detail, withdrawing to a card. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletTest {

    private Db.User user;
    /**
     * The logged-in user's wallet in Db, which the tests also change directly while the screens
     * are open.
     */
    private Db.Wallet wallet;

    @Before
    public void setUp() {
        user = TestSupport.login("13800000051");
        wallet = Db.get().wallet(user);
        // Amounts are in hundredths: 25000 - 5050 = 19950, which the screens show as 199.50.
        wallet.book("订单退款", 25000, "10011");
        wallet.book("服务费", -5050, "10022");
    }

    /** The user centre's last tab, 我的钱包: the wallet screen's controller once it shows the balance. */
    public static ActivityController<MyWalletActivity> openWallet(String balance) {
        MainActivity main = TestSupport.mainOnTab(R.id.rb_main_user).get();
        // The tab's content appears later, so the test waits for the wallet row to exist before
        // clicking it.
        TestSupport.idleUntil(() -> main.findViewById(R.id.ll_user_moneypage) != null);
        idleThenClick(main, R.id.ll_user_moneypage);
        ActivityController<MyWalletActivity> controller =
                TestSupport.launchController(TestSupport.nextStarted(MyWalletActivity.class));
        // Returns the controller rather than the activity, so a caller can pause and resume the
        // wallet to make it reload.
        TestSupport.idleUntil(() -> balance.equals(text(controller.get(), R.id.tv_wallet_yue)));
        return controller;
    }

    private Db.Card addCard() {
        Db.Card card = new Db.Card();
        card.id = Db.get().nextId();
        card.bankName = "招商银行";
        card.cardNo = "6225880112345678";
        card.phone = "13900000051";
        // Added straight into the wallet, so the card list that pickCard opens is expected to hold
        // exactly this one card.
        wallet.cards.add(card);
        return card;
    }

    @Test
    public void walletShowsTheBalanceAndTheEntriesWithTheirDetail() {
        MyWalletActivity wallet = openWallet("199.50").get();
        // No card has been added in this test, hence 0张.
        assertEquals("0张", text(wallet, R.id.ll_wallet_shuliang));

        idleThenClick(wallet, R.id.ll_redbag);
        AccountDataActivity entries = TestSupport.launch(TestSupport.nextStarted(AccountDataActivity.class));
        TestSupport.idleUntil(() -> entries.adapters.getData().size() == 2);
        // The newest entry is listed first: the fee booked second is at index 0 with -50.50, and
        // the refund is at index 1.
        assertEquals("服务费", entries.adapters.getData().get(0).getTitle());
        assertEquals("-50.50", entries.adapters.getData().get(0).getMoney());

        rowOnPhoneScreen(entries.findViewById(R.id.rv_lend), 1).performClick();
        AccountDataInfoActivity detail = TestSupport.launch(TestSupport.nextStarted(AccountDataInfoActivity.class));
        TestSupport.idleUntil(() -> !text(detail, R.id.tv_accountdatainfo_orderid).isEmpty());
        assertEquals("+250.00", text(detail, R.id.tv_accountdatainfo_money));
        assertEquals("订单退款", text(detail, R.id.tv_accountdatainfo_title));
        assertEquals("10011", text(detail, R.id.tv_accountdatainfo_orderid));
        // The refund was booked on an empty wallet, so the balance after it is 250.00.
        assertEquals("250.00", text(detail, R.id.tv_accountdatainfo_balance));
    }

    /** The withdraw screen from my wallet, once it shows the balance. */
    private WithdrawActivity openWithdraw(MyWalletActivity myWallet) {
        idleThenClick(myWallet, R.id.bt_wallet_tixian);
        WithdrawActivity withdraw = TestSupport.launch(TestSupport.nextStarted(WithdrawActivity.class));
        // contains is used because the balance text may carry other words around the amount.
        TestSupport.idleUntil(() -> text(withdraw, R.id.tv_withdraw_yue).contains("199.50"));
        return withdraw;
    }

    /** Picks the merchant's card on the card list, which hands it back to the withdraw screen. */
    private void pickCard(WithdrawActivity withdraw) {
        idleThenClick(withdraw, R.id.ll_withdraw_bankcard);
        Intent pick = TestSupport.nextStarted(AddBankCardActivity.class);
        AddBankCardActivity cards = TestSupport.launch(pick);
        TestSupport.idleUntil(() -> cards.adapters.getData().size() == 1);
        // Tapping the card finishes the card list with a result. Robolectric does not deliver that
        // result by itself, so the next line hands it to the withdraw screen using the original
        // pick intent.
        rowOnPhoneScreen(cards.findViewById(R.id.rv_addbanklist), 0).performClick();
        assertTrue(cards.isFinishing());
        shadowOf(withdraw).receiveResult(pick, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        assertEquals("招商银行", text(withdraw, R.id.tv_withdraw_bankname));
    }

    private void confirm(WithdrawActivity withdraw, String amount) {
        // Types the amount and presses confirm; this either shows a refusal toast or starts the
        // code screen.
        type(withdraw, R.id.et_withdraw_price, amount);
        idleThenClick(withdraw, R.id.bt_withdraw_ok);
    }

    /** The captcha passes and the server sends a code to the merchant's phone. */
    private String sendCode(RechargeCodeActivity code) {
        idleThenClick(code, R.id.bt_rechargecode_getcode);
        // Waits for the sent toast, then returns the code that was sent to the logged-in user's
        // phone, not the card's phone.
        return TestSupport.codeAfterToast("验证码已发送", user.phone);
    }

    @Test
    public void withdrawingPartOfTheBalanceToACard() {
        Db.Card card = addCard();
        ActivityController<MyWalletActivity> myWallet = openWallet("199.50");
        WithdrawActivity withdraw = openWithdraw(myWallet.get());
        pickCard(withdraw);
        confirm(withdraw, "50");
        RechargeCodeActivity code = TestSupport.launch(TestSupport.nextStarted(RechargeCodeActivity.class));
        type(code, R.id.et_rechargecode_inputcode, sendCode(code));
        idleThenClick(code, R.id.bt_getbank_net);

        Intent done = TestSupport.nextStarted(WithdrawDataActivity.class);
        // For a 50.00 withdrawal the result screen is expected to receive 50.00, a fee of 0.05 and
        // the picked card's number.
        assertEquals("50.00", done.getStringExtra("batch_amount"));
        assertEquals("0.05", done.getStringExtra("shouxufei"));
        assertEquals(card.cardNo, done.getStringExtra("cardNo"));
        assertTrue(code.isFinishing());
        assertTrue(withdraw.isFinishing());
        // 19950 - 5000 = 14950, and a 提现 entry of -5000 is appended last.
        assertEquals(14950, wallet.balance);
        Db.Entry record = wallet.entries.get(wallet.entries.size() - 1);
        assertEquals("提现", record.title);
        assertEquals(-5000, record.money);

        // Pausing and resuming makes the wallet read the balance again, which should now show
        // 149.50.
        myWallet.pause().resume();
        TestSupport.idleUntil(() -> "149.50".equals(text(myWallet.get(), R.id.tv_wallet_yue)));
    }

    @Test
    public void withdrawalsTheScreensOrTheServerRefuse() {
        addCard();
        WithdrawActivity withdraw = openWithdraw(openWallet("199.50").get());
        confirm(withdraw, "50");
        // No card has been picked yet, so confirm is refused with a toast and no screen opens.
        assertEquals("请选择银行卡!", ShadowToast.getTextOfLatestToast());
        pickCard(withdraw);
        // 199.51 is one hundredth more than the 199.50 balance.
        confirm(withdraw, "199.51");
        assertEquals("提现金额不能大于可提现余额!", ShadowToast.getTextOfLatestToast());

        confirm(withdraw, "50");
        RechargeCodeActivity code = TestSupport.launch(TestSupport.nextStarted(RechargeCodeActivity.class));
        String sent = sendCode(code);
        // The first digit is changed by plus one mod 10, so the code always differs; for example
        // 4821 becomes 5821 and 9821 becomes 0821.
        type(code, R.id.et_rechargecode_inputcode, (Integer.parseInt(sent.substring(0, 1)) + 1) % 10 + sent.substring(1));
        idleThenClick(code, R.id.bt_getbank_net);
        TestSupport.idleUntilToast("验证码错误");

        // the balance went down after the withdraw screen had read it: the server refuses
        wallet.book("服务费", -16000, "10032");
        // The correct code is entered again, but 19950 - 16000 = 3950 is less than the 5000 asked
        // for, so the server refuses.
        type(code, R.id.et_rechargecode_inputcode, sent);
        idleThenClick(code, R.id.bt_getbank_net);
        TestSupport.idleUntilToast("可提现余额不足");
        // Nothing is withdrawn: the balance stays 3950, there are only the three booked entries,
        // and the code screen stays open.
        assertEquals(3950, wallet.balance);
        assertEquals(3, wallet.entries.size());
        assertTrue(!code.isFinishing());
    }
}
