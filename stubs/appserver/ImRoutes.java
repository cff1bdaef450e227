/*
 * Server replacement (a stand-in for the app's backend, which is not available): the IM service
 * the app's chat runs on (Tencent IM is not rebuilt here). Its protocol is no endpoint constant of
 * the app: the IM stand-in (stubs/com/tencent/imsdk/v2) calls these im/* paths on the same server.
 * Every call carries the user's IM id (userID) and the signature APP_getUserSig issued (userSig).
 * Messages are kept in Store.imMessages (their pictures' and voices' files in Store.uploads, sent
 * through im/upload); a user's conversations, unread counts and new messages are read from them. The chat's own app endpoints are here too: red packets (Store.redPacks),
 * paid for with the sender's diamonds (an adventure packet's share is given when its sender
 * agrees to the task's media), the images users save for chat (Store.customImages), the groups' notices (Store.groups) and the fee of a paid text.
 * The one-to-one chat's online states (the profile's onlinestatus), common phrases (the defaults
 * and each user's own, Store.expressions) and pick-up lines (Store.pickUpLines) are served here too.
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
        server.route("im/modify", ImRoutes::modify);
        server.route("im/upload", ImRoutes::upload);
        server.route("im/conversations", ImRoutes::conversations);
        server.route("im/read", ImRoutes::read);
        server.route("im/conversation/pin", ImRoutes::pin);
        server.route("im/conversation/delete", ImRoutes::delete);
        server.route("im/group/join", ImRoutes::join);
        server.route("im/group/quit", ImRoutes::quit);
        server.route("GROUP_CREATE_RED_PACK", ImRoutes::createRedPack);
        server.route("APP_CREATE_RED_PACK", ImRoutes::createGiftRedPack);
        server.route("APP_RED_PACK_INFO", ImRoutes::redPackInfo);
        server.route("GROUP_OPEN_RED_PACK", ImRoutes::openRedPack);
        server.route("GROUP_SUBMIT_RED_PACK_TASK", ImRoutes::submitTask);
        server.route("APP_SUBMIT_RED_PACK_TASK", ImRoutes::submitTask);
        server.route("GROUP_MODIFY_RED_PACK_STATUS", ImRoutes::answerTask);
        server.route("APP_MODIFY_RED_PACK_STATUS", ImRoutes::answerTask);
        server.route("APP_WANT_GIFT_RECORD", ImRoutes::wantGift);
        server.route("APP_CUSTOM_IMAGE_LIST", ImRoutes::customImages);
        server.route("APP_CUSTOM_IMAGE_ADD", ImRoutes::addCustomImage);
        server.route("APP_CUSTOM_IMAGE_DEL", req -> deleteCustomImages(req, req.param("id", "")));
        server.route("APP_CUSTOM_IMAGE_DEL_BATCH", req -> deleteCustomImages(req, req.param("ids", "")));
        server.route("APP_GROUP_NOTICE", ImRoutes::groupNotice);
        server.route("APP_TEXTFEEDEDUCTION", ImRoutes::textFee);
        server.route("getUserOnLine", ImRoutes::online);
        server.route("APP_EXPRESSIONSLIST", ImRoutes::expressions);
        server.route("APP_EXPRESSIONSADD", ImRoutes::addExpression);
        server.route("APP_EXPRESSIONSDEL", ImRoutes::deleteExpression);
        server.route("APP_PICK_UP", req -> Reply.ok(req.store.pickUpLines));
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
        if (!group.isEmpty() && GroupRoutes.muted(req.store, group, me)) return Reply.error(1, "你已被禁言");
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

    /**
     * Keeps the file (Base64 in param file, named fileName) of a picture or voice message as
     * APP_UPLOAD_FILE keeps uploads, and answers the URL that serves it.
     */
    static Reply upload(Request req) {
        User me = imUser(req);
        if (me == null) return Reply.tokenInvalid();
        String name;
        synchronized (req.store) {
            name = "im/" + me.id + "_" + (req.store.uploads.size() + 1) + "_" + req.param("fileName", "");
            req.store.uploads.put(name, req.param("file", ""));
        }
        req.store.save();
        return Reply.ok("http://" + req.serverAddress + "/APP_UPLOAD_FILE?name=" + name);
    }

    /** Changes a stored message (msgID) of one of the user's chats: its text, custom data and cloudCustomData. */
    static Reply modify(Request req) {
        User me = imUser(req);
        if (me == null) return Reply.tokenInvalid();
        synchronized (req.store) {
            for (Map<String, Object> m : req.store.imMessages) {
                if (!req.param("msgID", "").equals(m.get("msgID"))) continue;
                if (conversationOf(req.store, m, imId(me)) == null) return Reply.error(403, "not a message of this user");
                for (String key : new String[]{"text", "data", "description", "cloudCustomData"}) m.put(key, req.param(key, ""));
                req.store.save();
                return Reply.ok(withSender(req.store, m));
            }
        }
        return Reply.error(404, "no such message");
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
     * The user's conversations, pinned ones first, then newest first: conversationID, type (1
     * one-to-one, 2 group), userID or groupID, showName, faceUrl, unreadCount, lastMessage and
     * isPinned. A deleted one is left out until a newer message comes.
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
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Map<String, Object>> states = req.store.imConversationStates.getOrDefault(id, new LinkedHashMap<>());
        for (Map<String, Object> row : rows.values()) {
            Map<String, Object> state = states.getOrDefault(String.valueOf(row.get("conversationID")), new LinkedHashMap<>());
            long seq = ((Number) ((Map<?, ?>) row.get("lastMessage")).get("seq")).longValue();
            if (seq <= ((Number) state.getOrDefault("deletedSeq", 0L)).longValue()) continue;
            row.put("isPinned", Boolean.TRUE.equals(state.get("pinned")));
            list.add(0, row);
        }
        list.sort((a, b) -> Boolean.compare((Boolean) b.get("isPinned"), (Boolean) a.get("isPinned")));
        return Reply.ok(list);
    }

    static Reply pin(Request req) {
        User me = imUser(req);
        if (me == null) return Reply.tokenInvalid();
        conversationState(req.store, imId(me), req.param("conversationID", "")).put("pinned", "true".equals(req.param("isPinned")));
        req.store.save();
        return Reply.ok(null);
    }

    /** Hides the conversation up to its newest message (the messages stay for the other side). */
    static Reply delete(Request req) {
        User me = imUser(req);
        if (me == null) return Reply.tokenInvalid();
        synchronized (req.store) {
            conversationState(req.store, imId(me), req.param("conversationID", "")).put("deletedSeq", req.store.lastImSeq);
        }
        req.store.save();
        return Reply.ok(null);
    }

    private static Map<String, Object> conversationState(Store store, String id, String conversationID) {
        synchronized (store) {
            return store.imConversationStates.computeIfAbsent(id, k -> new LinkedHashMap<>())
                    .computeIfAbsent(conversationID, k -> new LinkedHashMap<>());
        }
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

    /** The group's owner publishes its notice (noticeTitle, noticeContent). */
    static Reply groupNotice(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        synchronized (req.store) {
            for (Map<String, Object> group : req.store.groups) {
                if (!req.param("groupId", "").equals(String.valueOf(group.get("id")))) continue;
                if (((Number) group.get("userId")).longValue() != me.id) return Reply.error(1, "只有店主可以发布公告");
                group.put("noticeTitle", req.param("noticeTitle", ""));
                group.put("noticeContent", req.param("noticeContent", ""));
                group.remove("noticeReadBy");
                req.store.save();
                return Reply.ok(null);
            }
        }
        return Reply.error(404, "店铺不存在");
    }

    // ---- red packets --------------------------------------------------------------------------

    /** Takes price diamonds from the sender (1002 when they have fewer) for num shares; answers the id. */
    static Reply createRedPack(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        int price = req.intParam("price", 0);
        int num = req.intParam("num", 0);
        if (price <= 0 || num <= 0) return Reply.error(400, "请设置钻石数和红包数");
        if (num > price) return Reply.error(400, "每个红包至少1钻");
        if (!req.store.charge(me, "diamonds", price)) return Reply.error(Reply.PAYMENT_REQUIRED, "钻石不足");
        Map<String, Object> pack = new LinkedHashMap<>();
        synchronized (req.store) {
            pack.put("id", String.valueOf(++req.store.lastRedPackId));
            pack.put("userId", me.id);
            for (String key : new String[]{"groupId", "otherId", "content"}) pack.put(key, req.param(key, ""));
            pack.put("num", (long) num);
            pack.put("price", (long) price);
            pack.put("packetsType", (long) req.intParam("packetsType", 3));
            pack.put("playType", (long) req.intParam("playType", 0));
            pack.put("claims", new ArrayList<>());
            req.store.redPacks.add(pack);
        }
        req.store.save();
        return Reply.ok(pack.get("id"));
    }

    /** A one-to-one packet holding one catalogue gift (giftId); its price in diamonds is charged. */
    /**
     * Params type (1: a text), txCode (the receiver's IM id): the sender pays the receiver's
     * messagePrice in diamonds, which the receiver gets as charm; 1002 when the diamonds are too few.
     */
    static Reply textFee(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        User other = CallRoutes.byCode(req.store, req.param("txCode", ""));
        if (other == null) return Reply.error(1, "用户不存在");
        double price = req.store.balance(other, "messagePrice");
        if (price > 0) {
            if (!req.store.charge(me, "diamonds", price, "私信")) return Reply.error(Reply.PAYMENT_REQUIRED, "钻石不足");
            req.store.credit(other, "charmvalue", price, "私信");
        }
        return Reply.ok(null);
    }

    static Reply createGiftRedPack(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> gift = null;
        for (Map<String, Object> g : req.store.gifts) {
            if (String.valueOf(((Number) g.get("id")).longValue()).equals(req.param("giftId", ""))) gift = g;
        }
        if (gift == null) return Reply.error(400, "请选择礼物");
        long price = ((Number) gift.get("goldmoney")).longValue();
        if (!req.store.charge(me, "diamonds", price)) return Reply.error(Reply.PAYMENT_REQUIRED, "钻石不足");
        Map<String, Object> pack = new LinkedHashMap<>();
        synchronized (req.store) {
            pack.put("id", String.valueOf(++req.store.lastRedPackId));
            pack.put("userId", me.id);
            pack.put("content", req.param("content", ""));
            pack.put("giftId", gift.get("id"));
            pack.put("num", 1L);
            pack.put("price", price);
            pack.put("playType", (long) req.intParam("playType", 0));
            pack.put("claims", new ArrayList<>());
            req.store.redPacks.add(pack);
        }
        req.store.save();
        return Reply.ok(pack.get("id"));
    }

    /** The packet with its claims, and whether the asking user has one (isGet 2) or may open it (1). */
    static Reply redPackInfo(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> pack = redPack(req.store, req.param("packetsId", ""));
        if (pack == null) return Reply.error(404, "红包不存在");
        User sender = req.store.findUserById(((Number) pack.get("userId")).longValue());
        Map<String, Object> info = new LinkedHashMap<>(pack);
        info.remove("claims");
        info.remove("media");
        info.put("nick", sender == null ? "" : sender.profile.get("nick"));
        info.put("userheads", sender == null ? "" : sender.profile.get("pic"));
        List<Map<String, Object>> details = new ArrayList<>();
        long claimed = 0;
        boolean mine = false;
        for (Map<String, Object> claim : claims(pack)) {
            User u = req.store.findUserById(((Number) claim.get("userId")).longValue());
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("nick", u == null ? "" : u.profile.get("nick"));
            row.put("userheads", u == null ? "" : u.profile.get("pic"));
            row.put("createTime", claim.get("createTime"));
            row.put("price", claim.get("price"));
            details.add(row);
            claimed += ((Number) claim.get("price")).longValue();
            mine |= ((Number) claim.get("userId")).longValue() == me.id;
        }
        info.put("receiveNum", details.size());
        info.put("receivePrice", claimed);
        info.put("redPacketsDetails", details);
        info.put("isGet", mine ? 2 : pending(pack, me) != null ? 3 : 1);
        info.put("redState", details.size() < ((Number) pack.get("num")).intValue() ? 1 : 2);
        return Reply.ok(info);
    }

    /**
     * Gives the user a share (a packet for one receiver: all of it; else a random share, at least
     * 1 diamond, that leaves 1 for each share left) and credits it to their diamonds.
     */
    static Reply openRedPack(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Object share;
        synchronized (req.store) {
            Map<String, Object> pack = redPack(req.store, req.param("packetId", ""));
            if (pack == null) return Reply.error(404, "红包不存在");
            share = claim(pack, me);
        }
        if (share instanceof String) return Reply.error(1, (String) share);
        req.store.credit(me, "diamonds", (Integer) share);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("price", share);
        return Reply.ok(data);
    }

    /** The user's share of the packet, kept among its claims (the caller credits it), or why there is none. */
    private static Object claim(Map<String, Object> pack, User me) {
        List<Map<String, Object>> claims = claims(pack);
        long remaining = ((Number) pack.get("price")).longValue();
        for (Map<String, Object> claim : claims) {
            if (((Number) claim.get("userId")).longValue() == me.id) return "已领取";
            remaining -= ((Number) claim.get("price")).longValue();
        }
        int left = ((Number) pack.get("num")).intValue() - claims.size();
        if (left <= 0) return "红包已领完";
        if (MjMainRoutes.number(pack.get("packetsType")) == 2 && !String.valueOf(me.id).equals(pack.get("otherId"))) {
            return "这是发给别人的红包";
        }
        long most = remaining - (left - 1);
        int share = (int) (left == 1 ? remaining : 1 + new java.util.Random().nextInt((int) Math.max(1, Math.min(most, 2 * remaining / left) - 1)));
        Map<String, Object> claim = new LinkedHashMap<>();
        claim.put("userId", me.id);
        claim.put("price", (long) share);
        claim.put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        claims.add(claim);
        return share;
    }

    /**
     * An adventure packet's task done (packetId or packetsId): the media (img, video and videoTime,
     * or voice and voiceTime) waits for the sender (state 1). Answers playType and the media.
     */
    @SuppressWarnings("unchecked")
    static Reply submitTask(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> media = new LinkedHashMap<>();
        Map<String, Object> data = new LinkedHashMap<>();
        synchronized (req.store) {
            Map<String, Object> pack = redPack(req.store, req.param("packetId", req.param("packetsId", "")));
            if (pack == null) return Reply.error(404, "红包不存在");
            if (pending(pack, me) != null) return Reply.error(1, "大冒险等待确认中");
            media.put("id", ++req.store.lastRedPackMediaId);
            media.put("userId", me.id);
            for (String key : new String[]{"img", "video", "voice"}) media.put(key, req.param(key, ""));
            media.put("videoTime", req.intParam("videoTime", 0));
            media.put("voiceTime", req.intParam("voiceTime", 0));
            media.put("state", 1);
            ((List<Object>) pack.computeIfAbsent("media", k -> new ArrayList<>())).add(media);
            data.put("playType", pack.get("playType"));
        }
        req.store.save();
        data.put("redPacketsMediaList", List.of(media));
        return Reply.ok(data);
    }

    /** The sender agrees (isAgree 1: the doer gets a share, as on opening) or refuses a task's media (mediaId). */
    @SuppressWarnings("unchecked")
    static Reply answerTask(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        User doer;
        Object share = null;
        synchronized (req.store) {
            Map<String, Object> pack = redPack(req.store, req.param("packetId", ""));
            if (pack == null) return Reply.error(404, "红包不存在");
            if (MjMainRoutes.number(pack.get("userId")) != me.id) return Reply.error(1, "只有发红包的人可以确认");
            Map<String, Object> media = null;
            for (Object o : (List<Object>) pack.getOrDefault("media", List.of())) {
                if (String.valueOf(MjMainRoutes.number(((Map<String, Object>) o).get("id"))).equals(req.param("mediaId", ""))) media = (Map<String, Object>) o;
            }
            if (media == null || MjMainRoutes.number(media.get("state")) != 1) return Reply.error(1, "任务已处理");
            doer = req.store.findUserById(MjMainRoutes.number(media.get("userId")));
            boolean agree = req.intParam("isAgree", 0) == 1;
            if (agree && doer != null) {
                share = claim(pack, doer);
                if (share instanceof String) return Reply.error(1, (String) share);
            }
            media.put("state", agree ? 2 : 3);
        }
        if (share != null) req.store.credit(doer, "diamonds", (Integer) share);
        req.store.save();
        return Reply.ok(null);
    }

    /** The user's media on the packet still waiting for the sender, or null. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> pending(Map<String, Object> pack, User u) {
        for (Object o : (List<Object>) pack.getOrDefault("media", List.of())) {
            Map<String, Object> media = (Map<String, Object>) o;
            if (MjMainRoutes.number(media.get("userId")) == u.id && MjMainRoutes.number(media.get("state")) == 1) return media;
        }
        return null;
    }

    /** Params otherId (the IM id of the one asked), giftId, content, pic: the user asks for a catalogue gift, kept in Store.wantGifts. */
    static Reply wantGift(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        if (req.store.gifts.stream().noneMatch(g -> String.valueOf(MjMainRoutes.number(g.get("id"))).equals(req.param("giftId", "")))) {
            return Reply.error(400, "请选择礼物");
        }
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("userId", me.id);
        for (String key : new String[]{"otherId", "giftId", "content", "pic"}) record.put(key, req.param(key, ""));
        record.put("createTime", System.currentTimeMillis());
        synchronized (req.store) {
            req.store.wantGifts.add(record);
        }
        req.store.save();
        return Reply.ok(null);
    }

    /** The user's saved chat images (CustomImageBean), newest last. */
    static Reply customImages(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (req.store) {
            for (Map<String, Object> image : req.store.customImages) {
                if (MjMainRoutes.number(image.get("userId")) == me.id) rows.add(image);
            }
        }
        return Reply.ok(rows);
    }

    /** Params url, type (1 picture, 2 gif), width, height: an image saved for chat, approved (state 1). */
    static Reply addCustomImage(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        if (req.param("url", "").isEmpty()) return Reply.error(400, "请选择图片");
        synchronized (req.store) {
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("id", ++req.store.lastCustomImageId);
            image.put("userId", me.id);
            image.put("url", req.param("url", ""));
            for (String key : new String[]{"type", "width", "height"}) image.put(key, req.intParam(key, 0));
            image.put("state", 1);
            req.store.customImages.add(image);
        }
        req.store.save();
        return Reply.ok(null);
    }

    /** Removes the user's images whose ids the comma list names. */
    static Reply deleteCustomImages(Request req, String ids) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        List<String> names = List.of(ids.split(","));
        synchronized (req.store) {
            req.store.customImages.removeIf(image -> MjMainRoutes.number(image.get("userId")) == me.id
                    && names.contains(String.valueOf(MjMainRoutes.number(image.get("id")))));
        }
        req.store.save();
        return Reply.ok(null);
    }

    private static Map<String, Object> redPack(Store store, String id) {
        synchronized (store) {
            for (Map<String, Object> pack : store.redPacks) if (id.equals(pack.get("id"))) return pack;
        }
        return null;
    }

    /** ids: IM ids, one or a JSON array of them; each known one with its profile's onlinestatus. */
    static Reply online(Request req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : req.param("ids", "").replaceAll("[\\[\\]\" ]", "").split(",")) {
            User u = id.isEmpty() ? null : byImId(req.store, id);
            if (u == null) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("tengxuncode", id);
            row.put("onlinestatus", MjMainRoutes.number(u.profile.get("onlinestatus")));
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    /** The default phrases for sex (isCommon 1), then the user's own (isCommon 0, deletable). */
    static Reply expressions(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        List<Map<String, Object>> defaults = new ArrayList<>();
        List<Map<String, Object>> own = new ArrayList<>();
        synchronized (req.store) {
            for (Map<String, Object> e : req.store.expressions) {
                long owner = MjMainRoutes.number(e.get("userId"));
                if (owner == 0 && !HomeRoutes.text(e.get("sex")).equals(req.param("sex", ""))) continue;
                if (owner != 0 && owner != me.id) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", e.get("id"));
                row.put("content", e.get("content"));
                row.put("isCommon", owner == 0 ? 1 : 0);
                (owner == 0 ? defaults : own).add(row);
            }
        }
        defaults.addAll(own);
        return Reply.ok(defaults);
    }

    static Reply addExpression(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        String content = req.param("content", "").trim();
        if (content.isEmpty()) return Reply.error(1, "请输入常用语");
        synchronized (req.store) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", ++req.store.lastExpressionId);
            row.put("userId", me.id);
            row.put("content", content);
            req.store.expressions.add(row);
        }
        req.store.save();
        return Reply.ok("添加成功", null);
    }

    /** Only one's own phrases can be deleted. */
    static Reply deleteExpression(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        boolean removed;
        synchronized (req.store) {
            removed = req.store.expressions.removeIf(e -> HomeRoutes.text(e.get("id")).equals(req.param("id", ""))
                    && MjMainRoutes.number(e.get("userId")) == me.id);
        }
        if (!removed) return Reply.error(1, "不可以删除默认句子");
        req.store.save();
        return Reply.ok("删除成功", null);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> claims(Map<String, Object> pack) {
        return (List<Map<String, Object>>) pack.get("claims");
    }
}
