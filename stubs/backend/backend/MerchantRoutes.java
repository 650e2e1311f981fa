/*
 * Backend stand-in: the logged-in merchant's own data — the info the account screens read and
 * change, and the logo.
 */
package backend;

import java.util.Map;

public class MerchantRoutes {

    /** The answer the account screens read: code -1 when nobody is logged in. */
    static Map<String, Object> merchantAnswer(Db.User user, String msg) {
        if (user == null) {
            return BackendServer.answer(-1, "未登录");
        }
        Map<String, Object> answer = BackendServer.answer(0, msg, "merchant", user.merchant, "hasInfo", user.hasInfo,
                "useZzyStatus", user.useZzyStatus);
        CapitalRoutes.putBillFigures(user, answer);
        return answer;
    }

    static void register() {
        BackendServer.route("my/get_merchant_info.ajax", req -> merchantAnswer(req.user(), "success"));

        // Only the fields sent are changed; the info counts as filled once a name is there.
        BackendServer.route("my/updateMerchantInfo.ajax", req -> {
            Db.User user = req.user();
            if (user == null) {
                return merchantAnswer(null, null);
            }
            for (String field : new String[]{"name", "principalName", "principalPhone", "address", "business"}) {
                String value = req.get(field);
                if (value != null) {
                    user.merchant.put(field, value);
                }
            }
            if (user.merchant.get("name") != null) {
                user.hasInfo = 0;
            }
            return merchantAnswer(user, "修改成功");
        });

        // The logo arrives as a file part; it is kept and served back under web/logo/<phone>.
        BackendServer.route("my/updateLogo.ajax", req -> {
            Db.User user = req.user();
            if (user == null || req.files.isEmpty()) {
                return user == null ? merchantAnswer(null, null) : BackendServer.answer(1, "请选择图片");
            }
            byte[] logo = req.files.values().iterator().next();
            Db.get().files.put("web/logo/" + user.phone, logo);
            user.merchant.put("logo", req.base + "web/logo/" + user.phone + "?v=" + Db.get().nextId());
            return merchantAnswer(user, "修改成功");
        });
    }
}
