/*
 * Backend stand-in: the state the server keeps in memory while it runs. Each area keeps what it
 * needs here; tests may call reset() for a clean start.
 */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Db {

    /**
     * A merchant account. merchant holds the fields of WechatBean.MerchantBean (name, logo, regPhone,
     * principalName, principalPhone, address, business, idCard); hasInfo is 1 while they are still
     * to be filled in; useZzyStatus is the capital-turnover state the user centre reads.
     */
    public static class User {
        public final String phone;
        public String password;
        public int hasInfo = 1;
        public int useZzyStatus;
        public final Map<String, Object> merchant = new LinkedHashMap<>();

        public User(String phone) {
            this.phone = phone;
            merchant.put("regPhone", phone);
        }
    }

    /**
     * A published order. id ends in "1" for an installation, "2" for a maintenance (the order
     * screens read the last character); status is the order screens' code ("0" waiting for a
     * worker ... see OrderRoutes); fields holds what was published and what the screens read.
     */
    public static class Order {
        public final String id;
        public final User owner;
        public String status = "0";
        /** What the merchant pays for it, in yuan. */
        public double price;
        public boolean paid;
        public final Map<String, Object> fields = new LinkedHashMap<>();
        public final List<String> images = new ArrayList<>();

        public Order(String id, User owner) {
            this.id = id;
            this.owner = owner;
        }
    }

    /**
     * A merchant's capital turnover (账账易): the application as its papers arrive (see
     * CapitalRoutes for the order of the steps), and once the lender has approved it the credit
     * line and the bills. The user centre reads the state from User.useZzyStatus.
     */
    public static class Credit {
        public final User owner;
        public boolean protocolAgreed;
        /** null until applied; then "applying", "submitted" (all papers in), "approved" (by the lender). */
        public String state;
        public String realName;
        public String idNumber;
        /** Paths in files of the uploaded papers. */
        public final List<String> idCards = new ArrayList<>();
        public String headPortrait;
        public String businessLicense;
        /** The credit line, in yuan. */
        public double totalAmount;
        /** How often the bills screen was entered since the credit was opened. */
        public int entries;
        /** Bills by zzyId, oldest first. */
        public final Map<String, Bill> bills = new LinkedHashMap<>();

        public Credit(User owner) {
            this.owner = owner;
        }
    }

    /**
     * A purchase paid with the credit, to be repaid. repStatus: 1 to repay (counted as 2, overdue,
     * once dueTime has passed), 3 repaid, 4 refunded. repaymentWay: 1 Alipay, 2 WeChat, 3 bank card.
     * Times are epoch milliseconds; payTime is when the purchase was made.
     */
    public static class Bill {
        public final String zzyId;
        public String orderId;
        public String repaymentItem;
        public double amount;
        public int repStatus = 1;
        public long payTime;
        public long dueTime;
        public long repaymentTime;
        public int repaymentWay;
        public String waterCode;
        /** The parts the bill is repaid in, when it is split; empty when it is repaid at once. */
        public final List<Segment> segments = new ArrayList<>();

        public Bill(String zzyId) {
            this.zzyId = zzyId;
        }
    }

    /** One part of a split bill: status 1 to repay, 2 repaid (payTime, repaymentWay, waterNum then set). */
    public static class Segment {
        public final String repOrder;
        public double money;
        public int status = 1;
        public long dueTime;
        public long payTime;
        public int repaymentWay;
        public String waterNum;

        public Segment(String repOrder) {
            this.repOrder = repOrder;
        }
    }

    private static Db db = new Db();

    /** Users by phone. */
    public final Map<String, User> users = new LinkedHashMap<>();
    /** Logged-in users by session id. */
    public final Map<String, User> sessions = new HashMap<>();
    /** Uploaded files (pictures) served back under their path. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** The newest SMS code sent to each phone (a test reads it as the phone's owner would). */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Captcha challenges handed out and not yet used, by challenge, with their user id. */
    public final Map<String, String> challenges = new HashMap<>();
    /** Orders by id, oldest first. */
    public final Map<String, Order> orders = new LinkedHashMap<>();
    /** Capital-turnover accounts by the merchant's phone. */
    public final Map<String, Credit> credits = new HashMap<>();
    private int nextId = 1000;
    /** The newest version of the app: number, download url and notes. */
    public String versionNo = "1";
    public String versionUrl = "";
    public String versionContent = "";

    /** A new number for an id: ids are unique while the server runs. */
    public synchronized int nextId() {
        return ++nextId;
    }

    /** Sends a new 6-digit code to the phone (kept in smsCodes) and answers it. */
    public String sendSmsCode(String phone) {
        String code = String.format("%06d", new java.util.Random().nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    /** Whether the code is the one last sent to the phone; a right code is used up. */
    public boolean checkSmsCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(smsCodes.get(phone))) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    /** The user of the phone, made when it is new. */
    public User user(String phone) {
        User user = users.get(phone);
        if (user == null) {
            user = new User(phone);
            users.put(phone, user);
        }
        return user;
    }

    /** The user's capital-turnover account, made when it is new. */
    public Credit credit(User user) {
        Credit credit = credits.get(user.phone);
        if (credit == null) {
            credit = new Credit(user);
            credits.put(user.phone, credit);
        }
        return credit;
    }

    public static synchronized Db get() {
        return db;
    }

    public static synchronized void reset() {
        db = new Db();
    }
}
