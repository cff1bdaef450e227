/*
 * Server replacement (a stand-in for the app's backend, which is not available): other users'
 * profiles and follows. The profile pages read a stored user's profile (APP_lookTinfo,
 * OTHER_USER_BASE_INFO) and the asking user's relation to them (OTHER_USER_LAZY_INFO: guanzhuState
 * 1 followed, 2 not); APP_appguanzhuandfensi stores a follow in Store.follows and keeps the counts
 * in the profiles (guanzhu of the fan, fansnum/fansnumall of the one followed) in step; the lists
 * of those one follows (APP_guanzhulist) and of one's fans (APP_fensilsit) read Store.follows.
 */
package appserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PeopleRoutes {
    private static final int PAGE_SIZE = 10;

    private PeopleRoutes() {
    }

    static void register(AppServer server) {
        server.route("APP_lookTinfo", PeopleRoutes::lookInfo);
        server.route("OTHER_USER_BASE_INFO", PeopleRoutes::baseInfo);
        server.route("OTHER_USER_LAZY_INFO", PeopleRoutes::lazyInfo);
        server.route("APP_appguanzhuandfensi", PeopleRoutes::follow);
        server.route("APP_guanzhulist", req -> list(req, true));
        server.route("APP_fensilsit", req -> list(req, false));
    }

    /** The profile of userid (UserInfoBean.data): the stored keys but the login (phone), age in years. */
    static Reply lookInfo(Request req) {
        if (req.user() == null) return Reply.tokenInvalid();
        User other = req.store.findUserById(req.intParam("userid", -1));
        if (other == null) return Reply.error(1, "用户不存在");
        Map<String, Object> data = new LinkedHashMap<>(other.profile);
        data.remove("loginname");
        data.put("age", MjMainRoutes.age(other.profile));
        return Reply.ok(data);
    }

    /** The profile of userid (GetOtherUserDataBean.data): the stored keys but the login (phone), age as text, city as region. */
    static Reply baseInfo(Request req) {
        if (req.user() == null) return Reply.tokenInvalid();
        User other = req.store.findUserById(req.intParam("userid", -1));
        if (other == null) return Reply.error(1, "用户不存在");
        Map<String, Object> data = new LinkedHashMap<>(other.profile);
        data.remove("loginname");
        data.put("age", String.valueOf(MjMainRoutes.age(other.profile)));
        data.put("region", other.profile.getOrDefault("address", ""));
        return Reply.ok(data);
    }

    /** The asker's relation to userid: guanzhuState 1 when following, else 2; the stored voice signature and values. */
    static Reply lazyInfo(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        User other = req.store.findUserById(req.intParam("userid", -1));
        if (other == null) return Reply.error(1, "用户不存在");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", other.id);
        data.put("sex", other.profile.get("sex"));
        data.put("guanzhuState", follows(req.store, me.id, other.id) ? 1 : 2);
        for (String key : new String[] {"signatureDto", "wealthNum", "charmNum", "isinvisible", "notDongtaiState"}) {
            if (other.profile.containsKey(key)) data.put(key, other.profile.get(key));
        }
        return Reply.ok(data);
    }

    /** leixing 1 follows userid, 2 takes the follow back. */
    static Reply follow(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        User other = req.store.findUserById(req.intParam("userid", -1));
        if (other == null) return Reply.error(1, "用户不存在");
        if (other.id == me.id) return Reply.error(1, "不能关注自己");
        boolean follow = req.intParam("leixing", 1) == 1;
        synchronized (req.store) {
            req.store.follows.removeIf(f -> MjMainRoutes.number(f.get("userId")) == me.id && MjMainRoutes.number(f.get("followId")) == other.id);
            if (follow) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userId", me.id);
                row.put("followId", other.id);
                row.put("createtime", System.currentTimeMillis());
                req.store.follows.add(row);
            }
            long following = req.store.follows.stream().filter(f -> MjMainRoutes.number(f.get("userId")) == me.id).count();
            long fans = req.store.follows.stream().filter(f -> MjMainRoutes.number(f.get("followId")) == other.id).count();
            me.profile.put("guanzhu", following);
            other.profile.put("fansnum", fans);
            other.profile.put("fansnumall", fans);
            req.store.save();
        }
        return Reply.ok(follow ? "关注成功" : "已取消关注", null);
    }

    static boolean follows(Store store, long fan, long id) {
        synchronized (store) {
            return store.follows.stream().anyMatch(f -> MjMainRoutes.number(f.get("userId")) == fan && MjMainRoutes.number(f.get("followId")) == id);
        }
    }

    /**
     * Those the asker follows (following) or the asker's fans, newest follow first, PAGE_SIZE a
     * page (pageno from 1); a fan row says whether the asker follows them back (guanzhu).
     */
    static Reply list(Request req, boolean following) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        List<User> people = new ArrayList<>();
        synchronized (req.store) {
            for (Map<String, Object> f : req.store.follows) {
                long from = MjMainRoutes.number(f.get("userId"));
                long to = MjMainRoutes.number(f.get("followId"));
                User u = req.store.findUserById(following ? to : from);
                if ((following ? from : to) == me.id && u != null) people.add(0, u);
            }
        }
        int from = Math.max(0, (req.intParam("pageno", 1) - 1) * PAGE_SIZE);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (User u : people.subList(Math.min(from, people.size()), Math.min(from + PAGE_SIZE, people.size()))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userid", u.id);
            row.put("usernick", u.profile.get("nick"));
            row.put("usericon", u.profile.get("pic"));
            row.put("usersex", u.profile.get("sex"));
            row.put("qianming", u.profile.getOrDefault("mysign", ""));
            row.put("isVip", ((Map<?, ?>) u.profile.getOrDefault("vipMap", new LinkedHashMap<>())).get("isVip"));
            if (!following) row.put("guanzhu", follows(req.store, me.id, u.id));
            rows.add(row);
        }
        return Reply.ok(rows);
    }
}
