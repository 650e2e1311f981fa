/*
 * Tests the capital-turnover credit in three jobs: the application from the protocol checkbox
 * through ID card, face and company papers; the credit line with its bill lists; and repaying by
 * Alipay, by WeChat, or one part of a split bill. The tests seed the Db directly with approved,
 * bill and segment, open screens through TestSupport, and assert on view text, toasts and the Db
 * objects the screens change. The pictures are real PNG files drawn by picture(), and the stored
 * uploads are compared with their bytes. Lists and screens load asynchronously, so each read first
 * waits with idleUntil.
 */
package com.elveren.ogxapp.features.capitalturnover;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.TestSupport;
import com.elveren.ogxapp.common.base.BaseApplication;
import com.elveren.ogxapp.common.bean.ogx.WeiXin;
import com.elveren.ogxapp.features.MainActivity;
import com.elveren.ogxapp.features.capitalturnover.apply.ApplyCapitalTurnoverSucceedActivity;
import com.elveren.ogxapp.features.capitalturnover.apply.companyupload.ApplyCapitalTurnoverCompanyActivity;
import com.elveren.ogxapp.features.capitalturnover.apply.faceupload.ApplyCapitalTurnoverCameraActivity;
import com.elveren.ogxapp.features.capitalturnover.apply.idcardinfo.ApplyCapitalTurnoverActivity;
import com.elveren.ogxapp.features.capitalturnover.apply.idcardupload.ApplyCapitalTurnoverIdCardActivity;
import com.elveren.ogxapp.features.capitalturnover.billingdetails.BillingDetailsManagerActivity;
import com.elveren.ogxapp.features.capitalturnover.billingdetails.status.BillingDetailsAllFragement;
import com.elveren.ogxapp.features.capitalturnover.billingdetails.status.BillingDetailsListAdapter;
import com.elveren.ogxapp.features.capitalturnover.billingdetails.status.BillingDetailsNotPaidFragement;
import com.elveren.ogxapp.features.capitalturnover.billingdetails.status.BillingDetailsOverdueFragement;
import com.elveren.ogxapp.features.capitalturnover.billingdetails.status.BillingDetailsRefundFragement;
import com.elveren.ogxapp.features.capitalturnover.dredge.DredgeCapitalTurnoverInfoActivity;
import com.elveren.ogxapp.features.capitalturnover.repaymentdetails.RepaymentDetailsActivity;
import com.elveren.ogxapp.features.capitalturnover.repaymentdetails.separaterepyment.SeparateRepaymentDetailsActivity;
import com.elveren.ogxapp.features.capitalturnover.repaymentdetails.succeed.RepaymentSucceedActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import javax.imageio.ImageIO;

import backend.Db;

import static com.elveren.ogxapp.TestSupport.click;
import static com.elveren.ogxapp.TestSupport.field;
import static com.elveren.ogxapp.TestSupport.fragment;
import static com.elveren.ogxapp.TestSupport.pickFromGallery;
import static com.elveren.ogxapp.TestSupport.rowOfWholeList;
import static com.elveren.ogxapp.TestSupport.text;
import static com.elveren.ogxapp.TestSupport.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Capital turnover (账账易): the application, the bills, repaying. */
@RunWith(RobolectricTestRunner.class)
public class CapitalTurnoverTest {

    private static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * An ID number the screen accepts, while the one used in the first test differs from it only
     * in the last digit and is refused.
     */
    private static final String FRONT_ID = "110105199003071239";
    /**
     * Colours for the drawn pictures: front sides put a DARK block on BLUE, and back sides put a
     * YELLOW block on RED.
     */
    private static final int BLUE = 0xC8DCF0, DARK = 0x3C2820, RED = 0xC83228, YELLOW = 0xF0D020;

    private Db.User user;

    @Before
    public void setUp() {
        user = TestSupport.login("13900001212");
        // Camera, storage and location permissions are granted up front, before any screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    // ---- job 1: apply ----

    @Test
    public void applyWithIdCardFaceAndCompanyPapers() throws Exception {
        // Set before the user tab opens, so the entry that leads into the application is shown.
        user.useZzyStatus = 1;
        View entry = TestSupport.mainOnTab(R.id.rb_main_user).get().findViewById(R.id.ll_user_zhouzhuanyi);
        TestSupport.idleUntil(() -> entry.getVisibility() == View.VISIBLE);
        click(entry);
        CapitalTurnoverActivity start = TestSupport.launch(TestSupport.nextStarted(CapitalTurnoverActivity.class));
        ((CheckBox) start.findViewById(R.id.cb_capitalturnover_xieyi)).setChecked(true);
        click(start.findViewById(R.id.bt_capitalturnover_apply));
        ApplyCapitalTurnoverActivity details = TestSupport.launch(TestSupport.nextStarted(ApplyCapitalTurnoverActivity.class));
        Db.Credit credit = Db.get().credit(user);
        // Agreeing to the protocol finishes the start screen and moves the credit into the
        // applying state.
        assertTrue(start.isFinishing());
        assertTrue(credit.protocolAgreed);
        assertEquals("applying", credit.state);

        // a wrong check digit is refused by IDCard's rule and nothing is sent
        type(details, R.id.et_apply_capitalyurnover_name, "张三");
        type(details, R.id.et_apply_capitalyurnover_id, "110105199003071238");
        click(details.findViewById(R.id.bt_apply_capitalyurnover_next));
        assertEquals("身份证号码校验位不正确!", ShadowToast.getTextOfLatestToast());
        // The refused number is not stored on the credit.
        assertNull(credit.idNumber);
        type(details, R.id.et_apply_capitalyurnover_id, FRONT_ID);
        click(details.findViewById(R.id.bt_apply_capitalyurnover_next));
        ApplyCapitalTurnoverIdCardActivity cards = TestSupport.launch(TestSupport.nextStarted(ApplyCapitalTurnoverIdCardActivity.class));
        assertEquals("张三", credit.realName);
        assertEquals(FRONT_ID, credit.idNumber);

        // Both sides place their block at (55, 25), and they differ only in colour.
        File front = picture("front", BLUE, DARK, 55, 25);
        File back = picture("back", RED, YELLOW, 55, 25);
        ApplyCapitalTurnoverCameraActivity camera = uploadIdCards(cards, front, back);
        assertEquals(2, credit.idCards.size());
        // The first stored card file holds exactly the front picture's bytes.
        assertArrayEquals(Files.readAllBytes(front.toPath()), Db.get().files.get(credit.idCards.get(0)));

        // the face photo: the camera container hands the picture over, then calls postTakePhoto
        takePhoto(camera, front);
        ApplyCapitalTurnoverCompanyActivity company = TestSupport.launch(TestSupport.nextStarted(ApplyCapitalTurnoverCompanyActivity.class));
        // The face photo is the front picture itself, so the stored portrait has the same bytes.
        assertArrayEquals(Files.readAllBytes(front.toPath()), Db.get().files.get(credit.headPortrait));

        File licence = picture("licence", 0xFFFFFF, 0x202020, 10, 10);
        pickFromGallery(company, R.id.iv_apply_capitalyurnovercompany, licence);
        // The screen's files field is read by reflection, and it is set once the picked licence
        // has been taken in; clicking next before that could find nothing to send.
        TestSupport.idleUntil(() -> field(company, "files") != null);
        click(company.findViewById(R.id.bt_apply_capitalyurncompany_next));
        ApplyCapitalTurnoverSucceedActivity done = TestSupport.launch(TestSupport.nextStarted(ApplyCapitalTurnoverSucceedActivity.class));
        // The last step moves the credit from applying to submitted.
        assertEquals("submitted", credit.state);
        assertArrayEquals(Files.readAllBytes(licence.toPath()), Db.get().files.get(credit.businessLicense));
        assertEquals("申请周转易", text(done, R.id.tv_title));
        click(done.findViewById(R.id.bt_apply_ok));
        assertTrue(done.isFinishing());
    }

    @Test
    public void applyRefusesAnUncheckedProtocolWrongCardSidesAndAnotherFace() throws Exception {
        user.useZzyStatus = 1;
        CapitalTurnoverActivity start = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), CapitalTurnoverActivity.class));
        click(start.findViewById(R.id.bt_capitalturnover_apply));
        // With the box unchecked, no credit record is created at all.
        assertEquals("请先阅读并同意周转易服务协议!", ShadowToast.getTextOfLatestToast());
        assertTrue(Db.get().credits.isEmpty());

        // The credit is seeded directly in the applying state with an ID number, so the ID-card
        // screen can be opened without the earlier steps.
        Db.Credit credit = Db.get().credit(user);
        credit.state = "applying";
        credit.idNumber = FRONT_ID;
        ApplyCapitalTurnoverIdCardActivity cards = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), ApplyCapitalTurnoverIdCardActivity.class));
        // the red emblem side is no portrait side; a card without a face neither
        for (File wrong : new File[]{picture("red", RED, YELLOW, 55, 25), picture("plain", BLUE, BLUE, 0, 0)}) {
            // Each wrong picture is checked against its own toast, so the toast from the previous
            // round is cleared first.
            ShadowToast.reset();
            pickFromGallery(cards, R.id.iv_apply_capitalyurnoveridcard_1, wrong);
            TestSupport.idleUntilToast("请上传正确的身份证人像面!");
        }
        click(cards.findViewById(R.id.bt_apply_capitalyurnoveridcard_next));
        assertEquals("请上传身份证人像面!", ShadowToast.getTextOfLatestToast());
        // Neither refused picture was stored.
        assertTrue(credit.idCards.isEmpty());

        // a face that is not the one on the card is refused and not uploaded
        ApplyCapitalTurnoverCameraActivity camera = uploadIdCards(cards, picture("front", BLUE, DARK, 55, 25),
                picture("back", RED, YELLOW, 55, 25));
        // the screen takes the next picture at once; the shadow camera's empty one decodes to
        // nothing, as a phone's would
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // The block sits at (0, 0) instead of (55, 25), so this face does not match the card.
        takePhoto(camera, picture("other", BLUE, DARK, 0, 0));
        TestSupport.idleUntilToast("身份识别失败,请重试!");
        assertNull(credit.headPortrait);
    }

    // ---- job 2: the credit line and the bills ----

    @Test
    public void dredgeShowsTheCreditLineAndTheBillsListByStatus() {
        // The credit starts with a line of 20000. The bills are due in 3 and 40 days (status 1), 2
        // days ago (status 1), 30 days ago (status 4) and 20 days ago (status 3).
        Db.Credit credit = approved(20000);
        Db.Bill week = bill(credit, "灯箱安装", 1200, 1, 3);
        Db.Bill later = bill(credit, "灯箱维护", 800, 1, 40);
        Db.Bill overdue = bill(credit, "广告灯箱", 500, 1, -2);
        Db.Bill refunded = bill(credit, "门头灯箱", 300, 4, -30);
        Db.Bill repaid = bill(credit, "展示灯箱", 700, 3, -20);

        MainActivity main = TestSupport.mainOnTab(R.id.rb_main_user).get();
        View entry = main.findViewById(R.id.ll_user_login_zhouzhuanyi);
        TestSupport.idleUntil(() -> entry.getVisibility() == View.VISIBLE);
        click(entry);
        DredgeCapitalTurnoverInfoActivity dredge = TestSupport.launch(TestSupport.nextStarted(DredgeCapitalTurnoverInfoActivity.class));
        TestSupport.idleUntil(() -> !dredge.adapters.getData().isEmpty());
        // Only the three status-1 bills count against the line: 20000 − (1200 + 800 + 500) =
        // 17500. The refunded and repaid bills do not count.
        assertEquals("17500.0", text(dredge, R.id.tv_item_dredgetitle_keyong));
        assertEquals("20000.0", text(dredge, R.id.tv_item_dredgetitle_zong));
        Calendar now = Calendar.getInstance();
        // Calendar months start at 0, so the label adds 1.
        assertEquals((now.get(Calendar.MONTH) + 1) + "月份待还", text(dredge, R.id.tv_item_dredgetitle_yue));
        // The expected sum follows the calendar. Each open bill adds its amount only when it falls
        // due in the current year and month, so the 3-day bill adds 1200 unless its due date
        // crosses into the next month.
        double month = (thisMonth(week) ? 1200 : 0) + (thisMonth(later) ? 800 : 0);
        assertEquals(String.valueOf(month), text(dredge, R.id.tv_item_dredgetitle_daihuan));
        assertEquals(week.zzyId, dredge.adapters.getData().get(0).getZzyId());
        // The week list holds only the bill due in 3 days, and the overdue list holds only the
        // bill past due.
        assertEquals(1, dredge.adapters.getData().size());
        assertEquals(overdue.zzyId, dredge.adapters1.getData().get(0).getZzyId());
        assertEquals(1, dredge.adapters1.getData().size());
        // the first entry after opening greets with the dialog
        Dialog opened = ShadowDialog.getLatestDialog();
        click(opened.findViewById(R.id.iv_dialog_close));
        assertFalse(opened.isShowing());

        click(dredge.findViewById(R.id.ll_redbag));
        BillingDetailsManagerActivity bills = TestSupport.launch(TestSupport.nextStarted(BillingDetailsManagerActivity.class));
        // The tab layout's first child holds one view per tab, in the same order as pages and
        // expected.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) bills.findViewById(R.id.tl_6)).getChildAt(0);
        Class<?>[] pages = {BillingDetailsNotPaidFragement.class, BillingDetailsOverdueFragement.class,
                BillingDetailsRefundFragement.class, BillingDetailsAllFragement.class};
        // Each page lists its bills in the order they were created. The All page also contains the
        // repaid bill, which no other page shows.
        String[][] expected = {{week.zzyId, later.zzyId}, {overdue.zzyId}, {refunded.zzyId},
                {week.zzyId, later.zzyId, overdue.zzyId, refunded.zzyId, repaid.zzyId}};
        for (int i = 0; i < 4; i++) {
            click(tabs.getChildAt(i));
            BillingDetailsListAdapter list = page(bills, pages[i]);
            String[] ids = expected[i];
            TestSupport.idleUntil(() -> list.getData().size() == ids.length);
            for (int j = 0; j < ids.length; j++) {
                assertEquals(ids[j], list.getData().get(j).getZzyId());
            }
            if (i < 2) {
                // the rows read the days left of a bill to repay, the days past of an overdue one
                View first = rowOfWholeList((RecyclerView) field(fragment(bills, pages[i]), "mRecyclerView"), 0);
                // bill() shifts due times by a minute, so the first rows read exactly 3 days left
                // and 2 days past.
                assertEquals(i == 0 ? "剩余3天" : "逾期2天", text(first, R.id.tv_billingdetails_shengtime));
            }
        }
    }

    @Test
    public void theUserCentreShowsAnOverdueBillBeforeTheWeeksBills() {
        Db.Credit credit = approved(10000);
        // A single bill due in 3 days fills the user centre's weekly slot with 1200.
        bill(credit, "灯箱安装", 1200, 1, 3);
        MainActivity main = TestSupport.mainOnTab(R.id.rb_main_user).get();
        TestSupport.idleUntil(() -> main.findViewById(R.id.ll_user_login_zhouzhuanyi).getVisibility() == View.VISIBLE);
        assertEquals("本周待还账单", text(main, R.id.tv_usercenter_daihuantv));
        assertEquals("1200.0", text(main, R.id.tv_usercenter_zhoudaihuan));

        bill(credit, "广告灯箱", 500, 1, -2);
        // The main screen is opened again after the overdue bill is added, and the user centre now
        // shows that bill's 500 in place of the week's 1200.
        MainActivity later = TestSupport.mainOnTab(R.id.rb_main_user).get();
        TestSupport.idleUntil(() -> "逾期账单".equals(text(later, R.id.tv_usercenter_daihuantv)));
        assertEquals("500.0", text(later, R.id.tv_usercenter_zhoudaihuan));
        assertEquals("有逾期账单啦,赶快去还款吧", text(later, R.id.tv_zhuanzhuanyi_tiqian));
    }

    @Test
    public void theRefundTabLoadsItsSecondPage() {
        Db.Credit credit = approved(5000);
        for (int i = 0; i < 12; i++) {
            // Twelve refund bills are created, numbered 0 to 11 in the item name, with due days
            // running from 0 down to −11.
            bill(credit, "退款" + i, 100 + i, 4, -i);
        }
        // An open bill that the refund tab must leave out.
        bill(credit, "待还", 50, 1, 5);
        BillingDetailsManagerActivity bills = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(),
                BillingDetailsManagerActivity.class).putExtra("ordermanager", 2));
        BillingDetailsListAdapter list = page(bills, BillingDetailsRefundFragement.class);
        // The first load brings 10 rows, and asking for more brings the remaining 2.
        TestSupport.idleUntil(() -> list.getData().size() == 10);
        fragment(bills, BillingDetailsRefundFragement.class).onLoadMoreRequested();
        TestSupport.idleUntil(() -> list.getData().size() == 12);
        // The second page is appended after the first, so the last row is the twelfth bill
        // created.
        assertEquals("退款11", list.getData().get(11).getRepaymentItem());
    }

    // ---- job 3: repaying ----

    @Test
    public void repayThroughAlipayUnpaidKeepsTheBillToRepay() {
        Db.Bill bill = bill(approved(10000), "灯箱安装", 1200, 1, 3);
        DredgeCapitalTurnoverInfoActivity dredge = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(),
                DredgeCapitalTurnoverInfoActivity.class));
        TestSupport.idleUntil(() -> dredge.adapters.getData().size() == 1);
        // Clicks position 1 of the whole dredge list to open the bill's repayment details.
        click(rowOfWholeList(dredge.findViewById(R.id.rv_dredge), 1));
        RepaymentDetailsActivity details = TestSupport.launch(TestSupport.nextStarted(RepaymentDetailsActivity.class));
        TestSupport.idleUntil(() -> "待还款".equals(text(details, R.id.tv_repayment_status)));
        assertEquals("¥1200.0", text(details, R.id.tv_repayment_money));
        // Reads 3 days because bill() took a minute off the due time.
        assertEquals("还剩3天", text(details, R.id.tv_repayment_day));

        // Alipay: the pay stand-in answers unpaid, the bill stays to repay
        Dialog pay = payDialog(details.findViewById(R.id.bt_workerwithdrawdata_ok));
        assertEquals("￥1200.0元", text(pay, R.id.tv_pay_money));
        // This option is the Alipay choice the test means, and the failure toast follows the
        // unpaid answer.
        click(pay.findViewById(R.id.ll_select_bt2));
        click(pay.findViewById(R.id.bt_pay_ok));
        TestSupport.idleUntilToast("支付失败!");
        assertEquals(1, bill.repStatus);
        assertFalse(details.isFinishing());
    }

    @Test
    public void aPaidWeChatRepaymentShowsTheSuccessScreen() {
        Db.Bill bill = bill(approved(10000), "灯箱安装", 1200, 1, 3);
        RepaymentDetailsActivity details = details(bill);
        Dialog pay = payDialog(details.findViewById(R.id.bt_workerwithdrawdata_ok));
        // Confirming without choosing an option leads to WeChat, as the toast that follows shows.
        click(pay.findViewById(R.id.bt_pay_ok));
        TestSupport.idleUntilToast("请在微信中完成支付");
        // what WeChat's pay callback posts once the user has paid
        EventBus.getDefault().post(new WeiXin(3, 0, null));
        Intent paid = TestSupport.nextStarted(RepaymentSucceedActivity.class);
        // The success screen gets dealType "2" and the bill amount formatted from a double.
        assertEquals("2", paid.getStringExtra("dealType"));
        assertEquals("1200.0", paid.getStringExtra("dealPrice"));
        RepaymentSucceedActivity done = TestSupport.launch(paid);
        assertEquals("还款成功", text(done, R.id.tv_title));
        click(done.findViewById(R.id.bt_repayment_home));
        assertTrue(done.isFinishing());
        // Tapping home finishes the success screen and the details screen behind it.
        assertTrue(details.isFinishing());
    }

    @Test
    public void aSplitBillShowsItsPartsAndRepaysOnePart() {
        Db.Bill bill = bill(approved(10000), "灯箱维护", 900, 1, 5);
        // Splits the 900 bill into a paid part of 300 and an open part of 600.
        Db.Segment paid = segment(bill, 300);
        paid.status = 2;
        paid.payTime = System.currentTimeMillis() - DAY;
        paid.repaymentWay = 2;
        paid.waterNum = "W20260101";
        Db.Segment open = segment(bill, 600);
        RepaymentDetailsActivity details = details(bill);
        // The details show what remains: 900 − 300 = 600. The whole-bill repay button is hidden
        // for a split bill.
        assertEquals("¥600.0", text(details, R.id.tv_repayment_money));
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_repayment_separate).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.bt_workerwithdrawdata_ok).getVisibility());
        RecyclerView parts = details.findViewById(R.id.rv_separate);

        click(rowOfWholeList(parts, 0));
        SeparateRepaymentDetailsActivity separate = TestSupport.launch(TestSupport.nextStarted(SeparateRepaymentDetailsActivity.class));
        TestSupport.idleUntil(() -> "已还款".equals(text(separate, R.id.tv_separaterepayment_status)));
        assertEquals("¥300.0", text(separate, R.id.tv_separaterepayment_money));
        // The title is the bill's item followed by the part's position, first here.
        assertEquals("灯箱维护 第1笔", text(separate, R.id.tv_separaterepayment_title));
        assertEquals(paid.repOrder, text(separate, R.id.tv_separaterepayment_orderid));
        assertEquals("W20260101", text(separate, R.id.tv_separaterepayment_liushuiid));

        // The repay text in the second row opens the pay dialog for that part alone, with its 600.
        Dialog pay = payDialog(rowOfWholeList(parts, 1).findViewById(R.id.tv_item_separatere_huankuan));
        assertEquals("￥600.0元", text(pay, R.id.tv_pay_money));
        click(pay.findViewById(R.id.ll_select_bt2));
        click(pay.findViewById(R.id.bt_pay_ok));
        TestSupport.idleUntilToast("支付失败!");
        // The failed Alipay payment leaves the open part at status 1.
        assertEquals(1, open.status);
    }

    // ---- helpers ----

    /** Picks the ID-card sides from the gallery, each once the last is checked, and goes on to the camera. */
    private ApplyCapitalTurnoverCameraActivity uploadIdCards(ApplyCapitalTurnoverIdCardActivity cards, File front, File back) {
        pickFromGallery(cards, R.id.iv_apply_capitalyurnoveridcard_1, front);
        // Waits for the screen's face_token field to be set before the back side is picked, so the
        // front is handled first.
        TestSupport.idleUntil(() -> field(cards, "face_token") != null);
        pickFromGallery(cards, R.id.iv_apply_capitalyurnoveridcard_2, back);
        // Goes on only when the back file is set and the loading dialog has closed, so next sees
        // both sides done.
        TestSupport.idleUntil(() -> field(cards, "fileTwo") != null && !((Dialog) field(cards, "mDataLoadingDialog")).isShowing());
        click(cards.findViewById(R.id.bt_apply_capitalyurnoveridcard_next));
        return TestSupport.launch(TestSupport.nextStarted(ApplyCapitalTurnoverCameraActivity.class));
    }

    /** The camera container's part: it saves the picture, hands it over and calls postTakePhoto. */
    private static void takePhoto(ApplyCapitalTurnoverCameraActivity camera, File picture) {
        // The bitmap and path must be set on the application before postTakePhoto runs, because
        // the camera screen reads the picture from there.
        BaseApplication.getInstance().setCameraBitmap(BitmapFactory.decodeFile(picture.getAbsolutePath()));
        BaseApplication.getInstance().setmAbsolutePath(picture.getAbsolutePath());
        camera.postTakePhoto();
    }

    /** A small real picture: a background with a 50 x 50 block. */
    private static File picture(String name, int background, int block, int x, int y) throws Exception {
        // Draws a 160x100 RGB image in which pixels with x in [x, x+50) and y in [y, y+50) take
        // the block colour. With equal colours, as in the plain picture, the result is a flat
        // image.
        BufferedImage image = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 160; i++) {
            for (int j = 0; j < 100; j++) {
                boolean inBlock = i >= x && i < x + 50 && j >= y && j < y + 50;
                image.setRGB(i, j, inBlock ? block : background);
            }
        }
        // Written to the app cache directory under the given name, so a later call with the same
        // name overwrites the earlier file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    /** The credit as the lender leaves it once approved. */
    private Db.Credit approved(double line) {
        // A status of 2 together with the approved state is what the screens treat as an opened
        // credit.
        user.useZzyStatus = 2;
        Db.Credit credit = Db.get().credit(user);
        credit.state = "approved";
        credit.totalAmount = line;
        return credit;
    }

    /** A purchase on the credit, made 10 days ago and due in the given days. */
    private static Db.Bill bill(Db.Credit credit, String item, double amount, int status, int dueInDays) {
        long now = System.currentTimeMillis();
        Db.Bill bill = new Db.Bill("Z" + Db.get().nextId());
        bill.orderId = "O" + Db.get().nextId();
        bill.repaymentItem = item;
        bill.amount = amount;
        bill.repStatus = status;
        // Every bill is paid 10 days before now.
        bill.payTime = now - 10 * DAY;
        // a minute inside the day, so the days read whole
        bill.dueTime = now + dueInDays * DAY + (dueInDays > 0 ? -60000 : 60000);
        credit.bills.put(bill.zzyId, bill);
        return bill;
    }

    private static Db.Segment segment(Db.Bill bill, double money) {
        // A part has the same due time as its bill and is appended to the bill's segments in call
        // order, which sets its row position.
        Db.Segment segment = new Db.Segment("S" + Db.get().nextId());
        segment.money = money;
        segment.dueTime = bill.dueTime;
        bill.segments.add(segment);
        return segment;
    }

    private static boolean thisMonth(Db.Bill bill) {
        Calendar now = Calendar.getInstance();
        Calendar due = Calendar.getInstance();
        due.setTimeInMillis(bill.dueTime);
        // Both the year and the month must match, so the same month in another year does not
        // count.
        return now.get(Calendar.YEAR) == due.get(Calendar.YEAR) && now.get(Calendar.MONTH) == due.get(Calendar.MONTH);
    }

    /** The repayment details of the bill, opened as the bill rows open it. */
    private static RepaymentDetailsActivity details(Db.Bill bill) {
        RepaymentDetailsActivity details = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(),
                RepaymentDetailsActivity.class).putExtra("zzyId", bill.zzyId));
        // The title fills in only after the bill has loaded, so the wait ensures that tests read
        // loaded details.
        TestSupport.idleUntil(() -> text(details, R.id.tv_repayment_title).length() > 0);
        return details;
    }

    /** Clicks the repay button and waits for the pay dialog with the amount to pay. */
    private static Dialog payDialog(View repay) {
        click(repay);
        // The pay-button check picks out the pay dialog among any other dialogs that may be
        // showing.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.bt_pay_ok) != null
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static BillingDetailsListAdapter page(BillingDetailsManagerActivity bills, Class<?> type) {
        // Reads the page fragment's adapters field by reflection, which gives the list as the page
        // holds it.
        return (BillingDetailsListAdapter) field(fragment(bills, type), "adapters");
    }
}
