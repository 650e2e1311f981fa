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
    /** Wallets by merchant. */
    public final Map<User, Wallet> wallets = new HashMap<>();
    /** Card payments waiting for their SMS code: order id -> the card it is paid with. */
    public final Map<String, Card> cardPayments = new HashMap<>();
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
