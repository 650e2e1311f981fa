/*
 * Backend stand-in: the captcha's two server steps (Config.WEBVIEW_GETCODE_API1/2), which the
 * captcha stand-in calls once it is passed; the second step sends the SMS code.
 */
package backend;

import java.util.UUID;

public class CodeRoutes {

    static void register() {
        // API1: a new challenge and a user id for the captcha
        BackendServer.route("gt/register.ajax", req -> {
            String challenge = UUID.randomUUID().toString().replace("-", "");
            String userid = "u" + Db.get().nextId();
            Db.get().challenges.put(challenge, userid);
            return BackendServer.answer(0, "success", "success", 1, "challenge", challenge,
                    "userid", userid, "new_captcha", true);
        });

        // API2: a passed captcha (a challenge handed out by API1, with its seccode) sends a code
        BackendServer.route("gt/validate.ajax", req -> {
            if (!validCaptcha(req)) {
                return BackendServer.answer(1, "验证失败");
            }
            String phone = req.get("phone");
            if (phone == null || phone.length() != 11) {
                return BackendServer.answer(1, "手机号格式错误");
            }
            Db.get().sendSmsCode(phone);
            return BackendServer.answer(0, "验证码已发送");
        });
    }

    /** A captcha result is good when its challenge was handed out and its seccode goes with validate. */
    static boolean validCaptcha(BackendServer.Req req) {
        String challenge = req.get("geetest_challenge");
        String validate = req.get("geetest_validate");
        return challenge != null && validate != null && Db.get().challenges.remove(challenge) != null
                && (validate + "|jordan").equals(req.get("geetest_seccode"));
    }
}
