/*
 * Server replacement (a stand-in for the app's backend, which is not available): what the MJ
 * main page and its tabs ask for. The version check reads Store.appVersion; youth mode, location
 * and IM login read and write the user's profile; the home list and the video wall list the other
 * stored users.
 */
package appserver;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MjMainRoutes {
    private static final int PAGE_SIZE = 10;

    private MjMainRoutes() {
    }

    static void register(AppServer server) {
        server.route("APP_appversion", MjMainRoutes::version);
        server.route("APP_YOUTH_MODE_STATUS", MjMainRoutes::youthMode);
        server.route("APP_updateWeiZhi", MjMainRoutes::location);
        server.route("APP_getUserSig", MjMainRoutes::userSig);
        server.route("APP_appfujinren_list", MjMainRoutes::nearby);
    }

    /**
     * updatestate 0 when the app's verint is the newest, else 1 (must update: the app's dialog
     * cannot be closed) or 2 (may update: it can).
     */
    static Reply version(Request req) {
        Map<String, Object> latest = req.store.appVersion;
        Map<String, Object> data = new LinkedHashMap<>(latest);
        data.remove("force");
        boolean newer = number(latest.get("verint")) > req.intParam("verint", 0);
        data.put("updatestate", !newer ? 0 : number(latest.get("force")) == 1 ? 1 : 2);
        return Reply.ok(data);
    }

    static Reply youthMode(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("youngMode", String.valueOf(user.profile.getOrDefault("youngMode", "0")));
        return Reply.ok(data);
    }

    /** Stores the position and city (address) the app reports; empty values keep the stored ones. */
    static Reply location(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        synchronized (req.store) {
            putIfGiven(user.profile, "lon", req.param("lon"));
            putIfGiven(user.profile, "lat", req.param("lat"));
            putIfGiven(user.profile, "address", req.param("shi"));
            req.store.save();
        }
        return Reply.ok(null);
    }

    /** The IM login: the user's IM id (tengxuncode), a signature and the official group's id. */
    static Reply userSig(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        Object code = user.profile.get("tengxuncode");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("logincode", code == null || String.valueOf(code).isEmpty() ? String.valueOf(user.id) : String.valueOf(code));
        data.put("userSig", Store.md5(user.token + user.id));
        data.put("gfqun", req.store.flag("gfqun", ""));
        data.put("timestamp", System.currentTimeMillis());
        return Reply.ok(data);
    }

    /**
     * Other users of the asked gender (1 man, 2 woman), PAGE_SIZE a page (pageno from 1), narrowed
     * by the home search's filter when sent: realAuthStatus 1 the real-person checked (isReal 1),
     * ageMin / ageMax the age, cityCode (a cityid of Store.cities) those whose address is in it.
     */
    static Reply nearby(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        String gender = req.param("gender", "");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (User u : page(others(req, me, gender), req.intParam("pageno", 1), PAGE_SIZE)) {
            Map<String, Object> p = u.profile;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userid", u.id);
            row.put("usernick", p.get("nick"));
            row.put("usericon", p.get("pic"));
            row.put("usersex", p.get("sex"));
            row.put("usercode", p.get("usercode"));
            row.put("texcode", p.get("tengxuncode"));
            row.put("age", String.valueOf(age(p)));
            row.put("address", p.getOrDefault("address", ""));
            row.put("shengao", p.getOrDefault("shengao", ""));
            row.put("zhiyename", p.getOrDefault("zhiyename", ""));
            row.put("qianming", p.getOrDefault("mysign", ""));
            row.put("onlinestatus", p.get("onlinestatus"));
            row.put("isReal", p.get("isReal"));
            row.put("vipMap", p.get("vipMap"));
            row.put("isBeckoning", 0);
            rows.add(row);
        }
        return Reply.ok(rows);
    }
    private static List<User> others(Request req, User me, String gender) {
        boolean real = "1".equals(req.param("realAuthStatus", ""));
        int min = req.intParam("ageMin", 0), max = req.intParam("ageMax", Integer.MAX_VALUE);
        String city = "";
        for (Map<String, Object> province : req.store.cities) {
            for (Object c : (List<?>) province.get("citiesList")) {
                if (HomeRoutes.text(((Map<?, ?>) c).get("cityid")).equals(req.param("cityCode", ""))) city = HomeRoutes.text(((Map<?, ?>) c).get("city"));
            }
        }
        List<User> list = new ArrayList<>();
        synchronized (req.store) {
            for (User u : req.store.users) {
                if (u.id == me.id) continue;
                if (!gender.isEmpty() && !gender.equals(String.valueOf(u.profile.get("sex")))) continue;
                if (real && number(u.profile.get("isReal")) != 1 || age(u.profile) < min || age(u.profile) > max) continue;
                if (!HomeRoutes.text(u.profile.get("address")).startsWith(city)) continue;
                list.add(u);
            }
        }
        return list;
    }

    private static <T> List<T> page(List<T> all, int pageNo, int size) {
        int from = Math.max(0, (pageNo - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static int age(Map<String, Object> profile) {
        try {
            return Period.between(LocalDate.parse(String.valueOf(profile.get("birthday"))), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static long number(Object value) {
        try {
            return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void putIfGiven(Map<String, Object> profile, String key, String value) {
        if (value != null && !value.isEmpty()) profile.put(key, value);
    }
}
