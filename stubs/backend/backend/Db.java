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
        /** The shop (shipping) addresses the user saved, oldest first. */
        public final List<ShopAddress> shopAddresses = new ArrayList<>();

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
    private int nextId = 1000;
    /** The newest version of the app: number, download url and notes. */
    public String versionNo = "1";
    public String versionUrl = "";
    public String versionContent = "";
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

    public static synchronized Db get() {
        return db;
    }

    public static synchronized void reset() {
        db = new Db();
    }
}
