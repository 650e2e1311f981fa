/*
 * Backend stand-in: one order's screens — a service order's detail, pictures and light boxes, its
 * cancel, the confirmation of the finished work and the evaluation; a shop order's detail, its
 * cancel and its deliveries.
 *
 * Service order status (Db.Order.status, as the order screens read it): "0" waiting for a worker,
 * "1" to pay, "2"/"7" started, "6" the worker on the way, "8" awaiting the merchant's
 * confirmation, "3" done, "4" cancelled, "9" expired, "5" under appeal. The worker app moves an
 * order from 0 to 8; here the merchant cancels one no worker has taken (0 -> 4), confirms the
 * finished work (8 -> 3) and evaluates a done order once (kept in Db.Order.evaluation).
 *
 * Shop order status ("0".."20", as the shop screens read it): "0" group waiting to open, "1" to
 * pay, "2" paid, waiting for delivery, "3" group waiting to fill, "4" on its way, "5" received,
 * "6" evaluated, "7" cancelled, "8" refunded, ... The mall makes and ships them; here the
 * merchant cancels one not yet paid ("0"/"1" -> "7") and follows its deliveries.
 */
package backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrderDataRoutes {

    /** The evaluation options of each level (1 to 5 stars): id, name. */
    private static final String[][] OPTIONS = {
            {"1", "师傅迟到", "2", "态度不好", "3", "安装质量差"},
            {"4", "沟通不畅", "5", "施工较慢", "6", "现场不整洁"},
            {"7", "服务一般", "8", "基本准时", "9", "质量一般"},
            {"10", "准时到达", "11", "服务热情", "12", "质量较好"},
            {"13", "技术专业", "14", "准时高效", "15", "服务周到", "16", "现场整洁"},
    };

    /** The logged-in user's order of the request parameter, or the answer that refuses it. */
    private static Object owned(BackendServer.Req req, String param) {
        Db.User user = req.user();
        if (user == null) {
            return BackendServer.answer(-1, "未登录");
        }
        Db.Order order = Db.get().orders.get(req.get(param, ""));
        if (order == null || order.owner != user) {
            return BackendServer.answer(1, "订单不存在");
        }
        return order;
    }

    /** The url of a picture kept under a path of Db.files. */
    private static String url(BackendServer.Req req, String image) {
        return image.startsWith("http") ? image : req.base + image;
    }

    private static List<String> imageUrls(BackendServer.Req req, Db.Order order) {
        List<String> urls = new ArrayList<>();
        for (String image : order.images) {
            urls.add(url(req, image));
        }
        return urls;
    }

    private static Db.Delivery newestDelivery(Db.Order order) {
        return order.deliveries.isEmpty() ? null : order.deliveries.get(order.deliveries.size() - 1);
    }

    private static Map<String, String> newestTrace(Db.Order order) {
        Db.Delivery delivery = newestDelivery(order);
        return delivery == null || delivery.traces.isEmpty() ? null : delivery.traces.get(delivery.traces.size() - 1);
    }

    private static double number(Object value) {
        return value == null ? 0 : Double.parseDouble(String.valueOf(value));
    }

    /** The task of the detail: what was published, with the order's own state over it. */
    private static Map<String, Object> task(BackendServer.Req req, Db.Order order) {
        boolean install = order.id.endsWith("1");
        Map<String, Object> task = new LinkedHashMap<>(order.fields);
        task.put("id", order.id);
        // the pay requests name the order by this id
        task.put("orderId", order.id);
        task.put("status", Integer.parseInt(order.status));
        task.putIfAbsent(install ? "installCost" : "maintainCost", order.price);
        task.put(install ? "installImgList" : "maintainImgList", imageUrls(req, order));
        if (install && !order.lightBoxes.isEmpty()) {
            // each light box "height,width,area,id", joined by ";", as the install form wrote them
            StringBuilder json = new StringBuilder();
            double area = 0;
            for (Map<String, Object> box : order.lightBoxes) {
                json.append(json.length() == 0 ? "" : ";").append(box.get("mheight")).append(',')
                        .append(box.get("mwidth")).append(',').append(box.get("marea")).append(',').append(box.get("mid"));
                area += number(box.get("marea")) * number(box.get("amount"));
            }
            task.put("lightboxJson", json.toString());
            task.putIfAbsent("lightboxCount", order.lightBoxes.size());
            task.putIfAbsent("area", String.valueOf(area));
        }
        return task;
    }

    /** The shop order's detail, in the form of ShopOrderDataListBean. */
    private static Map<String, Object> shopOrder(Db.Order order) {
        Map<String, Object> answer = BackendServer.answer(0, "success");
        answer.putAll(order.fields);
        answer.put("orderId", order.id);
        answer.put("status", Integer.parseInt(order.status));
        answer.put("orderType", order.id.endsWith("7") ? 2 : 1);
        answer.put("totalprice", order.price);
        Db.Delivery delivery = newestDelivery(order);
        Map<String, String> trace = newestTrace(order);
        answer.put("shippingCode", delivery == null ? null : delivery.shippingCode);
        answer.put("logistics", trace == null ? null : trace.get("acceptStation"));
        if (trace != null) {
            answer.put("updateTime", time(trace.get("acceptTime")));
        }
        return answer;
    }

    private static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** A delivery in the form of ShopExpressageInfoBean; none: no shippingMes, and the reason. */
    private static Map<String, Object> deliveryAnswer(Db.Delivery delivery) {
        if (delivery == null) {
            return BackendServer.answer(0, "暂无物流信息", "shippingMes", null);
        }
        Map<String, Object> mes = new LinkedHashMap<>();
        mes.put("traces", delivery.traces);
        return BackendServer.answer(0, "success", "shippingName", delivery.shippingName,
                "shippingPhone", delivery.shippingPhone, "shippingCode", delivery.shippingCode, "shippingMes", mes);
    }

    /** The options of a level "1".."5", or null for any other. */
    private static List<Map<String, Object>> options(String level) {
        int index;
        try {
            index = Integer.parseInt(level) - 1;
        } catch (NumberFormatException e) {
            return null;
        }
        if (index < 0 || index >= OPTIONS.length) {
            return null;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i + 1 < OPTIONS[index].length; i += 2) {
            Map<String, Object> option = new LinkedHashMap<>();
            option.put("id", OPTIONS[index][i]);
            option.put("name", OPTIONS[index][i + 1]);
            list.add(option);
        }
        return list;
    }

    static void register() {
        BackendServer.route("my/getTaskDetailByTaskId.ajax", req -> {
            Object found = owned(req, "taskId");
            if (!(found instanceof Db.Order)) {
                return found;
            }
            Db.Order order = (Db.Order) found;
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("task", task(req, order));
            info.put("traceInfo", newestTrace(order));
            List<Object> workers = new ArrayList<>();
            if (order.worker != null) {
                workers.add(order.worker);
            }
            info.put("workerList", workers);
            return BackendServer.answer(0, "success", "info", info);
        });

        BackendServer.route("my/getTaskImgs.ajax", req -> {
            Object found = owned(req, "taskId");
            if (!(found instanceof Db.Order)) {
                return found;
            }
            return BackendServer.answer(0, "success", "list", imageUrls(req, (Db.Order) found));
        });

        BackendServer.route("my/getlightBoxDetail.ajax", req -> {
            Object found = owned(req, "taskId");
            if (!(found instanceof Db.Order)) {
                return found;
            }
            return BackendServer.answer(0, "success", "list", ((Db.Order) found).lightBoxes);
        });

        // Only an order no worker has taken can be cancelled.
        BackendServer.route("my/cancel_task.ajax", req -> {
            Object found = owned(req, "task_id");
            if (!(found instanceof Db.Order)) {
                return found;
            }
            Db.Order order = (Db.Order) found;
            if (!order.status.equals("0")) {
                return BackendServer.answer(1, "订单已不能取消");
            }
            order.status = "4";
            return BackendServer.answer(0, "订单已取消");
        });

        // The merchant confirms the work the worker reported finished.
        BackendServer.route("my/affirmFinish.ajax", req -> {
            Object found = owned(req, "taskId");
            if (!(found instanceof Db.Order)) {
                return found;
            }
            Db.Order order = (Db.Order) found;
            if (!order.status.equals("8")) {
                return BackendServer.answer(1, "师傅尚未完工,不能确认完成");
            }
            order.status = "3";
            return BackendServer.answer(0, "已确认完成");
        });

        BackendServer.route("my/getAllEvaluateOptionByLevel.ajax", req -> {
            List<Map<String, Object>> list = options(req.get("level"));
            return list == null ? BackendServer.answer(1, "评价等级有误") : BackendServer.answer(0, "success", "list", list);
        });

        // A done order is evaluated once, with options of the level chosen.
        BackendServer.route("my/submit_taskEvaluate.ajax", req -> {
            Object found = owned(req, "taskId");
            if (!(found instanceof Db.Order)) {
                return found;
            }
            Db.Order order = (Db.Order) found;
            if (!order.status.equals("3")) {
                return BackendServer.answer(1, "订单未完成,不能评价");
            }
            if (order.evaluation != null) {
                return BackendServer.answer(1, "该订单已评价");
            }
            List<Map<String, Object>> options = options(req.get("level"));
            if (options == null) {
                return BackendServer.answer(1, "请选择评价等级");
            }
            List<String> ids = new ArrayList<>();
            for (Map<String, Object> option : options) {
                ids.add((String) option.get("id"));
            }
            String optionId = req.get("optionId", "");
            List<String> chosen = optionId.isEmpty() ? new ArrayList<String>() : Arrays.asList(optionId.split(","));
            if (!ids.containsAll(chosen)) {
                return BackendServer.answer(1, "评价选项有误");
            }
            Map<String, Object> evaluation = new LinkedHashMap<>();
            evaluation.put("level", Integer.parseInt(req.get("level")));
            evaluation.put("optionId", chosen);
            evaluation.put("describe", req.get("describe", ""));
            order.evaluation = evaluation;
            return BackendServer.answer(0, "评价成功");
        });

        BackendServer.route("groupbooking/lookorder.ajax", req -> {
            Object found = owned(req, "orderId");
            return found instanceof Db.Order ? shopOrder((Db.Order) found) : found;
        });

        // A shop order is cancelled while it is not paid.
        BackendServer.route("groupbooking/cancel.ajax", req -> {
            Object found = owned(req, "orderId");
            if (!(found instanceof Db.Order)) {
                return found;
            }
            Db.Order order = (Db.Order) found;
            if (order.paid || !(order.status.equals("0") || order.status.equals("1"))) {
                return BackendServer.answer(1, "订单已不能取消");
            }
            order.status = "7";
            return BackendServer.answer(0, "订单已取消");
        });

        // The delivery of the order with the shipping code the order screen has.
        BackendServer.route("groupbooking/enterlogistics.ajax", req -> {
            Object found = owned(req, "orderId");
            if (!(found instanceof Db.Order)) {
                return found;
            }
            for (Db.Delivery delivery : ((Db.Order) found).deliveries) {
                if (delivery.shippingCode.equals(req.get("shippingCode"))) {
                    return deliveryAnswer(delivery);
                }
            }
            return deliveryAnswer(null);
        });

        // The order's newest delivery, for the order lists.
        BackendServer.route("groupbooking/looklogistics.ajax", req -> {
            Object found = owned(req, "orderId");
            return found instanceof Db.Order ? deliveryAnswer(newestDelivery((Db.Order) found)) : found;
        });
    }
}
