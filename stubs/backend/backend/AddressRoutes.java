/*
 * Backend stand-in: addresses — the city lists of the city chooser (three levels, from Db.areas)
 * and each user's shop (shipping) addresses.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AddressRoutes {

    /** The areas in the given one (null: the top level), open ones and not yet open ones apart. */
    private static Map<String, Object> areasIn(String parentId) {
        List<Map<String, Object>> open = new ArrayList<>();
        List<Map<String, Object>> close = new ArrayList<>();
        for (Db.Area area : Db.get().areas) {
            if (parentId == null ? area.parentId == null : parentId.equals(area.parentId)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", area.id);
                row.put("areaName", area.areaName);
                row.put("areaId", area.areaId);
                row.put("isOpen", area.isOpen);
                (area.isOpen == 1 ? open : close).add(row);
            }
        }
        if (open.isEmpty() && close.isEmpty()) {
            // code 1: the area has no next level, the choice ends at the area itself
            return BackendServer.answer(1, "没有下级地区");
        }
        return BackendServer.answer(0, "success", "areas_open", open, "areas_close", close);
    }

    private static Map<String, Object> notLoggedIn() {
        return BackendServer.answer(-1, "未登录,请重新登录!");
    }

    static void register() {
        BackendServer.route("area/getTopArea.ajax", req -> areasIn(null));

        // The second and the third level: the areas in the area topId
        BackendServer.route("area/getAreaByTopId.ajax", req -> areasIn(req.get("topId", "")));

        BackendServer.route("consignee/entry.ajax", req -> {
            Db.User user = req.user();
            if (user == null) {
                return notLoggedIn();
            }
            return BackendServer.answer(0, "success", "shipping_address", user.shopAddresses);
        });

        BackendServer.route("consignee/save.ajax", req -> {
            Db.User user = req.user();
            if (user == null) {
                return notLoggedIn();
            }
            String name = req.get("name", "").trim();
            String telephone = req.get("telephone", "").trim();
            if (name.isEmpty()) {
                return BackendServer.answer(1, "请输入收货人姓名!");
            }
            if (!telephone.matches("1\\d{10}")) {
                return BackendServer.answer(1, "请输入正确的手机号码!");
            }
            if (req.get("address", "").trim().isEmpty()) {
                return BackendServer.answer(1, "请输入详细地址!");
            }
            Db.ShopAddress address = new Db.ShopAddress();
            address.id = Db.get().nextId();
            address.name = name;
            address.telephone = telephone;
            address.address = req.get("address");
            address.province = req.get("province");
            address.city = req.get("city");
            user.shopAddresses.add(address);
            return BackendServer.answer(0, "保存成功");
        });

        BackendServer.route("consignee/delete.ajax", req -> {
            Db.User user = req.user();
            if (user == null) {
                return notLoggedIn();
            }
            for (Db.ShopAddress address : user.shopAddresses) {
                if (String.valueOf(address.id).equals(req.get("id"))) {
                    user.shopAddresses.remove(address);
                    return BackendServer.answer(0, "删除成功");
                }
            }
            return BackendServer.answer(1, "地址不存在");
        });
    }
}
