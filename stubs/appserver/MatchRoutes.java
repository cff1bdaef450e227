/*
 * Server replacement (a stand-in for the app's backend, which is not available): the voice and
 * video speed match. A user who matches pays the partner's price by the minute, as any caller
 * (CallRoutes), so the match first asks whether the diamonds pay a minute of the cheapest partner
 * (APP_DIAMONDENOUGH). A partner is a user of the other sex who is online, in no call and takes
 * calls of that kind; the offer (the IM message custom_matching, as ImAutoMatchMessage reads it)
 * is sent to the matching user as from the partner (startMatch) or only answered (requestMatch).
 */
package appserver;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MatchRoutes {

    private MatchRoutes() {
    }

    static void register(AppServer server) {
        server.route("APP_DIAMONDENOUGH", MatchRoutes::diamondsEnough);
        server.route("startMatch", MatchRoutes::startMatch);
        server.route("requestMatch", MatchRoutes::requestMatch);
        server.route("updateOnlineStatus", req -> SettingsRoutes.setProfile(req, "onlinestatus", "status", "1", "2"));
    }

    /** The users a match of the kind can land on for the user, cheapest first. */
    static List<User> partners(Store store, User me, boolean video) {
        List<User> list = new ArrayList<>();
        String mySex = HomeRoutes.text(me.profile.get("sex"));
        synchronized (store) {
            for (User u : store.users) {
                if (u == me || mySex.equals(HomeRoutes.text(u.profile.get("sex")))) continue;
                if ("0".equals(HomeRoutes.text(u.profile.get(video ? "videoStatus" : "voiceStatus")))) continue;
                if (!"1".equals(HomeRoutes.text(u.profile.getOrDefault("onlinestatus", 1L)))) continue;
                if (CallRoutes.inCall(store, u)) continue;
                list.add(u);
            }
        }
        list.sort((a, b) -> Double.compare(CallRoutes.price(a, video), CallRoutes.price(b, video)));
        return list;
    }

    /** Param type ("1" voice, "2" video): 1002 when the diamonds (or free time) pay no minute of a partner. */
    static Reply diamondsEnough(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        boolean video = "2".equals(req.param("type"));
        List<User> partners = partners(req.store, me, video);
        double price = partners.isEmpty() ? 0 : CallRoutes.price(partners.get(0), video);
        boolean free = video && GreetingRoutes.num(me.profile.getOrDefault("freetime", 0L)) > 0;
        if (!free && req.store.balance(me, "diamonds") < price) return Reply.error(Reply.PAYMENT_REQUIRED, "余额不足，请充值");
        return Reply.ok(null);
    }

    /** The offer of the partner, in the custom_matching message's fields; type 1 video, 2 voice. */
    static Map<String, Object> offer(User partner, boolean video) {
        Map<String, Object> offer = new LinkedHashMap<>();
        offer.put("businessID", "custom_matching");
        offer.put("chatID", ImRoutes.imId(partner));
        offer.put("name", HomeRoutes.text(partner.profile.get("nick")));
        String age = HomeRoutes.age(partner);
        offer.put("age", age.isEmpty() ? 0 : Integer.parseInt(age));
        offer.put("icon", HomeRoutes.text(partner.profile.get("pic")));
        offer.put("video", HomeRoutes.text(partner.profile.get("video")));
        offer.put("videoPrice", (long) CallRoutes.price(partner, true));
        offer.put("onlinestatus", 1);
        offer.put("type", video ? 1 : 2);
        return offer;
    }

    /** Param type ("1" video, "2" voice): the partner's offer reaches the user as an IM message from the partner. */
    static Reply startMatch(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        boolean video = !"2".equals(req.param("type"));
        List<User> partners = partners(req.store, me, video);
        if (partners.isEmpty()) return Reply.error(1, "暂无匹配对象");
        User partner = partners.get(0);
        Map<String, Object> offer = offer(partner, video);
        // Kept as im/send keeps a one-to-one custom message, so the user's IM pull brings it.
        Map<String, Object> m = new LinkedHashMap<>();
        synchronized (req.store) {
            m.put("seq", ++req.store.lastImSeq);
            m.put("msgID", "s" + req.store.lastImSeq);
            m.put("sender", ImRoutes.imId(partner));
            m.put("userID", ImRoutes.imId(me));
            m.put("groupID", "");
            m.put("elemType", "2");
            m.put("text", "");
            m.put("data", new Gson().toJson(offer));
            m.put("description", "");
            m.put("path", "");
            m.put("cloudCustomData", "");
            m.put("duration", 0L);
            m.put("timestamp", System.currentTimeMillis() / 1000);
            m.put("readBy", new ArrayList<>(List.of(ImRoutes.imId(partner))));
            req.store.imMessages.add(m);
        }
        req.store.save();
        return Reply.ok(offer);
    }

    /** Another video offer for the user, answered only. */
    static Reply requestMatch(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        List<User> partners = partners(req.store, me, true);
        if (partners.isEmpty()) return Reply.error(1, "暂无匹配对象");
        return Reply.ok(offer(partners.get(0), true));
    }
}
