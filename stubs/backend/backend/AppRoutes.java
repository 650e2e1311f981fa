/*
 * Backend stand-in: the app-wide paths — the update check and the web pages of Config.WEBVIEW_*.
 */
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

public class AppRoutes {

    static void register() {
        // 版本更新检查: the newest version the server knows (Db.versionNo), for the app to compare
        BackendServer.route("login/isUpdate.ajax", req -> {
            Db db = Db.get();
            Map<String, Object> va = new LinkedHashMap<>();
            va.put("versionNo", db.versionNo);
            va.put("versionName", db.versionName);
            va.put("url", db.versionUrl);
            va.put("content", db.versionContent);
            return BackendServer.answer(0, "success", "va", va);
        });
    }
}
