/*
 * Backend stand-in: the state the server keeps in memory while it runs. Each area keeps what it
 * needs here; tests may call reset() for a clean start.
 */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Db {

    /**
     * A merchant account. merchant holds the fields of WechatBean.MerchantBean (name, logo, regPhone,
     * principalName, principalPhone, address, business, idCard); hasInfo is 1 while they are still
     * to be filled in; useZzyStatus is the capital-turnover state the user centre reads. The phone
     * changes only with the account's phone (AccountRoutes), which moves it in users too.
     */
    public static class User {
        public String phone;
        public String password;
        /** The WeChat id bound to the account, or null. */
        public String wechatId;
        public int hasInfo = 1;
        public int useZzyStatus;
        public final Map<String, Object> merchant = new LinkedHashMap<>();
        /** The days (yyyy-MM-dd) the user signed in on, oldest first; one entry a day. */
        public final List<String> signs = new ArrayList<>();
        /** The day (yyyy-MM-dd) the user last opened the app, asked by the sign reminder. */
        public String lastVisit;
        /** The shop (shipping) addresses the user saved, oldest first. */
        public final List<ShopAddress> shopAddresses = new ArrayList<>();
        /** The name given at real-name authentication (merchant.idCard holds the number), or null. */
        public String realName;
        /** The merchant's coupons, as handed out; coupon/check.ajax lists those not yet expired. */
        public final List<Coupon> coupons = new ArrayList<>();

        public User(String phone) {
            this.phone = phone;
            merchant.put("regPhone", phone);
        }
    }

    /**
     * A published order. id ends in "1" for an installation, "2" for a maintenance (the order
     * screens read the last character); status is the order screens' code ("0" waiting for a
     * worker ... see OrderRoutes); fields holds what was published and what the screens read.
     * A shop order (made by the web mall) ends in "6" when single, "7" when a group order (the
     * shop and deal screens read the last character), with the shop screens' status ("0".."20",
     * see OrderDataRoutes).
     */
    public static class Order {
        public final String id;
        public final User owner;
        public String status = "0";
        /** What the merchant pays for it, in yuan. */
        public double price;
        public boolean paid;
        public final Map<String, Object> fields = new LinkedHashMap<>();
        /** Its pictures: paths in files (or whole urls). */
        public final List<String> images = new ArrayList<>();
        /** Its light boxes as published (the lightboxJson part): mid, mheight, mwidth, marea, amount. */
        public final List<Map<String, Object>> lightBoxes = new ArrayList<>();
        /**
         * The worker who took it, as the worker app sets it: workerId, name, phone, logo, grade,
         * finishCount, addressStr, tag. null while nobody has.
         */
        public Map<String, Object> worker;
        /** What was sent to it, oldest first. */
        public final List<Delivery> deliveries = new ArrayList<>();
        /** The merchant's evaluation once given (level, optionId, describe); null before. */
        public Map<String, Object> evaluation;

        public Order(String id, User owner) {
            this.id = id;
            this.owner = owner;
        }
    }

    /** A coupon: ctype 1 for installation, else maintenance; money in yuan; expiretime epoch ms. */
    public static class Coupon {
        public final int ctype;
        public final String couponName;
        public final double money;
        public final long expiretime;

        public Coupon(int ctype, String couponName, double money, long expiretime) {
            this.ctype = ctype;
            this.couponName = couponName;
            this.money = money;
            this.expiretime = expiretime;
        }
    }

    /** A banner of the home tab: its picture and the page it opens (paths on this server). */
    public static class Banner {
        public final String image;
        public final String page;

        public Banner(String image, String page) {
            this.image = image;
            this.page = page;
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
        /** The days a purchase paid with the credit has until its bill is due. */
        public int termDays = 30;
        /** How often the bills screen was entered since the credit was opened. */
        public int entries;
        /** Bills by zzyId, oldest first. */
        public final Map<String, Bill> bills = new LinkedHashMap<>();

        public Credit(User owner) {
            this.owner = owner;
        }
    }

    /**
     * A group-buying offer: stock left (num), people joined, and its end (epoch ms, 0: none).
     * Its page is web/groupbuy.html?id=<id>.
     */
    public static class GroupBuy {
        public final int id;
        public final String title;
        public final String image;
        public int num;
        public int joined;
        public final long closetime;

        public GroupBuy(int id, String title, String image, int num, int joined, long closetime) {
            this.id = id;
            this.title = title;
            this.image = image;
            this.num = num;
            this.joined = joined;
            this.closetime = closetime;
        }
    }

    /** A work team, found by its phone, with the tasks it finished (newest first). */
    public static class Team {
        public final String phone;
        public final String name;
        /** Rating. */
        public final String fen;
        public final int workerOfCount;
        public final String note;
        /** Badge codes "1".."4", comma separated. */
        public final String tag;
        public final String logo;
        public final List<Task> finishtask = new ArrayList<>();

        public Team(String phone, String name, String fen, int workerOfCount, String note, String tag, String logo) {
            this.phone = phone;
            this.name = name;
            this.fen = fen;
            this.workerOfCount = workerOfCount;
            this.note = note;
            this.tag = tag;
            this.logo = logo;
        }
    }

    /** A finished task of a team: the address, the light box's area and height, when, the photos. */
    public static class Task {
        public final String addressStr;
        public final String addressWrite;
        public final String area;
        public final String heigher;
        public final long predictTime;
        public final List<String> images = new ArrayList<>();

        public Task(String addressStr, String addressWrite, String area, String heigher, long predictTime, String... images) {
            this.addressStr = addressStr;
            this.addressWrite = addressWrite;
            this.area = area;
            this.heigher = heigher;
            this.predictTime = predictTime;
            this.images.addAll(java.util.Arrays.asList(images));
        }
    }

    /** An activity of the activity centre: its picture and title; its page is web/activity.html?id=<id>. */
    public static class Activity {
        public final int id;
        public final String title;
        public final String image;

        public Activity(int id, String title, String image) {
            this.id = id;
            this.title = title;
            this.image = image;
        }
    }

    /** A delivery of an order, as the carrier reports it; traces hold acceptStation, acceptTime. */
    public static class Delivery {
        public final String shippingCode;
        public final String shippingName;
        public final String shippingPhone;
        /** The stations passed, oldest first; acceptTime as "yyyy-MM-dd HH:mm:ss". */
        public final List<Map<String, String>> traces = new ArrayList<>();

        public Delivery(String shippingCode, String shippingName, String shippingPhone) {
            this.shippingCode = shippingCode;
            this.shippingName = shippingName;
            this.shippingPhone = shippingPhone;
        }
    }

    /**
     * An after-sales application on a shop order: applyStatus "1" return/exchange, "2" refund;
     * status is what the after-sales detail reads (1 refund submitted, 2 exchange submitted, 3..8
     * as the shop handles it); lines are the order's goods applied for, as "pid,wid".
     */
    public static class AfterSale {
        public final Order order;
        public final String applyStatus;
        public final String reason;
        public final List<String> lines = new ArrayList<>();
        public int status;
        public long updateTime;
        public double refundPrice;

        public AfterSale(Order order, String applyStatus, String reason) {
            this.order = order;
            this.applyStatus = applyStatus;
            this.reason = reason;
        }
    }

    /** A shipping address of a user's shop: the fields of ShopAddressListBean.ShippingAddress. */
    public static class ShopAddress {
        public int id;
        public String name;
        public String telephone;
        public String address;
        public String province;
        public String city;
    }

    /**
     * An area of the city lists: parentId is the areaId of the area it lies in (null at the top);
     * isOpen 1 is open for orders, 0 not yet.
     */
    public static class Area {
        public final int id;
        public final String areaId;
        public final String parentId;
        public final String areaName;
        public int isOpen;

        public Area(int id, String areaId, String parentId, String areaName, int isOpen) {
            this.id = id;
            this.areaId = areaId;
            this.parentId = parentId;
            this.areaName = areaName;
            this.isOpen = isOpen;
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

    /**
     * A merchant's wallet (see WalletRoutes): the balance in cents, its account entries oldest
     * first, and the bank cards.
     */
    public static class Wallet {
        public long balance;
        public final List<Entry> entries = new ArrayList<>();
        public final List<Card> cards = new ArrayList<>();

        /** Books money (cents; income positive, expense negative) on the balance as a new entry. */
        public Entry book(String title, long money, String orderId) {
            balance += money;
            Entry entry = new Entry(Db.get().nextId(), title, money, balance, orderId);
            entries.add(entry);
            return entry;
        }
    }

    /** One account entry: money and the balance after it in cents, the time in milliseconds. */
    public static class Entry {
        public final int id;
        public final String title;
        public final long money;
        public final long balance;
        public final String orderId;
        public final long time = System.currentTimeMillis();

        public Entry(int id, String title, long money, long balance, String orderId) {
            this.id = id;
            this.title = title;
            this.money = money;
            this.balance = balance;
            this.orderId = orderId;
        }
    }

    /** A bank card: phone is the number the bank sends its SMS codes to. */
    public static class Card {
        public int id;
        public int bankId;
        public String bankName;
        public String cardNo;
        public String realname;
        public String phone;
        public String idcardNo;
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
    /**
     * Whether the card payment service pays (pay/rongbaoPay.ajax). It is a billing service that is
     * not rebuilt: it answers unpaid; only a test sets this.
     */
    public boolean cardPaymentsGoThrough;
    /** Wallets by merchant. */
    public final Map<User, Wallet> wallets = new HashMap<>();
    /** Card payments waiting for their SMS code: order id -> the card it is paid with. */
    public final Map<String, Card> cardPayments = new HashMap<>();
    /** Shop orders to be paid with the credit, waiting for their SMS code (zzy/lijipayment). */
    public final Set<String> creditPayments = new HashSet<>();
    /**
     * Card repayments of capital-turnover bills not yet gone through: the bill's zzyId or the
     * segment's repOrder -> the card it is repaid with.
     */
    public final Map<String, Card> repaymentCards = new HashMap<>();
    /**
     * The workers an order's worker can be changed to, in the order they are offered, in the form
     * of Order.worker (workerId, name, phone, logo, grade, finishCount, addressStr, tag).
     */
    public final List<Map<String, Object>> workers = new ArrayList<>();
    /** Appeals filed on orders: taskId, complainType, complainDesc. */
    public final List<Map<String, String>> complaints = new ArrayList<>();
    /** After-sales applications by order id. */
    public final Map<String, AfterSale> afterSales = new LinkedHashMap<>();
    private int nextId = 1000;
    /** The newest version of the app: number, name, download url and notes. */
    public String versionNo = "1";
    public String versionName = "1.0";
    public String versionUrl = "";
    public String versionContent = "";
    /** The home tab's banners, group buys and teams, and the activity centre, as the stand-in starts. */
    public final List<Banner> banners = new ArrayList<>();
    public final List<GroupBuy> groupBuys = new ArrayList<>();
    public final List<Team> teams = new ArrayList<>();
    public final List<Activity> activities = new ArrayList<>();

    public Db() {
        long now = System.currentTimeMillis();
        long day = 24L * 3600 * 1000;
        activities.add(new Activity(1, "新店开业灯箱八折", "web/img/activity1.png"));
        activities.add(new Activity(2, "维修服务满减", "web/img/activity2.png"));
        banners.add(new Banner("web/img/banner1.png", "web/activity.html?id=1"));
        banners.add(new Banner("web/img/banner2.png", "web/activity.html?id=2"));
        groupBuys.add(new GroupBuy(1, "LED超薄灯箱", "web/img/group1.png", 120, 36, now + 2 * day));
        groupBuys.add(new GroupBuy(2, "户外发光字", "web/img/group2.png", 2500, 8, 0));
        groupBuys.add(new GroupBuy(3, "亚克力门头", "web/img/group3.png", 50, 50, now - day));
        Team team = new Team("13900000001", "金牌安装队", "4.9", 6, "十年灯箱安装经验", "1,2", "web/img/team1.png");
        team.finishtask.add(new Task("浙江省杭州市西湖区", "文三路100号", "12", "3", now - 2 * day,
                "web/img/task1.png", "web/img/task2.png"));
        team.finishtask.add(new Task("浙江省杭州市上城区", "解放路8号", "6", "2.5", now - 5 * day, "web/img/task3.png"));
        teams.add(team);
        teams.add(new Team("13900000002", "快修小组", "4.7", 3, "当天上门维修", "3", "web/img/team2.png"));
        teams.add(new Team("13900000003", "城东施工队", "4.5", 8, "大型户外广告施工", "2,4", ""));
        for (String image : new String[]{"activity1", "activity2", "banner1", "banner2", "group1", "group2",
                "group3", "team1", "team2", "task1", "task2", "task3"}) {
            files.put("web/img/" + image + ".png", picture(image.hashCode()));
        }
    }

    /** A small PNG of one colour, served for the pictures above. */
    private static byte[] picture(int rgb) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
    /**
     * The areas of the city lists, in list order: some open, some not; some second-level areas
     * have a third level and some have none.
     */
    public final List<Area> areas = new ArrayList<>();

    {
        String[][] list = {
                // areaId, parentId, name, isOpen
                {"440000", null, "广东省", "1"},
                {"440300", "440000", "深圳市", "1"},
                {"440305", "440300", "南山区", "1"},
                {"440304", "440300", "福田区", "1"},
                {"440306", "440300", "宝安区", "0"},
                {"440100", "440000", "广州市", "1"},
                {"441900", "440000", "东莞市", "0"},
                {"110000", null, "北京市", "1"},
                {"110105", "110000", "朝阳区", "1"},
                {"110108", "110000", "海淀区", "0"},
                {"430000", null, "湖南省", "0"},
                {"430100", "430000", "长沙市", "1"},
        };
        for (int i = 0; i < list.length; i++) {
            areas.add(new Area(i + 1, list[i][0], list[i][1], list[i][2], Integer.parseInt(list[i][3])));
        }
    }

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

    /** The merchant's wallet, made empty when it is new. */
    public Wallet wallet(User user) {
        Wallet wallet = wallets.get(user);
        if (wallet == null) {
            wallet = new Wallet();
            wallets.put(user, wallet);
        }
        return wallet;
    }

    public static synchronized Db get() {
        return db;
    }

    public static synchronized void reset() {
        db = new Db();
    }
}
