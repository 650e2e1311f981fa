/*
 * Backend stand-in: the payment requests for an order (WeChat and Alipay). They only prepare the
 * pay SDK's request; an order is paid when the SDK reports it, which the SDK stand-ins never do.
 */
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

public class PayRoutes {

    /** The logged-in user's unpaid order of the request, or the answer that refuses it. */
    private static Object payable(BackendServer.Req req) {
        Db.User user = req.user();
        if (user == null) {
            return BackendServer.answer(-1, "未登录,请重新登录!");
        }
        Db.Order order = Db.get().orders.get(req.get("orderId", ""));
        if (order == null || order.owner != user) {
            return BackendServer.answer(1, "订单不存在");
        }
        if (order.paid) {
            return BackendServer.answer(1, "订单已支付");
        }
        return order;
    }

    /** Whether the logged-in user's order (by the parameter) is paid: the pay-result queries. */
    private static Object paidAnswer(BackendServer.Req req, String param) {
        Db.User user = req.user();
        if (user == null) {
            return BackendServer.answer(-1, "未登录,请重新登录!");
        }
        Db.Order order = Db.get().orders.get(req.get(param, ""));
        if (order == null || order.owner != user) {
            return BackendServer.answer(1, "订单不存在");
        }
        return order.paid ? BackendServer.answer(0, "支付成功") : BackendServer.answer(1, "订单未支付");
    }

    private static String sign(String text) {
        return Integer.toHexString(text.hashCode());
    }

    static void register() {
        BackendServer.route("pay/wechatpay.ajax", req -> {
            Object found = payable(req);
            if (!(found instanceof Db.Order)) {
                return found;
            }
            Db.Order order = (Db.Order) found;
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("partnerid", "standin");
            result.put("prepayid", "wx" + order.id + Db.get().nextId());
            result.put("noncestr", Integer.toHexString(Db.get().nextId()));
            result.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            result.put("sign", sign(result.toString() + order.price));
            return BackendServer.answer(0, "请在微信中完成支付", "result", result);
        });

        BackendServer.route("pay/aliprepay.ajax", req -> {
            Object found = payable(req);
            if (!(found instanceof Db.Order)) {
                return found;
            }
            Db.Order order = (Db.Order) found;
            String bodys = "out_trade_no=" + order.id + "&total_amount=" + order.price + "&subject=" + order.id;
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("sign", sign(bodys));
            return BackendServer.answer(0, "success", "bodys", bodys, "result", result);
        });

        // The screens ask after the pay SDK reported a payment; the order screens send the order id.
        BackendServer.route("pay/wechantOrderquery.ajax", req -> paidAnswer(req, "orderId"));
        BackendServer.route("pay/alipay_notify.ajax", req -> paidAnswer(req, "taskId"));
    }
}
