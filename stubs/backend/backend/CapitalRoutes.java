/*
 * Backend stand-in: the merchant's capital turnover (账账易), a credit line for purchases.
 *
 * The application runs in steps, each refused (code 1) until the one before it is done: agree to
 * the protocol (zzy/agreeprotocol with protocolStatus 1); apply (zzy/applydredge: only a merchant
 * the lender lets apply, User.useZzyStatus 1, and not yet opened; applying again starts the steps
 * over); real name and ID number (zzy/realname: 18 characters whose last is the check digit of the
 * first 17); the two ID-card sides (zzy/uploadIDCard, two files); the head portrait
 * (zzy/uploadheadportrait); the business licence (zzy/uploadbusinessLicense), which submits the
 * application. The papers are kept in Db.files under web/zzy/<phone>/. Approving is the lender's
 * side, outside the app: it sets Credit.state "approved", the credit line and useZzyStatus 2
 * (opened).
 *
 * Paying a shop order with the credit (the mall's pickup code, 提货码): zzy/lijipayment takes the
 * user's unpaid order when the credit is opened and what is free of its line (useableAmount, below)
 * covers the order's price, and sends an SMS code to the user's phone; zzy/confirmpayment checks
 * the same again and the code, then marks the order paid and books a bill on the credit for the
 * price: the order's goods (its first title), made now, due Credit.termDays (30) days later.
 * A wrong code leaves the order unpaid and the code in force.
 *
 * Bills (Db.Bill): what is outstanding is the amount less the repaid segments; a bill to repay whose
 * due time has passed counts as overdue (2). zzy/entryzzybill: the line (totalAmount), what is free
 * of it (useableAmount = line - outstanding of the bills to repay and overdue), the current month
 * and the outstanding of the bills to repay due in it (monthRefund), the bills to repay due within 7
 * days (WeekBill) and the overdue ones (OverdueBill); enterNum counts the entries since opening.
 * days is the days left (to repay) or past (overdue) of the due time, rounded up.
 * zzy/billingdetails lists by billStatus 1 to repay, 2 overdue, 3 refunded, 4 all, page by page;
 * totalpage is the number of rows.
 *
 * Repaying: zzy/immediatelyrepayment answers what is to pay for orderId, the bill itself (its zzyId)
 * or one of its segments (repOrder). zzypay/aliprepay and zzypay/wechatpay only prepare the pay
 * SDK's request for that orderId; a bill is repaid when the payment is reported, which the SDK
 * stand-ins never do. By bank card: zzypay/rongbaoBindCard takes one of the user's cards for the
 * bill or segment and has the bank send a code to the card's phone (zzypay/reSendMms again);
 * a bill or segment already repaid answers code 1, the duplicate order. zzypay/rongbaoPay
 * checks the code and hands the payment to the card payment service, which is not rebuilt and
 * answers unpaid unless a test sets Db.cardPaymentsGoThrough; the payment stays open (a new code
 * may be asked) until it goes through. Then the segment or bill is repaid by card (repaymentWay 3)
 * with the bank's serial number; a bill whose segments are all repaid is repaid.
 */
package backend;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CapitalRoutes {

    static final long DAY = 24L * 60 * 60 * 1000;

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK = "10X98765432";

    /** The bill's status now: one to repay whose due time has passed is overdue. */
    static int status(Db.Bill bill) {
        return bill.repStatus == 1 && bill.dueTime < System.currentTimeMillis() ? 2 : bill.repStatus;
    }

    /** What is left to repay of the bill. */
    static double outstanding(Db.Bill bill) {
        int status = status(bill);
        if (status != 1 && status != 2) {
            return 0;
        }
        double left = bill.amount;
        for (Db.Segment segment : bill.segments) {
            if (segment.status == 2) {
                left -= segment.money;
            }
        }
        return left;
    }

    /** Days left before the due time (to repay) or past it (overdue), rounded up. */
    static int days(Db.Bill bill) {
        long diff = Math.abs(bill.dueTime - System.currentTimeMillis());
        return (int) ((diff + DAY - 1) / DAY);
    }

    /** A bill as the bill lists read it (DredgeCapitalInfoBean's and BillingDetailsBean's entries). */
    static Map<String, Object> row(Db.Bill bill) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("zzyId", bill.zzyId);
        row.put("repaymentItem", bill.repaymentItem);
        row.put("surplusRepayment", outstanding(bill));
        row.put("payTime", bill.payTime);
        row.put("days", days(bill));
        row.put("repStatus", status(bill));
        return row;
    }

    /** The opened credit of the user, or null when it is not opened. */
    static Db.Credit opened(Db.User user) {
        Db.Credit credit = Db.get().credits.get(user.phone);
        return credit != null && "approved".equals(credit.state) ? credit : null;
    }

    private static boolean dueThisMonth(Db.Bill bill) {
        Calendar now = Calendar.getInstance();
        Calendar due = Calendar.getInstance();
        due.setTimeInMillis(bill.dueTime);
        return due.get(Calendar.YEAR) == now.get(Calendar.YEAR) && due.get(Calendar.MONTH) == now.get(Calendar.MONTH);
    }

    /**
     * The bill figures the user centre shows for an opened credit: the month, what falls due in it
     * (monthRefund), within 7 days (weekRefund) and what is overdue (overdueprice).
     */
    static void putBillFigures(Db.User user, Map<String, Object> answer) {
        Db.Credit credit = user == null ? null : opened(user);
        if (credit == null) {
            return;
        }
        double month = 0, week = 0, overdue = 0;
        for (Db.Bill bill : credit.bills.values()) {
            int status = status(bill);
            if (status == 1 && dueThisMonth(bill)) {
                month += outstanding(bill);
            }
            if (status == 1 && bill.dueTime - System.currentTimeMillis() <= 7 * DAY) {
                week += outstanding(bill);
            }
            if (status == 2) {
                overdue += outstanding(bill);
            }
        }
        answer.put("month", Calendar.getInstance().get(Calendar.MONTH) + 1);
        answer.put("monthRefund", month);
        answer.put("weekRefund", week);
        answer.put("overdueprice", overdue);
    }

    private static boolean validIdNumber(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECK.charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** Keeps the uploaded files as the named papers of the user; answers their paths. */
    private static List<String> keep(BackendServer.Req req, Db.User user, String name) {
        List<String> paths = new ArrayList<>();
        int i = 1;
        for (byte[] file : req.files.values()) {
            String path = "web/zzy/" + user.phone + "/" + name + (i++) + ".jpg";
            Db.get().files.put(path, file);
            paths.add(path);
        }
        return paths;
    }

    /** The bill or segment named by orderId among the user's bills: a Db.Bill, a Db.Segment or null. */
    private static Object payable(Db.User user, String orderId) {
        Db.Credit credit = opened(user);
        if (credit == null || orderId == null) {
            return null;
        }
        for (Db.Bill bill : credit.bills.values()) {
            if (bill.zzyId.equals(orderId)) {
                return bill;
            }
            for (Db.Segment segment : bill.segments) {
                if (segment.repOrder.equals(orderId)) {
                    return segment;
                }
            }
        }
        return null;
    }

    /** What is to pay for the bill or segment; 0 when it is repaid. */
    private static double toPay(Object found) {
        if (found instanceof Db.Segment) {
            return ((Db.Segment) found).status == 2 ? 0 : ((Db.Segment) found).money;
        }
        return outstanding((Db.Bill) found);
    }

    /** What is free of the credit's line: the line less what is outstanding of its bills. */
    static double useable(Db.Credit credit) {
        double used = 0;
        for (Db.Bill bill : credit.bills.values()) {
            used += outstanding(bill);
        }
        return credit.totalAmount - used;
    }

    /** The user's unpaid order of the request, when the opened credit covers it; else the answer that refuses it. */
    private static Object creditPayable(BackendServer.Req req) {
        Object found = PayRoutes.payable(req);
        if (!(found instanceof Db.Order)) {
            return found;
        }
        Db.Credit credit = opened(req.user());
        if (credit == null) {
            return BackendServer.answer(1, "周转易未开通");
        }
        if (((Db.Order) found).price > useable(credit)) {
            return BackendServer.answer(1, "周转易可用额度不足");
        }
        return found;
    }

    /** Whether the bill or segment was repaid. */
    private static boolean repaid(Object found) {
        return found instanceof Db.Segment ? ((Db.Segment) found).status == 2 : ((Db.Bill) found).repStatus == 3;
    }

    /** The bill the segment belongs to (the bill itself for a bill). */
    private static Db.Bill billOf(Db.User user, Object found) {
        for (Db.Bill bill : opened(user).bills.values()) {
            if (bill == found || bill.segments.contains(found)) {
                return bill;
            }
        }
        return null;
    }

    /** Repays the bill or segment now, the way given, with the bank's serial number. */
    private static void repay(Db.User user, Object found, int way) {
        long now = System.currentTimeMillis();
        String water = "W" + now + Db.get().nextId();
        Db.Bill bill = billOf(user, found);
        if (found instanceof Db.Segment) {
            Db.Segment segment = (Db.Segment) found;
            segment.status = 2;
            segment.payTime = now;
            segment.repaymentWay = way;
            segment.waterNum = water;
            for (Db.Segment other : bill.segments) {
                if (other.status != 2) {
                    return;
                }
            }
        }
        bill.repStatus = 3;
        bill.repaymentTime = now;
        bill.repaymentWay = way;
        bill.waterCode = water;
    }

    private static String sign(String text) {
        return Integer.toHexString(text.hashCode());
    }

    static void register() {
        BackendServer.route("zzy/agreeprotocol.ajax", req -> {
            Db.User user = req.user();
            if (user == null) {
                return BackendServer.answer(-1, "未登录");
            }
            if (!"1".equals(req.get("protocolStatus"))) {
                return BackendServer.answer(1, "请同意周转易服务协议");
            }
            Db.get().credit(user).protocolAgreed = true;
            return BackendServer.answer(0, "success");
        });

        BackendServer.route("zzy/applydredge.ajax", req -> {
            Db.User user = req.user();
            if (user == null) {
                return BackendServer.answer(-1, "未登录");
            }
            Db.Credit credit = Db.get().credit(user);
            if (!credit.protocolAgreed) {
                return BackendServer.answer(1, "请先同意周转易服务协议");
            }
            if (user.useZzyStatus != 1 || "approved".equals(credit.state)) {
                return BackendServer.answer(1, user.useZzyStatus >= 2 ? "周转易已开通" : "暂不能申请周转易");
            }
            credit.state = "applying";
            credit.realName = null;
            credit.idNumber = null;
            credit.idCards.clear();
            credit.headPortrait = null;
            credit.businessLicense = null;
            return BackendServer.answer(0, "success");
        });

        BackendServer.route("zzy/realname.ajax", req -> {
            Db.User user = req.user();
            if (user == null) {
                return BackendServer.answer(-1, "未登录");
            }
            Db.Credit credit = Db.get().credit(user);
            if (!"applying".equals(credit.state)) {
                return BackendServer.answer(1, "请先申请周转易");
            }
            String name = req.get("realName", "").trim();
            String number = req.get("IDNumber", "").trim();
            if (name.isEmpty() || !validIdNumber(number)) {
                return BackendServer.answer(1, "姓名或身份证号码不正确");
            }
            credit.realName = name;
            credit.idNumber = number.toUpperCase();
            return BackendServer.answer(0, "success");
        });

        BackendServer.route("zzy/uploadIDCard.ajax", req -> {
            Db.User user = req.user();
            if (user == null) {
                return BackendServer.answer(-1, "未登录");
            }
            Db.Credit credit = Db.get().credit(user);
            if (!"applying".equals(credit.state) || credit.idNumber == null) {
                return BackendServer.answer(1, "请先提交身份信息");
            }
            if (req.files.size() != 2) {
                return BackendServer.answer(1, "请上传身份证正反面");
            }
            credit.idCards.clear();
            credit.idCards.addAll(keep(req, user, "idcard"));
            return BackendServer.answer(0, "success");
        });

        BackendServer.route("zzy/uploadheadportrait.ajax", req -> {
            Db.User user = req.user();
            if (user == null) {
                return BackendServer.answer(-1, "未登录");
            }
            Db.Credit credit = Db.get().credit(user);
            if (!"applying".equals(credit.state) || credit.idCards.size() != 2) {
                return BackendServer.answer(1, "请先上传身份证");
            }
            if (req.files.size() != 1) {
                return BackendServer.answer(1, "请上传认证照片");
            }
            credit.headPortrait = keep(req, user, "head").get(0);
            return BackendServer.answer(0, "success");
        });

        BackendServer.route("zzy/uploadbusinessLicense.ajax", req -> {
            Db.User user = req.user();
            if (user == null) {
                return BackendServer.answer(-1, "未登录");
            }
            Db.Credit credit = Db.get().credit(user);
            if (!"applying".equals(credit.state) || credit.headPortrait == null) {
                return BackendServer.answer(1, "请先上传认证照片");
            }
            if (req.files.size() != 1) {
                return BackendServer.answer(1, "请上传营业执照");
            }
            credit.businessLicense = keep(req, user, "license").get(0);
            credit.state = "submitted";
            return BackendServer.answer(0, "success");
        });

        BackendServer.route("zzy/entryzzybill.ajax", req -> {
            Db.User user = req.user();
            if (user == null) {
                return BackendServer.answer(-1, "未登录");
            }
            Db.Credit credit = opened(user);
            if (credit == null) {
                return BackendServer.answer(1, "周转易未开通");
            }
            credit.entries++;
            double used = 0, month = 0;
            List<Map<String, Object>> week = new ArrayList<>();
            List<Map<String, Object>> overdue = new ArrayList<>();
            for (Db.Bill bill : credit.bills.values()) {
                int status = status(bill);
                if (status == 1 || status == 2) {
                    used += outstanding(bill);
                }
                if (status == 1 && dueThisMonth(bill)) {
                    month += outstanding(bill);
                }
                if (status == 1 && bill.dueTime - System.currentTimeMillis() <= 7 * DAY) {
                    week.add(row(bill));
                } else if (status == 2) {
                    overdue.add(row(bill));
                }
            }
            return BackendServer.answer(0, "success", "totalAmount", credit.totalAmount,
                    "useableAmount", credit.totalAmount - used, "enterNum", credit.entries,
                    "month", Calendar.getInstance().get(Calendar.MONTH) + 1, "monthRefund", month,
                    "WeekBill", week, "OverdueBill", overdue);
        });

        BackendServer.route("zzy/billingdetails.ajax", req -> {
            Db.User user = req.user();
            if (user == null) {
                return BackendServer.answer(-1, "未登录");
            }
            Db.Credit credit = opened(user);
            if (credit == null) {
                return BackendServer.answer(1, "周转易未开通");
            }
            int billStatus = Integer.parseInt(req.get("billStatus", "4"));
            int page = Math.max(1, Integer.parseInt(req.get("page", "1")));
            int size = Math.max(1, Integer.parseInt(req.get("pageviews", "10")));
            // billStatus 3 (refunds) lists the refunded bills, repStatus 4
            int wanted = billStatus == 3 ? 4 : billStatus;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Db.Bill bill : credit.bills.values()) {
                if (billStatus == 4 || status(bill) == wanted) {
                    rows.add(row(bill));
                }
            }
            int from = Math.min(rows.size(), (page - 1) * size);
            int to = Math.min(rows.size(), from + size);
            return BackendServer.answer(0, "success", "totalpage", rows.size(), "page", page,
                    "billMessages", new ArrayList<>(rows.subList(from, to)));
        });

        BackendServer.route("zzy/repaymentdetails.ajax", req -> {
            Db.User user = req.user();
            if (user == null) {
                return BackendServer.answer(-1, "未登录");
            }
            Object found = payable(user, req.get("zzyId"));
            if (!(found instanceof Db.Bill)) {
                return BackendServer.answer(1, "账单不存在");
            }
            Db.Bill bill = (Db.Bill) found;
            Map<String, Object> details = new LinkedHashMap<>();
            details.put("zzyId", bill.zzyId);
            details.put("orderId", bill.orderId);
            details.put("repaymentItem", bill.repaymentItem);
            details.put("paymoney", status(bill) == 1 || status(bill) == 2 ? outstanding(bill) : bill.amount);
            details.put("repStatus", status(bill));
            details.put("repaymentWay", bill.repaymentWay);
            details.put("days", days(bill));
            details.put("payTime", bill.payTime);
            details.put("repaymentTime", bill.repaymentTime);
            details.put("waterCode", bill.waterCode);
            List<Map<String, Object>> segments = new ArrayList<>();
            for (Db.Segment segment : bill.segments) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("repOrder", segment.repOrder);
                row.put("money", segment.money);
                row.put("status", segment.status);
                segments.add(row);
            }
            return BackendServer.answer(0, "success", "repaymentDetails", details, "listOrderStatus", segments);
        });

        // One segment of a split bill: repStatus 3 once repaid, else its bill's status.
        BackendServer.route("zzy/lookrepaymentdetails.ajax", req -> {
            Db.User user = req.user();
            if (user == null) {
                return BackendServer.answer(-1, "未登录");
            }
            Db.Credit credit = opened(user);
            String repOrder = req.get("repOrder", "");
            for (Db.Bill bill : credit == null ? new ArrayList<Db.Bill>() : credit.bills.values()) {
                for (int i = 0; i < bill.segments.size(); i++) {
                    Db.Segment segment = bill.segments.get(i);
                    if (segment.repOrder.equals(repOrder)) {
                        return BackendServer.answer(0, "success", "repOrder", segment.repOrder,
                                "title", bill.repaymentItem + " 第" + (i + 1) + "笔", "repayment", segment.money,
                                "repStatus", segment.status == 2 ? 3 : status(bill), "repaymentWay", segment.repaymentWay,
                                "payTime", segment.payTime, "repaymentTime", segment.dueTime, "waterNum", segment.waterNum);
                    }
                }
            }
            return BackendServer.answer(1, "还款记录不存在");
        });

        BackendServer.route("zzy/immediatelyrepayment.ajax", req -> {
            Db.User user = req.user();
            if (user == null) {
                return BackendServer.answer(-1, "未登录");
            }
            Object bill = payable(user, req.get("zzyId"));
            Object found = payable(user, req.get("orderId"));
            if (!(bill instanceof Db.Bill) || found == null
                    || found instanceof Db.Segment && !((Db.Bill) bill).segments.contains(found)
                    || found instanceof Db.Bill && found != bill) {
                return BackendServer.answer(1, "账单不存在");
            }
            double money = toPay(found);
            if (money <= 0) {
                return BackendServer.answer(1, "已还款");
            }
            return BackendServer.answer(0, "success", "paymoney", money);
        });

        BackendServer.route("zzypay/aliprepay.ajax", req -> {
            Db.User user = req.user();
            if (user == null) {
                return BackendServer.answer(-1, "未登录,请重新登录!");
            }
            String orderId = req.get("orderId");
            Object found = payable(user, orderId);
            if (found == null || toPay(found) <= 0) {
                return BackendServer.answer(1, found == null ? "账单不存在" : "已还款");
            }
            String bodys = "out_trade_no=" + orderId + "&total_amount=" + toPay(found) + "&subject=" + orderId;
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("sign", sign(bodys));
            return BackendServer.answer(0, "success", "bodys", bodys, "result", result);
        });

        BackendServer.route("zzypay/wechatpay.ajax", req -> {
            Db.User user = req.user();
            if (user == null) {
                return BackendServer.answer(-1, "未登录,请重新登录!");
            }
            String orderId = req.get("orderId");
            Object found = payable(user, orderId);
            if (found == null || toPay(found) <= 0) {
                return BackendServer.answer(1, found == null ? "账单不存在" : "已还款");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("partnerid", "standin");
            result.put("prepayid", "wx" + orderId + Db.get().nextId());
            result.put("noncestr", Integer.toHexString(Db.get().nextId()));
            result.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            result.put("sign", sign(result.toString() + toPay(found)));
            return BackendServer.answer(0, "请在微信中完成支付", "result", result);
        });

        // Paying a shop order with the credit: the code to the user's phone ...
        BackendServer.route("zzy/lijipayment.ajax", req -> {
            Object found = creditPayable(req);
            if (!(found instanceof Db.Order)) {
                return found;
            }
            Db.get().creditPayments.add(((Db.Order) found).id);
            Db.get().sendSmsCode(req.user().phone);
            return BackendServer.answer(0, "验证码已发送");
        });

        // ... and with it the order is paid and its bill booked on the credit.
        BackendServer.route("zzy/confirmpayment.ajax", req -> {
            Object found = creditPayable(req);
            if (!(found instanceof Db.Order)) {
                return found;
            }
            Db.Order order = (Db.Order) found;
            Db.User user = req.user();
            if (!Db.get().creditPayments.contains(order.id)) {
                return BackendServer.answer(1, "请先获取验证码");
            }
            if (!Db.get().checkSmsCode(user.phone, req.get("code"))) {
                return BackendServer.answer(1, "验证码错误");
            }
            Db.get().creditPayments.remove(order.id);
            order.paid = true;
            Db.Credit credit = opened(user);
            Db.Bill bill = new Db.Bill("Z" + Db.get().nextId());
            List<Map<String, Object>> goods = OrderListRoutes.goods(order);
            bill.orderId = order.id;
            bill.repaymentItem = goods.isEmpty() ? "商城订单" + order.id : String.valueOf(goods.get(0).get("title"));
            bill.amount = order.price;
            bill.payTime = System.currentTimeMillis();
            bill.dueTime = bill.payTime + credit.termDays * DAY;
            credit.bills.put(bill.zzyId, bill);
            return BackendServer.answer(0, "支付成功", "totalAmount", credit.totalAmount,
                    "useableAmount", useable(credit));
        });

        // Repaying a bill or segment by card: the bank sends a code to the card's phone ...
        BackendServer.route("zzypay/rongbaoBindCard.ajax", req -> {
            Db.User user = req.user();
            if (user == null) {
                return BackendServer.answer(-1, "未登录,请重新登录!");
            }
            String orderId = req.get("orderId", "");
            Object found = payable(user, orderId);
            if (found == null) {
                return BackendServer.answer(2, "账单不存在");
            }
            if (repaid(found)) {
                return BackendServer.answer(1, "订单重复提交");
            }
            Db.Card card = WalletRoutes.card(Db.get().wallet(user), req.get("cardId"));
            if (card == null) {
                return BackendServer.answer(2, "银行卡不存在");
            }
            Db.get().repaymentCards.put(orderId, card);
            Db.get().sendSmsCode(card.phone);
            return BackendServer.answer(0, "验证码已发送");
        });

        BackendServer.route("zzypay/reSendMms.ajax", req -> {
            Db.User user = req.user();
            if (user == null) {
                return BackendServer.answer(-1, "未登录,请重新登录!");
            }
            String orderId = req.get("orderId", "");
            Db.Card card = Db.get().repaymentCards.get(orderId);
            if (payable(user, orderId) == null || card == null) {
                return BackendServer.answer(2, "请先选择银行卡");
            }
            Db.get().sendSmsCode(card.phone);
            return BackendServer.answer(0, "验证码已发送");
        });

        // ... and the right code hands the payment to the card payment service (not rebuilt here).
        BackendServer.route("zzypay/rongbaoPay.ajax", req -> {
            Db.User user = req.user();
            if (user == null) {
                return BackendServer.answer(-1, "未登录,请重新登录!");
            }
            String orderId = req.get("orderId", "");
            Object found = payable(user, orderId);
            Db.Card card = Db.get().repaymentCards.get(orderId);
            if (found == null || card == null) {
                return BackendServer.answer(1, "请先选择银行卡");
            }
            if (!Db.get().checkSmsCode(card.phone, req.get("sms_code"))) {
                return BackendServer.answer(1, "验证码错误");
            }
            if (!Db.get().cardPaymentsGoThrough) {
                return BackendServer.answer(1, "支付未成功,请稍后再试");
            }
            Db.get().repaymentCards.remove(orderId);
            repay(user, found, 3);
            String order = billOf(user, found).orderId;
            return BackendServer.answer(0, "还款成功", "orderId", orderId, "taskId", order,
                    "orderType", order == null ? 0 : Character.getNumericValue(order.charAt(order.length() - 1)));
        });
    }
}
