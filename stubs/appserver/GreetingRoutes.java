/*
 * Server replacement (a stand-in for the app's backend, which is not available): one-key
 * greetings. A user keeps up to 5 greeting entries of each kind (oneChatType 1 text, 2 voice,
 * 3 image; Store.greetings, keys as OneKeyHiBean plus userId). Selecting an entry
 * (ONE_KEY_GROUP_SET_NEW) makes it the selected one of its kind and the user's greeting combo
 * (Store.greetingGroups: id, userId, ids) the selected entries; ONE_KEY_GROUP_SET makes a combo of
 * the given ids. The greeting buttons send the first combo (APP_beckoningGift, HomeRoutes): its
 * entries reach the greeted user as IM messages (Store.imMessages). HI_GIRL recommends the
 * women logged in now to a man, and ONEKEY_HI_GIRL sends his combo to each user named in userIds
 * (the app calls neither yet; RecommendHiUserBean names no field, so rows carry id, nick, pic).
 */
package appserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GreetingRoutes {
    private static final int MAX_PER_KIND = 5;

    private GreetingRoutes() {
    }

    static void register(AppServer server) {
        server.route("ONE_KEY_LIST_INFO", GreetingRoutes::list);
        server.route("ONE_KEY_ADD", GreetingRoutes::add);
        server.route("ONE_KEY_DEL", GreetingRoutes::delete);
        server.route("ONE_KEY_GROUP_SET_NEW", GreetingRoutes::select);
        server.route("ONE_KEY_GROUP_SET", GreetingRoutes::setGroup);
        server.route("ONE_KEY_GROUP_LIST_INFO", GreetingRoutes::groups);
        server.route("ONE_KEY_GROUP_DEL", GreetingRoutes::deleteGroup);
        server.route("HI_GIRL", GreetingRoutes::recommend);
        server.route("ONEKEY_HI_GIRL", GreetingRoutes::greetAll);
    }

    /** Delivers `me`'s first combo to `to` as IM messages (text, voice or image by oneChatType). */
    static void sendCombo(Store store, User me, User to) {
        if (to == null) return;
        synchronized (store) {
            for (Map<String, Object> group : store.greetingGroups) {
                if (num(group.get("userId")) != me.id) continue;
                for (Object id : (List<?>) group.get("ids")) {
                    for (Map<String, Object> e : store.greetings) {
                        if (num(e.get("id")) != num(id)) continue;
                        long kind = num(e.get("oneChatType"));
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("seq", ++store.lastImSeq);
                        m.put("msgID", "s" + store.lastImSeq);
                        m.put("sender", ImRoutes.imId(me));
                        m.put("userID", ImRoutes.imId(to));
                        m.put("groupID", "");
                        m.put("elemType", kind == 1 ? "1" : kind == 2 ? "4" : "3");
                        m.put("text", kind == 1 ? e.get("content") : "");
                        m.put("path", kind == 1 ? "" : e.get("content"));
                        m.put("duration", kind == 2 ? num(e.get("voiceSize")) : 0L);
                        m.put("timestamp", System.currentTimeMillis() / 1000);
                        m.put("readBy", new ArrayList<>(List.of(ImRoutes.imId(me))));
                        store.imMessages.add(m);
                    }
                }
                return;
            }
        }
    }

    static long num(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(String.valueOf(value));
    }

    static List<Map<String, Object>> entries(Store store, User u, int kind) {
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (store) {
            for (Map<String, Object> e : store.greetings) {
                if (num(e.get("userId")) == u.id && (kind == 0 || num(e.get("oneChatType")) == kind)) list.add(e);
            }
        }
        return list;
    }

    /** JSON oneChatType: the user's entries of that kind. */
    static Reply list(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        return Reply.ok(entries(req.store, me, req.intParam("oneChatType", 0)));
    }

    /** JSON oneChatType, content, voiceSize, imageShoot: a new entry, at most 5 of a kind. */
    static Reply add(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        int kind = req.intParam("oneChatType", 1);
        if (entries(req.store, me, kind).size() >= MAX_PER_KIND) return Reply.error(1, "最多添加5条");
        Map<String, Object> e = new LinkedHashMap<>();
        synchronized (req.store) {
            e.put("id", ++req.store.lastGreetingId);
            e.put("userId", me.id);
            e.put("oneChatType", (long) kind);
            e.put("content", req.param("content", ""));
            e.put("voiceSize", (long) req.intParam("voiceSize", 0));
            e.put("imageShoot", (long) req.intParam("imageShoot", 0));
            e.put("state", 1L);
            e.put("isSelect", 0L);
            e.put("responseRate", "0%");
            e.put("sendNum", 0L);
            req.store.greetings.add(e);
        }
        req.store.save();
        return Reply.ok(null);
    }

    /** JSON id: removes the user's entry, and it from the user's combos. */
    static Reply delete(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        long id = req.intParam("id", -1);
        synchronized (req.store) {
            req.store.greetings.removeIf(e -> num(e.get("id")) == id && num(e.get("userId")) == me.id);
            for (Map<String, Object> g : req.store.greetingGroups) ids(g).remove(id);
        }
        req.store.save();
        return Reply.ok(null);
    }

    @SuppressWarnings("unchecked")
    static List<Long> ids(Map<String, Object> group) {
        return (List<Long>) group.get("ids");
    }

    /** Param chatId: that entry becomes the selected one of its kind; the user's combo holds the selected entries. */
    static Reply select(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        long id = req.intParam("chatId", -1);
        Map<String, Object> chosen = null;
        for (Map<String, Object> e : entries(req.store, me, 0)) if (num(e.get("id")) == id) chosen = e;
        if (chosen == null) return Reply.error(1, "搭讪语不存在");
        List<Long> selected = new ArrayList<>();
        synchronized (req.store) {
            for (Map<String, Object> e : entries(req.store, me, 0)) {
                if (num(e.get("oneChatType")) == num(chosen.get("oneChatType"))) e.put("isSelect", e == chosen ? 1L : 0L);
                if (num(e.get("isSelect")) == 1) selected.add(num(e.get("id")));
            }
            Map<String, Object> group = null;
            for (Map<String, Object> g : req.store.greetingGroups) if (num(g.get("userId")) == me.id) group = g;
            if (group == null) group = newGroup(req.store, me);
            group.put("ids", selected);
        }
        req.store.save();
        return Reply.ok(null);
    }

    static Map<String, Object> newGroup(Store store, User me) {
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("id", ++store.lastGreetingId);
        group.put("userId", me.id);
        group.put("ids", new ArrayList<Long>());
        store.greetingGroups.add(group);
        return group;
    }

    /** JSON ids (the entry ids, a list or comma separated): a new combo of the user's entries. */
    static Reply setGroup(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        List<Long> ids = new ArrayList<>();
        for (String part : req.param("ids", "").replaceAll("[\\[\\]\" ]", "").split(",")) {
            if (!part.isEmpty()) ids.add((long) Double.parseDouble(part));
        }
        synchronized (req.store) {
            newGroup(req.store, me).put("ids", ids);
        }
        req.store.save();
        return Reply.ok(null);
    }

    /** The user's combos: id and the entries (list). */
    static Reply groups(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (req.store) {
            for (Map<String, Object> g : req.store.greetingGroups) {
                if (num(g.get("userId")) != me.id) continue;
                Map<String, Object> row = new LinkedHashMap<>(g);
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> e : entries(req.store, me, 0)) if (ids(g).contains(num(e.get("id")))) list.add(e);
                row.put("list", list);
                rows.add(row);
            }
        }
        return Reply.ok(rows);
    }

    /** JSON id: removes the user's combo. */
    static Reply deleteGroup(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        long id = req.intParam("id", -1);
        synchronized (req.store) {
            req.store.greetingGroups.removeIf(g -> num(g.get("id")) == id && num(g.get("userId")) == me.id);
        }
        req.store.save();
        return Reply.ok(null);
    }

    /** The women logged in now, at most 6, for a man to greet. */
    static Reply recommend(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (req.store) {
            for (User u : req.store.users) {
                if (u.id == me.id || u.token.isEmpty() || MjMainRoutes.number(u.profile.get("sex")) != 2 || rows.size() == 6) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", u.id);
                row.put("nick", u.profile.get("nick"));
                row.put("pic", u.profile.get("pic"));
                rows.add(row);
            }
        }
        return Reply.ok(rows);
    }

    /** JSON userIds (a list or comma separated): the user's combo goes to each of them. */
    static Reply greetAll(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        int sent = 0;
        for (String part : req.param("userIds", "").replaceAll("[\\[\\]\" ]", "").split(",")) {
            if (part.isEmpty()) continue;
            User to = req.store.findUserById((long) Double.parseDouble(part));
            if (to == null) continue;
            sendCombo(req.store, me, to);
            sent++;
        }
        if (sent == 0) return Reply.error(1, "请选择打招呼的用户");
        req.store.save();
        return Reply.ok(null);
    }
}
