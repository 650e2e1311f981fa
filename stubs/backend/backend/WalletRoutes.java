/*
 * Backend stand-in: the merchant's wallet — the balance, the account entries (with their detail,
 * and as the mapi trading record), the bank cards and the supported banks, the withdrawal to a
 * card with an SMS code, and the payment of an order by bank card with an SMS code.
 * Money is kept in cents; the answers show yuan with two decimals.
 */
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class WalletRoutes {

    /** The banks a card may be added for; a bank's id is its place in the list plus one. */
    static final List<String> BANKS = Arrays.asList("中国工商银行", "中国农业银行", "中国银行",
            "中国建设银行", "交通银行", "招商银行", "中国邮政储蓄银行");
    /** Rows in a page of the account entries and of the trading record. */
    static final int PAGE_SIZE = 10;

    /** Yuan with two decimals, e.g. 12050 -> "120.50". */
    static String yuan(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    /** Cents of an amount in yuan with at most two decimals; -1 when it is no such amount. */
    static long cents(String yuan) {
        try {
            return new BigDecimal(yuan.trim()).movePointRight(2).longValueExact();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** The withdrawal fee: 0.1% of the amount, rounded to the cent; it is taken from what reaches the card. */
    static long fee(long cents) {
        return BigDecimal.valueOf(cents).multiply(new BigDecimal("0.001"))
                .setScale(0, RoundingMode.HALF_UP).longValue();
    }

    private static String time(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return format.format(new Date(millis));
    }

    /** The entries of a page (1-based), newest first. */
    private static List<Db.Entry> page(Db.Wallet wallet, String page) {
        int number;
        try {
            number = Math.max(1, Integer.parseInt(page));
        } catch (NumberFormatException e) {
            number = 1;
        }
        List<Db.Entry> newestFirst = new ArrayList<>(wallet.entries);
        Collections.reverse(newestFirst);
        int from = Math.min((number - 1) * PAGE_SIZE, newestFirst.size());
        return newestFirst.subList(from, Math.min(from + PAGE_SIZE, newestFirst.size()));
    }

    private static int pages(Db.Wallet wallet) {
        return (wallet.entries.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    static Db.Card card(Db.Wallet wallet, String cardId) {
        for (Db.Card card : wallet.cards) {
            if (String.valueOf(card.id).equals(cardId)) {
                return card;
            }
        }
        return null;
    }

    private static Map<String, Object> notLoggedIn() {
        return BackendServer.answer(-1, "未登录,请重新登录!");
    }

    /** mapi act=uc_account_log: a page of the account log, in the form of the mapi answers. */
    static Object tradingRecord(BackendServer.Req req) {
        Map<String, Object> answer = new LinkedHashMap<>();
        Db.User user = req.user();
        if (user == null) {
            answer.put("response_code", 0);
            return answer;
        }
        Db.Wallet wallet = Db.get().wallet(user);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Db.Entry entry : page(wallet, req.get("page", "1"))) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("money", entry.money / 100.0);
            item.put("title", entry.title);
            item.put("create_time", String.valueOf(entry.time / 1000));
            item.put("account_money", yuan(entry.balance));
            items.add(item);
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("page_total", pages(wallet));
        answer.put("response_code", 1);
        answer.put("item", items);
        answer.put("page", page);
        return answer;
    }

    static void register() {
        BackendServer.route("my/myBalanceInfo.ajax", req -> {
            Db.User user = req.user();
            if (user == null) {
                return notLoggedIn();
            }
            Db.Wallet wallet = Db.get().wallet(user);
            return BackendServer.answer(0, "success", "ke_balance", yuan(wallet.balance),
                    "bankCardCount", wallet.cards.size());
        });

        BackendServer.route("my/balanceTixian.ajax", req -> {
            Db.User user = req.user();
            return user == null ? notLoggedIn()
                    : BackendServer.answer(0, "success", "ke_balance", yuan(Db.get().wallet(user).balance));
        });

        // totle is the number of pages
        BackendServer.route("my/transactionDetailList.ajax", req -> {
            Db.User user = req.user();
            if (user == null) {
                return notLoggedIn();
            }
            Db.Wallet wallet = Db.get().wallet(user);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Db.Entry entry : page(wallet, req.get("page", "1"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", entry.id);
                row.put("title", entry.title);
                row.put("money", (entry.money >= 0 ? "+" : "-") + yuan(Math.abs(entry.money)));
                row.put("createTime", time(entry.time));
                row.put("type", entry.money >= 0 ? 1 : 2);
                rows.add(row);
            }
            return BackendServer.answer(0, "success", "totle", pages(wallet), "detailList", rows);
        });

        BackendServer.route("my/transactionDetail.ajax", req -> {
            Db.User user = req.user();
            if (user == null) {
                return notLoggedIn();
            }
            for (Db.Entry entry : Db.get().wallet(user).entries) {
                if (String.valueOf(entry.id).equals(req.get("itemId"))) {
                    return BackendServer.answer(0, "success", "title", entry.title,
                            "money", (entry.money >= 0 ? "+" : "-") + yuan(Math.abs(entry.money)),
                            "createTime", time(entry.time), "orderId", entry.orderId,
                            "balance", yuan(entry.balance));
                }
            }
            return BackendServer.answer(1, "明细不存在");
        });

        BackendServer.route("bankInfo/bankInfoList.ajax", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < BANKS.size(); i++) {
                Map<String, Object> bank = new LinkedHashMap<>();
                bank.put("id", i + 1);
                bank.put("bankName", BANKS.get(i));
                list.add(bank);
            }
            return BackendServer.answer(0, "success", "list", list);
        });

        BackendServer.route("my/bandCardList.ajax", req -> {
            Db.User user = req.user();
            if (user == null) {
                return notLoggedIn();
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Db.Card card : Db.get().wallet(user).cards) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", card.id);
                row.put("merchantRegPhone", user.phone);
                row.put("workerRegPhone", null);
                row.put("bankcardNo", card.cardNo);
                row.put("idcardNo", card.idcardNo);
                row.put("bankphone", card.phone);
                row.put("realname", card.realname);
                row.put("bankName", card.bankName);
                list.add(row);
            }
            return BackendServer.answer(0, "success", "bankCardList", list);
        });

        // A card: a supported bank, a number of 12 to 19 digits not yet added, the bank's phone
        // (11 digits) and an ID card number of 15 or 18 characters.
        BackendServer.route("bankInfo/addBankCard.ajax", req -> {
            Db.User user = req.user();
            if (user == null) {
                return notLoggedIn();
            }
            int bankId;
            try {
                bankId = Integer.parseInt(req.get("bankId", "0"));
            } catch (NumberFormatException e) {
                bankId = 0;
            }
            String cardNo = req.get("bankcardNo", "");
            String phone = req.get("bankphone", "");
            String idcardNo = req.get("idcardNo", "");
            if (bankId < 1 || bankId > BANKS.size()) {
                return BackendServer.answer(1, "不支持该银行");
            }
            if (!cardNo.matches("\\d{12,19}")) {
                return BackendServer.answer(1, "银行卡号格式错误");
            }
            if (!phone.matches("1\\d{10}")) {
                return BackendServer.answer(1, "预留手机号格式错误");
            }
            if (!idcardNo.matches("\\d{15}|\\d{17}[\\dXx]")) {
                return BackendServer.answer(1, "身份证号格式错误");
            }
            Db.Wallet wallet = Db.get().wallet(user);
            for (Db.Card card : wallet.cards) {
                if (card.cardNo.equals(cardNo)) {
                    return BackendServer.answer(1, "该银行卡已添加");
                }
            }
            Db.Card card = new Db.Card();
            card.id = Db.get().nextId();
            card.bankId = bankId;
            card.bankName = BANKS.get(bankId - 1);
            card.cardNo = cardNo;
            card.realname = req.get("realname", "");
            card.phone = phone;
            card.idcardNo = idcardNo;
            wallet.cards.add(card);
            return BackendServer.answer(0, "添加成功");
        });

        // Withdrawal step 1: a passed captcha sends a code to the merchant's own phone.
        BackendServer.route("pay/rongbao_tixian_sendSMS.ajax", req -> {
            Db.User user = req.user();
            if (user == null) {
                return notLoggedIn();
            }
            if (!CodeRoutes.validCaptcha(req)) {
                return BackendServer.answer(1, "验证失败", "userid", req.get("userid"));
            }
            Db.get().sendSmsCode(user.phone);
            return BackendServer.answer(0, "验证码已发送", "userid", req.get("userid"));
        });

        // Withdrawal step 2: the amount leaves the balance as an entry; the card gets it less the fee.
        BackendServer.route("pay/rongbao_tixian.ajax", req -> {
            Db.User user = req.user();
            if (user == null) {
                return notLoggedIn();
            }
            Db.Wallet wallet = Db.get().wallet(user);
            Db.Card card = card(wallet, req.get("cardId"));
            long amount = cents(req.get("batch_amount", ""));
            if (card == null) {
                return BackendServer.answer(1, "请选择银行卡");
            }
            if (amount <= 0) {
                return BackendServer.answer(1, "提现金额错误");
            }
            if (amount > wallet.balance) {
                return BackendServer.answer(1, "可提现余额不足");
            }
            if (!Db.get().checkSmsCode(user.phone, req.get("code"))) {
                return BackendServer.answer(1, "验证码错误");
            }
            wallet.book("提现", -amount, null);
            return BackendServer.answer(0, "提现申请已提交", "cardNo", card.cardNo, "bankName", card.bankName,
                    "batch_amount", yuan(amount), "shouxufei", yuan(fee(amount)));
        });

        // Paying an unpaid order by card: the bank sends a code to the card's phone ...
        BackendServer.route("pay/rongbaoBindCard.ajax", req -> {
            Object found = PayRoutes.payable(req);
            if (!(found instanceof Db.Order)) {
                return found;
            }
            Db.Card card = card(Db.get().wallet(req.user()), req.get("cardId"));
            if (card == null) {
                return BackendServer.answer(1, "银行卡不存在");
            }
            Db.get().cardPayments.put(((Db.Order) found).id, card);
            Db.get().sendSmsCode(card.phone);
            return BackendServer.answer(0, "验证码已发送");
        });

        BackendServer.route("pay/reSendMms.ajax", req -> {
            Object found = PayRoutes.payable(req);
            if (!(found instanceof Db.Order)) {
                return found;
            }
            Db.Card card = Db.get().cardPayments.get(((Db.Order) found).id);
            if (card == null) {
                return BackendServer.answer(1, "请先选择银行卡");
            }
            Db.get().sendSmsCode(card.phone);
            return BackendServer.answer(0, "验证码已发送");
        });

        // ... and the right code hands the payment to the card payment service, which is not rebuilt
        // here: it answers "not paid" unless a test has set Db.cardPaymentsGoThrough.
        BackendServer.route("pay/rongbaoPay.ajax", req -> {
            Object found = PayRoutes.payable(req);
            if (!(found instanceof Db.Order)) {
                return found;
            }
            Db.Order order = (Db.Order) found;
            Db.Card card = Db.get().cardPayments.get(order.id);
            if (card == null) {
                return BackendServer.answer(1, "请先选择银行卡");
            }
            if (!Db.get().checkSmsCode(card.phone, req.get("sms_code"))) {
                return BackendServer.answer(1, "验证码错误");
            }
            Db.get().cardPayments.remove(order.id);
            if (!Db.get().cardPaymentsGoThrough) {
                return BackendServer.answer(1, "支付未成功,请稍后再试");
            }
            order.paid = true;
            return BackendServer.answer(0, "支付成功", "orderId", order.id, "taskId", order.id,
                    "orderType", Character.getNumericValue(order.id.charAt(order.id.length() - 1)));
        });
        // The trading record is the mapi act uc_account_log, which AccountRoutes' mapi/ hands on here.
    }
}
