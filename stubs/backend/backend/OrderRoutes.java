/*
 * Backend stand-in: ordering a service — the quote for a maintenance or an installation, the
 * publishing of it as an order (Db.Order) for the order screens, the maintenance page
 * configuration and the billing-standard page (Config.WEBVIEW_JIFEI).
 *
 * The quote, in yuan (each item rounded to 2 decimals):
 *   maintenance  = start fee 50 (qibu)
 *                + 30 per point (weixiudain = 30 x maintainCount)
 *                + a height surcharge of 10 per metre above 3 m (heigh)
 *                + the thanks cost sent (thank)
 *   installation = start fee 100 (qibu)
 *                + 20 per m2 of the area sent (mj)
 *                + 80 for each day beyond the first (manhour)
 *                + a height surcharge of 15 per metre above 3 m (heigh)
 *                + a night surcharge of 30% of the above for the night slot (dayornight 1)
 *                + the thanks cost sent (thank)
 *   There are no coupons (youhui 0) and no city surcharge (city 0): total = the sum. The
 *   stand-in has no map, so the city it names is the first point sent ("lat,lng").
 * Publishing stores the order at the total of the same rule.
 *
 * Order status codes (Db.Order.status), as the order screens (MyServiceListAdapter,
 * OrderDataActivity) label them:
 *   0 published, waiting for a worker (待接单; 待拼成 when pooled): the merchant may cancel
 *   1 a worker matched, to pay (已匹配 / 已拼成): pay or change the worker
 *   2 worker assigned, in progress: the expected start is shown (预计 ... 开始)
 *   7 in progress, shown as 2 with the expected start
 *   6 the worker is on the way (师傅已准备出发)
 *   8 work finished, awaiting the merchant's confirmation (confirm, or appeal)
 *   5 under appeal
 *   3 done (已完成), 4 cancelled (已取消), 9 expired (已过期)
 * Publishing makes an order with status 0.
 */
package backend;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrderRoutes {

    static final double MAINTAIN_START = 50;
    static final double MAINTAIN_PER_POINT = 30;
    static final double MAINTAIN_PER_METRE = 10;
    static final double INSTALL_START = 100;
    static final double INSTALL_PER_M2 = 20;
    static final double INSTALL_PER_EXTRA_DAY = 80;
    static final double INSTALL_PER_METRE = 15;
    static final double INSTALL_NIGHT_RATE = 0.3;
    /** Heights up to this are free of the height surcharge. */
    static final int FREE_HEIGHT = 3;

    /** A field that is missing or not a number: answered as code 1 with the message. */
    static class Refused extends Exception {
        Refused(String msg) {
            super(msg);
        }
    }

    /** A maintenance quote: its items and the task it was made for. */
    static class MaintainQuote {
        int count;
        int height;
        long time;
        double points;
        double heightFee;
        double thanks;
        double total;
    }

    /** An installation quote: its items and the task it was made for. */
    static class InstallQuote {
        double area;
        double height;
        int days;
        int night;
        double areaFee;
        double heightFee;
        double nightFee;
        double thanks;
        double total;
    }

    static void register() {
        BackendServer.route("offer/offer_maintain_detail.ajax", req -> {
            try {
                MaintainQuote q = maintainQuote(req);
                Map<String, Object> task = new LinkedHashMap<>();
                task.put("city", city(req));
                task.put("address", req.get("address"));
                task.put("maintainEvn", integer(req, "maintainEvn", "请完善维修内容!"));
                task.put("maintainCount", q.count);
                task.put("heigher", q.height);
                task.put("maintainTime", q.time);
                task.put("thanksCost", (int) q.thanks);
                return BackendServer.answer(0, "报价成功", "qibu", money(MAINTAIN_START), "city", "0",
                        "weixiudain", money(q.points), "heigh", money(q.heightFee), "thank", money(q.thanks),
                        "youhui", "0", "total", money(q.total), "maintainTime", q.time, "maintaintask", task);
            } catch (Refused e) {
                return BackendServer.answer(1, e.getMessage());
            }
        });

        BackendServer.route("offer/offer_install_detail.ajax", req -> {
            try {
                InstallQuote q = installQuote(req);
                Map<String, Object> task = new LinkedHashMap<>();
                task.put("city", city(req));
                task.put("address", req.get("address"));
                task.put("installType", integer(req, "installType", "请选择安装类型!"));
                task.put("installEvn", integer(req, "installEvn", "请完善安装内容!"));
                task.put("lightboxCount", integer(req, "lightboxCount", "请增加安装灯箱规格!"));
                task.put("lightboxJson", sizes(sizeList(req.get("lightboxJson"))));
                task.put("area", q.area);
                task.put("heigher", q.height);
                task.put("manhour", q.days);
                task.put("dayornight", q.night);
                task.put("thanksCost", req.get("thanksCost", "0"));
                return BackendServer.answer(0, "报价成功", "qibu", money(INSTALL_START), "city", "0",
                        "mj", money(q.areaFee), "heigh", money(q.heightFee), "dayOrNight", String.valueOf(q.night),
                        "thank", money(q.thanks), "youhui", "0", "total", money(q.total), "manhour", q.days,
                        "installtask", task);
            } catch (Refused e) {
                return BackendServer.answer(1, e.getMessage());
            }
        });

        BackendServer.route("my/release_maintain_task.ajax", req -> {
            Db.User user = req.user();
            if (user == null) {
                return BackendServer.answer(-1, "未登录,请重新登录!");
            }
            try {
                MaintainQuote q = maintainQuote(req);
                required(req, "请完善维修地点信息!", "address", "addressWrite");
                required(req, "客户姓名不能为空!", "customerName");
                required(req, "客户手机号不能为空!", "customerPhone");
                if (q.time == 0) {
                    throw new Refused("请选择上门维修时间!");
                }
                int maintainType = integer(req, "maintainType", "请选择维修类型!");
                int maintainMethod = integer(req, "maintainMethod", "请选择维修方式!");
                int maintainEvn = integer(req, "maintainEvn", "请完善维修内容!");
                Db.Order order = publish(req, user, "2", q.total);
                Map<String, Object> f = order.fields;
                List<String> written = Arrays.asList(req.get("addressWrite").split(";"));
                f.put("addressStrList", written);
                f.put("addressCount", written.size());
                f.put("problemType", req.get("problemType", "1"));
                f.put("maintainType", maintainType);
                f.put("maintainMethod", maintainMethod);
                f.put("maintainEvn", maintainEvn);
                f.put("maintainCount", q.count);
                f.put("heigher", q.height);
                f.put("maintainTime", q.time);
                f.put("maintainCost", order.price);
                f.put("maintainImgs", String.join(",", order.images));
                f.put("maintainImgList", new ArrayList<>(order.images));
                return BackendServer.answer(0, "发布成功");
            } catch (Refused e) {
                return BackendServer.answer(1, e.getMessage());
            }
        });

        BackendServer.route("my/release_install_task.ajax", req -> {
            Db.User user = req.user();
            if (user == null) {
                return BackendServer.answer(-1, "未登录,请重新登录!");
            }
            try {
                InstallQuote q = installQuote(req);
                required(req, "请完善安装地点信息!", "address", "addressWrite");
                required(req, "客户姓名不能为空!", "customerName");
                required(req, "客户手机号不能为空!", "customerPhone");
                long predictTime = time(req.get("predictTime"));
                if (predictTime == 0) {
                    throw new Refused("请选择上门安装时间!");
                }
                int installType = integer(req, "installType", "请选择安装类型!");
                int installEvn = integer(req, "installEvn", "请完善安装内容!");
                int lightboxCount = integer(req, "lightboxCount", "请增加安装灯箱规格!");
                List<Map<String, Object>> sizes = sizeList(req.get("lightboxJson"));
                Db.Order order = publish(req, user, "1", q.total);
                Map<String, Object> f = order.fields;
                f.put("installType", installType);
                f.put("installEvn", installEvn);
                f.put("lightboxCount", lightboxCount);
                f.put("lightboxJson", sizes(sizes));
                order.lightBoxes.addAll(sizes);
                f.put("area", req.get("area"));
                f.put("heigher", q.height);
                f.put("manhour", q.days);
                f.put("dayornight", q.night);
                f.put("predictTime", predictTime);
                f.put("installCost", order.price);
                f.put("installImgs", String.join(",", order.images));
                f.put("installImgList", new ArrayList<>(order.images));
                return BackendServer.answer(0, "发布成功");
            } catch (Refused e) {
                return BackendServer.answer(1, e.getMessage());
            }
        });

        // The choices of the maintenance page, under the codes the publish call sends.
        BackendServer.route("config/maintain_page_conf.ajax", req -> BackendServer.answer(0, "success",
                "problemType", options("电源问题", "灯箱问题", "接线问题", "其他问题"),
                "maintainType", options("灯箱", "软膜天花"),
                "maintainMethod", options("单点维修", "全部维修"),
                "maintainEvn", options("室内", "室外")));

        // 计费标准: the rule above, as a page.
        BackendServer.route("web/fees.html", req -> WebRoutes.page("计费标准",
                "<h3>维修</h3><p>起步价 " + money(MAINTAIN_START) + " 元; 每个维修点 " + money(MAINTAIN_PER_POINT)
                        + " 元; 高于 " + FREE_HEIGHT + "m 每米加 " + money(MAINTAIN_PER_METRE) + " 元; 另加感谢费.</p>"
                        + "<h3>安装</h3><p>起步价 " + money(INSTALL_START) + " 元; 每平方米 " + money(INSTALL_PER_M2)
                        + " 元; 第一天之后每天 " + money(INSTALL_PER_EXTRA_DAY) + " 元; 高于 " + FREE_HEIGHT + "m 每米加 "
                        + money(INSTALL_PER_METRE) + " 元; 夜间 (22:00-8:00) 加收 " + (int) (INSTALL_NIGHT_RATE * 100)
                        + "%; 另加感谢费.</p>"));
    }

    static MaintainQuote maintainQuote(BackendServer.Req req) throws Refused {
        MaintainQuote q = new MaintainQuote();
        q.count = integer(req, "maintainCount", "请选择维修点数量!");
        q.height = integer(req, "heigher", "请加上灯箱高度!");
        q.time = time(req.get("maintainTime"));
        q.points = round(MAINTAIN_PER_POINT * q.count);
        q.heightFee = round(MAINTAIN_PER_METRE * Math.max(0, q.height - FREE_HEIGHT));
        q.thanks = number(req.get("thanksCost", "0"), "感谢费有误!");
        q.total = round(MAINTAIN_START + q.points + q.heightFee + q.thanks);
        return q;
    }

    static InstallQuote installQuote(BackendServer.Req req) throws Refused {
        InstallQuote q = new InstallQuote();
        q.area = number(req.get("area"), "请增加安装灯箱规格!");
        q.height = number(req.get("heigher"), "请加上安装高度!");
        q.days = integer(req, "manhour", "请选择安装时长!");
        q.night = integer(req, "dayornight", "请选择安装时间段!");
        q.areaFee = round(INSTALL_PER_M2 * q.area);
        q.heightFee = round(INSTALL_PER_METRE * Math.max(0, q.height - FREE_HEIGHT));
        double work = INSTALL_START + q.areaFee + INSTALL_PER_EXTRA_DAY * Math.max(0, q.days - 1) + q.heightFee;
        q.nightFee = q.night == 1 ? round(work * INSTALL_NIGHT_RATE) : 0;
        q.thanks = number(req.get("thanksCost", "0"), "感谢费有误!");
        q.total = round(work + q.nightFee + q.thanks);
        return q;
    }

    /** A new order of the user, status 0, with the fields both kinds share and the pictures sent. */
    static Db.Order publish(BackendServer.Req req, Db.User user, String kind, double price) {
        Db db = Db.get();
        String id = db.nextId() + kind;
        Db.Order order = new Db.Order(id, user);
        order.price = price;
        int n = 0;
        for (byte[] picture : req.files.values()) {
            String path = "web/task/" + id + "/" + (++n) + ".png";
            db.files.put(path, picture);
            order.images.add(req.base + path);
        }
        Map<String, Object> f = order.fields;
        f.put("id", id);
        f.put("taskId", id);
        f.put("orderId", id);
        f.put("taskType", Integer.parseInt(kind));
        f.put("releaseTime", System.currentTimeMillis());
        f.put("city", city(req));
        f.put("address", req.get("address"));
        f.put("addressWrite", req.get("addressWrite"));
        f.put("addressStr", req.get("addressWrite"));
        f.put("customerName", req.get("customerName"));
        f.put("customerPhone", req.get("customerPhone"));
        f.put("merchantRegPhone", user.phone);
        f.put("expressId", req.get("expressId", ""));
        f.put("note", req.get("note", ""));
        f.put("thanksCost", req.get("thanksCost", "0"));
        f.put("youhui_cost", 0.0);
        f.put("cost", money(price));
        db.orders.put(id, order);
        return order;
    }

    static void required(BackendServer.Req req, String msg, String... names) throws Refused {
        for (String name : names) {
            if (req.get(name, "").trim().isEmpty()) {
                throw new Refused(msg);
            }
        }
    }

    static int integer(BackendServer.Req req, String name, String msg) throws Refused {
        double value = number(req.get(name), msg);
        if (value != Math.rint(value)) {
            throw new Refused(msg);
        }
        return (int) value;
    }

    static double number(String text, String msg) throws Refused {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            throw new Refused(msg);
        }
    }

    /** "yyyy-MM-dd H:00:00" as the screens send it, in ms; 0 when not chosen. */
    static long time(String text) throws Refused {
        if (text == null || text.isEmpty()) {
            return 0;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd H:mm:ss").parse(text).getTime();
        } catch (ParseException e) {
            throw new Refused("时间格式错误!");
        }
    }

    /** The first point of "lat,lng;lat,lng" (no map here to name its city), or "". */
    static String city(BackendServer.Req req) {
        return req.get("address", "").split(";")[0];
    }

    /** The light-box sizes as the order screens read them: "height,width,area,id;...". */
    static String sizes(List<Map<String, Object>> list) {
        StringBuilder text = new StringBuilder();
        for (Map<String, Object> size : list) {
            if (text.length() > 0) {
                text.append(';');
            }
            text.append(size.get("mheight")).append(',').append(size.get("mwidth")).append(',')
                    .append(size.get("marea")).append(',').append(size.get("mid"));
        }
        return text.toString();
    }

    /** The light-box sizes sent as JSON: [{mid, mheight, mwidth, marea, amount}], numbers as sent. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> sizeList(String json) throws Refused {
        List<Map<String, Object>> list = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) {
            return list;
        }
        try {
            for (Object entry : BackendServer.fromJson(json, List.class)) {
                Map<String, Object> size = new LinkedHashMap<>();
                Map<String, Object> sent = (Map<String, Object>) entry;
                size.put("mid", ((Number) sent.get("mid")).intValue());
                size.put("mheight", sent.get("mheight"));
                size.put("mwidth", sent.get("mwidth"));
                size.put("marea", sent.get("marea"));
                size.put("amount", ((Number) sent.get("amount")).intValue());
                list.add(size);
            }
        } catch (RuntimeException e) {
            throw new Refused("灯箱规格有误!");
        }
        return list;
    }

    static List<Map<String, Object>> options(String... names) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> option = new LinkedHashMap<>();
            option.put("id", i + 1);
            option.put("name", names[i]);
            list.add(option);
        }
        return list;
    }

    static double round(double value) {
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /** Yuan as the screens show it: "170", "12.5". */
    static String money(double value) {
        return BigDecimal.valueOf(round(value)).stripTrailingZeros().toPlainString();
    }
}
