/*
 * Backend stand-in: sign-in and account — the mapi/ calls (message codes, register), login by
 * password, by SMS code and by a bound WeChat id, binding a phone, resetting the password and
 * changing the phone. A phone counts as registered once it is in Db.users.
 */
package backend;

import java.util.Collections;
import java.util.Map;

public class AccountRoutes {

    /** A mapi/ answer: response_code 1 when done, 0 when refused. */
    private static Map<String, Object> mapi(boolean done) {
        return Collections.<String, Object>singletonMap("response_code", done ? 1 : 0);
    }

    /** Logs the user in on this request and answers what the sign-in screens read. */
    static Map<String, Object> loginAnswer(BackendServer.Req req, Db.User user) {
        req.login(user);
        return BackendServer.answer(0, "登录成功", "tonken", req.newSession, "ry_token", "ry" + user.phone,
                "merchant", user.merchant, "hasInfo", user.hasInfo, "useZzyStatus", user.useZzyStatus);
    }

    static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    static void register() {
        // r_type=1: act names the call
        BackendServer.route("mapi/", req -> {
            Db db = Db.get();
            String act = req.get("act", "");
            String mobile = req.get("mobile");
            switch (act) {
                case "send_register_code":      // a code for a phone not yet registered
                case "send_new_mobile_code":    // a code for the new phone of an account
                    if (!isPhone(mobile) || db.users.containsKey(mobile)) {
                        return mapi(false);
                    }
                    db.sendSmsCode(mobile);
                    return mapi(true);
                case "register": {
                    String password = req.get("user_pwd", "");
                    if (!isPhone(mobile) || db.users.containsKey(mobile) || !mobile.equals(req.get("user_name"))
                            || password.length() < 6 || !password.equals(req.get("user_pwd_confirm"))
                            || !db.checkSmsCode(mobile, req.get("mobile_code"))) {
                        return mapi(false);
                    }
                    db.user(mobile).password = password;
                    return mapi(true);
                }
                default:
                    return mapi(false);
            }
        });

        BackendServer.route("login/redis/login_by_password.ajax", req -> {
            Db.User user = Db.get().users.get(req.get("phone", ""));
            if (user == null || user.password == null || !user.password.equals(req.get("password"))) {
                return BackendServer.answer(1, "手机号或密码错误");
            }
            return loginAnswer(req, user);
        });

        // A phone that is new gets an account at its first login by code.
        BackendServer.route("login/redis/login_by_verifyCode.ajax", req -> {
            String phone = req.get("phone");
            if (!Db.get().checkSmsCode(phone, req.get("code"))) {
                return BackendServer.answer(1, "验证码错误");
            }
            return loginAnswer(req, Db.get().user(phone));
        });

        // code 1: no account has this WeChat id yet, a phone is to be bound
        BackendServer.route("login/redis/login_by_wechat.ajax", req -> {
            String wechatId = req.get("wechatId", "");
            for (Db.User user : Db.get().users.values()) {
                if (wechatId.equals(user.wechatId)) {
                    return loginAnswer(req, user);
                }
            }
            return BackendServer.answer(1, "请绑定手机号");
        });

        BackendServer.route("login/redis/binding_phone.ajax", req -> {
            String phone = req.get("phone");
            String wechatId = req.get("wechatId", "");
            if (wechatId.isEmpty()) {
                return BackendServer.answer(1, "微信授权失败");
            }
            if (!Db.get().checkSmsCode(phone, req.get("code"))) {
                return BackendServer.answer(1, "验证码错误");
            }
            Db.User user = Db.get().user(phone);
            user.wechatId = wechatId;
            return loginAnswer(req, user);
        });

        BackendServer.route("login/updatePass_SMS.ajax", req -> {
            String phone = req.get("phone", "");
            String password = req.get("password", "");
            Db.User user = Db.get().users.get(phone);
            if (user == null) {
                return BackendServer.answer(1, "手机号未注册");
            }
            if (password.length() < 6) {
                return BackendServer.answer(1, "密码必须大于6位数");
            }
            if (!Db.get().checkSmsCode(phone, req.get("code"))) {
                return BackendServer.answer(1, "验证码错误");
            }
            user.password = password;
            return BackendServer.answer(0, "密码修改成功");
        });

        // The logged-in account moves to the new phone, given the code sent to it.
        BackendServer.route("my/changePhone.ajax", req -> {
            Db db = Db.get();
            Db.User user = req.user();
            String phone = req.get("phone", "");
            if (user == null) {
                return BackendServer.answer(-1, "未登录");
            }
            if (db.users.containsKey(phone)) {
                return BackendServer.answer(1, "手机号已注册");
            }
            if (!db.checkSmsCode(phone, req.get("code"))) {
                return BackendServer.answer(1, "验证码错误");
            }
            db.users.remove(user.phone);
            user.phone = phone;
            user.merchant.put("regPhone", phone);
            db.users.put(phone, user);
            return BackendServer.answer(0, "手机号修改成功");
        });
    }
}
