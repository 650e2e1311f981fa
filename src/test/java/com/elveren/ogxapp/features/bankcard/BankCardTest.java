/*
 * Adds a bank card from my wallet through the card list and its form, then pays an order with that
 * card using the SMS code the backend sends to the card's phone. The wallet and card-list
 * controllers are kept so they can be paused and resumed, which makes them show the new card. The
 * form is refused without a bank or with a malformed card number. A wrong code leaves the order
 * unpaid, and the right code pays it once the backend's card payments are set to go through.
 */
package com.elveren.ogxapp.features.bankcard;

import android.app.Dialog;
import android.content.Intent;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.TestSupport;
import com.elveren.ogxapp.common.widget.wheelview.WheelView;
import com.elveren.ogxapp.features.bankcard.rechargecode.RechargeCodeActivity;
import com.elveren.ogxapp.features.mywallet.MyWalletActivity;
import com.elveren.ogxapp.features.myservices.dealdata.DealDataActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Db;

import static com.elveren.ogxapp.TestSupport.idleThenClick;
import static com.elveren.ogxapp.TestSupport.rowOnPhoneScreen;
import static com.elveren.ogxapp.TestSupport.text;
import static com.elveren.ogxapp.TestSupport.type;
import static com.elveren.ogxapp.features.mywallet.MyWalletTest.openWallet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Bank cards from my wallet: adding one on the form, and paying an order by card with the bank's SMS code. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    private Db.User user;
    private Db.Wallet wallet;
    /**
     * Kept as controllers, not activities, so the test can pause and resume them after the card is
     * added.
     */
    private ActivityController<MyWalletActivity> myWallet;
    private ActivityController<AddBankCardActivity> cards;

    @Before
    public void setUp() {
        user = TestSupport.login("13800000052");
        // The user's wallet in the backend, whose cards list is checked directly.
        wallet = Db.get().wallet(user);
    }

    /** My wallet's bank-card row, then the card list's "add card" row. */
    private EditBankCardActivity openForm() {
        // Opens my wallet through MyWalletTest's helper, passing it "0.00".
        myWallet = openWallet("0.00");
        idleThenClick(myWallet.get(), R.id.ll_wallet);
        cards = TestSupport.launchController(TestSupport.nextStarted(AddBankCardActivity.class));
        idleThenClick(cards.get(), R.id.ll_add_bankcard);
        return TestSupport.launch(TestSupport.nextStarted(EditBankCardActivity.class));
    }

    /** Picks the bank at the position on the wheel, once the form has the bank list. */
    private void pickBank(EditBankCardActivity form, int position) {
        // Taps the bank entry repeatedly until a dialog with the year_wv wheel shows, because the
        // bank list may arrive only after the first taps.
        TestSupport.idleUntil(() -> {
            idleThenClick(form, R.id.ll_editbankcard_bank);
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.year_wv) != null;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.year_wv)).setCurrentItem(position);
        // Confirms the position set on the wheel, and the chosen bank is written to
        // tv_editbankcard_bank.
        dialog.findViewById(R.id.tv_dialog_ok).performClick();
    }

    /**
     * Name, ID number and phone are fixed, so only the card number varies between tests.
     */
    private void fill(EditBankCardActivity form, String cardNo) {
        type(form, R.id.et_editbankcard_name, "张三");
        type(form, R.id.et_editbankcard_idcard, "11010519491231002X");
        type(form, R.id.et_editbankcard_cardno, cardNo);
        type(form, R.id.et_editbankcard_phone, "13900000052");
    }

    @Test
    public void addingACardThenPayingAnOrderWithItByCode() {
        EditBankCardActivity form = openForm();
        // Position 5 on the wheel is expected to be 招商银行, so this depends on the order of the
        // backend's bank list.
        pickBank(form, 5);
        assertEquals("招商银行", text(form, R.id.tv_editbankcard_bank));
        fill(form, "6225880112345678");
        idleThenClick(form, R.id.bt_editbankcard_ok);
        TestSupport.idleUntil(form::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        Db.Card card = wallet.cards.get(0);
        assertEquals("招商银行", card.bankName);
        assertEquals("13900000052", card.phone);

        // Pausing and resuming the card list makes it show the new card, which the test waits for
        // in its adapter data.
        cards.pause().resume();
        TestSupport.idleUntil(() -> cards.get().adapters.getData().size() == 1);
        assertEquals("6225880112345678", cards.get().adapters.getData().get(0).getBankcardNo());
        myWallet.pause().resume();
        // The wallet's card count becomes "1张" after its own pause and resume.
        TestSupport.idleUntil(() -> "1张".equals(text(myWallet.get(), R.id.ll_wallet_shuliang)));

        // an unpaid order paid by card: the card list as the order screens open it
        Db.Order order = new Db.Order(Db.get().nextId() + "1", user);
        order.price = 120;
        Db.get().orders.put(order.id, order);
        // These extras open the card list in pay mode for this order.
        Intent pay = new Intent(RuntimeEnvironment.getApplication(), AddBankCardActivity.class)
                .putExtra("isPay", 0).putExtra("orderId", order.id).putExtra("teamId", "7")
                .putExtra("batch_amount", "120");
        AddBankCardActivity payCards = TestSupport.launch(pay);
        TestSupport.idleUntil(() -> payCards.adapters.getData().size() == 1);
        // In pay mode a row tap opens the code screen and finishes the card list.
        rowOnPhoneScreen(payCards.findViewById(R.id.rv_addbanklist), 0).performClick();
        RechargeCodeActivity code = TestSupport.launch(TestSupport.nextStarted(RechargeCodeActivity.class));
        assertTrue(payCards.isFinishing());
        String sent = TestSupport.codeSentTo(card.phone);

        // The first digit is raised by one modulo 10, so "123456" becomes "223456" and "9…"
        // becomes "0…". The code differs from the sent one only in that digit.
        type(code, R.id.et_rechargecode_inputcode, (Integer.parseInt(sent.substring(0, 1)) + 1) % 10 + sent.substring(1));
        idleThenClick(code, R.id.bt_getbank_net);
        TestSupport.idleUntilToast("验证码错误");
        // After the refused code the order stays unpaid and the code screen stays open.
        assertFalse(order.paid);
        assertFalse(code.isFinishing());

        // the card payment service answers unpaid; this test sets it to pay
        Db.get().cardPaymentsGoThrough = true;
        type(code, R.id.et_rechargecode_inputcode, sent);
        idleThenClick(code, R.id.bt_getbank_net);
        // A successful card payment opens the deal screen with dealType "9", the order id and
        // orderType "1", and marks the order paid.
        Intent deal = TestSupport.nextStarted(DealDataActivity.class);
        assertEquals("9", deal.getStringExtra("dealType"));
        assertEquals(order.id, deal.getStringExtra("orderId"));
        assertEquals("1", deal.getStringExtra("orderType"));
        assertTrue(order.paid);
        assertTrue(code.isFinishing());
    }

    @Test
    public void aFormMissingAFieldOrWithABadCardNumberIsRefused() {
        EditBankCardActivity form = openForm();
        fill(form, "6225880112345678");
        // Without a bank chosen, the form is refused even though every typed field is filled.
        idleThenClick(form, R.id.bt_editbankcard_ok);
        assertEquals("请填写完整的银行卡信息!", ShadowToast.getTextOfLatestToast());

        pickBank(form, 0);
        // An 8-digit card number is refused on format after the bank is set, and no card is stored
        // in the wallet.
        type(form, R.id.et_editbankcard_cardno, "62258801");
        idleThenClick(form, R.id.bt_editbankcard_ok);
        TestSupport.idleUntilToast("银行卡号格式错误");
        assertFalse(form.isFinishing());
        assertTrue(wallet.cards.isEmpty());
    }
}
