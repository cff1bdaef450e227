/*
 * Server replacement (a stand-in for the app's backend, which is not available): groups
 * ("shops", Store.groups): their info for the viewer, requests to join that the owner agrees to
 * or rejects, members (an agreed member joins the group's IM chat, Store.imGroups, by the group
 * id), quitting, the owner's changes to name, intro, avatar and price, and who has read the
 * notice (a new one, ImRoutes.groupNotice, is unread again). A paid group is joined through an
 * unpaid order (Store.payOrders, kind "group"); only Store.payOrder (a payment notice; tests call
 * it) makes the buyer a member and credits the owner's cash with the price. The preview shows a
 * group to one who has not joined; the owner's statistics come from the paid orders. The owner
 * may remove a member or mute one for some hours (group.forbidden), which im/send then refuses.
 */
package appserver;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GroupRoutes {
    private static final String[] INFO_FIELDS = {"minGroupName", "content", "groupHeads", "isMoney", "nanMoney", "nvMoney"};

    private GroupRoutes() {
    }

    static void register(AppServer server) {
        server.route("APPLY_GROUP_INFO", GroupRoutes::info);
        server.route("APPLY_GROUP_FREE_JOIN", GroupRoutes::apply);
        server.route("APPLY_APPLY_JOIN_LIST", GroupRoutes::applies);
        server.route("APPLY_AGREE_JOIN_GROUP", req -> answer(req, 2));
        server.route("APPLY_REJECT_JOIN_GROUP", req -> answer(req, 3));
        server.route("GROUP_APPLY_NUM", GroupRoutes::applyNum);
        server.route("APPLY_GROUP_INFO_MODIFY", GroupRoutes::modify);
        server.route("APP_GROUP_MEMBER", GroupRoutes::members);
        server.route("APPLY_QUIT_GROUP", GroupRoutes::quit);
        server.route("APP_GROUP_NOTICE_READ", GroupRoutes::noticeRead);
        server.route("GROUP_PREVIEW_DETAIL", GroupRoutes::preview);
        server.route("APPLY_GROUP_PAY_JOIN", GroupRoutes::payJoin);
        server.route("GROUP_STATISTICS", GroupRoutes::statistics);
        server.route("APP_GROUP_REMOVE", GroupRoutes::remove);
        server.route("APP_GROUP_FORBID", GroupRoutes::forbid);
        server.route("APP_GROUP_LIFT", req -> forbid(req, 0));
    }

    /** The group whose id or shortId is the value. */
    private static Map<String, Object> group(Store store, String id) {
        synchronized (store) {
            for (Map<String, Object> g : store.groups) {
                if (id.equals(String.valueOf(g.get("id"))) || id.equals(String.valueOf(g.get("shortId")))) return g;
            }
        }
        return null;
    }

    /** The shortId of the group the user owns, else of one they joined (the profile's societyShortId); null when none. */
    static Object shopOf(Store store, User u) {
        Object joined = null;
        synchronized (store) {
            for (Map<String, Object> g : store.groups) {
                if (owns(u, g)) return g.get("shortId");
                if (joined == null && member(u, g)) joined = g.get("shortId");
            }
        }
        return joined;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Map<String, Object> group, String key) {
        return (List<Object>) group.computeIfAbsent(key, k -> new ArrayList<>());
    }

    private static boolean owns(User u, Map<String, Object> group) {
        return ((Number) group.get("userId")).longValue() == u.id;
    }

    private static boolean member(User u, Map<String, Object> group) {
        return owns(u, group) || list(group, "members").contains(String.valueOf(u.id));
    }

    /**
     * The group as GroupInfoBean reads it (type 2): role 2 for its owner, isJoin 2 for a member,
     * isUpNotice 1 while it has a notice the viewer has not marked read. A circle's number answers
     * with the circle (type 1, CircleRoutes.row).
     */
    static Reply info(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> group = group(req.store, req.param("shortId", ""));
        if (group == null) {
            synchronized (req.store) {
                for (Map<String, Object> c : req.store.circles) {
                    if (!req.param("shortId", "").equals(c.get("shortId"))) continue;
                    Map<String, Object> circle = CircleRoutes.row(req.store, c, me);
                    circle.put("type", 1);
                    return Reply.ok(circle);
                }
            }
            return Reply.error(404, "店铺不存在");
        }
        Map<String, Object> info = new LinkedHashMap<>(group);
        info.remove("members");
        info.remove("applies");
        info.remove("noticeReadBy");
        boolean notice = !String.valueOf(group.getOrDefault("noticeTitle", "")).isEmpty() || !String.valueOf(group.getOrDefault("noticeContent", "")).isEmpty();
        info.put("isUpNotice", notice && !list(group, "noticeReadBy").contains(String.valueOf(me.id)) ? 1 : 0);
        info.put("role", owns(me, group) ? 2 : 1);
        info.put("isJoin", member(me, group) ? 2 : 1);
        info.put("type", 2);
        return Reply.ok(info);
    }

    /** A request to join, which waits for the owner (state 1). */
    static Reply apply(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> group = group(req.store, req.param("shortId", ""));
        if (group == null) return Reply.error(404, "店铺不存在");
        synchronized (req.store) {
            if (member(me, group)) return Reply.error(1, "已加入店铺");
            for (Object o : list(group, "applies")) {
                Map<?, ?> a = (Map<?, ?>) o;
                if (String.valueOf(me.id).equals(a.get("userId")) && ((Number) a.get("state")).intValue() == 1) {
                    return Reply.error(1, "已申请，请等待店主审核");
                }
            }
            Map<String, Object> apply = new LinkedHashMap<>();
            apply.put("id", ++req.store.lastGroupApplyId);
            apply.put("userId", String.valueOf(me.id));
            apply.put("state", 1);
            list(group, "applies").add(apply);
        }
        req.store.save();
        return Reply.ok(null);
    }

    /** The owner's list of requests (societyId), newest first, 10 a page. */
    static Reply applies(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> group = group(req.store, req.param("societyId", ""));
        if (group == null) return Reply.error(404, "店铺不存在");
        if (!owns(me, group)) return Reply.error(1, "只有店主可以审核");
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (req.store) {
            for (Object o : list(group, "applies")) {
                Map<String, Object> row = new LinkedHashMap<>((Map<String, Object>) o);
                User u = req.store.findUserById(Long.parseLong(String.valueOf(row.get("userId"))));
                row.put("nick", u == null ? "" : u.profile.get("nick"));
                row.put("pic", u == null ? "" : u.profile.get("pic"));
                rows.add(0, row);
            }
        }
        int from = Math.min(rows.size(), (Math.max(1, req.intParam("page", 1)) - 1) * 10);
        return Reply.ok(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + 10))));
    }

    /** The owner agrees (2: the user becomes a member, in the group's IM chat too) or rejects (3). */
    @SuppressWarnings("unchecked")
    static Reply answer(Request req, int state) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        long applyId = req.intParam("applyId", 0);
        synchronized (req.store) {
            for (Map<String, Object> group : req.store.groups) {
                for (Object o : list(group, "applies")) {
                    Map<String, Object> apply = (Map<String, Object>) o;
                    if (((Number) apply.get("id")).longValue() != applyId) continue;
                    if (!owns(me, group)) return Reply.error(1, "只有店主可以审核");
                    if (((Number) apply.get("state")).intValue() != 1) return Reply.error(1, "该申请已处理");
                    apply.put("state", state);
                    User u = req.store.findUserById(Long.parseLong(String.valueOf(apply.get("userId"))));
                    if (state == 2 && u != null) {
                        list(group, "members").add(String.valueOf(u.id));
                        List<String> im = req.store.imGroups.computeIfAbsent(String.valueOf(group.get("id")), k -> new ArrayList<>());
                        if (!im.contains(ImRoutes.imId(u))) im.add(ImRoutes.imId(u));
                    }
                    req.store.save();
                    return Reply.ok(null);
                }
            }
        }
        return Reply.error(404, "申请不存在");
    }

    /** How many requests wait for the owner. */
    static Reply applyNum(Request req) {
        Map<String, Object> group = group(req.store, req.param("societyId", ""));
        if (group == null) return Reply.error(404, "店铺不存在");
        int waiting = 0;
        synchronized (req.store) {
            for (Object o : list(group, "applies")) {
                if (((Number) ((Map<?, ?>) o).get("state")).intValue() == 1) waiting++;
            }
        }
        return Reply.ok(waiting);
    }

    /** The owner changes the group's name, intro, avatar and price (groupId). */
    static Reply modify(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> group = group(req.store, req.param("groupId", ""));
        if (group == null) return Reply.error(404, "店铺不存在");
        if (!owns(me, group)) return Reply.error(1, "只有店主可以修改");
        if (req.param("minGroupName", "").isEmpty()) return Reply.error(1, "请输入店铺名称");
        synchronized (req.store) {
            for (String key : INFO_FIELDS) group.put(key, req.param(key, ""));
        }
        req.store.save();
        return Reply.ok(null);
    }

    /** The owner and the members, as GroupMember reads them (online 1 while logged in). */
    static Reply members(Request req) {
        Map<String, Object> group = group(req.store, req.param("societyId", ""));
        if (group == null) return Reply.error(404, "店铺不存在");
        List<Object> ids = new ArrayList<>();
        ids.add(String.valueOf(group.get("userId")));
        ids.addAll(list(group, "members"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object id : ids) {
            User u = req.store.findUserById(Long.parseLong(String.valueOf(id)));
            if (u == null) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", u.id);
            row.put("nick", u.profile.get("nick"));
            row.put("pic", u.profile.get("pic"));
            row.put("online", u.token.isEmpty() ? 0 : 1);
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    /** The user has read the group's (groupId) notice. */
    static Reply noticeRead(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> group = group(req.store, req.param("groupId", ""));
        if (group == null) return Reply.error(404, "店铺不存在");
        synchronized (req.store) {
            if (!list(group, "noticeReadBy").contains(String.valueOf(me.id))) list(group, "noticeReadBy").add(String.valueOf(me.id));
        }
        req.store.save();
        return Reply.ok(null);
    }

    /** A member leaves the group (societyId) and its IM chat; the owner cannot. */
    static Reply quit(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> group = group(req.store, req.param("societyId", ""));
        if (group == null) return Reply.error(404, "店铺不存在");
        if (owns(me, group)) return Reply.error(1, "店主不能退出店铺");
        synchronized (req.store) {
            if (!list(group, "members").remove(String.valueOf(me.id))) return Reply.error(1, "未加入店铺");
            List<String> im = req.store.imGroups.get(String.valueOf(group.get("id")));
            if (im != null) im.remove(ImRoutes.imId(me));
        }
        req.store.save();
        return Reply.ok("已退出店铺", null);
    }

    /**
     * The group (societyId) as GroupPreviewBean reads it: the owner and members (onlinestatus 1 while
     * logged in) and, when the group belongs to a circle (groupId) with a sign-in task, its pool and
     * today's sign-ins there.
     */
    @SuppressWarnings("unchecked")
    static Reply preview(Request req) {
        Map<String, Object> group = group(req.store, req.param("societyId", ""));
        if (group == null) return Reply.error(404, "店铺不存在");
        Map<String, Object> data = new LinkedHashMap<>();
        List<Map<String, Object>> users = new ArrayList<>();
        List<Map<String, Object>> signIns = new ArrayList<>();
        synchronized (req.store) {
            List<Object> ids = new ArrayList<>(List.of(String.valueOf(group.get("userId"))));
            ids.addAll(list(group, "members"));
            int online = 0;
            for (Object id : ids) {
                User u = req.store.findUserById(Long.parseLong(String.valueOf(id)));
                if (u == null) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("pic", u.profile.get("pic"));
                row.put("onlinestatus", u.token.isEmpty() ? 0 : 1);
                row.put("online", row.get("onlinestatus"));
                online += u.token.isEmpty() ? 0 : 1;
                users.add(row);
            }
            long circleId = MjMainRoutes.number(group.get("groupId"));
            Map<String, Object> circle = null;
            for (Map<String, Object> c : req.store.circles) if (MjMainRoutes.number(c.get("id")) == circleId) circle = c;
            Map<String, Object> task = circle == null ? null : (Map<String, Object>) circle.get("signIn");
            if (task != null) {
                String today = LocalDate.now().toString();
                for (Map<String, Object> s : req.store.circleSignIns) {
                    if (MjMainRoutes.number(s.get("groupId")) != circleId || !today.equals(s.get("date"))) continue;
                    User u = req.store.findUserById(MjMainRoutes.number(s.get("userId")));
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("pic", u == null ? "" : u.profile.get("pic"));
                    row.put("nick", u == null ? "" : u.profile.get("nick"));
                    row.put("createTime", s.get("createTime"));
                    signIns.add(row);
                }
                Map<String, Object> jackpot = new LinkedHashMap<>(task);
                jackpot.put("signinNum", signIns.size());
                jackpot.put("visitNum", req.store.circleVisits.stream().filter(v -> MjMainRoutes.number(v.get("groupId")) == circleId).count());
                jackpot.put("onlineNum", online);
                jackpot.remove("updateTime");
                data.put("rongMinGroupJackpot", jackpot);
            }
        }
        data.put("allGroupUser", users);
        data.put("signInList", signIns);
        return Reply.ok(data);
    }

    /** Params shortId, type (1 Alipay, 2 WeChat): an unpaid order for joining a paid group at the price for the user's sex. */
    static Reply payJoin(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> group = group(req.store, req.param("shortId", ""));
        if (group == null) return Reply.error(404, "店铺不存在");
        if (member(me, group)) return Reply.error(1, "已加入店铺");
        String price = String.valueOf(group.getOrDefault(MjMainRoutes.number(me.profile.get("sex")) == 1 ? "nanMoney" : "nvMoney", "0"));
        if (MjMainRoutes.number(group.get("isMoney")) == 1 || price.isEmpty() || Double.parseDouble(price) <= 0) return Reply.error(1, "该店铺可免费加入");
        return CircleRoutes.order(req, me, null, "group", group.get("id"), price, 0);
    }

    /** What paying a group order gives (called by Store.payOrder): the buyer joins, the owner gets the price as cash. */
    static void paid(Store store, Map<String, Object> order, User buyer) {
        Map<String, Object> group = group(store, String.valueOf(order.get("itemId")));
        if (group == null || member(buyer, group)) return;
        list(group, "members").add(String.valueOf(buyer.id));
        List<String> im = store.imGroups.computeIfAbsent(String.valueOf(group.get("id")), k -> new ArrayList<>());
        if (!im.contains(ImRoutes.imId(buyer))) im.add(ImRoutes.imId(buyer));
        User owner = store.findUserById(MjMainRoutes.number(group.get("userId")));
        if (owner != null) store.credit(owner, "xianjin", Double.parseDouble(String.valueOf(order.get("money"))), "店铺入驻");
    }

    /** Params societyId: the owner's figures (GroupStatisticsBean) from the group's paid orders. */
    static Reply statistics(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> group = group(req.store, req.param("societyId", ""));
        if (group == null) return Reply.error(404, "店铺不存在");
        if (!owns(me, group)) return Reply.error(1, "只有店主可以查看");
        double all = 0, yesterday = 0, week = 0;
        HashSet<Object> payers = new HashSet<>();
        LocalDate today = LocalDate.now();
        synchronized (req.store) {
            for (Map<String, Object> o : req.store.payOrders) {
                if (!"group".equals(o.get("kind")) || !Boolean.TRUE.equals(o.get("paid")) || !String.valueOf(group.get("id")).equals(String.valueOf(o.get("itemId")))) continue;
                double money = Double.parseDouble(String.valueOf(o.get("money")));
                LocalDate day = Instant.ofEpochMilli(MjMainRoutes.number(o.get("paidtime"))).atZone(ZoneId.systemDefault()).toLocalDate();
                payers.add(o.get("userId"));
                all += money;
                if (day.equals(today.minusDays(1))) yesterday += money;
                if (day.isBefore(today) && !day.isBefore(today.minusDays(7))) week += money;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("allPayUser", String.valueOf(payers.size()));
        data.put("userNum", String.valueOf(1 + list(group, "members").size()));
        data.put("directSaleMoney", PayRoutes.text(all));
        // Nothing is sold through others here, so there is no distribution income.
        data.put("disMoney", "0");
        data.put("yesterdayMoneyBySociety", PayRoutes.text(yesterday));
        data.put("sevenDayMoneyBySociety", PayRoutes.text(week));
        return Reply.ok(data);
    }

    /** Params societyId, otherId: the owner takes a member out of the group and its IM chat. */
    static Reply remove(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> group = group(req.store, req.param("societyId", ""));
        if (group == null) return Reply.error(404, "店铺不存在");
        if (!owns(me, group)) return Reply.error(1, "只有店主可以移出成员");
        User other = req.store.findUserById(MjMainRoutes.number(req.param("otherId", "")));
        synchronized (req.store) {
            if (other == null || !list(group, "members").remove(String.valueOf(other.id))) return Reply.error(1, "该用户不是成员");
            List<String> im = req.store.imGroups.get(String.valueOf(group.get("id")));
            if (im != null) im.remove(ImRoutes.imId(other));
        }
        req.store.save();
        return Reply.ok(null);
    }

    static Reply forbid(Request req) {
        return forbid(req, System.currentTimeMillis() + (long) (Double.parseDouble(req.param("hour", "0")) * 3_600_000));
    }

    /** Params societyId, otherId: the owner mutes a member in the group's chat until the time (0 lifts it). */
    @SuppressWarnings("unchecked")
    static Reply forbid(Request req, long until) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> group = group(req.store, req.param("societyId", ""));
        if (group == null) return Reply.error(404, "店铺不存在");
        if (!owns(me, group)) return Reply.error(1, "只有店主可以禁言");
        synchronized (req.store) {
            if (!list(group, "members").contains(req.param("otherId", ""))) return Reply.error(1, "该用户不是成员");
            Map<String, Object> muted = (Map<String, Object>) group.computeIfAbsent("forbidden", k -> new LinkedHashMap<>());
            if (until == 0) muted.remove(req.param("otherId", ""));
            else muted.put(req.param("otherId", ""), until);
        }
        req.store.save();
        return Reply.ok(null);
    }

    /** Whether the user is muted in the group whose IM chat id is the value. */
    @SuppressWarnings("unchecked")
    static boolean muted(Store store, String groupId, User u) {
        Map<String, Object> group = group(store, groupId);
        Object until = group == null ? null : ((Map<String, Object>) group.getOrDefault("forbidden", Map.of())).get(String.valueOf(u.id));
        return until != null && MjMainRoutes.number(until) > System.currentTimeMillis();
    }
}
