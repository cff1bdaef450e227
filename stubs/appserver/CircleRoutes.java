/*
 * Server replacement (a stand-in for the app's backend, which is not available): circles.
 * Store.circles holds each circle under the CircleBean keys with its members (userId, role
 * 2 owner / 1 member, joinTime); Store.circlePosts the circle posts (CircleDynamicBean keys, likes),
 * Store.circleComments their comments, Store.circleVisits who opened which circle. The lists,
 * the detail and the posts are built from them for the requesting user (isJoin, role, action).
 * A paid circle is joined through an unpaid order in Store.payOrders (kind "circle"); as with
 * recharges, only Store.payOrder (a payment notice; tests call it) makes the buyer a member; a
 * guard plan (kind "guard") is bought the same way, and what a guard paid is his intimacy.
 * So are a paid post (kind "post": the buyer sees it, isBuy), the owner's WeChat ("wechat"), the
 * circle's talents while the owner charges for them (cityChatType 3, "talents"; guards see them
 * under cityChatType 2) and a city talent's WeChat ("talentWechat", at the talent's price); the
 * owner's statistics count what posts and WeChat sold. A circle's topics are its labels.
 * City talents (Store.cityTalents, CityTalentBean keys) are listed under a circle's label
 * "城市达人" while the owner shows them (displayCityChat 1 or 2); each user keeps one. Under
 * "聊搭子" (chatLugSend 1 or 2) the circle's women members are offered for video chat.
 * The invite screen (INVITE_*) lists the users whose profile names the
 * requesting user as "inviter" (set at registration), by sex. A circle's notice shows to each
 * member until read (noticeReadBy).
 * The owner's daily sign-in task sits in the circle under "signIn"; each sign-in (Store.circleSignIns)
 * is posted under the label "签到" and paid its diamonds out of the task's pool.
 * The owner, partners (role 4) and managers (role 3) manage members below them (role, state 2
 * blocked, removal) and pin (isTop 2, listed first) or mark (isEssence 2) posts; comments keep
 * their likes as posts do; the owner sees who opened his circle.
 * A user applies to own a circle (kept for review, Store.circleApplications); the owner sets the
 * circle's greeting (Store.circleGreetings) and his WeChat's price; each opening of a post counts.
 */
package appserver;

import static appserver.MjMainRoutes.number;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CircleRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The label every circle's detail starts with; it lists all posts. */
    static final String ALL = "全部";
    /** The label of sign-in posts; the detail lists it while sign-in shows (isSignLook 1). */
    static final String SIGN_IN = "签到";
    /** The label of the circle's city talents (idX 3). */
    static final String CITY_TALENTS = "城市达人";
    /** The label of the circle's chat talents (idX 4). */
    static final String CHAT_TALENTS = "聊搭子";

    /** The kinds of the orders this class opens; paying one of them gives what paid() and the lists read. */
    static final List<String> KINDS = java.util.Arrays.asList("circle", "guard", "post", "wechat", "talents", "talentWechat");

    private CircleRoutes() {
    }

    static void register(AppServer server) {
        server.route("CIRCLE_TAGS", req -> Reply.ok(req.store.circleTags));
        server.route("CIRCLE_CREATE", CircleRoutes::create);
        server.route("CIRCLE_MODIFY", CircleRoutes::modify);
        server.route("CIRCLE_LIST", CircleRoutes::list);
        server.route("CIRCLE_MY_LIST", CircleRoutes::myList);
        server.route("CIRCLE_DETAIL", CircleRoutes::detail);
        server.route("CIRCLE_VISITED_LIST", CircleRoutes::visited);
        server.route("CIRCLE_JOIN", CircleRoutes::join);
        server.route("CIRCLE_QUIT", CircleRoutes::quit);
        server.route("CIRCLE_DISBAND_CODE", CircleRoutes::disbandCode);
        server.route("CIRCLE_MEMBER_LIST", CircleRoutes::members);
        server.route("CIRCLE_DYNAMIC_PUBLISH", CircleRoutes::publish);
        server.route("CIRCLE_DYNAMIC_LIST", CircleRoutes::posts);
        server.route("CIRCLE_DYNAMIC_DETAIL", CircleRoutes::postDetail);
        server.route("CIRCLE_DYNAMIC_LAUD", req -> like(req, true));
        server.route("CIRCLE_DYNAMIC_LAUD_CANCEL", req -> like(req, false));
        server.route("CIRCLE_COMMENT_SEND", CircleRoutes::comment);
        server.route("CIRCLE_COMMENT_LIST", CircleRoutes::comments);
        server.route("CIRCLE_UPDATE", CircleRoutes::update);
        server.route("CIRCLE_SEARCH", CircleRoutes::search);
        server.route("CIRCLE_SIGN_IN_MODEL", CircleRoutes::signInModel);
        server.route("CIRCLE_SIGN_IN_INFO", CircleRoutes::signInInfo);
        server.route("CIRCLE_SIGN_IN", CircleRoutes::signIn);
        server.route("CIRCLE_ONLINE_USER", CircleRoutes::online);
        server.route("CIRCLE_JOIN_PAY", CircleRoutes::joinPay);
        server.route("CIRCLE_ORDER_LIST", CircleRoutes::orders);
        server.route("CIRCLE_STATISTICS", CircleRoutes::statistics);
        server.route("CIRCLE_GUARD_MODIFY", CircleRoutes::modifyGuard);
        server.route("CIRCLE_GUARD_PAY", CircleRoutes::guardPay);
        server.route("CIRCLE_GUARD_LIST", CircleRoutes::guards);
        server.route("APP_CIRCLE_ADD_CITY_TALENT", req -> saveCityTalent(req, false));
        server.route("APP_CIRCLE_UPDATE_CITY_TALENT", req -> saveCityTalent(req, true));
        server.route("APP_CIRCLE_CITY_GUIDE_LIST", CircleRoutes::cityTalents);
        server.route("APP_CIRCLE_CITY_TALENT_DETAIL", CircleRoutes::cityTalent);
        server.route("APP_DEL_CITY_TALENT", CircleRoutes::deleteCityTalent);
        server.route("APP_CIRCLE_CHAT_TALENT_LIST", CircleRoutes::chatTalents);
        server.route("INVITE_BINDING_EMAIL", CircleRoutes::bindEmail);
        server.route("INVITE_BINDING_USER", CircleRoutes::bindInvitee);
        server.route("INVITE_RECORD", CircleRoutes::inviteRecord);
        server.route("CIRCLE_NOTICE_UPDATE", CircleRoutes::notice);
        server.route("CIRCLE_NOTICE_READ", CircleRoutes::readNotice);
        // circle-a: paid posts, talents, topics
        server.route("CIRCLE_DYNAMIC_PAY", CircleRoutes::postPay);
        server.route("CIRCLE_WECHAT_STATUS", CircleRoutes::wechatStatus);
        server.route("CIRCLE_WECHAT_PAY", CircleRoutes::wechatPay);
        server.route("APP_CREATE_UNLOCK_TALENT", CircleRoutes::talentsPay);
        server.route("APP_TALENT_WCHAT_STATUS", CircleRoutes::talentWechat);
        server.route("APP_TALENT_WCHAT_UNLOCK", CircleRoutes::talentWechatPay);
        server.route("CIRCLE_TOPIC_LIST", CircleRoutes::topics);
        // circle-b: roles, pin/essence/delete, comment likes, visitors
        server.route("CIRCLE_MEMBER_ROLE", CircleRoutes::memberRole);
        server.route("CIRCLE_MEMBER_STATE", CircleRoutes::memberState);
        server.route("CIRCLE_MEMBER_DELETE", CircleRoutes::memberDelete);
        server.route("CIRCLE_DYNAMIC_UPDATE", CircleRoutes::updatePost);
        server.route("CIRCLE_DYNAMIC_DELETE", CircleRoutes::deletePost);
        server.route("CIRCLE_COMMENT_LAUD", req -> likeComment(req, true));
        server.route("CIRCLE_COMMENT_LAUD_CANCEL", req -> likeComment(req, false));
        server.route("CIRCLE_VISITOR_LIST", CircleRoutes::visitors);
        // circle owner application, greeting, view count
        server.route("CIRCLE_MASTER_AUTH", CircleRoutes::masterAuth);
        server.route("CIRCLE_SAY_HI_DEFAULT", CircleRoutes::saveGreeting);
        server.route("CIRCLE_SAY_HI_LIST", CircleRoutes::greeting);
        server.route("APP_UNLOCK_WCHAT", CircleRoutes::wechatPrice);
        server.route("CIRCLE_DYNAMIC_VIEW", CircleRoutes::view);
    }

    /** Params as CircleViewModel.createSmallCircle: a new circle owned by the requesting user. */
    static Reply create(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        String name = req.param("minGroupName", "").trim();
        if (name.isEmpty()) return Reply.error(1, "请输入圈子名称");
        if (req.param("groupHeads", "").isEmpty()) return Reply.error(1, "请上传圈子封面");
        Map<String, Object> circle = new LinkedHashMap<>();
        synchronized (req.store) {
            long id = ++req.store.lastCircleId;
            circle.put("id", id);
            circle.put("shortId", String.valueOf(100000 + id));
            circle.put("userId", me.id);
            circle.put("createTime", LocalDateTime.now().format(TIME));
            circle.put("type", 1L);
            // Text fields the request leaves out are stored empty, as a new record holds them.
            for (String key : TEXTS) circle.put(key, "");
            circle.put("wechatNumMoney", "0");
            copy(req, circle);
            List<Map<String, Object>> members = new ArrayList<>();
            members.add(member(me, 2));
            circle.put("members", members);
            req.store.circles.add(circle);
            me.profile.put("minGroupId", String.valueOf(id));
            req.store.save();
        }
        return Reply.ok("创建成功", row(req.store, circle, me));
    }

    /** Param groupId and the fields to change; only the owner may. */
    static Reply modify(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> circle = circle(req);
        if (circle == null) return Reply.error(1, "圈子不存在");
        if (number(circle.get("userId")) != me.id) return Reply.error(1, "只有圈主可以修改");
        synchronized (req.store) {
            copy(req, circle);
            req.store.save();
        }
        return Reply.ok("修改成功", row(req.store, circle, me));
    }

    private static final String[] TEXTS = {"minGroupName", "groupHeads", "groupClass", "groupBackground",
            "groupVideo", "content", "moneyNum", "trendsLabel", "groupCoverImage"};

    private static void copy(Request req, Map<String, Object> circle) {
        for (String key : TEXTS) {
            if (req.param(key) != null) circle.put(key, req.param(key));
        }
        for (String key : new String[]{"isMoney", "cycleNum", "trendsLimits", "isOneDay", "isLookWechat"}) {
            if (req.param(key) != null) circle.put(key, (long) req.intParam(key, 0));
        }
    }

    /** Params userId, page, pageSize, type (1 the circles joined, 2 the ones created). */
    static Reply list(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        long userId = number(req.param("userId", String.valueOf(me.id)));
        boolean created = req.intParam("type", 1) == 2;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : circles(req.store)) {
            Map<String, Object> m = memberOf(c, userId);
            if (m == null || (number(m.get("role")) == 2) != created) continue;
            rows.add(row(req.store, c, me));
        }
        Collections.reverse(rows);
        return Reply.ok(HomeRoutes.page(rows, req.intParam("page", 1), req.intParam("pageSize", 20)));
    }

    /** Param userId: every circle the user is in, created or joined. */
    static Reply myList(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        long userId = number(req.param("userId", String.valueOf(me.id)));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : circles(req.store)) {
            if (memberOf(c, userId) != null) rows.add(row(req.store, c, me));
        }
        return Reply.ok(rows);
    }

    /** Params userId, groupId: the circle as the user sees it; the visit is kept. */
    static Reply detail(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> circle = circle(req);
        if (circle == null) return Reply.error(1, "圈子不存在");
        synchronized (req.store) {
            req.store.circleVisits.removeIf(v -> number(v.get("userId")) == me.id
                    && number(v.get("groupId")) == number(circle.get("id")));
            Map<String, Object> visit = new LinkedHashMap<>();
            visit.put("userId", me.id);
            visit.put("groupId", circle.get("id"));
            req.store.circleVisits.add(visit);
            req.store.save();
        }
        return Reply.ok(row(req.store, circle, me));
    }

    /** Params userId, page, pageSize: the circles the user opened, the latest first (CircleVisitorBean). */
    static Reply visited(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        long userId = number(req.param("userId", String.valueOf(me.id)));
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (req.store) {
            for (Map<String, Object> v : req.store.circleVisits) {
                Map<String, Object> c = find(req.store.circles, number(v.get("groupId")));
                if (c == null || number(v.get("userId")) != userId) continue;
                rows.add(visitRow(c));
            }
        }
        Collections.reverse(rows);
        return Reply.ok(HomeRoutes.page(rows, req.intParam("page", 1), req.intParam("pageSize", 20)));
    }

    /** Params groupId, userId: joins a free circle; a paid one is joined through its order. */
    static Reply join(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> circle = circle(req);
        if (circle == null) return Reply.error(1, "圈子不存在");
        if (memberOf(circle, me.id) != null) return Reply.error(1, "您已加入该圈子");
        if (number(circle.get("isMoney")) == 2) return Reply.error(1, "该圈子需付费加入");
        synchronized (req.store) {
            members(circle).add(member(me, 1));
            req.store.save();
        }
        return Reply.ok("加入成功", null);
    }

    /** Params groupId, userId: a member leaves; the owner disbands it with the code sent to his phone. */
    static Reply quit(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> circle = circle(req);
        if (circle == null) return Reply.error(1, "圈子不存在");
        Map<String, Object> m = memberOf(circle, me.id);
        if (m == null) return Reply.error(1, "您不在该圈子中");
        if (number(m.get("role")) == 2) {
            if (!req.store.takeCode(me.phone, req.param("code"))) return Reply.error(1, "验证码错误");
            synchronized (req.store) {
                req.store.circles.remove(circle);
                req.store.circlePosts.removeIf(p -> number(p.get("groupId")) == number(circle.get("id")));
                me.profile.remove("minGroupId");
                req.store.save();
            }
            return Reply.ok("圈子已解散", null);
        }
        synchronized (req.store) {
            members(circle).remove(m);
            req.store.save();
        }
        return Reply.ok("已退出圈子", null);
    }

    /** Param phone: sends the code that disbanding asks for (the requesting user's own phone). */
    static Reply disbandCode(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        if (!me.phone.equals(req.param("phone"))) return Reply.error(1, "手机号与账号不符");
        req.store.issueCode(me.phone);
        return Reply.ok("验证码已发送", null);
    }

    /** Param groupId: the members, the owner first (CircleMember). */
    static Reply members(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> circle = circle(req);
        if (circle == null) return Reply.error(1, "圈子不存在");
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (req.store) {
            for (Map<String, Object> m : members(circle)) {
                Map<String, Object> p = PostRoutes.profile(req.store, m.get("userId"));
                Map<String, Object> row = new LinkedHashMap<>(m);
                row.put("nick", p.get("nick"));
                row.put("pic", p.get("pic"));
                rows.add(row);
            }
        }
        return Reply.ok(rows);
    }

    /** Params as CircleDynamicRequest: a post of the requesting user in a circle he is in. */
    static Reply publish(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> circle = circle(req);
        if (circle == null) return Reply.error(1, "圈子不存在");
        Map<String, Object> m = memberOf(circle, me.id);
        if (m == null) return Reply.error(1, "加入圈子后才能发帖");
        if (number(m.get("state")) == 2) return Reply.error(1, "您已被拉黑，不能发帖");
        if (req.param("content", "").isEmpty() && req.param("image", "").isEmpty()
                && req.param("video", "").isEmpty() && req.param("voice", "").isEmpty()) {
            return Reply.error(1, "请输入内容");
        }
        synchronized (req.store) {
            Map<String, Object> post = new LinkedHashMap<>();
            post.put("id", ++req.store.lastCirclePostId);
            post.put("groupId", circle.get("id"));
            post.put("userId", me.id);
            post.put("role", m.get("role"));
            for (String key : new String[]{"title", "content", "image", "video", "voice", "trendsLabel",
                    "position", "lon", "lat", "moneyNum"}) {
                post.put(key, req.param(key, ""));
            }
            for (String key : new String[]{"voiceTime", "trendstype", "isMoney", "isMoneyimageNum"}) {
                post.put(key, req.intParam(key, 0));
            }
            post.put("createTime", LocalDateTime.now().format(TIME));
            post.put("likes", new ArrayList<>());
            req.store.circlePosts.add(post);
            req.store.save();
        }
        return Reply.ok("发布成功", null);
    }

    /** Params groupId, trendsLabel, page, pageSize: the circle's posts, pinned (isTop 2) then newest first; the label "全部" or none lists all. */
    static Reply posts(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> circle = circle(req);
        if (circle == null) return Reply.error(1, "圈子不存在");
        String label = req.param("trendsLabel", ALL);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> p : postsOf(req.store, circle)) {
            if (ALL.equals(label) || label.equals(p.get("trendsLabel"))) rows.add(post(req.store, p, me));
        }
        Collections.reverse(rows);
        rows.sort(Comparator.comparing(r -> number(r.get("isTop")) != 2));
        return Reply.ok(HomeRoutes.page(rows, req.intParam("page", 1), req.intParam("pageSize", 10)));
    }

    /** Param trendsId: one post. */
    static Reply postDetail(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> p;
        synchronized (req.store) {
            p = find(req.store.circlePosts, number(req.param("trendsId")));
        }
        return p == null ? Reply.error(1, "帖子不存在") : Reply.ok(post(req.store, p, me));
    }

    /** Param trendsId: a like, or its cancel; data is the post's new action (1 liked). */
    static Reply like(Request req, boolean on) {
        return toggleLike(req, req.store.circlePosts, number(req.param("trendsId")), "帖子不存在", on);
    }

    /** The requesting user's like of item id in items, or its cancel; data is the new action (1 liked). */
    @SuppressWarnings("unchecked")
    private static Reply toggleLike(Request req, List<Map<String, Object>> items, long id, String missing, boolean on) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        synchronized (req.store) {
            Map<String, Object> item = find(items, id);
            if (item == null) return Reply.error(1, missing);
            List<Object> likes = (List<Object>) item.computeIfAbsent("likes", k -> new ArrayList<>());
            boolean had = likes.removeIf(u -> number(u) == me.id);
            if (had == on) return Reply.error(1, on ? "已点赞" : "尚未点赞");
            if (on) likes.add(me.id);
            req.store.save();
        }
        return Reply.ok(on ? 1 : 0);
    }

    /** 1 when the user liked the post or comment, else 0. */
    private static int action(Map<String, Object> item, User me) {
        List<?> likes = (List<?>) item.getOrDefault("likes", Collections.emptyList());
        return likes.stream().anyMatch(id -> number(id) == me.id) ? 1 : 0;
    }

    /** Params trendsId, content, image: a comment of the requesting user. */
    static Reply comment(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        if (req.param("content", "").isEmpty() && req.param("image", "").isEmpty()) return Reply.error(1, "请输入评论内容");
        synchronized (req.store) {
            Map<String, Object> p = find(req.store.circlePosts, number(req.param("trendsId")));
            if (p == null) return Reply.error(1, "帖子不存在");
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", ++req.store.lastCircleCommentId);
            c.put("trendsId", p.get("id"));
            c.put("userId", me.id);
            c.put("content", req.param("content", ""));
            c.put("image", req.param("image", ""));
            c.put("replyTo", number(req.param("commentId", "0")));
            c.put("createTime", LocalDateTime.now().format(TIME));
            req.store.circleComments.add(c);
            req.store.save();
        }
        return Reply.ok("评论成功", null);
    }

    /** Params trendsId, page, pageSize: comments oldest first (CircleCommentBean, action 1 when I liked it). */
    static Reply comments(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        long postId = number(req.param("trendsId"));
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (req.store) {
            for (Map<String, Object> c : req.store.circleComments) {
                if (number(c.get("trendsId")) != postId) continue;
                Map<String, Object> p = PostRoutes.profile(req.store, c.get("userId"));
                Map<String, Object> row = new LinkedHashMap<>(c);
                row.put("nick", p.get("nick"));
                row.put("pic", p.get("pic"));
                row.put("action", action(c, me));
                row.remove("likes");
                Map<String, Object> to = find(req.store.circleComments, number(c.get("replyTo")));
                if (to != null) row.put("replyNick", PostRoutes.profile(req.store, to.get("userId")).get("nick"));
                rows.add(row);
            }
        }
        return Reply.ok(HomeRoutes.page(rows, req.intParam("page", 1), req.intParam("pageSize", 10)));
    }

    private static final String[] SETTINGS = {"isShare", "isExplicit", "isOnlineLook", "isSignLook", "isLookWechat",
            "trendsLimits", "trendsFreeLimits", "trendsPayLimits", "isOneDay", "isMoney", "cycleNum", "guardState",
            "cityChatType", "displayCityChat", "chatLugSend"};
    private static final String[] SETTING_TEXTS = {"moneyNum", "wechatNum", "wechatNumMoney", "cityChatMoney",
            "vipMonth", "vipYear", "vipEternity"};

    /** The whole CircleBean (CircleViewModel.updateCircle): the owner or a manager changes its settings. */
    static Reply update(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> circle;
        synchronized (req.store) {
            circle = find(req.store.circles, number(req.param("id")));
        }
        if (circle == null) return Reply.error(1, "圈子不存在");
        Map<String, Object> m = memberOf(circle, me.id);
        if (m == null || (number(m.get("role")) != 2 && number(m.get("role")) != 3)) return Reply.error(1, "只有圈主和管理员可以设置");
        synchronized (req.store) {
            for (String key : SETTINGS) if (req.param(key) != null) circle.put(key, number(req.param(key)));
            for (String key : SETTING_TEXTS) if (req.param(key) != null) circle.put(key, req.param(key));
            req.store.save();
        }
        return Reply.ok("设置成功", row(req.store, circle, me));
    }

    /** Param content: the circle with that ID number (id 0 when none) and the users with that user number. */
    static Reply search(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        String content = req.param("content", "").trim();
        Map<String, Object> data = new LinkedHashMap<>();
        for (Map<String, Object> c : circles(req.store)) {
            if (content.equals(c.get("shortId"))) data.put("circle", row(req.store, c, me));
        }
        List<Map<String, Object>> users = new ArrayList<>();
        synchronized (req.store) {
            for (User u : req.store.users) {
                if (!content.equals(String.valueOf(u.profile.get("usercode")))) continue;
                Map<String, Object> found = new LinkedHashMap<>();
                found.put("id", u.id);
                users.add(found);
            }
        }
        data.put("user", users);
        return Reply.ok(data);
    }

    /** Params groupId, taskType (1 picture, 2 video, 3 voice), manDia, woManDia, surplusDia: the owner's task, and diamonds for its pool. */
    @SuppressWarnings("unchecked")
    static Reply signInModel(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> circle = circle(req);
        if (circle == null) return Reply.error(1, "圈子不存在");
        if (number(circle.get("userId")) != me.id) return Reply.error(1, "只有圈主可以设置签到");
        synchronized (req.store) {
            // surplusDia is what the owner adds to the pool, out of his own diamonds.
            long added = req.intParam("surplusDia", 0);
            if (added > 0 && !req.store.charge(me, "diamonds", added)) return Reply.error(1002, "钻石不足，请先充值");
            Map<String, Object> task = (Map<String, Object>) circle.computeIfAbsent("signIn", k -> new LinkedHashMap<>());
            for (String key : new String[]{"taskType", "manDia", "woManDia"}) {
                task.put(key, (long) req.intParam(key, 0));
            }
            task.put("surplusDia", number(task.getOrDefault("surplusDia", 0L)) + added);
            task.putIfAbsent("receiveDia", 0L);
            task.put("updateTime", LocalDateTime.now().format(TIME));
            req.store.save();
        }
        return Reply.ok("设置成功", null);
    }

    /** Param groupId: the task as the user sees it, isSign 1 while today's sign-in is still open, 2 once done. */
    @SuppressWarnings("unchecked")
    static Reply signInInfo(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> circle = circle(req);
        if (circle == null) return Reply.error(1, "圈子不存在");
        Map<String, Object> info = new LinkedHashMap<>();
        synchronized (req.store) {
            Map<String, Object> task = (Map<String, Object>) circle.get("signIn");
            if (task == null) return Reply.error(1, "圈主尚未设置签到");
            info.putAll(task);
            info.put("groupId", circle.get("id"));
            Map<String, Object> mine = signedToday(req.store, circle, me.id);
            info.put("isSign", mine == null ? 1 : 2);
            if (mine != null) info.put("updateTime", mine.get("createTime"));
            String today = LocalDate.now().toString();
            info.put("signinNum", req.store.circleSignIns.stream().filter(s -> number(s.get("groupId")) == number(circle.get("id"))
                    && today.equals(s.get("date"))).count());
            info.put("visitNum", req.store.circleVisits.stream().filter(v -> number(v.get("groupId")) == number(circle.get("id"))).count());
            info.put("onlineNum", onlineMembers(req.store, circle).size());
        }
        return Reply.ok(info);
    }

    /** Params groupId, taskType, title, content, sourceAddr, sourceTime: today's sign-in, posted as "签到" and paid from the pool. */
    @SuppressWarnings("unchecked")
    static Reply signIn(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> circle = circle(req);
        if (circle == null) return Reply.error(1, "圈子不存在");
        Map<String, Object> m = memberOf(circle, me.id);
        if (m == null) return Reply.error(1, "加入圈子后才能签到");
        long reward;
        synchronized (req.store) {
            Map<String, Object> task = (Map<String, Object>) circle.get("signIn");
            if (task == null) return Reply.error(1, "圈主尚未设置签到");
            if (signedToday(req.store, circle, me.id) != null) return Reply.error(1, "今日已签到");
            long type = number(task.get("taskType"));
            String source = req.param("sourceAddr", "");
            if (source.isEmpty()) return Reply.error(1, "请完成签到任务");
            // What is left in the pool is paid, up to the reward for the user's sex.
            reward = Math.min(number(task.get(number(me.profile.get("sex")) == 2 ? "woManDia" : "manDia")), number(task.get("surplusDia")));
            task.put("surplusDia", number(task.get("surplusDia")) - reward);
            task.put("receiveDia", number(task.get("receiveDia")) + reward);
            if (reward > 0) req.store.credit(me, "diamonds", reward);
            Map<String, Object> post = new LinkedHashMap<>();
            post.put("id", ++req.store.lastCirclePostId);
            post.put("groupId", circle.get("id"));
            post.put("userId", me.id);
            post.put("role", m.get("role"));
            post.put("title", req.param("title", ""));
            post.put("content", req.param("content", ""));
            post.put("position", req.param("position", ""));
            post.put("image", type == 1 ? source : "");
            post.put("video", type == 2 ? source : "");
            post.put("voice", type == 3 ? source : "");
            post.put("voiceTime", type == 3 ? req.intParam("sourceTime", 0) : 0);
            post.put("trendsLabel", SIGN_IN);
            post.put("createTime", LocalDateTime.now().format(TIME));
            post.put("likes", new ArrayList<>());
            req.store.circlePosts.add(post);
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("userId", me.id);
            s.put("groupId", circle.get("id"));
            s.put("date", LocalDate.now().toString());
            s.put("createTime", post.get("createTime"));
            s.put("reward", reward);
            req.store.circleSignIns.add(s);
            req.store.save();
        }
        // The diamonds paid, as text: the app shows the data as it comes.
        return Reply.ok("签到成功", String.valueOf(reward));
    }

    private static Map<String, Object> signedToday(Store store, Map<String, Object> circle, long userId) {
        String today = LocalDate.now().toString();
        for (Map<String, Object> s : store.circleSignIns) {
            if (number(s.get("groupId")) == number(circle.get("id")) && number(s.get("userId")) == userId
                    && today.equals(s.get("date"))) return s;
        }
        return null;
    }

    /** Params groupId, page, pageSize: the members logged in now (CircleOnlineUserBean). */
    static Reply online(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> circle = circle(req);
        if (circle == null) return Reply.error(1, "圈子不存在");
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (req.store) {
            for (User u : onlineMembers(req.store, circle)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", u.id);
                row.put("pic", u.profile.get("pic"));
                rows.add(row);
            }
        }
        return Reply.ok(HomeRoutes.page(rows, req.intParam("page", 1), req.intParam("pageSize", 100)));
    }

    private static List<User> onlineMembers(Store store, Map<String, Object> circle) {
        List<User> online = new ArrayList<>();
        for (Map<String, Object> m : members(circle)) {
            User u = store.findUserById(number(m.get("userId")));
            if (u != null && !u.token.isEmpty()) online.add(u);
        }
        return online;
    }

    /** Params groupId, type (1 Alipay, 2 WeChat): an unpaid order for joining a paid circle. */
    static Reply joinPay(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> circle = circle(req);
        if (circle == null) return Reply.error(1, "圈子不存在");
        if (memberOf(circle, me.id) != null) return Reply.error(1, "您已加入该圈子");
        if (number(circle.get("isMoney")) != 2) return Reply.error(1, "该圈子可免费加入");
        return order(req, me, circle, "circle", circle.get("id"), circle.get("moneyNum"), 0);
    }

    /** An unpaid order of kind for itemId in the circle or group (or none); param type 1 Alipay, 2 WeChat. The reply is what the app's pay chain reads. */
    static Reply order(Request req, User me, Map<String, Object> circle, String kind, Object itemId, Object money, int plan) {
        // WeChat goes to its H5 page for users whose pay state says so, as the app reads it.
        String payType = req.intParam("type", 2) == 1 ? "1" : number(me.profile.get("wxPayState")) == 2 ? "4" : "2";
        Map<String, Object> order = new LinkedHashMap<>();
        synchronized (req.store) {
            order.put("orderNo", "P" + me.id + "_" + (req.store.payOrders.size() + 1));
            order.put("userId", me.id);
            order.put("kind", kind);
            order.put("itemId", itemId);
            if (circle != null) order.put("groupId", circle.get("id"));
            order.put("plan", plan);
            order.put("payType", payType);
            order.put("money", money);
            order.put("paid", false);
            req.store.payOrders.add(order);
            req.store.save();
        }
        // The app hands Alipay the order string as the reply's data.
        if (payType.equals("1")) return Reply.ok("out_trade_no=" + order.get("orderNo") + "&total_amount=" + order.get("money"));
        return PayRoutes.payData(req, order, payType, false);
    }

    /** What paying a circle order gives (called by Store.payOrder): the buyer joins, the time is kept. */
    static void paid(Store store, Map<String, Object> order, User buyer) {
        order.put("payTime", LocalDateTime.now().format(TIME));
        Map<String, Object> circle = find(store.circles, number(order.get("itemId")));
        if (circle != null && memberOf(circle, buyer.id) == null && "circle".equals(order.get("kind"))) {
            members(circle).add(member(buyer, 1));
        }
    }

    private static List<Map<String, Object>> paidOrders(Store store, Map<String, Object> circle, String kind) {
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (store) {
            for (Map<String, Object> o : store.payOrders) {
                if (kind.equals(o.get("kind")) && Boolean.TRUE.equals(o.get("paid"))
                        && number(o.getOrDefault("groupId", o.get("itemId"))) == number(circle.get("id"))) list.add(o);
            }
        }
        return list;
    }

    /** Whether the user paid an order of kind for itemId. */
    static boolean bought(Store store, String kind, Object itemId, long userId) {
        synchronized (store) {
            for (Map<String, Object> o : store.payOrders) {
                if (kind.equals(o.get("kind")) && Boolean.TRUE.equals(o.get("paid")) && number(o.get("userId")) == userId
                        && number(o.get("itemId")) == number(itemId)) return true;
            }
        }
        return false;
    }

    /** Params groupId, page, pageSize: the circle's paid joins (type 1) and posts (type 2), the latest first (CircleOrderBean), for its owner. */
    static Reply orders(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> circle = circle(req);
        if (circle == null) return Reply.error(1, "圈子不存在");
        if (number(circle.get("userId")) != me.id) return Reply.error(1, "只有圈主可以查看订单");
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> paid = paidOrders(req.store, circle, "circle");
        paid.addAll(paidOrders(req.store, circle, "post"));
        synchronized (req.store) {
            paid.sort(Comparator.comparingInt(req.store.payOrders::indexOf));
        }
        for (Map<String, Object> o : paid) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("type", "post".equals(o.get("kind")) ? 2 : 1);
            row.put("createtime", o.get("payTime"));
            row.put("money", Double.parseDouble(String.valueOf(o.get("money"))));
            rows.add(row);
        }
        Collections.reverse(rows);
        return Reply.ok(HomeRoutes.page(rows, req.intParam("page", 1), req.intParam("pageSize", 20)));
    }

    /** Param groupId: the owner's income from the circle's paid joins, guards, posts and WeChat (CircleStatisticsBean). */
    static Reply statistics(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> circle = circle(req);
        if (circle == null) return Reply.error(1, "圈子不存在");
        if (number(circle.get("userId")) != me.id) return Reply.error(1, "只有圈主可以查看收入");
        double all = 0, yesterday = 0, week = 0;
        java.util.Set<Object> payers = new java.util.HashSet<>();
        LocalDate today = LocalDate.now();
        double guards = 0;
        List<Map<String, Object>> paid = paidOrders(req.store, circle, "circle");
        for (Map<String, Object> o : paidOrders(req.store, circle, "guard")) {
            guards += Double.parseDouble(String.valueOf(o.get("money")));
            paid.add(o);
        }
        double trends = 0, wechat = 0;
        for (Map<String, Object> o : paidOrders(req.store, circle, "post")) {
            trends += Double.parseDouble(String.valueOf(o.get("money")));
            paid.add(o);
        }
        for (Map<String, Object> o : paidOrders(req.store, circle, "wechat")) {
            wechat += Double.parseDouble(String.valueOf(o.get("money")));
            paid.add(o);
        }
        for (Map<String, Object> o : paid) {
            double money = Double.parseDouble(String.valueOf(o.get("money")));
            LocalDate day = LocalDateTime.parse(String.valueOf(o.get("payTime")), TIME).toLocalDate();
            payers.add(o.get("userId"));
            all += money;
            if (day.equals(today.minusDays(1))) yesterday += money;
            if (day.isBefore(today) && !day.isBefore(today.minusDays(7))) week += money;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("allPayUser", String.valueOf(payers.size()));
        data.put("allMoney", money(all));
        data.put("allGuardMoney", money(guards));
        data.put("allTrendsMoney", money(trends));
        data.put("allWechatMoney", money(wechat));
        for (String key : new String[]{"allVipMoney", "allDiaMoney", "allJoinOtherMoney"}) {
            data.put(key, money(0));
        }
        data.put("yesterdayMoney", money(yesterday));
        data.put("sevenDayMoney", money(week));
        return Reply.ok(data);
    }

    private static String money(double value) {
        return String.format(java.util.Locale.ROOT, "%.2f", value);
    }

    /** Params groupId, guardState (1 on, 2 off), vipMonth, vipYear, vipEternity: the owner's guard plans. */
    static Reply modifyGuard(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> circle = circle(req);
        if (circle == null) return Reply.error(1, "圈子不存在");
        if (number(circle.get("userId")) != me.id) return Reply.error(1, "只有圈主可以设置守护");
        synchronized (req.store) {
            circle.put("guardState", (long) req.intParam("guardState", 2));
            for (String key : new String[]{"vipMonth", "vipYear", "vipEternity"}) circle.put(key, req.param(key, ""));
            req.store.save();
        }
        return Reply.ok("修改成功", null);
    }

    private static final String[] PLANS = {"vipMonth", "vipYear", "vipEternity"};

    /** Params groupId, type (1 Alipay, 2 WeChat), vipType (1 month, 2 year, 3 forever): an unpaid guard order. */
    static Reply guardPay(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> circle = circle(req);
        if (circle == null) return Reply.error(1, "圈子不存在");
        if (number(circle.get("guardState")) != 1) return Reply.error(1, "圈主未开启守护");
        int plan = Math.max(1, Math.min(3, req.intParam("vipType", 1)));
        return order(req, me, circle, "guard", circle.get("id"), circle.get(PLANS[plan - 1]), plan);
    }

    /** Param groupId: the guards, the most paid first (CircleGuardBean: pic, nick, intimacy = what each paid). */
    static Reply guards(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> circle = circle(req);
        if (circle == null) return Reply.error(1, "圈子不存在");
        Map<Long, Double> paid = guardMoney(req.store, circle);
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (req.store) {
            for (Map.Entry<Long, Double> e : paid.entrySet()) {
                Map<String, Object> p = PostRoutes.profile(req.store, e.getKey());
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("pic", p.get("pic"));
                row.put("nick", p.get("nick"));
                row.put("intimacy", e.getValue().longValue());
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Long.compare(number(b.get("intimacy")), number(a.get("intimacy"))));
        return Reply.ok(rows);
    }

    /** What each guard paid for the circle's guard plans, by user id. */
    private static Map<Long, Double> guardMoney(Store store, Map<String, Object> circle) {
        Map<Long, Double> paid = new LinkedHashMap<>();
        for (Map<String, Object> o : paidOrders(store, circle, "guard")) {
            paid.merge(number(o.get("userId")), Double.parseDouble(String.valueOf(o.get("money"))), Double::sum);
        }
        return paid;
    }

    private static final String[] TALENT_TEXTS = {"city", "guideType", "idleTime", "vehicle", "hobby", "guidePrice",
            "content", "image", "videoCover", "groupId"};

    /** The CityTalentBean as body: the user's city talent, new or (update, by cityGuideId) changed. */
    static Reply saveCityTalent(Request req, boolean update) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        for (String key : new String[]{"city", "guideType", "idleTime", "vehicle", "hobby", "guidePrice", "content", "image"}) {
            if (req.param(key, "").isEmpty()) return Reply.error(1, "请完善城市达人资料");
        }
        synchronized (req.store) {
            Map<String, Object> talent;
            if (update) {
                talent = find(req.store.cityTalents, number(req.param("cityGuideId")));
                if (talent == null || number(talent.get("userId")) != me.id) return Reply.error(1, "城市达人不存在");
            } else {
                if (number(me.profile.get("isSendCityGuideByGroup")) == 1) return Reply.error(1, "您已发布过城市达人");
                talent = new LinkedHashMap<>();
                talent.put("id", ++req.store.lastCityTalentId);
                talent.put("userId", me.id);
                req.store.cityTalents.add(talent);
                me.profile.put("isSendCityGuideByGroup", 1);
                me.profile.put("cityGuideIdByGroup", talent.get("id"));
            }
            for (String key : TALENT_TEXTS) if (req.param(key) != null) talent.put(key, req.param(key));
            talent.put("multimediaType", (long) req.intParam("multimediaType", 1));
            talent.put("releaseType", (long) req.intParam("releaseType", 2));
            req.store.save();
        }
        return Reply.ok(update ? "修改成功" : "发布成功", null);
    }

    /** Params groupId, page, pageSize: the circle's city talents, the latest first, with their author. */
    static Reply cityTalents(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        String groupId = String.valueOf(number(req.param("groupId")));
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (req.store) {
            for (Map<String, Object> t : req.store.cityTalents) {
                if (groupId.equals(String.valueOf(number(t.get("groupId"))))) rows.add(talentRow(req.store, t));
            }
        }
        Collections.reverse(rows);
        return Reply.ok(HomeRoutes.page(rows, req.intParam("page", 1), req.intParam("pageSize", 10)));
    }

    /** Param cityGuide: one city talent. */
    static Reply cityTalent(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        synchronized (req.store) {
            Map<String, Object> t = find(req.store.cityTalents, number(req.param("cityGuide")));
            return t == null ? Reply.error(1, "城市达人不存在") : Reply.ok(talentRow(req.store, t));
        }
    }

    /** Param cityGuideId: the author takes his city talent down. */
    static Reply deleteCityTalent(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        synchronized (req.store) {
            Map<String, Object> t = find(req.store.cityTalents, number(req.param("cityGuideId")));
            if (t == null || number(t.get("userId")) != me.id) return Reply.error(1, "城市达人不存在");
            req.store.cityTalents.remove(t);
            me.profile.put("isSendCityGuideByGroup", 0);
            me.profile.remove("cityGuideIdByGroup");
            req.store.save();
        }
        return Reply.ok("已删除", null);
    }

    /** Params groupId, page, pageSize: the circle's women members but the viewer, for video chat (ChatTalentBean). */
    static Reply chatTalents(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> circle = circle(req);
        if (circle == null) return Reply.error(1, "圈子不存在");
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (req.store) {
            for (Map<String, Object> m : members(circle)) {
                User u = req.store.findUserById(number(m.get("userId")));
                if (u == null || u.id == me.id || number(u.profile.get("sex")) != 2) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", u.id);
                for (String key : new String[]{"tengxuncode", "pic", "sex", "nick", "mysign", "videoPrice", "definition",
                        "onlinestatus", "isReal", "xingxiang"}) {
                    row.put(key, u.profile.get(key));
                }
                String age = HomeRoutes.age(u);
                row.put("age", age.isEmpty() ? 0 : Integer.parseInt(age));
                rows.add(row);
            }
        }
        return Reply.ok(HomeRoutes.page(rows, req.intParam("page", 1), req.intParam("pageSize", 10)));
    }

    /** Param email: the address my invite records go to. */
    static Reply bindEmail(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        String email = req.param("email", "").trim();
        if (!email.contains("@")) return Reply.error(1, "邮箱格式错误");
        synchronized (req.store) {
            me.profile.put("email", email);
            req.store.save();
        }
        return Reply.ok("绑定成功", null);
    }

    /** Params usercode (the invitee's email), phone (its last 4 digits): a user nobody invited becomes mine. */
    static Reply bindInvitee(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        if (number(me.profile.get("bindAuth")) != 1) return Reply.error(1, "暂无权限");
        String email = req.param("usercode", "");
        String last4 = req.param("phone", "");
        synchronized (req.store) {
            for (User u : req.store.users) {
                if (u.id == me.id || !email.equals(u.profile.get("email")) || u.phone == null || !u.phone.endsWith(last4)) continue;
                if (!HomeRoutes.text(u.profile.get("inviter")).isEmpty()) return Reply.error(1, "该用户已被邀请");
                u.profile.put("inviter", String.valueOf(me.id));
                req.store.save();
                return Reply.ok("绑定成功", null);
            }
        }
        return Reply.error(1, "未找到该用户");
    }

    /** Params startDate, endDate: my invite records of those days, sent to my email (no mail goes out here). */
    static Reply inviteRecord(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        if (HomeRoutes.text(me.profile.get("email")).isEmpty()) return Reply.error(1, "请先绑定邮箱");
        if (req.param("startDate", "").isEmpty() || req.param("endDate", "").isEmpty()) return Reply.error(1, "请选择时间");
        return Reply.ok("已发送至邮箱", null);
    }

    /** Params groupId, noticeTitle, noticeContent: the owner's or a manager's notice; each member sees it once. */
    @SuppressWarnings("unchecked")
    static Reply notice(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> circle = circle(req);
        if (circle == null) return Reply.error(1, "圈子不存在");
        Map<String, Object> m = memberOf(circle, me.id);
        if (m == null || (number(m.get("role")) != 2 && number(m.get("role")) != 3)) return Reply.error(1, "只有圈主和管理员可以发布公告");
        synchronized (req.store) {
            circle.put("noticeTitle", req.param("noticeTitle", ""));
            circle.put("noticeContent", req.param("noticeContent", ""));
            List<Object> readBy = new ArrayList<>();
            readBy.add(me.id);
            circle.put("noticeReadBy", readBy);
            req.store.save();
        }
        return Reply.ok("发布成功", null);
    }

    /** Param groupId: the user has read the circle's notice. */
    @SuppressWarnings("unchecked")
    static Reply readNotice(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> circle = circle(req);
        if (circle == null) return Reply.error(1, "圈子不存在");
        synchronized (req.store) {
            List<Object> readBy = (List<Object>) circle.computeIfAbsent("noticeReadBy", k -> new ArrayList<>());
            if (readBy.stream().noneMatch(id -> number(id) == me.id)) readBy.add(me.id);
            req.store.save();
        }
        return Reply.ok(null);
    }

    private static Map<String, Object> talentRow(Store store, Map<String, Object> t) {
        Map<String, Object> row = new LinkedHashMap<>(t);
        Map<String, Object> p = PostRoutes.profile(store, t.get("userId"));
        row.put("userId", String.valueOf(t.get("userId")));
        row.put("cityGuideId", t.get("id"));
        for (String key : new String[]{"nick", "sex", "usercode", "tengxuncode"}) row.put(key, p.get(key));
        row.put("headImage", p.get("pic"));
        User author = store.findUserById(number(t.get("userId")));
        String age = author == null ? "" : HomeRoutes.age(author);
        row.put("age", age.isEmpty() ? 0 : Integer.parseInt(age));
        return row;
    }

    /** A circle as the user sees it: its keys less the members, with isJoin (2 in, 1 not), role, counts, isUpNotice (1 unread). */
    static Map<String, Object> row(Store store, Map<String, Object> circle, User me) {
        Map<String, Object> row = new LinkedHashMap<>(circle);
        synchronized (store) {
            Map<String, Object> m = memberOf(circle, me.id);
            row.remove("members");
            List<?> readBy = (List<?>) row.remove("noticeReadBy");
            boolean read = readBy != null && readBy.stream().anyMatch(id -> number(id) == me.id);
            row.put("isUpNotice", !read && !HomeRoutes.text(circle.get("noticeTitle")).isEmpty() ? 1 : 0);
            row.put("isJoin", m == null ? 1 : 2);
            row.put("role", m == null ? 0 : m.get("role"));
            row.put("userNum", members(circle).size());
            row.put("trendsNum", postsOf(store, circle).size());
            row.put("userNick", PostRoutes.profile(store, circle.get("userId")).get("nick"));
            LocalDate created = LocalDateTime.parse(String.valueOf(circle.get("createTime")), TIME).toLocalDate();
            row.put("createDay", ChronoUnit.DAYS.between(created, LocalDate.now()) + 1);
            if (m != null) row.put("joinTime", m.get("joinTime"));
            Double guarded = guardMoney(store, circle).get(me.id);
            row.put("isBuyGuard", guarded == null ? 0 : 1);
            row.put("intimacy", guarded == null ? 0 : guarded.longValue());
            List<Map<String, Object>> labels = new ArrayList<>();
            labels.add(label(1, ALL));
            for (String l : String.valueOf(circle.getOrDefault("trendsLabel", "")).split(",")) {
                if (!l.trim().isEmpty()) labels.add(label(6, l.trim()));
            }
            if (number(circle.get("isSignLook")) == 1) labels.add(label(6, SIGN_IN));
            long shown = number(circle.get("displayCityChat"));
            // The talents stay masked under cityChatType 2 (for guards) or 3 (paid) until unlocked.
            long lock = number(circle.get("cityChatType"));
            boolean masked = lock == 2 && guarded == null
                    || lock == 3 && !bought(store, "talents", circle.get("id"), me.id);
            if (shown == 1 || shown == 2) labels.add(label(3, CITY_TALENTS, masked));
            long chat = number(circle.get("chatLugSend"));
            if (chat == 1 || chat == 2) labels.add(label(4, CHAT_TALENTS, masked));
            row.put("trendsLabelNew", labels);
        }
        return row;
    }

    private static Map<String, Object> label(int id, String text) {
        return label(id, text, false);
    }

    private static Map<String, Object> label(int id, String text, boolean masked) {
        Map<String, Object> label = new LinkedHashMap<>();
        label.put("idX", id);
        label.put("contentX", text);
        label.put("isMask", masked ? 1 : 0);
        return label;
    }

    /** A post as the circle's list reads it: the author's profile, laudCount, action (1 when I liked it). */
    private static Map<String, Object> post(Store store, Map<String, Object> p, User me) {
        Map<String, Object> row = new LinkedHashMap<>(p);
        Map<String, Object> author = PostRoutes.profile(store, p.get("userId"));
        row.put("nick", author.get("nick"));
        row.put("headImage", author.get("pic"));
        row.put("sex", author.get("sex"));
        row.put("tengxuncode", author.get("tengxuncode"));
        row.put("laudCount", ((List<?>) p.getOrDefault("likes", Collections.emptyList())).size());
        row.put("action", action(p, me));
        row.remove("likes");
        double sold = 0;
        int buyers = 0;
        synchronized (store) {
            for (Map<String, Object> o : store.payOrders) {
                if (!"post".equals(o.get("kind")) || !Boolean.TRUE.equals(o.get("paid")) || number(o.get("itemId")) != number(p.get("id"))) continue;
                buyers++;
                sold += Double.parseDouble(String.valueOf(o.get("money")));
            }
        }
        row.put("isBuy", bought(store, "post", p.get("id"), me.id) ? 1 : 0);
        row.put("buyUserNum", buyers);
        row.put("buyMoneyNum", money(sold));
        return row;
    }

    private static Map<String, Object> member(User u, int role) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.id);
        m.put("role", role);
        m.put("state", 1);
        m.put("joinTime", LocalDateTime.now().format(TIME));
        return m;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> members(Map<String, Object> circle) {
        return (List<Map<String, Object>>) circle.computeIfAbsent("members", k -> new ArrayList<>());
    }

    private static Map<String, Object> memberOf(Map<String, Object> circle, long userId) {
        for (Map<String, Object> m : members(circle)) if (number(m.get("userId")) == userId) return m;
        return null;
    }

    private static List<Map<String, Object>> circles(Store store) {
        synchronized (store) {
            return new ArrayList<>(store.circles);
        }
    }

    private static List<Map<String, Object>> postsOf(Store store, Map<String, Object> circle) {
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (store) {
            for (Map<String, Object> p : store.circlePosts) {
                if (number(p.get("groupId")) == number(circle.get("id"))) list.add(p);
            }
        }
        return list;
    }

    /** The circle named by the param groupId. */
    private static Map<String, Object> circle(Request req) {
        synchronized (req.store) {
            return find(req.store.circles, number(req.param("groupId")));
        }
    }

    private static Map<String, Object> find(List<Map<String, Object>> items, long id) {
        for (Map<String, Object> item : items) if (number(item.get("id")) == id) return item;
        return null;
    }

    // ---- circle-a: paid posts, the owner's WeChat, talent unlocks, topics ----

    /** Params trendsId, type (1 Alipay, 2 WeChat): an unpaid order for a paid post of someone else's. */
    static Reply postPay(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> p;
        synchronized (req.store) {
            p = find(req.store.circlePosts, number(req.param("trendsId")));
        }
        if (p == null) return Reply.error(1, "帖子不存在");
        if (number(p.get("isMoney")) != 1 || number(p.get("userId")) == me.id) return Reply.error(1, "该帖子无需付费");
        if (bought(req.store, "post", p.get("id"), me.id)) return Reply.error(1, "您已购买该帖子");
        Map<String, Object> circle;
        synchronized (req.store) {
            circle = find(req.store.circles, number(p.get("groupId")));
        }
        return order(req, me, circle, "post", p.get("id"), p.get("moneyNum"), 0);
    }

    /** Params groupId: isBuyWechat 1 when the user may see the owner's WeChat (the owner, or once paid). */
    static Reply wechatStatus(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> circle = circle(req);
        if (circle == null) return Reply.error(1, "圈子不存在");
        boolean open = number(circle.get("userId")) == me.id || bought(req.store, "wechat", circle.get("id"), me.id);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isBuyWechat", open ? 1 : 0);
        return Reply.ok(data);
    }

    /** Params groupId, type: an unpaid order for the owner's WeChat at its price (wechatNumMoney). */
    static Reply wechatPay(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> circle = circle(req);
        if (circle == null) return Reply.error(1, "圈子不存在");
        if (number(circle.get("isLookWechat")) != 1) return Reply.error(1, "圈主未开放微信");
        if (number(circle.get("userId")) == me.id || bought(req.store, "wechat", circle.get("id"), me.id)) {
            return Reply.error(1, "您已解锁微信");
        }
        return order(req, me, circle, "wechat", circle.get("id"), circle.get("wechatNumMoney"), 0);
    }

    /** Params groupId, type: an unpaid order that unlocks the circle's talents when they are paid (cityChatType 3). */
    static Reply talentsPay(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> circle = circle(req);
        if (circle == null) return Reply.error(1, "圈子不存在");
        if (number(circle.get("cityChatType")) != 3) return Reply.error(1, "该圈子达人无需付费");
        if (bought(req.store, "talents", circle.get("id"), me.id)) return Reply.error(1, "您已解锁达人");
        return order(req, me, circle, "talents", circle.get("id"), circle.get("cityChatMoney"), 0);
    }

    /** Param otherId: the city talent's WeChat (from the author's profile); 1002 until the user paid for it. */
    static Reply talentWechat(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        User other = req.store.findUserById(number(req.param("otherId")));
        if (other == null || talentOf(req.store, other.id) == null) return Reply.error(1, "城市达人不存在");
        if (other.id != me.id && !bought(req.store, "talentWechat", other.id, me.id)) return Reply.error(1002, "请先解锁微信");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("wechatNum", HomeRoutes.text(other.profile.get("wechatNum")));
        return Reply.ok(data);
    }

    /** Params otherId, type: an unpaid order for a city talent's WeChat at the talent's price (guidePrice). */
    static Reply talentWechatPay(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> talent = talentOf(req.store, number(req.param("otherId")));
        if (talent == null) return Reply.error(1, "城市达人不存在");
        Map<String, Object> circle;
        synchronized (req.store) {
            circle = find(req.store.circles, number(talent.get("groupId")));
        }
        return order(req, me, circle, "talentWechat", talent.get("userId"), talent.get("guidePrice"), 0);
    }

    private static Map<String, Object> talentOf(Store store, long userId) {
        synchronized (store) {
            for (Map<String, Object> t : store.cityTalents) if (number(t.get("userId")) == userId) return t;
        }
        return null;
    }

    /** Param groupId: the circle's topics, its labels ({content}); a post filed under one is listed under its tab. */
    static Reply topics(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> circle = circle(req);
        if (circle == null) return Reply.error(1, "圈子不存在");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String l : String.valueOf(circle.getOrDefault("trendsLabel", "")).split(",")) {
            if (l.trim().isEmpty()) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("content", l.trim());
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    // circle-b: roles, pin/essence/delete, comment likes, visitors

    /**
     * The member (param memberId) of the circle (param groupId) whom the requesting user may manage,
     * as CircleMemberActivity offers it: the owner anyone but himself, a partner (4) managers and
     * members, a manager (3) members; else null.
     */
    private static Map<String, Object> managed(Request req, User me) {
        Map<String, Object> circle = circle(req);
        if (circle == null) return null;
        synchronized (req.store) {
            Map<String, Object> mine = memberOf(circle, me.id);
            Map<String, Object> other = memberOf(circle, number(req.param("memberId")));
            if (mine == null || other == null) return null;
            long by = number(mine.get("role"));
            long of = number(other.get("role"));
            boolean may = by == 2 ? of != 2 : by == 4 ? of == 1 || of == 3 : by == 3 && of == 1;
            return may ? other : null;
        }
    }

    /** Params groupId, memberId, role (1 member, 3 manager, 4 partner): the owner gives any, a partner 1 or 3. */
    static Reply memberRole(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> other = managed(req, me);
        long role = req.intParam("role", 0);
        if (role != 1 && role != 3 && role != 4) return Reply.error(1, "角色不存在");
        long by = other == null ? 0 : number(memberOf(circle(req), me.id).get("role"));
        if (by != 2 && (by != 4 || role == 4)) return Reply.error(1, "没有权限");
        synchronized (req.store) {
            other.put("role", role);
            req.store.save();
        }
        return Reply.ok("设置成功", null);
    }

    /** Params groupId, memberId, state (1 blocks, 2 lifts the block): the member's state turns 2 (blocked) or 1. */
    static Reply memberState(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> other = managed(req, me);
        if (other == null) return Reply.error(1, "没有权限");
        long state = req.intParam("state", 0);
        if (state != 1 && state != 2) return Reply.error(1, "参数错误");
        synchronized (req.store) {
            other.put("state", state == 1 ? 2L : 1L);
            req.store.save();
        }
        return Reply.ok(state == 1 ? "已拉黑" : "已取消拉黑", null);
    }

    /** Params groupId, memberId: takes the member out of the circle. */
    static Reply memberDelete(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> other = managed(req, me);
        if (other == null) return Reply.error(1, "没有权限");
        synchronized (req.store) {
            members(circle(req)).remove(other);
            req.store.save();
        }
        return Reply.ok("已移除", null);
    }

    /** Whether the user runs the post's circle: its owner, a partner or a manager. */
    private static boolean runs(Store store, Map<String, Object> post, User me) {
        synchronized (store) {
            Map<String, Object> circle = find(store.circles, number(post.get("groupId")));
            Map<String, Object> m = circle == null ? null : memberOf(circle, me.id);
            return m != null && number(m.get("role")) != 1;
        }
    }
    /** Params id and isTop or isEssence (2 sets, 1 unsets): the circle's owner, a partner or a manager marks a post. */
    static Reply updatePost(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> p;
        synchronized (req.store) {
            p = find(req.store.circlePosts, number(req.param("id")));
        }
        if (p == null) return Reply.error(1, "帖子不存在");
        if (!runs(req.store, p, me)) return Reply.error(1, "只有圈主和管理员可以设置");
        synchronized (req.store) {
            for (String key : new String[]{"isTop", "isEssence"}) {
                if (req.param(key) != null) p.put(key, number(req.param(key)));
            }
            req.store.save();
        }
        return Reply.ok("设置成功", null);
    }

    /** Param id: its author, or whoever runs the circle, deletes a post with its comments. */
    static Reply deletePost(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> p;
        synchronized (req.store) {
            p = find(req.store.circlePosts, number(req.param("id")));
        }
        if (p == null) return Reply.error(1, "帖子不存在");
        if (number(p.get("userId")) != me.id && !runs(req.store, p, me)) return Reply.error(1, "没有权限");
        synchronized (req.store) {
            req.store.circlePosts.remove(p);
            req.store.circleComments.removeIf(c -> number(c.get("trendsId")) == number(p.get("id")));
            req.store.save();
        }
        return Reply.ok("删除成功", null);
    }

    /** Param commentId: a like of a comment, or its cancel; data is its new action. */
    static Reply likeComment(Request req, boolean on) {
        return toggleLike(req, req.store.circleComments, number(req.param("commentId")), "评论不存在", on);
    }

    /** Params groupId, page, pageSize: for its owner, who opened the circle, the latest first (CircleVisitorBean). */
    static Reply visitors(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> circle = circle(req);
        if (circle == null) return Reply.error(1, "圈子不存在");
        if (number(circle.get("userId")) != me.id) return Reply.error(1, "只有圈主可以查看");
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (req.store) {
            for (Map<String, Object> v : req.store.circleVisits) {
                long guest = number(v.get("userId"));
                if (number(v.get("groupId")) != number(circle.get("id")) || guest == me.id) continue;
                Map<String, Object> p = PostRoutes.profile(req.store, guest);
                Map<String, Object> row = visitRow(circle);
                row.put("gustid", guest);
                row.put("gustname", p.get("nick"));
                row.put("gustpic", p.get("pic"));
                rows.add(row);
            }
        }
        Collections.reverse(rows);
        return Reply.ok(HomeRoutes.page(rows, req.intParam("page", 1), req.intParam("pageSize", 20)));
    }

    /** The circle's part of a CircleVisitorBean. */
    private static Map<String, Object> visitRow(Map<String, Object> circle) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("groupId", circle.get("id"));
        row.put("minGroupName", circle.get("minGroupName"));
        row.put("groupHeads", circle.get("groupHeads"));
        return row;
    }

    /** Params nick, phone, platform, wechatNum, definition, video, videoCover: kept for review; the user waits (isSettled 0). */
    static Reply masterAuth(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        if (req.param("video", "").isEmpty()) return Reply.error(1, "请选择视频");
        Map<String, Object> a = new LinkedHashMap<>(req.params);
        a.remove("accessToken");
        a.remove("token");
        a.put("userId", me.id);
        a.put("createTime", LocalDateTime.now().format(TIME));
        synchronized (req.store) {
            req.store.circleApplications.add(a);
            me.profile.put("isSettled", 0);
            req.store.save();
        }
        return Reply.ok("提交成功", null);
    }

    /** A JSON array of GreetingBean, the cover first: the owner's greeting for the circle it names. */
    static Reply saveGreeting(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        List<?> rows;
        try {
            rows = new Gson().fromJson(req.body, List.class);
        } catch (JsonParseException e) {
            rows = null;
        }
        if (rows == null || rows.isEmpty()) return Reply.error(1, "请选择图片");
        Map<String, Object> circle;
        synchronized (req.store) {
            circle = find(req.store.circles, number(((Map<?, ?>) rows.get(0)).get("groupId")));
        }
        if (circle == null) return Reply.error(1, "圈子不存在");
        if (number(circle.get("userId")) != me.id) return Reply.error(1, "只有圈主可以设置");
        List<Object> kept = new ArrayList<>();
        for (Object o : rows) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("sayType", number(((Map<?, ?>) o).get("sayType")));
            row.put("content", ((Map<?, ?>) o).get("content"));
            row.put("size", number(((Map<?, ?>) o).get("size")));
            row.put("groupId", circle.get("id"));
            kept.add(row);
        }
        synchronized (req.store) {
            req.store.circleGreetings.put(String.valueOf(circle.get("id")), kept);
            req.store.save();
        }
        return Reply.ok("设置成功", null);
    }

    /** Param groupId: the circle's greeting as saved, the cover first (empty when none). */
    static Reply greeting(Request req) {
        if (req.user() == null) return Reply.tokenInvalid();
        synchronized (req.store) {
            return Reply.ok(req.store.circleGreetings.getOrDefault(String.valueOf(number(req.param("groupId"))), new ArrayList<>()));
        }
    }

    /** Param money: the price of the owner's WeChat in each circle the requesting user owns. */
    static Reply wechatPrice(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        String money = req.param("money", "").trim();
        if (!money.matches("\\d+(\\.\\d+)?")) return Reply.error(1, "请输入正确的金额");
        boolean owner = false;
        synchronized (req.store) {
            for (Map<String, Object> c : req.store.circles) {
                if (number(c.get("userId")) != me.id) continue;
                c.put("wechatNumMoney", money);
                owner = true;
            }
            req.store.save();
        }
        return owner ? Reply.ok("设置成功", null) : Reply.error(1, "圈子不存在");
    }

    /** Param trendsId: one more view of the post (browseCount). */
    static Reply view(Request req) {
        if (req.user() == null) return Reply.tokenInvalid();
        synchronized (req.store) {
            Map<String, Object> p = find(req.store.circlePosts, number(req.param("trendsId")));
            if (p == null) return Reply.error(1, "帖子不存在");
            p.put("browseCount", number(p.get("browseCount")) + 1);
            req.store.save();
            return Reply.ok(p.get("browseCount"));
        }
    }
}
