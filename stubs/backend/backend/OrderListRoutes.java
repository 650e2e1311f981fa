/*
 * Backend stand-in: the logged-in merchant's order lists — the services tab (unfinished orders)
 * and order management (by status) — and what is done from them: appeal, changing the worker,
 * after-sales on a shop order. The lists are built from Db.orders: an id ending in "1" is an
 * installation, "2" a maintenance, "6" a shop order and "7" a group-buying order; status is the
 * code the screens read (service orders: 0 waiting, 1 to pay, 2/7 started, 6 worker on the way,
 * 8 awaiting confirmation, 5 appeal, 3 done, 4 cancelled, 9 expired; shop orders: 0 group to
 * open, 1 to pay, 2 to ship, 3 group filling, 4 shipped, 5 received, 6 evaluated, 7 cancelled,
 * 13 refund applied, 16 exchange applied ...). A shop order's goods are its fields "list" (title,
 * image, price, oid, productSizes), as the web mall makes it. Cancelling, confirming, evaluating
 * and an order's deliveries are OrderDataRoutes'.
 */
package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrderListRoutes {

    /** Rows per page of every list. */
    static final int PAGE_SIZE = 10;

    /** The row fields (MyServiceListBean / OrderListBean) copied from what the order holds. */
    private static final List<String> ROW_FIELDS = Arrays.asList("teamId", "totleCount", "customerName",
            "customerPhone", "addressStr", "area", "heigher", "installType", "maintainType", "maintainCount",
            "predictTime", "maintainTime", "inviteAddress", "shareAddress", "groupaddress");

    /** Service statuses that no longer show on the services tab: done, cancelled, expired. */
    private static final List<String> SERVICE_FINISHED = Arrays.asList("3", "4", "9");
    /** Shop statuses that no longer show on the services tab: evaluated, cancelled. */
    private static final List<String> SHOP_FINISHED = Arrays.asList("6", "7");

    /** The row type the lists read: 1 installation, 2 maintenance, 3 shop order, 4 group buying. */
    static int typeOf(Db.Order order) {
        String last = order.id.substring(order.id.length() - 1);
        if (last.equals("6")) {
            return 3;
        }
        if (last.equals("7")) {
            return 4;
        }
        return last.equals("1") ? 1 : 2;
    }

    static boolean isShop(Db.Order order) {
        return typeOf(order) >= 3;
    }

    /**
     * The order-management tab an order belongs to besides "3" (all): "1" to pay, "0" waiting
     * (service 0; shop: group to open, to ship), "2" under way (service 2, 5, 6, 7, 8; shop: group
     * filling, shipped); null for the others, which only the all tab shows.
     */
    static String tabOf(Db.Order order) {
        String s = order.status;
        if (s.equals("1")) {
            return "1";
        }
        if (isShop(order)) {
            return s.equals("0") || s.equals("2") ? "0" : s.equals("3") || s.equals("4") ? "2" : null;
        }
        return s.equals("0") ? "0" : Arrays.asList("2", "5", "6", "7", "8").contains(s) ? "2" : null;
    }

    /** An amount as the screens print it: 300 for 300.0, 12.5 for 12.5. */
    static String money(double value) {
        return new BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
    }

    /** The worker of Db.workers with the id, or null. */
    static Map<String, Object> worker(String workerId) {
        for (Map<String, Object> w : Db.get().workers) {
            if (w.get("workerId").equals(workerId)) {
                return w;
            }
        }
        return null;
    }

    static String workerIdOf(Db.Order order) {
        return order.worker == null ? null : String.valueOf(order.worker.get("workerId"));
    }

    /** The goods of a shop order (its fields "list"), empty when it has none. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> goods(Db.Order order) {
        Object list = order.fields.get("list");
        return list instanceof List ? (List<Map<String, Object>>) list : new ArrayList<Map<String, Object>>();
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> sizesOf(Map<String, Object> item) {
        Object sizes = item.get("productSizes");
        return sizes instanceof List ? (List<Map<String, Object>>) sizes : new ArrayList<Map<String, Object>>();
    }

    static double number(Object value) {
        return value == null ? 0 : Double.parseDouble(String.valueOf(value));
    }

    /** One list row in the form of MyServiceListBean.ListBean and OrderListBean.ListBean. */
    static Map<String, Object> row(Db.Order order) {
        Map<String, Object> row = new LinkedHashMap<>();
        int type = typeOf(order);
        row.put("taskType", type);
        row.put("type", String.valueOf(type));
        row.put("taskId", order.id);
        row.put("orderId", order.id);
        row.put("status", order.status);
        row.put("cost", money(order.price));
        for (String field : ROW_FIELDS) {
            if (order.fields.containsKey(field)) {
                row.put(field, order.fields.get(field));
            }
        }
        // a shop order's row shows its first goods: title, picture, price, sizes and how many
        List<Map<String, Object>> goods = goods(order);
        if (!goods.isEmpty()) {
            Map<String, Object> first = goods.get(0);
            int count = 0;
            for (Map<String, Object> size : sizesOf(first)) {
                count += (int) number(size.get("buynum"));
            }
            row.put("title", first.get("title"));
            row.put("image", first.get("image"));
            row.put("pricce", money(number(first.get("price"))));
            row.put("buynum", String.valueOf(count));
            row.put("numUnit", sizesOf(first).isEmpty() ? "" : sizesOf(first).get(0).get("num_unit"));
            row.put("sizes", sizesOf(first));
            row.put("totalprices", money(order.price));
        }
        List<Map<String, Object>> workers = new ArrayList<>();
        if (order.worker != null) {
            workers.add(order.worker);
        }
        row.put("worker_list", workers);
        return row;
    }

    /** The page (1-based) of the rows, newest order first, as {code 0, page_total, list}. */
    static Map<String, Object> page(List<Db.Order> orders, String pageParam) {
        List<Map<String, Object>> rows = new ArrayList<>();
        int page = Math.max(1, Integer.parseInt(pageParam == null || pageParam.isEmpty() ? "1" : pageParam));
        List<Db.Order> newestFirst = new ArrayList<>(orders);
        Collections.reverse(newestFirst);
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(newestFirst.size(), page * PAGE_SIZE); i++) {
            rows.add(row(newestFirst.get(i)));
        }
        int pageTotal = (orders.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        return BackendServer.answer(0, "success", "page_total", pageTotal, "list", rows);
    }

    /** The logged-in user's order of the id, or null. */
    static Db.Order own(BackendServer.Req req, String id) {
        Db.Order order = id == null ? null : Db.get().orders.get(id);
        return order == null || order.owner != req.user() ? null : order;
    }

    /**
     * The after-sales lines of a shop order, one per goods: pid its oid, wid its place in the
     * order (from 1); bought number and price summed over its sizes.
     */
    static List<Map<String, Object>> lines(Db.Order order) {
        List<Map<String, Object>> lines = new ArrayList<>();
        int wid = 0;
        for (Map<String, Object> item : goods(order)) {
            wid++;
            int count = 0;
            BigDecimal total = BigDecimal.ZERO;
            List<Map<String, Object>> pSize = new ArrayList<>();
            for (Map<String, Object> size : sizesOf(item)) {
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("colour", size.get("colour"));
                p.put("sizes", size.get("sizes"));
                p.put("powers", size.get("poesrs"));
                p.put("buynum", size.get("buynum"));
                p.put("num_unit", size.get("num_unit"));
                p.put("buyprice", size.get("buyprice"));
                pSize.add(p);
                count += (int) number(size.get("buynum"));
                total = total.add(new BigDecimal(String.valueOf(number(size.get("buyprice"))))
                        .multiply(BigDecimal.valueOf((long) number(size.get("buynum")))));
            }
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("pid", item.get("oid"));
            line.put("wid", wid);
            line.put("smallImage", item.get("image"));
            line.put("title", item.get("title"));
            line.put("buytotalnum", count);
            line.put("buytotalprice", pSize.isEmpty() ? number(item.get("price")) : total.doubleValue());
            line.put("pSize", pSize);
            lines.add(line);
        }
        return lines;
    }

    /** The ApplyAfterSalesBean fields of the order, with the given lines. */
    static Map<String, Object> afterSaleAnswer(Db.Order order, List<Map<String, Object>> olist, Object... more) {
        Object created = order.fields.get("creattime");
        Map<String, Object> answer = BackendServer.answer(1, "success", "orderType", typeOf(order) == 4 ? 2 : 1,
                "orderId", order.id, "ordCreateTime", created == null ? 0L : created, "olist", olist);
        for (int i = 0; i + 1 < more.length; i += 2) {
            answer.put(String.valueOf(more[i]), more[i + 1]);
        }
        return answer;
    }

    static void register() {
        // 我的服务: the unfinished orders of the user, newest first
        BackendServer.route("my/get_order_weiwancheng.ajax", req -> {
            if (req.user() == null) {
                return BackendServer.answer(-1, "未登录");
            }
            List<Db.Order> orders = new ArrayList<>();
            for (Db.Order order : Db.get().orders.values()) {
                List<String> finished = isShop(order) ? SHOP_FINISHED : SERVICE_FINISHED;
                if (order.owner == req.user() && !finished.contains(order.status)) {
                    orders.add(order);
                }
            }
            return page(orders, req.get("page"));
        });

        // 订单管理: status "3" lists every order of the user, the others the orders of that tab
        BackendServer.route("my/task_order_byPage_byStatus.ajax", req -> {
            if (req.user() == null) {
                return BackendServer.answer(-1, "未登录");
            }
            String status = req.get("status", "3");
            List<Db.Order> orders = new ArrayList<>();
            for (Db.Order order : Db.get().orders.values()) {
                if (order.owner == req.user() && (status.equals("3") || status.equals(tabOf(order)))) {
                    orders.add(order);
                }
            }
            return page(orders, req.get("page"));
        });

        // 申诉: taken while the order awaits confirmation or is already under appeal; it moves to 5
        BackendServer.route("my/submit_taskComplain.ajax", req -> {
            if (req.user() == null) {
                return BackendServer.answer(-1, "未登录,请重新登录!");
            }
            Db.Order order = own(req, req.get("taskId"));
            String type = req.get("complainType", "");
            if (order == null || isShop(order)) {
                return BackendServer.answer(1, "订单不存在");
            }
            if (!order.status.equals("8") && !order.status.equals("5")) {
                return BackendServer.answer(1, "当前订单状态不能申诉");
            }
            if (!Arrays.asList("1", "2", "3", "4", "5").contains(type)) {
                return BackendServer.answer(1, "请选择申诉类型");
            }
            if (req.get("complainDesc", "").trim().isEmpty()) {
                return BackendServer.answer(1, "请填写申诉内容");
            }
            Map<String, String> complaint = new LinkedHashMap<>();
            complaint.put("taskId", order.id);
            complaint.put("complainType", type);
            complaint.put("complainDesc", req.get("complainDesc"));
            Db.get().complaints.add(complaint);
            order.status = "5";
            return BackendServer.answer(0, "申诉已提交");
        });

        // 更换师傅: the workers other than the order's own
        BackendServer.route("my/change_worker_list.ajax", req -> {
            if (req.user() == null) {
                return BackendServer.answer(-1, "未登录");
            }
            Db.Order order = own(req, req.get("taskId"));
            if (order == null) {
                return BackendServer.answer(1, "订单不存在");
            }
            List<Map<String, Object>> others = new ArrayList<>();
            for (Map<String, Object> w : Db.get().workers) {
                if (!w.get("workerId").equals(workerIdOf(order))) {
                    others.add(w);
                }
            }
            return BackendServer.answer(0, "success", "list", others);
        });

        // The worker changes only while the matched order is not yet paid (status 1)
        BackendServer.route("my/change_worker.ajax", req -> {
            if (req.user() == null) {
                return BackendServer.answer(-1, "未登录,请重新登录!");
            }
            Db.Order order = own(req, req.get("task_id"));
            Map<String, Object> worker = worker(req.get("workerId", ""));
            if (order == null) {
                return BackendServer.answer(1, "订单不存在");
            }
            if (!order.status.equals("1")) {
                return BackendServer.answer(1, "当前订单状态不能更换师傅");
            }
            if (worker == null || worker.get("workerId").equals(workerIdOf(order))) {
                return BackendServer.answer(1, "请选择其他师傅");
            }
            order.worker = new LinkedHashMap<>(worker);
            return BackendServer.answer(0, "更换成功");
        });

        // 申请售后: the goods of a signed-for shop order
        BackendServer.route("pro/applyaftersale.ajax", req -> {
            if (req.user() == null) {
                return BackendServer.answer(-1, "未登录,请重新登录!");
            }
            Db.Order order = own(req, req.get("orderId"));
            if (order == null || !isShop(order)) {
                return BackendServer.answer(0, "订单不存在");
            }
            return afterSaleAnswer(order, lines(order));
        });

        // The application: applyStatus 1 exchange/return, 2 refund (not for group-buying orders);
        // aftersale names the lines as "pid,wid;pid,wid". The order moves to 16 or 13.
        BackendServer.route("pro/sumbitapplications.ajax", req -> {
            if (req.user() == null) {
                return BackendServer.answer(-1, "未登录,请重新登录!");
            }
            Db.Order order = own(req, req.get("orderId"));
            String applyStatus = req.get("applyStatus", "");
            if (order == null || !isShop(order)) {
                return BackendServer.answer(0, "订单不存在");
            }
            if (!order.status.equals("5")) {
                return BackendServer.answer(0, "该订单不能申请售后");
            }
            if (!applyStatus.equals("1") && !applyStatus.equals("2")) {
                return BackendServer.answer(0, "请选择售后类型");
            }
            if (applyStatus.equals("2") && typeOf(order) == 4) {
                return BackendServer.answer(0, "拼团订单不能退款");
            }
            if (req.get("reason", "").trim().isEmpty()) {
                return BackendServer.answer(0, "请输入退货/换货原因");
            }
            Db.AfterSale afterSale = new Db.AfterSale(order, applyStatus, req.get("reason"));
            BigDecimal refund = BigDecimal.ZERO;
            for (String picked : req.get("aftersale", "").split(";")) {
                Map<String, Object> found = null;
                for (Map<String, Object> line : lines(order)) {
                    if ((line.get("pid") + "," + line.get("wid")).equals(picked)) {
                        found = line;
                    }
                }
                if (found == null || afterSale.lines.contains(picked)) {
                    return BackendServer.answer(0, "请选择订单中的商品");
                }
                afterSale.lines.add(picked);
                refund = refund.add(new BigDecimal(String.valueOf(found.get("buytotalprice"))));
            }
            afterSale.status = applyStatus.equals("2") ? 1 : 2;
            afterSale.refundPrice = applyStatus.equals("2") ? refund.doubleValue() : 0;
            afterSale.updateTime = System.currentTimeMillis();
            Db.get().afterSales.put(order.id, afterSale);
            order.status = applyStatus.equals("2") ? "13" : "16";
            return BackendServer.answer(1, "提交申请成功");
        });

        // 售后详情: the application's state and the lines applied for
        BackendServer.route("pro/lookrefrep.ajax", req -> {
            if (req.user() == null) {
                return BackendServer.answer(-1, "未登录,请重新登录!");
            }
            Db.Order order = own(req, req.get("orderId"));
            Db.AfterSale afterSale = order == null ? null : Db.get().afterSales.get(order.id);
            if (afterSale == null) {
                return BackendServer.answer(0, "暂无售后申请");
            }
            List<Map<String, Object>> olist = new ArrayList<>();
            for (Map<String, Object> line : lines(order)) {
                if (afterSale.lines.contains(line.get("pid") + "," + line.get("wid"))) {
                    olist.add(line);
                }
            }
            Object paymentType = order.fields.get("paymentType");
            return afterSaleAnswer(order, olist, "status", afterSale.status, "updateTime", afterSale.updateTime,
                    "paymentType", paymentType == null ? 0 : paymentType, "refundPrice", afterSale.refundPrice);
        });
    }
}
