/*
 * Server replacement (a stand-in for the app's backend, which is not available): the logged-in
 * user's own account data. Each handler finds the user by the request's token (Request.user());
 * an unknown token gives code 1001, on which the app logs out. The system and platform messages
 * are the notices in Store.notices meant for the user or for everyone (none until one is written).
 */
package appserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class UserRoutes {
    private UserRoutes() {
    }

    static void register(AppServer server) {
        server.route("APP_getMessage", UserRoutes::profile);
        server.route("APP_appsystem", req -> notices(req, "system"));
        server.route("APP_getpingtaiList", req -> notices(req, "platform"));
    }

    /** The user's profile (MinePersonalBean.data: the keys of User.profile), the verifications' states (userAuthDtoList), the invite code, the levels reached and the user's group (societyShortId). */
    static Reply profile(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        Map<String, Object> data = new LinkedHashMap<>(user.profile);
        data.put("userAuthDtoList", SettingsRoutes.authList(req.store, user));
        TaskRoutes.putLevels(req.store, user, data);
        data.put("code", SettingsRoutes.inviteCode(user));
        Object shop = GroupRoutes.shopOf(req.store, user);
        if (shop != null) data.put("societyShortId", shop);
        return Reply.ok(data);
    }

    /** Param pageno: the notices of one kind for the user, newest first (StstemMessageBean / TrraceActivtyBean). */
    static Reply notices(Request req, String kind) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (req.store) {
            for (Map<String, Object> n : req.store.notices) {
                long to = MjMainRoutes.number(n.getOrDefault("userId", 0L));
                if (!kind.equals(n.get("kind")) || to != 0 && to != user.id) continue;
                Map<String, Object> row = new LinkedHashMap<>(n);
                row.put("createtime", PayRoutes.time(n.get("createtime")));
                rows.add(0, row);
            }
        }
        return Reply.ok(PayRoutes.page(req, rows));
    }
}
