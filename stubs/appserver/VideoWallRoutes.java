/*
 * Server replacement (a stand-in for the app's backend, which is not available): the video
 * wall's call check. The wall's list itself is HomeRoutes' APP_RECOMMEND_VIDEO_WALL_LIST; a call
 * that the check lets through is then charged by CallRoutes.
 */
package appserver;

final class VideoWallRoutes {

    private VideoWallRoutes() {
    }

    static void register(AppServer server) {
        server.route("startVideoCall", VideoWallRoutes::startVideoCall);
    }

    /**
     * Param usercode of the one to call: code 0 when that user takes video calls, is in no call
     * and the asker's diamonds pay a minute of their video price (else 1002).
     */
    static Reply startVideoCall(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        String code = req.param("usercode", "");
        User other = null;
        synchronized (req.store) {
            for (User u : req.store.users) if (code.equals(HomeRoutes.text(u.profile.get("usercode")))) other = u;
        }
        if (other == null) return Reply.error(1, "用户不存在");
        if (!"1".equals(HomeRoutes.text(other.profile.getOrDefault("videoStatus", "1")))) return Reply.error(1, "对方未开通视频通话");
        if (CallRoutes.inCall(req.store, other)) return Reply.error(1, "对方忙！");
        if (req.store.balance(me, "diamonds") < CallRoutes.price(other, true)) {
            return Reply.error(Reply.PAYMENT_REQUIRED, "余额不足，请充值");
        }
        return Reply.ok(null);
    }
}
