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

    /** A worker who can be put on an order; an order names its worker in fields "workerId". */
    public static class Worker {
        public final String workerId;
        public final String name;
        public String phone;
        public String logo;
        public String grade;
        public int finishCount;
        public String addressStr;
        /** The worker's badges, digits "1".."4" as the order lists read them, e.g. "13". */
        public String tag;

        public Worker(String workerId, String name) {
            this.workerId = workerId;
            this.name = name;
        }
    }

    /**
     * An after-sales application on a shop order: applyStatus "1" exchange/return, "2" refund;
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
    /** The workers an order's worker can be changed to, in the order they are offered. */
    public final List<Worker> workers = new ArrayList<>();
    /** Appeals filed on orders: taskId, complainType, complainDesc. */
    public final List<Map<String, String>> complaints = new ArrayList<>();
    /** After-sales applications by order id. */
    public final Map<String, AfterSale> afterSales = new LinkedHashMap<>();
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

    public static synchronized Db get() {
        return db;
    }

    public static synchronized void reset() {
        db = new Db();
    }
}
