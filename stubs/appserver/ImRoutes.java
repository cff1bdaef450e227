/*
 * Server replacement (a stand-in for the app's backend, which is not available): the IM service
 * the app's chat runs on (Tencent IM is not rebuilt here). Its protocol is no endpoint constant of
 * the app: the IM stand-in (stubs/com/tencent/imsdk/v2) calls these im/* paths on the same server.
 * Every call carries the user's IM id (userID) and the signature APP_getUserSig issued (userSig).
 * Messages are kept in Store.imMessages; a user's conversations, unread counts and new messages
 * are read from them.
 */
package appserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ImRoutes {
    private static final String[] MESSAGE_FIELDS = {"elemType", "text", "data", "description", "path", "cloudCustomData"};

    private ImRoutes() {
    }

    static void register(AppServer server) {
        server.route("im/login", ImRoutes::login);
        server.route("im/send", ImRoutes::send);
        server.route("im/pull", ImRoutes::pull);
        server.route("im/history", ImRoutes::history);
        server.route("im/conversations", ImRoutes::conversations);
        server.route("im/read", ImRoutes::read);
        server.route("im/group/join", ImRoutes::join);
        server.route("im/group/quit", ImRoutes::quit);
    }

    /** The user's IM id: the tengxuncode, else the user id (as APP_getUserSig gives it). */
    static String imId(User u) {
        Object code = u.profile.get("tengxuncode");
        return code == null || String.valueOf(code).isEmpty() ? String.valueOf(u.id) : String.valueOf(code);
    }

    /** The user the userID and userSig params name, or null when the signature is not theirs. */
    private static User imUser(Request req) {
        String id = req.param("userID", "");
        synchronized (req.store) {
            for (User u : req.store.users) {
                if (imId(u).equals(id) && u.token != null && Store.md5(u.token + u.id).equals(req.param("userSig"))) {
                    return u;
                }
            }
        }
        return null;
    }

    private static User byImId(Store store, String id) {
        synchronized (store) {
            for (User u : store.users) if (imId(u).equals(id)) return u;
        }
        return null;
    }

    /** The login's answer holds the newest message number: pull returns what comes after it. */
    static Reply login(Request req) {
        if (imUser(req) == null) return Reply.tokenInvalid();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("seq", req.store.lastImSeq);
        return Reply.ok(data);
    }

    /** Keeps a message to userID (one-to-one) or groupID; answers it as stored. */
    static Reply send(Request req) {
        User me = imUser(req);
        if (me == null) return Reply.tokenInvalid();
        String to = req.param("to", "");
        String group = req.param("groupID", "");
        if (to.isEmpty() == group.isEmpty()) return Reply.error(400, "userID or groupID");
        if (!to.isEmpty() && byImId(req.store, to) == null) return Reply.error(404, "no such user " + to);
        Map<String, Object> m = new LinkedHashMap<>();
        synchronized (req.store) {
            m.put("seq", ++req.store.lastImSeq);
            m.put("msgID", "s" + req.store.lastImSeq);
            m.put("sender", imId(me));
            m.put("userID", to);
            m.put("groupID", group);
            for (String key : MESSAGE_FIELDS) m.put(key, req.param(key, ""));
            m.put("duration", (long) req.intParam("duration", 0));
            m.put("timestamp", System.currentTimeMillis() / 1000);
            m.put("readBy", new ArrayList<>(List.of(imId(me))));
            req.store.imMessages.add(m);
        }
        req.store.save();
        return Reply.ok(withSender(req.store, m));
    }

    /** Messages from others to the user (or to their groups) numbered after the "after" param. */
    static Reply pull(Request req) {
        User me = imUser(req);
        if (me == null) return Reply.tokenInvalid();
        long after = Long.parseLong(req.param("after", "0"));
        String id = imId(me);
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (req.store) {
            for (Map<String, Object> m : req.store.imMessages) {
                if (((Number) m.get("seq")).longValue() > after && !id.equals(m.get("sender")) && reaches(req.store, m, id)) {
                    list.add(withSender(req.store, m));
                }
            }
        }
        return Reply.ok(list);
    }

    /** The messages of the chat with userID or in groupID, oldest first. */
    static Reply history(Request req) {
        User me = imUser(req);
        if (me == null) return Reply.tokenInvalid();
        String key = conversationKey(req.param("to", ""), req.param("groupID", ""));
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (req.store) {
            for (Map<String, Object> m : req.store.imMessages) {
                if (key.equals(conversationOf(req.store, m, imId(me)))) list.add(withSender(req.store, m));
            }
        }
        return Reply.ok(list);
    }

    /**
     * The user's conversations, newest first: conversationID, type (1 one-to-one, 2 group), userID
     * or groupID, showName, faceUrl, unreadCount and lastMessage.
     */
    static Reply conversations(Request req) {
        User me = imUser(req);
        if (me == null) return Reply.tokenInvalid();
        String id = imId(me);
        Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
        synchronized (req.store) {
            for (Map<String, Object> m : req.store.imMessages) {
                String key = conversationOf(req.store, m, id);
                if (key == null) continue;
                Map<String, Object> row = rows.remove(key);
                if (row == null) {
                    row = new LinkedHashMap<>();
                    row.put("conversationID", key);
                    boolean group = !String.valueOf(m.get("groupID")).isEmpty();
                    row.put("type", group ? 2 : 1);
                    row.put("groupID", group ? m.get("groupID") : "");
                    String peer = group ? "" : key.substring(4);
                    row.put("userID", peer);
                    User other = group ? null : byImId(req.store, peer);
                    row.put("showName", other == null ? m.get("groupID") : other.profile.get("nick"));
                    row.put("faceUrl", other == null ? "" : other.profile.get("pic"));
                    row.put("unreadCount", 0);
                }
                if (!((List<?>) m.get("readBy")).contains(id)) row.put("unreadCount", (int) row.get("unreadCount") + 1);
                row.put("lastMessage", withSender(req.store, m));
                rows.put(key, row);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>(rows.values());
        java.util.Collections.reverse(list);
        return Reply.ok(list);
    }

    /** Marks the messages of the chat with userID or in groupID as read by the user. */
    @SuppressWarnings("unchecked")
    static Reply read(Request req) {
        User me = imUser(req);
        if (me == null) return Reply.tokenInvalid();
        String id = imId(me);
        String key = conversationKey(req.param("to", ""), req.param("groupID", ""));
        synchronized (req.store) {
            for (Map<String, Object> m : req.store.imMessages) {
                List<Object> readBy = (List<Object>) m.get("readBy");
                if (key.equals(conversationOf(req.store, m, id)) && !readBy.contains(id)) readBy.add(id);
            }
        }
        req.store.save();
        return Reply.ok(null);
    }

    static Reply join(Request req) {
        User me = imUser(req);
        if (me == null) return Reply.tokenInvalid();
        synchronized (req.store) {
            List<String> members = req.store.imGroups.computeIfAbsent(req.param("groupID", ""), k -> new ArrayList<>());
            if (!members.contains(imId(me))) members.add(imId(me));
        }
        req.store.save();
        return Reply.ok(null);
    }

    static Reply quit(Request req) {
        User me = imUser(req);
        if (me == null) return Reply.tokenInvalid();
        synchronized (req.store) {
            List<String> members = req.store.imGroups.get(req.param("groupID", ""));
            if (members != null) members.remove(imId(me));
        }
        req.store.save();
        return Reply.ok(null);
    }

    private static String conversationKey(String to, String group) {
        return group.isEmpty() ? "c2c_" + to : "group_" + group;
    }

    /** The conversation the message belongs to for the user id, or null when it is not theirs. */
    private static String conversationOf(Store store, Map<String, Object> m, String id) {
        String group = String.valueOf(m.get("groupID"));
        if (!group.isEmpty()) return id.equals(m.get("sender")) || reaches(store, m, id) ? "group_" + group : null;
        if (id.equals(m.get("sender"))) return "c2c_" + m.get("userID");
        return id.equals(m.get("userID")) ? "c2c_" + m.get("sender") : null;
    }

    private static boolean reaches(Store store, Map<String, Object> m, String id) {
        String group = String.valueOf(m.get("groupID"));
        if (group.isEmpty()) return id.equals(m.get("userID"));
        List<String> members = store.imGroups.get(group);
        return members != null && members.contains(id);
    }

    /** A copy of the message with the sender's nick and faceUrl. */
    private static Map<String, Object> withSender(Store store, Map<String, Object> m) {
        Map<String, Object> copy = new LinkedHashMap<>(m);
        copy.remove("readBy");
        User sender = byImId(store, String.valueOf(m.get("sender")));
        copy.put("nickName", sender == null ? "" : sender.profile.get("nick"));
        copy.put("faceUrl", sender == null ? "" : sender.profile.get("pic"));
        return copy;
    }
}
