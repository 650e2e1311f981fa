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
        groupBuys.add(new GroupBuy(2, "户外发光字", "web/img/group2.png", 2000, 8, 0));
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
