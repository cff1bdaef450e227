/*
 * Server replacement (a stand-in for the app's backend, which is not available): the endpoints of
 * the torteren main page's tabs (MainActivity: home, destiny pool, dynamics, messages, mine).
 * User lists are built from the stored users' profiles; the destiny pool notes, the couples a
 * catch makes and the config values (GET_SYSTEM_CONFIG) are the Store's lists and maps.
 * Settings the tabs switch (push flag, do-not-disturb, match status, sign-in) are written to the
 * user's profile, which APP_getMessage reads back.
 */
package appserver;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeRoutes {
    /** Diamonds given on day 1..7 of a sign-in run. */
    static final int[] SIGN_REWARDS = {5, 10, 15, 20, 25, 30, 50};

    private HomeRoutes() {
    }

    static void register(AppServer server) {
        server.route("APP_NEW_USER_LIST", HomeRoutes::newUsers);
        server.route("APP_beckoningGift", HomeRoutes::beckon);
        server.route("DZ_TODAY_LIST", HomeRoutes::todayPartners);
        server.route("DZ_COUPLE_LIST", HomeRoutes::couples);
        server.route("GET_QUALITY_FEMALE_LIST", HomeRoutes::goddesses);
        server.route("APP_RECOMMEND_VIDEO_WALL_LIST", HomeRoutes::videoWall);
        server.route("APP_SCROLL_SCREEN", HomeRoutes::scrollScreen);
        server.route("APP_DESTINY_POOL_RELEASE", HomeRoutes::poolRelease);
        server.route("APP_RECORD_CHAT", HomeRoutes::recordChat);
        server.route("APP_RECORD_CHAT_NEW_1006", HomeRoutes::recordChat);
        server.route("APP_DESTINY_POOL_CATCH", HomeRoutes::poolCatch);
        server.route("APP_DESTINY_POOL_MSG", HomeRoutes::poolMessages);
        server.route("GET_SYSTEM_CONFIG", HomeRoutes::config);
        server.route("APP_SIGN_RECORD", HomeRoutes::signRecord);
        server.route("APP_qiandao", HomeRoutes::signIn);
        server.route("APP_changeAlertStatus", HomeRoutes::switchSignAlert);
        server.route("modifyPushFlag", req -> setProfileInt(req, "pushFlag", "pushFlag"));
        server.route("APP_UPDATE_DISTURB", req -> setProfileInt(req, "isdisturb", "isStealth"));
        server.route("updateMatchStatus", req -> setProfileInt(req, "matchStatus", "status"));
    }

    /** Items of page `page` (from 1), `size` a page. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Other users, newest first; of sex `gender` when it is given. */
    static List<User> others(Request req, String gender) {
        User me = req.user();
        List<User> list = new ArrayList<>();
        synchronized (req.store) {
            for (int i = req.store.users.size() - 1; i >= 0; i--) {
                User u = req.store.users.get(i);
                if (u == me || gender != null && !gender.equals(text(u.profile.get("sex")))) continue;
                list.add(u);
            }
        }
        return list;
    }

    static String text(Object value) {
        if (value == null) return "";
        if (value instanceof Number) return String.valueOf(((Number) value).longValue());
        return String.valueOf(value);
    }

    static String age(User u) {
        try {
            return String.valueOf(Period.between(LocalDate.parse(text(u.profile.get("birthday"))), LocalDate.now()).getYears());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Params pageno, gender (the sex listed), type ("6" video, "7" voice): NearbyPeopleBean rows. */
    static Reply newUsers(Request req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (User u : page(others(req, req.param("gender")), req.intParam("pageno", 1), 10)) {
            Map<String, Object> p = u.profile;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userid", u.id);
            row.put("usercode", text(p.get("usercode")));
            row.put("texcode", text(p.get("tengxuncode")));
            row.put("usernick", text(p.get("nick")));
            row.put("usericon", text(p.get("pic")));
            row.put("usersex", p.get("sex"));
            row.put("age", age(u));
            row.put("address", text(p.get("region")));
            row.put("qianming", text(p.get("mysign")));
            row.put("onlinestatus", p.get("onlinestatus"));
            row.put("isReal", p.get("isReal"));
            row.put("videoPrice", text(p.get("videoPrice")));
            row.put("voicePrice", text(p.get("voicePrice")));
            row.put("isBeckoning", beckoned(req.user()).contains(u.id) ? 1 : 0);
            row.put("vipMap", p.get("vipMap"));
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    /** Ids of the users `me` has greeted (profile key beckoned). */
    @SuppressWarnings("unchecked")
    static List<Long> beckoned(User me) {
        if (me == null) return new ArrayList<>();
        return (List<Long>) me.profile.computeIfAbsent("beckoned", k -> new ArrayList<Long>());
    }

    /** Params userid, groupsId (the greeting group sent): the user is greeted; the lists show it; data svgaaddress the effect to play. */
    static Reply beckon(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        long id = req.intParam("userid", 0);
        synchronized (req.store) {
            if (!beckoned(me).contains(id)) beckoned(me).add(id);
        }
        GreetingRoutes.sendCombo(req.store, me, req.store.findUserById(id));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("svgaaddress", req.store.beckonEffect);
        return Reply.ok(data);
    }

    /** JSON params page, userId: other users who are online, 6 a page (RecommendDZBean). */
    static Reply todayPartners(Request req) {
        List<User> online = new ArrayList<>();
        for (User u : others(req, null)) if ("1".equals(text(u.profile.get("onlinestatus")))) online.add(u);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (User u : page(online, req.intParam("page", 1), 6)) rows.add(card(u, "id"));
        return Reply.ok(rows);
    }

    /** id, nick, pic, onlinestatus and isReal of a user, the id under `idKey`. */
    static Map<String, Object> card(User u, String idKey) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put(idKey, u.id);
        row.put("nick", text(u.profile.get("nick")));
        row.put("pic", text(u.profile.get("pic")));
        row.put("onlinestatus", u.profile.get("onlinestatus"));
        row.put("isReal", u.profile.get("isReal"));
        return row;
    }

    /** Params pageNo, pageSize: the women, newest first (GoddessExcellenceBean). */
    static Reply goddesses(Request req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (User u : page(others(req, "2"), req.intParam("pageNo", 1), req.intParam("pageSize", 4))) {
            rows.add(card(u, "id"));
        }
        return Reply.ok(rows);
    }

    /**
     * Params keyword, page: other users with an intro video (profile key video) whose nick holds
     * the keyword, newest first, 10 a page (VideoWallBean); param userId puts that user first.
     */
    static Reply videoWall(Request req) {
        String keyword = req.param("keyword", "");
        String first = req.param("userId", "");
        List<User> withVideo = new ArrayList<>();
        for (User u : others(req, null)) {
            if (!text(u.profile.get("video")).isEmpty() && text(u.profile.get("nick")).contains(keyword)) {
                withVideo.add(first.equals(String.valueOf(u.id)) ? 0 : withVideo.size(), u);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (User u : page(withVideo, req.intParam("page", 1), 10)) {
            Map<String, Object> p = u.profile;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", String.valueOf(u.id));
            row.put("usercode", text(p.get("usercode")));
            row.put("tengxuncode", text(p.get("tengxuncode")));
            row.put("nick", text(p.get("nick")));
            row.put("sex", p.get("sex"));
            row.put("age", age(u).isEmpty() ? 0 : Integer.parseInt(age(u)));
            row.put("video", text(p.get("video")));
            row.put("voiceSignature", text(p.get("voiceSignature")));
            row.put("voiceSignatureSeconds", text(p.get("voiceSignatureSeconds")));
            row.put("videoPrice", text(p.get("videoPrice")));
            row.put("onlinestatus", p.get("onlinestatus"));
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    /** Param pageno: the couples the destiny pool made, newest first, 10 a page (CoupleBean). */
    static Reply couples(Request req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : page(newestCouples(req.store), req.intParam("pageno", 1), 10)) {
            User a = req.store.findUserById(((Number) c.get("userId")).longValue());
            User b = req.store.findUserById(((Number) c.get("otherId")).longValue());
            if (a == null || b == null) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userPic", text(a.profile.get("pic")));
            row.put("userNick", text(a.profile.get("nick")));
            row.put("otherPic", text(b.profile.get("pic")));
            row.put("otherNick", text(b.profile.get("nick")));
            row.put("giftPic", "");
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    static List<Map<String, Object>> newestCouples(Store store) {
        List<Map<String, Object>> list;
        synchronized (store) {
            list = new ArrayList<>(store.couples);
        }
        java.util.Collections.reverse(list);
        return list;
    }

    static String nick(Store store, Object id) {
        User u = id instanceof Number ? store.findUserById(((Number) id).longValue()) : null;
        return u == null ? "" : text(u.profile.get("nick"));
    }

    /**
     * The home barrage (ScrollScreenBean): type 5 "A and B paired" for the 10 newest couples,
     * type 4 "welcome" for the 10 newest users.
     */
    static Reply scrollScreen(Request req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : page(newestCouples(req.store), 1, 10)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("type", 5);
            row.put("fromUserName", nick(req.store, c.get("userId")));
            row.put("toUserName", nick(req.store, c.get("otherId")));
            rows.add(row);
        }
        List<User> users;
        synchronized (req.store) {
            users = new ArrayList<>(req.store.users);
        }
        java.util.Collections.reverse(users);
        for (User u : page(users, 1, 10)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("type", 4);
            row.put("fromUserName", text(u.profile.get("nick")));
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    /** Params type, content, otherId: keeps the text (the destiny pool's publish sends it before its release; the mj chat, each message before it goes out). */
    static Reply recordChat(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("userId", user.id);
        record.put("otherId", req.intParam("otherId", 0));
        record.put("type", req.param("type", "1"));
        record.put("content", req.param("content", ""));
        synchronized (req.store) {
            req.store.chatRecords.add(record);
        }
        return Reply.ok(null);
    }

    /** Params message, image, type, state: the user drops a note into the destiny pool. */
    static Reply poolRelease(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        if (req.param("message", "").trim().isEmpty()) return Reply.error(1, "请输入内容");
        Map<String, Object> note = new LinkedHashMap<>();
        synchronized (req.store) {
            note.put("id", req.store.poolNotes.size() + 1);
            note.put("userId", user.id);
            note.put("message", req.param("message"));
            note.put("image", req.param("image", ""));
            note.put("type", req.param("type", "1"));
            req.store.poolNotes.add(note);
        }
        req.store.save();
        return Reply.ok("发布成功", note);
    }

    /**
     * Param type (the kind of partner sought): the oldest note by another user that this user has
     * not caught yet (DestinyPoolBean). The catch pairs the two users (a couple).
     */
    static Reply poolCatch(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        synchronized (req.store) {
            for (Map<String, Object> note : req.store.poolNotes) {
                long writer = ((Number) note.get("userId")).longValue();
                User w = req.store.findUserById(writer);
                if (writer == user.id || w == null || caught(req.store, user.id, note.get("id"))) continue;
                Map<String, Object> couple = new LinkedHashMap<>();
                couple.put("userId", user.id);
                couple.put("otherId", writer);
                couple.put("noteId", note.get("id"));
                req.store.couples.add(couple);
                req.store.save();
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("userid", String.valueOf(writer));
                bean.put("tengxuncode", text(w.profile.get("tengxuncode")));
                bean.put("nick", text(w.profile.get("nick")));
                bean.put("pic", text(w.profile.get("pic")));
                bean.put("message", note.get("message"));
                bean.put("image", note.get("image"));
                return Reply.ok(bean);
            }
        }
        return Reply.error(1, "缘分池里暂时没有纸条，晚点再来");
    }

    static boolean caught(Store store, long userId, Object noteId) {
        for (Map<String, Object> c : store.couples) {
            if (((Number) c.get("userId")).longValue() == userId && String.valueOf(c.get("noteId")).equals(String.valueOf(noteId))) return true;
        }
        return false;
    }

    /** The destiny pool barrage (DestinyPoolMsgBean): the 30 newest couples. */
    static Reply poolMessages(Request req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : page(newestCouples(req.store), 1, 30)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userNick", nick(req.store, c.get("userId")));
            row.put("otherNick", nick(req.store, c.get("otherId")));
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    /** Param key: the stored config value (Store.configs), e.g. banner_config, a JSON array. */
    static Reply config(Request req) {
        Object value = req.store.configs.get(req.param("key", ""));
        return value == null ? Reply.error(1, "没有该配置") : Reply.ok(value);
    }

    /** The user's sign-in run (SignBean): days signed in a row, signed today, the 7-day rewards. */
    static Reply signRecord(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        int run = signRun(user);
        boolean today = LocalDate.now().toString().equals(text(user.profile.get("lastSignDate")));
        List<Map<String, Object>> days = new ArrayList<>();
        for (int i = 0; i < SIGN_REWARDS.length; i++) {
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("day", String.valueOf(i + 1));
            day.put("giveDiamonds", String.valueOf(SIGN_REWARDS[i]));
            day.put("giveType", 1);
            day.put("isSign", i < run ? 1 : 0);
            days.add(day);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("todaySigned", today ? "1" : "0");
        data.put("onDay", String.valueOf(run));
        data.put("alert", text(user.profile.getOrDefault("signAlert", "1")));
        data.put("list", days);
        return Reply.ok(data);
    }

    /** Days signed in a row that still count: the run ends when yesterday was missed. */
    static int signRun(User user) {
        String last = text(user.profile.get("lastSignDate"));
        LocalDate now = LocalDate.now();
        if (!last.equals(now.toString()) && !last.equals(now.minusDays(1).toString())) return 0;
        return (int) Long.parseLong(text(user.profile.getOrDefault("signDays", 0L)));
    }

    /** Signs the user in for today: the day's diamonds are added (SignInResultBean). */
    static Reply signIn(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        if (LocalDate.now().toString().equals(text(user.profile.get("lastSignDate")))) {
            return Reply.error(1, "今日已签到");
        }
        int run = signRun(user) % SIGN_REWARDS.length + 1;
        int reward = SIGN_REWARDS[run - 1];
        synchronized (req.store) {
            user.profile.put("signDays", run);
            user.profile.put("lastSignDate", LocalDate.now().toString());
            req.store.credit(user, "diamonds", reward);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("diamond", String.valueOf(reward));
        data.put("freetime", 0);
        data.put("chatCoupons", 0);
        data.put("message", "签到成功，获得" + reward + "钻石");
        data.put("messageNext", "明日签到可得" + SIGN_REWARDS[run % SIGN_REWARDS.length] + "钻石");
        return Reply.ok("签到成功", data);
    }

    /** Turns the sign-in prompt (profile key signAlert, "1" on) off when it is on, else on. */
    static Reply switchSignAlert(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        synchronized (req.store) {
            user.profile.put("signAlert", "1".equals(text(user.profile.getOrDefault("signAlert", "1"))) ? "0" : "1");
        }
        return Reply.ok(null);
    }

    /** Writes the whole-number param `param` to the profile key `key` (a switch the tab turns). */
    static Reply setProfileInt(Request req, String key, String param) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        int value = req.intParam(param, -1);
        if (value < 0) return Reply.error(1, "参数错误");
        synchronized (req.store) {
            user.profile.put(key, value);
        }
        req.store.save();
        return Reply.ok(value);
    }
}
