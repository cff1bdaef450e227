/*
 * Server replacement (a stand-in for the app's backend, which is not available): the logged-in
 * user's own account data. Each handler finds the user by the request's token (Request.user());
 * an unknown token gives code 1001, on which the app logs out.
 */
package appserver;

import java.util.LinkedHashMap;
import java.util.Map;

final class UserRoutes {
    private UserRoutes() {
    }

    static void register(AppServer server) {
        server.route("APP_getMessage", UserRoutes::profile);
    }

    /** The user's profile (MinePersonalBean.data: the keys of User.profile) with the invite code as "code". */
    static Reply profile(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        Map<String, Object> data = new LinkedHashMap<>(user.profile);
        data.put("code", SettingsRoutes.inviteCode(user));
        return Reply.ok(data);
    }
}
