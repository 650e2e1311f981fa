/*
 * Backend stand-in: the home tab — banners, group buys, the recommended teams and a team's
 * finished tasks, the daily sign-in and its coins — and the activity centre, with the pages
 * the group buys and activities open (web/groupbuy.html, web/activity.html).
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeRoutes {

    /** Teams on one page of the team list. */
    static final int TEAM_PAGE_SIZE = 10;
    /** Coins a sign-in earns. */
    static final int COINS_PER_SIGN = 10;

    static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    public static String today() {
        return day(new Date());
    }

    /** The days of the current week, Monday first. */
    static List<String> thisWeek() {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        List<String> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add(day(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    static Object notLoggedIn() {
        return BackendServer.answer(-1, "未登录,请重新登录!");
    }

    static String url(BackendServer.Req req, String path) {
        return path == null || path.isEmpty() ? "" : req.base + path;
    }

    static BackendServer.Page page(String title, String body) {
        return new BackendServer.Page("text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>"
                + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>");
    }

    static void register() {
        BackendServer.route("adverts/getAllAdvertising.ajax", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Db.Banner banner : Db.get().banners) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("imgurl", url(req, banner.image));
                item.put("advertisingurl", url(req, banner.page));
                list.add(item);
            }
            return BackendServer.answer(0, "success", "list", list);
        });

        // The offers still open: no deadline, or a deadline still to come.
        BackendServer.route("home/appgroupbooking.ajax", req -> {
            if (req.user() == null) {
                return notLoggedIn();
            }
            long now = System.currentTimeMillis();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Db.GroupBuy offer : Db.get().groupBuys) {
                if (offer.closetime > 0 && offer.closetime <= now) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", offer.id);
                item.put("title", offer.title);
                item.put("productImage", url(req, offer.image));
                item.put("num", offer.num);
                item.put("groupbooking_sum", offer.joined);
                item.put("closetime", offer.closetime);
                item.put("nowtime", now);
                item.put("teamAddress", req.base + "web/groupbuy.html?id=" + offer.id);
                list.add(item);
            }
            return BackendServer.answer(0, "success", "gbookingMessage", list);
        });

        BackendServer.route("web/groupbuy.html", req -> {
            for (Db.GroupBuy offer : Db.get().groupBuys) {
                if (String.valueOf(offer.id).equals(req.get("id"))) {
                    return page(offer.title, "<p>库存 " + offer.num + "</p><p>" + offer.joined + "人已参与</p>");
                }
            }
            return new BackendServer.Page("text/plain; charset=utf-8", "拼团不存在".getBytes("UTF-8"), 404);
        });

        // One page of the teams (page from 1; none is the first).
        BackendServer.route("config/getTeamList.ajax", req -> {
            if (req.user() == null) {
                return notLoggedIn();
            }
            List<Db.Team> teams = Db.get().teams;
            int page = Math.max(1, Integer.parseInt(req.get("page", "1")));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = (page - 1) * TEAM_PAGE_SIZE; i < Math.min(teams.size(), page * TEAM_PAGE_SIZE); i++) {
                Map<String, Object> item = teamOf(req, teams.get(i));
                item.put("fen", teams.get(i).fen);
                item.put("finishCount", teams.get(i).finishtask.size());
                list.add(item);
            }
            int pages = (teams.size() + TEAM_PAGE_SIZE - 1) / TEAM_PAGE_SIZE;
            return BackendServer.answer(0, "success", "pages", pages, "teams", list);
        });

        BackendServer.route("config/getTeamInfo.ajax", req -> {
            if (req.user() == null) {
                return notLoggedIn();
            }
            for (Db.Team team : Db.get().teams) {
                if (team.phone.equals(req.get("phone"))) {
                    List<Map<String, Object>> tasks = new ArrayList<>();
                    for (Db.Task task : team.finishtask) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("addressStr", task.addressStr);
                        item.put("addressWrite", task.addressWrite);
                        item.put("area", task.area);
                        item.put("heigher", task.heigher);
                        item.put("predictTime", task.predictTime);
                        item.put("maintainTime", String.valueOf(task.predictTime));
                        List<String> images = new ArrayList<>();
                        for (String image : task.images) {
                            images.add(url(req, image));
                        }
                        item.put("installImgList", images);
                        tasks.add(item);
                    }
                    return BackendServer.answer(0, "success", "team", teamOf(req, team), "finishtask", tasks);
                }
            }
            return BackendServer.answer(1, "团队不存在");
        });

        BackendServer.route("act/getActivityList.ajax", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Db.Activity activity : Db.get().activities) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("imgUrl", url(req, activity.image));
                item.put("activityUrl", req.base + "web/activity.html?id=" + activity.id);
                list.add(item);
            }
            return BackendServer.answer(0, "success", "list", list);
        });

        BackendServer.route("web/activity.html", req -> {
            for (Db.Activity activity : Db.get().activities) {
                if (String.valueOf(activity.id).equals(req.get("id"))) {
                    return page(activity.title, "<img src=\"" + url(req, activity.image) + "\"/>");
                }
            }
            return new BackendServer.Page("text/plain; charset=utf-8", "活动不存在".getBytes("UTF-8"), 404);
        });

        // 0 on the user's first visit today; the visit is noted.
        BackendServer.route("sign/isRemindSign.ajax", req -> {
            Db.User user = req.user();
            if (user == null) {
                return notLoggedIn();
            }
            String today = today();
            int visited = today.equals(user.lastVisit) ? 1 : 0;
            user.lastVisit = today;
            return BackendServer.answer(0, "success", "isTadayAccess", visited);
        });

        // This week's signs, Monday first, and the coins all signs earned.
        BackendServer.route("my/xiangCoinDetail.ajax", req -> {
            Db.User user = req.user();
            if (user == null) {
                return notLoggedIn();
            }
            List<Map<String, Object>> week = new ArrayList<>();
            int signed = 0;
            for (String day : thisWeek()) {
                boolean isSign = user.signs.contains(day);
                signed += isSign ? 1 : 0;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("isSign", isSign ? "1" : "0");
                week.add(item);
            }
            return BackendServer.answer(0, "success", "coinTotle", user.signs.size() * COINS_PER_SIGN,
                    "signTotle", signed, "st_list", week);
        });

        // Once a day: a second sign the same day answers 1.
        BackendServer.route("sign/sign.ajax", req -> {
            Db.User user = req.user();
            if (user == null) {
                return notLoggedIn();
            }
            String today = today();
            if (user.signs.contains(today)) {
                return BackendServer.answer(1, "今天已经签到!");
            }
            user.signs.add(today);
            return BackendServer.answer(0, "签到成功");
        });
    }

    /** A team as TeamDataListBean.TeamBean reads it. */
    private static Map<String, Object> teamOf(BackendServer.Req req, Db.Team team) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("name", team.name);
        item.put("workerOfCount", team.workerOfCount);
        item.put("note", team.note);
        item.put("tag", team.tag);
        item.put("phone", team.phone);
        item.put("logo", url(req, team.logo));
        return item;
    }
}
