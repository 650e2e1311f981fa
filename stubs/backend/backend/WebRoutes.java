/*
 * Backend stand-in: the web pages of Config.WEBVIEW_* in their plainest form (a title and a little
 * text), the shop pages with their links and their calls to the app's bridge window.vuePay, and the
 * province of a shop order (location/getprovice.ajax).
 */
package backend;

import java.net.URLEncoder;
import java.util.LinkedHashSet;
import java.util.Set;

public class WebRoutes {

    /** A page with its title as <title> and heading, and the body below. */
    static BackendServer.Page page(String title, String body) {
        return new BackendServer.Page("text/html; charset=utf-8", "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<title>" + html(title) + "</title></head>\n<body>\n<h1>" + html(title) + "</h1>\n" + body + "\n</body></html>\n");
    }

    static String html(Object text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    /** A value for a single-quoted JavaScript string inside an HTML attribute. */
    static String js(Object text) {
        return html(String.valueOf(text).replace("\\", "\\\\").replace("'", "\\'"));
    }

    /** The team (group buying) of a shop order: its field "teamId". */
    static String teamOf(Db.Order order) {
        Object team = order.fields.get("teamId");
        return team == null ? null : String.valueOf(team);
    }

    /** The login button of the shop pages: the bridge opens the app's login ("-1": not logged in). */
    static String loginButton(Db.User user) {
        return user == null ? "<p><button onclick=\"window.vuePay.showLoginFromJs('-1')\">登录</button></p>\n" : "";
    }

    static void register() {
        // web/fees.html (计费标准) is OrderRoutes', made from its fee rule
        BackendServer.route("web/money_notes.html", req -> page("资金说明",
                "<p>钱包余额可用于支付订单，也可提现到已绑定的银行卡。</p>"));
        // flag: the token of the user who recommends
        BackendServer.route("web/recommend.html", req -> page("推荐有礼",
                "<p>好友通过此页注册后，推荐人可获得奖励。</p>"
                        + (req.get("flag", "").isEmpty() ? "" : "<p>推荐码：" + html(req.get("flag")) + "</p>")));

        // The shop home (also with ?from=app): a link to each team that has orders, and login
        // for a visitor.
        BackendServer.route("web/shop.html", req -> {
            Set<String> teams = new LinkedHashSet<>();
            for (Db.Order order : Db.get().orders.values()) {
                if (teamOf(order) != null) {
                    teams.add(teamOf(order));
                }
            }
            StringBuilder body = new StringBuilder("<p>拼团商品</p>\n").append(loginButton(req.user()));
            for (String team : teams) {
                body.append("<p><a href=\"team.html?teamId=").append(html(URLEncoder.encode(team, "UTF-8"))).append("\">拼团 ")
                        .append(html(team)).append("</a></p>\n");
            }
            return page("商城", body.toString());
        });

        // A team's page: how many orders it has, and for the logged-in user a pay button per
        // unpaid order of theirs in it (useZzys 1 when the lender admits the user to capital
        // turnover, useZzyStatus 1 or 2 (opened); paying with it needs it opened), the
        // address choice, sharing and the way back to the shop home.
        BackendServer.route("web/team.html", req -> {
            String team = req.get("teamId", "");
            Db.User user = req.user();
            int count = 0;
            StringBuilder pay = new StringBuilder();
            for (Db.Order order : Db.get().orders.values()) {
                if (!team.equals(teamOf(order))) {
                    continue;
                }
                count++;
                if (order.owner == user && !order.paid) {
                    Object address = order.fields.get("tuanAddress");
                    pay.append("<p><button onclick=\"window.vuePay.showInfoFromJs('").append(js(order.id)).append("','")
                            .append(js(team)).append("','").append(js(order.price)).append("','")
                            .append(js(address == null ? "" : address)).append("',")
                            .append(user.useZzyStatus >= 1 ? 1 : 0).append(")\">支付 ").append(html(order.price))
                            .append(" 元</button></p>\n");
                }
            }
            String url = req.base + "web/team.html?teamId=" + URLEncoder.encode(team, "UTF-8");
            StringBuilder body = new StringBuilder("<p>已有 ").append(count).append(" 人参团</p>\n")
                    .append(loginButton(user)).append(pay)
                    .append("<p id=\"address\"></p>\n")
                    .append("<p><button onclick=\"window.vuePay.showAddressFromJs()\">选择收货地址</button></p>\n")
                    .append("<p><button onclick=\"window.vuePay.showShareFromJs('").append(js(url))
                    .append("','拼团 ").append(js(team)).append("','已有 ").append(count)
                    .append(" 人参团','')\">分享</button></p>\n")
                    .append("<p><button onclick=\"window.vuePay.showGoHomeFromJs()\">回到商城</button></p>\n")
                    .append("<script>function getCurSel(name, tel, address, province, city) {\n")
                    .append("  document.getElementById('address').textContent = name + ' ' + tel + ' ' + province + city + address;\n")
                    .append("}</script>");
            return page("拼团详情", body.toString());
        });

        // The province of the order's delivery address is kept with the order.
        BackendServer.route("location/getprovice.ajax", req -> {
            Db.User user = req.user();
            if (user == null) {
                return BackendServer.answer(-1, "未登录,请重新登录!");
            }
            Db.Order order = Db.get().orders.get(req.get("orderId", ""));
            if (order == null || order.owner != user) {
                return BackendServer.answer(1, "订单不存在");
            }
            if (req.get("province", "").isEmpty()) {
                return BackendServer.answer(1, "请选择省份");
            }
            order.fields.put("province", req.get("province"));
            return BackendServer.answer(0, "success");
        });
    }
}
