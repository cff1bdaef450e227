/*
 * Server replacement (a stand-in for the app's backend, which is not available): the app's own
 * call logic. Users are found by their IM code (profile tengxuncode). A call has a paying side
 * (the one that starts it, START_CALL myCode) and an earning side (otherCode); a minute costs the
 * earner's videoPrice or voicePrice in diamonds, taken from the payer and added to the earner's
 * charmvalue. The app asks for the fee every 30 s of a call (APP_feeDeduction): each ask is 30 s
 * more, and a minute begun is paid when it begins; the report at hang-up
 * (APP_REPORT_CALL_DURATION) pays the minutes begun and not yet paid and ends the call. 1002 when
 * the payer has too little. Calls are kept in Store.calls.
 * One-to-one match rooms (Store.rooms: roomId, userId and tengxuncode of the owner, pic, diamond
 * the owner's video price, userSig, joinedBy) are listed while no one has joined them.
 * Snapshots of a video call the app uploads for review are kept in Store.snapshots.
 */
package appserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class CallRoutes {

    private CallRoutes() {
    }

    /** Params otherId (the other side's IM code), pic (an uploaded image): a snapshot of the user's video call. */
    static Reply snapshot(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        if (req.param("pic", "").isEmpty()) return Reply.error(1, "参数错误");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", user.id);
        row.put("otherId", req.param("otherId", ""));
        row.put("pic", req.param("pic"));
        row.put("createtime", System.currentTimeMillis());
        synchronized (req.store) {
            req.store.snapshots.add(row);
        }
        req.store.save();
        return Reply.ok(null);
    }

    static void register(AppServer server) {
        server.route("APP_USERCHATSTATUS", CallRoutes::chatStatus);
        server.route("isHAVEBALANCE", CallRoutes::haveBalance);
        server.route("APP_REPORT_VIDEO_SNAPSHOT", CallRoutes::snapshot);
        server.route("APP_whetherToMatchInTheVideo", CallRoutes::free);
        server.route("APP_ISBLACK", CallRoutes::incomingPrice);
        server.route("START_CALL", CallRoutes::startCall);
        server.route("APP_feeDeduction", CallRoutes::feeDeduction);
        server.route("CHECK_INCOME_LAST_MINUTE", CallRoutes::checkLastMinute);
        server.route("APP_REPORT_CALL_DURATION", CallRoutes::reportDuration);
        server.route("IM_CREATE_ROOM", CallRoutes::createRoom);
        server.route("IM_ROOM_LIST", CallRoutes::roomList);
        server.route("IM_JOIN_ROOM", CallRoutes::joinRoom);
        server.route("IM_DISBAND_ROOM", CallRoutes::disbandRoom);
        server.route("APP_GETBALANCE", CallRoutes::balance);
    }

    /** The user's diamonds, before a match room is opened. */
    static Reply balance(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("diamonds", String.valueOf((long) req.store.balance(me, "diamonds")));
        return Reply.ok(data);
    }

    static User byCode(Store store, String code) {
        if (code == null || code.isEmpty()) return null;
        synchronized (store) {
            for (User u : store.users) if (code.equals(HomeRoutes.text(u.profile.get("tengxuncode")))) return u;
        }
        return null;
    }

    static double price(User earner, boolean video) {
        String p = HomeRoutes.text(earner.profile.get(video ? "videoPrice" : "voicePrice"));
        return p.isEmpty() ? 0 : Double.parseDouble(p);
    }

    /** The open call between the two users (either side), or null. */
    static Map<String, Object> openCall(Store store, User a, User b) {
        synchronized (store) {
            for (Map<String, Object> call : store.calls) {
                if (Boolean.TRUE.equals(call.get("ended"))) continue;
                long payer = ((Number) call.get("payer")).longValue(), earner = ((Number) call.get("earner")).longValue();
                if (payer == a.id && earner == b.id || payer == b.id && earner == a.id) return call;
            }
        }
        return null;
    }

    static boolean inCall(Store store, User u) {
        synchronized (store) {
            for (Map<String, Object> call : store.calls) {
                if (Boolean.TRUE.equals(call.get("ended"))) continue;
                if (((Number) call.get("payer")).longValue() == u.id || ((Number) call.get("earner")).longValue() == u.id) return true;
            }
        }
        return false;
    }

    /** Param toUserId (IM code): whether that user takes voice and video calls ("1" yes). */
    static Reply chatStatus(Request req) {
        User other = byCode(req.store, req.param("toUserId"));
        if (other == null) return Reply.error(1, "用户不存在");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("voiceStatus", HomeRoutes.text(other.profile.getOrDefault("voiceStatus", "1")));
        data.put("videoStatus", HomeRoutes.text(other.profile.getOrDefault("videoStatus", "1")));
        return Reply.ok(data);
    }

    /** Param tengxuncode of the one to call: whether the asker's diamonds pay a minute ("1") or not ("0"). */
    static Reply haveBalance(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        User other = byCode(req.store, req.param("tengxuncode"));
        if (other == null) return Reply.error(1, "用户不存在");
        double diamonds = req.store.balance(me, "diamonds");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("free", HomeRoutes.text(me.profile.getOrDefault("freetime", 0L)));
        data.put("isEnoughVideo", diamonds >= price(other, true) ? "1" : "0");
        data.put("isEnoughVoice", diamonds >= price(other, false) ? "1" : "0");
        return Reply.ok(data);
    }

    /** Param txCode: jieguo "1" when that user is in no call, else "2". */
    static Reply free(Request req) {
        User other = byCode(req.store, req.param("txCode"));
        if (other == null) return Reply.error(1, "用户不存在");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("jieguo", inCall(req.store, other) ? "2" : "1");
        return Reply.ok(data);
    }

    /** Param tengxuncode of the caller: the callee's diamonds and free time, the caller's prices and id. */
    static Reply incomingPrice(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        User other = byCode(req.store, req.param("tengxuncode"));
        if (other == null) return Reply.error(1, "用户不存在");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("diamonds", (long) req.store.balance(me, "diamonds"));
        data.put("videoPrice", HomeRoutes.text(other.profile.get("videoPrice")));
        data.put("voicePrice", HomeRoutes.text(other.profile.get("voicePrice")));
        data.put("freetime", me.profile.getOrDefault("freetime", 0L));
        data.put("otherId", String.valueOf(other.id));
        return Reply.ok(data);
    }

    /** Params myCode (the payer), otherCode: a new call, its id as data; 1002 when a minute cannot be paid. */
    static Reply startCall(Request req) {
        User payer = byCode(req.store, req.param("myCode"));
        User earner = byCode(req.store, req.param("otherCode"));
        if (payer == null || earner == null) return Reply.error(1, "用户不存在");
        if (req.store.balance(payer, "diamonds") < Math.min(price(earner, true), price(earner, false))) {
            return Reply.error(Reply.PAYMENT_REQUIRED, "余额不足，请充值");
        }
        Map<String, Object> call = new LinkedHashMap<>();
        call.put("callId", UUID.randomUUID().toString().replace("-", ""));
        call.put("payer", payer.id);
        call.put("earner", earner.id);
        call.put("video", true);
        call.put("asks", 0L);
        call.put("paidMinutes", 0L);
        call.put("seconds", 0L);
        call.put("ended", false);
        synchronized (req.store) {
            req.store.calls.add(call);
        }
        req.store.save();
        return Reply.ok(call.get("callId"));
    }

    static Map<String, Object> callById(Store store, String callId) {
        synchronized (store) {
            for (Map<String, Object> call : store.calls) if (call.get("callId").equals(callId)) return call;
        }
        return null;
    }

    /** Pays the call's minutes up to `minutes`; false when the payer has too little. */
    static boolean payUpTo(Store store, Map<String, Object> call, long minutes) {
        User payer = store.findUserById(((Number) call.get("payer")).longValue());
        User earner = store.findUserById(((Number) call.get("earner")).longValue());
        double price = price(earner, Boolean.TRUE.equals(call.get("video")));
        while (((Number) call.get("paidMinutes")).longValue() < minutes) {
            if (!store.charge(payer, "diamonds", price)) return false;
            store.credit(earner, "charmvalue", price);
            call.put("money", ((Number) call.getOrDefault("money", 0L)).doubleValue() + price);
            call.put("paidMinutes", ((Number) call.get("paidMinutes")).longValue() + 1);
        }
        store.save();
        return true;
    }

    /** Params type ("3" video, "2" voice), txCode, callId: 30 s more of the call; a minute begun is paid. */
    static Reply feeDeduction(Request req) {
        Map<String, Object> call = callById(req.store, req.param("callId"));
        if (call == null || Boolean.TRUE.equals(call.get("ended"))) return Reply.error(1, "通话已结束");
        long asks = ((Number) call.get("asks")).longValue() + 1;
        call.put("asks", asks);
        call.put("video", "3".equals(req.param("type")));
        if (!payUpTo(req.store, call, asks / 2 + 1)) return Reply.error(Reply.PAYMENT_REQUIRED, "余额不足，请充值");
        return Reply.ok(null);
    }

    /** Params nvTxCode (the earner), nanTxCode (the payer): 1002 when the payer cannot pay another minute. */
    static Reply checkLastMinute(Request req) {
        User earner = byCode(req.store, req.param("nvTxCode"));
        User payer = byCode(req.store, req.param("nanTxCode"));
        if (earner == null || payer == null) return Reply.error(1, "用户不存在");
        Map<String, Object> call = openCall(req.store, payer, earner);
        boolean video = call == null || Boolean.TRUE.equals(call.get("video"));
        if (req.store.balance(payer, "diamonds") < price(earner, video)) return Reply.error(Reply.PAYMENT_REQUIRED, "对方余额不足");
        return Reply.ok(null);
    }

    /** Params formtxcode, totxcode, leixing ("1" video, "2" voice), num (seconds): ends the call, paying its minutes begun. */
    static Reply reportDuration(Request req) {
        User from = byCode(req.store, req.param("formtxcode"));
        User to = byCode(req.store, req.param("totxcode"));
        if (from == null || to == null) return Reply.error(1, "用户不存在");
        Map<String, Object> call = openCall(req.store, from, to);
        if (call == null) return Reply.ok(null);
        long seconds = req.intParam("num", 0);
        call.put("video", "1".equals(req.param("leixing")));
        call.put("seconds", seconds);
        boolean paid = payUpTo(req.store, call, (seconds + 59) / 60);
        call.put("ended", true);
        if (!paid) return Reply.error(Reply.PAYMENT_REQUIRED, "余额不足，请充值");
        return Reply.ok(null);
    }

    /** JSON userid, tengxuncode (the owner): a new one-to-one match room, its roomId and the owner's userSig. */
    static Reply createRoom(Request req) {
        User owner = req.store.findUserById(req.intParam("userid", -1));
        if (owner == null) return Reply.error(1, "用户不存在");
        Map<String, Object> room = new LinkedHashMap<>();
        synchronized (req.store) {
            req.store.rooms.removeIf(r -> ((Number) r.get("userId")).longValue() == owner.id);
            room.put("roomId", ++req.store.lastRoomId);
            room.put("userId", owner.id);
            room.put("tengxuncode", req.param("tengxuncode", ""));
            room.put("pic", HomeRoutes.text(owner.profile.get("pic")));
            room.put("diamond", HomeRoutes.text(owner.profile.get("videoPrice")));
            room.put("userSig", UUID.randomUUID().toString().replace("-", ""));
            room.put("joinedBy", null);
            req.store.rooms.add(room);
        }
        req.store.save();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("roomId", room.get("roomId"));
        data.put("userSig", room.get("userSig"));
        return Reply.ok(data);
    }

    static Map<String, Object> room(Store store, long roomId) {
        synchronized (store) {
            for (Map<String, Object> r : store.rooms) if (((Number) r.get("roomId")).longValue() == roomId) return r;
        }
        return null;
    }

    /** JSON page, pageSize: the rooms no one has joined yet, newest first (MatchListBean). */
    static Reply roomList(Request req) {
        List<Map<String, Object>> open = new ArrayList<>();
        synchronized (req.store) {
            for (Map<String, Object> r : req.store.rooms) {
                if (r.get("joinedBy") != null) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("roomId", String.valueOf(r.get("roomId")));
                row.put("pic", r.get("pic"));
                row.put("diamond", r.get("diamond"));
                open.add(0, row);
            }
        }
        return Reply.ok(HomeRoutes.page(open, req.intParam("page", 1), req.intParam("pageSize", 10)));
    }

    /** JSON roomId, tengxuncode (who joins): the room is taken; data is the roomId. */
    static Reply joinRoom(Request req) {
        Map<String, Object> room = room(req.store, req.intParam("roomId", -1));
        if (room == null) return Reply.error(1, "房间已解散");
        User joiner = byCode(req.store, req.param("tengxuncode"));
        if (joiner == null) return Reply.error(1, "用户不存在");
        synchronized (req.store) {
            if (room.get("joinedBy") != null) return Reply.error(1, "房间已满");
            room.put("joinedBy", joiner.id);
        }
        req.store.save();
        return Reply.ok(String.valueOf(room.get("roomId")));
    }

    /** JSON roomId: the room is closed. */
    static Reply disbandRoom(Request req) {
        Map<String, Object> room = room(req.store, req.intParam("roomId", -1));
        if (room == null) return Reply.error(1, "房间不存在");
        synchronized (req.store) {
            req.store.rooms.remove(room);
        }
        req.store.save();
        return Reply.ok(null);
    }
}
