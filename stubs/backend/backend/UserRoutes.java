/*
 * Backend stand-in: the user centre's own calls beyond the merchant info (MerchantRoutes) —
 * real-name authentication, the login password (has one, change it, set a first one), the
 * merchant's coupons, and the pages its help, feedback and agreement rows open.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UserRoutes {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * The 18-digit resident ID rule the app checks too: 17 digits, a real birth date (yyyyMMdd
     * from the 7th digit, from 1900 to today), and the check digit of the weighted sum modulo 11.
     */
    static boolean validIdNumber(String number) {
        String id = number == null ? "" : number.trim().toUpperCase();
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            java.util.Date birth = format.parse(id.substring(6, 14));
            if (Integer.parseInt(id.substring(6, 10)) < 1900 || birth.after(new java.util.Date())) {
                return false;
            }
        } catch (java.text.ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES.charAt(sum % 11) == id.charAt(17);
    }

    static Object notLoggedIn() {
        return BackendServer.answer(-1, "未登录");
    }

    static void register() {
        BackendServer.route("web/help.html", req -> HomeRoutes.page("帮助中心",
                "<p>下单: 首页选择安装或维护服务, 填写地址与灯箱信息后发布。</p><p>客服电话: 01000000000</p>"));
        BackendServer.route("web/feedback.html", req -> HomeRoutes.page("意见反馈",
                "<p>您的意见请致电客服: 01000000000</p>"));
        BackendServer.route("web/user_agreement.html", req -> HomeRoutes.page("注册协议",
                "<p>注册即表示同意本平台的服务条款与隐私政策。</p>"));

        // Once per merchant: the number is checked and kept as merchant.idCard.
        BackendServer.route("realName/realNameAuthentication.ajax", req -> {
            Db.User user = req.user();
            if (user == null) {
                return notLoggedIn();
            }
            String realName = req.get("realName", "").trim();
            String cardNo = req.get("cardNo", "").trim().toUpperCase();
            if (user.merchant.get("idCard") != null) {
                return BackendServer.answer(1, "已实名认证");
            }
            if (realName.isEmpty()) {
                return BackendServer.answer(1, "请输入真实姓名");
            }
            if (!validIdNumber(cardNo)) {
                return BackendServer.answer(1, "身份证号码不正确");
            }
            user.realName = realName;
            user.merchant.put("idCard", cardNo);
            return MerchantRoutes.merchantAnswer(user, "实名认证成功");
        });

        BackendServer.route("my/isHasPassword.ajax", req -> {
            Db.User user = req.user();
            if (user == null) {
                return notLoggedIn();
            }
            return BackendServer.answer(0, "success", "hasPassword", user.password == null ? 0 : 1);
        });

        // A new password of at least 6 characters, given the old one.
        BackendServer.route("my/updatePassword.ajax", req -> {
            Db.User user = req.user();
            if (user == null) {
                return notLoggedIn();
            }
            String password = req.get("password", "");
            if (user.password == null || !user.password.equals(req.get("old_password"))) {
                return BackendServer.answer(1, "原密码错误");
            }
            if (password.length() < 6) {
                return BackendServer.answer(1, "密码必须大于6位数");
            }
            user.password = password;
            return BackendServer.answer(0, "密码修改成功");
        });

        // The first password of an account that has none (one that has must give the old one).
        BackendServer.route("my/setPassword.ajax", req -> {
            Db.User user = req.user();
            if (user == null) {
                return notLoggedIn();
            }
            String password = req.get("password", "");
            if (user.password != null) {
                return BackendServer.answer(1, "已设置密码,请修改密码");
            }
            if (password.length() < 6) {
                return BackendServer.answer(1, "密码必须大于6位数");
            }
            user.password = password;
            return BackendServer.answer(0, "密码设置成功");
        });

        // The merchant's coupons that have not expired, as CouponBean.CouponMessageBean reads them.
        BackendServer.route("coupon/check.ajax", req -> {
            Db.User user = req.user();
            if (user == null) {
                return notLoggedIn();
            }
            long now = System.currentTimeMillis();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Db.Coupon coupon : user.coupons) {
                if (coupon.expiretime <= now) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("ctype", coupon.ctype);
                item.put("couponName", coupon.couponName);
                item.put("expiretime", String.valueOf(coupon.expiretime));
                item.put("money", coupon.money);
                list.add(item);
            }
            return BackendServer.answer(0, "success", "couponMessage", list);
        });
    }
}
