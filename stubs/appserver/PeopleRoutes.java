/*
 * Server replacement (a stand-in for the app's backend, which is not available): other users'
 * profiles and follows. The profile pages read a stored user's profile (APP_lookTinfo,
 * OTHER_USER_BASE_INFO) and the asking user's relation to them (OTHER_USER_LAZY_INFO: guanzhuState
 * 1 followed, 2 not); APP_appguanzhuandfensi stores a follow in Store.follows and keeps the counts
 * in the profiles (guanzhu of the fan, fansnum/fansnumall of the one followed) in step; the lists
 * of those one follows (APP_guanzhulist), of one's fans (APP_fensilsit) and of one's friends
 * (APP_FRIENDS_LIST: followed and following back) read Store.follows.
 * One's remark for another user (APP_REMARK, Store.remarks) comes back in their profile as
 * bgbeizhu; blocks (APP_applaheit_userlahei, APP_qxuserlahei) are kept in Store.blacklist and
 * listed by APP_applaheit_userlist; the tags picked (APP_upBiaoqian) are kept in the profile
 * (biaoqian ids, biaoqianname names) out of Store.tags; APP_searchUser finds users by ID or nick,
 * and the search filter's cities are Store.cities. The rank boards (APP_RankList) are worked out
 * from the stored profiles (charmNum, wealthNum, circleValue) and couples (intimacy). The notices
 * about one's posts (APP_DYNAMICALERT) are read from Store.posts (likes) and Store.comments.
 * The contact lists (GET_LINKMAN_LIST: friends, those one follows) read Store.follows, the
 * recommended users (mj_recommend, APP_RECOMMENTLIST) the stored users, and the notice wall
 * (TV_WALL) Store.tvWall. A profile's posts (APP_getTdongtai) are Store.posts by that user, the
 * pinned ones (isTop 2, APP_DYNAMIC_TOP) first. Opening a profile (OTHER_USER_BASE_INFO) is a
 * visit, kept in Store.visits and listed by APP_visitorLogPage. Hiding a user's posts
 * (APP_noLookUdongtai, APP_quxiaoNoLookUdongtai) and being invisible to a user (APP_STEALTH) are
 * kept in Store.noLook and Store.stealth and come back in the profile replies (the feeds leave
 * hidden users' posts out), as do the rules on who sees one's contact (userSetting, set by
 * APP_SHOW_MOBILE_RULE) and the pair's intimacy (gifts between them, Store.intimacyLevels).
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
        server.route("APP_FRIENDS_LIST", PeopleRoutes::friends);
        server.route("APP_getTdongtai", PeopleRoutes::postsOf);
        server.route("APP_noLookUdongtai", req -> pair(req, req.store.noLook, "gbuserid", true));
        server.route("APP_quxiaoNoLookUdongtai", req -> pair(req, req.store.noLook, "gbuserid", false));
        server.route("APP_STEALTH", req -> pair(req, req.store.stealth, "userid", req.intParam("leixing", 0) == 1));
        server.route("APP_visitorLogPage", PeopleRoutes::visits);
        server.route("APP_DYNAMIC_TOP", PeopleRoutes::pin);
        server.route("GET_LINKMAN_LIST", PeopleRoutes::linkmen);
        server.route("mj_recommend", PeopleRoutes::recommend);
        server.route("APP_RECOMMENTLIST", HomeRoutes::newUsers);
        server.route("TV_WALL", req -> {
            synchronized (req.store) {
                List<Map<String, Object>> all = req.store.tvWall;
                return Reply.ok(new ArrayList<>(all.subList(Math.max(0, all.size() - 20), all.size())));
            }
        });
        server.route("APP_REMARK", PeopleRoutes::remark);
        server.route("APP_applaheit_userlahei", req -> block(req, true));
        server.route("APP_qxuserlahei", req -> block(req, false));
        server.route("APP_applaheit_userlist", PeopleRoutes::blacklist);
        server.route("APP_getBiaoqian", PeopleRoutes::tags);
        server.route("APP_upBiaoqian", PeopleRoutes::saveTags);
        server.route("APP_searchUser", PeopleRoutes::search);
        server.route("APP_RankList", PeopleRoutes::ranks);
        server.route("APP_DYNAMICALERT", PeopleRoutes::postNotices);
        server.route("APP_SEARCH_CITH_LIST", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", req.store.cities);
            return Reply.ok(data);
        });
    }

    /** What an endpoint adds to the profile reply about `other` for the asker `me`. */
    private interface ProfileAddition {
        void add(User me, User other, Map<String, Object> data);
    }

    /**
     * The reply about the user of param userid: with `whole`, a copy of the stored profile but
     * the login (phone), with age in years, the levels reached and who may see the contact
     * (userSetting); always the asker's remark (bgbeizhu); then what `more` adds.
     */
    private static Reply profileReply(Request req, boolean whole, ProfileAddition more) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        User other = req.store.findUserById(req.intParam("userid", -1));
        if (other == null) return Reply.error(1, "用户不存在");
        Map<String, Object> data = new LinkedHashMap<>();
        if (whole) {
            data.putAll(other.profile);
            data.remove("loginname");
            data.put("age", MjMainRoutes.age(other.profile));
            TaskRoutes.putLevels(req.store, other, data);
            data.put("userSetting", Map.of("isLookMobile", other.profile.getOrDefault("isLookMobile", 0L),
                    "isLookWechat", other.profile.getOrDefault("isLookWechat", 0L), "intimacyLook", other.profile.getOrDefault("intimacyLook", 0L)));
        }
        data.put("bgbeizhu", remarkOf(req.store, me.id, other.id));
        more.add(me, other, data);
        return Reply.ok(data);
    }

    /** The profile of userid (UserInfoBean.data). */
    static Reply lookInfo(Request req) {
        return profileReply(req, true, (me, other, data) -> { });
    }

    /**
     * The profile of userid (GetOtherUserDataBean.data): age as text, city as region, the birthday
     * with a time (as MJPersonalDetailsActivity parses it), the pair's intimacy; opening it is a visit.
     */
    static Reply baseInfo(Request req) {
        return profileReply(req, true, (me, other, data) -> {
            data.put("age", String.valueOf(data.get("age")));
            String birthday = HomeRoutes.text(data.get("birthday"));
            if (birthday.length() == 10) data.put("birthday", birthday + " 00:00:00");
            putIntimacy(req.store, me.id, other.id, data);
            data.put("region", other.profile.getOrDefault("address", ""));
            data.put("notDongtaiState", paired(req.store.noLook, req.store, me.id, other.id) ? 1 : 2);
            putZoneUnlock(req.store, me, other, data);
            if (other.id != me.id) visit(req.store, me.id, other.id);
        });
    }

    /** The asker's relation to userid: guanzhuState 1 when following, else 2; the stored voice signature and values. */
    static Reply lazyInfo(Request req) {
        return profileReply(req, false, (me, other, data) -> {
            data.put("id", other.id);
            data.put("sex", other.profile.get("sex"));
            data.put("guanzhuState", follows(req.store, me.id, other.id) ? 1 : 2);
            data.put("isinvisible", paired(req.store.stealth, req.store, me.id, other.id) ? 1 : 0);
            putZoneUnlock(req.store, me, other, data);
            for (String key : new String[] {"signatureDto", "wealthNum", "charmNum"}) {
                if (other.profile.containsKey(key)) data.put(key, other.profile.get(key));
            }
        });
    }

    /**
     * The pair's intimacy as UserInfoBean reads it: diaIntimacy, the gifts either gave the other;
     * diaIntimacyLevel, the levels of Store.intimacyLevels it reached (0 before any gift);
     * diaIntimacyNext, what the next level needs.
     */
    static void putIntimacy(Store store, long a, long b, Map<String, Object> data) {
        long sum = 0;
        synchronized (store) {
            for (Map<String, Object> r : store.giftRecords) {
                long from = MjMainRoutes.number(r.get("userId")), to = MjMainRoutes.number(r.get("receiverId"));
                if (from == a && to == b || from == b && to == a) sum += Math.round(((Number) r.get("money")).doubleValue());
            }
        }
        int level = 0;
        long next = 0;
        for (long threshold : store.intimacyLevels) {
            next = threshold;
            if (sum < threshold) break;
            if (sum > 0) level++;
        }
        data.put("diaIntimacy", String.valueOf(sum));
        data.put("diaIntimacyLevel", level);
        data.put("diaIntimacyNext", next);
    }

    /** When one of the two unlocked the other's zone (Store.zoneUnlocks): the man's id as nanid, the woman's as nvid. */
    static void putZoneUnlock(Store store, User me, User other, Map<String, Object> data) {
        if (!paired(store.zoneUnlocks, store, me.id, other.id) && !paired(store.zoneUnlocks, store, other.id, me.id)) return;
        boolean woman = HomeRoutes.text(me.profile.get("sex")).equals("2");
        data.put(woman ? "nvid" : "nanid", String.valueOf(me.id));
        data.put(woman ? "nanid" : "nvid", String.valueOf(other.id));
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

    /** Those the asker follows who follow back, newest follow first (FriendsBean rows). */
    static Reply friends(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (req.store) {
            for (Map<String, Object> f : req.store.follows) {
                User u = req.store.findUserById(MjMainRoutes.number(f.get("followId")));
                if (MjMainRoutes.number(f.get("userId")) != me.id || u == null || !follows(req.store, u.id, me.id)) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userid", u.id);
                row.put("usernick", u.profile.get("nick"));
                row.put("usericon", u.profile.get("pic"));
                row.put("usersex", u.profile.get("sex"));
                row.put("qianming", u.profile.getOrDefault("mysign", ""));
                row.put("isVip", ((Map<?, ?>) u.profile.getOrDefault("vipMap", new LinkedHashMap<>())).get("isVip"));
                rows.add(0, row);
            }
        }
        return Reply.ok(rows);
    }

    /**
     * Params type (1 friends: followed and following back, 2 those one follows), pageno:
     * LinkmanBean rows, newest follow first, PAGE_SIZE a page; qinmidu is the stored intimacy
     * (profile key intimacy, by user id), ismoney the other's stored chat fee flag.
     */
    static Reply linkmen(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        boolean friends = req.intParam("type", 1) == 1;
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (req.store) {
            Map<?, ?> intimacy = (Map<?, ?>) me.profile.getOrDefault("intimacy", new LinkedHashMap<>());
            for (Map<String, Object> f : req.store.follows) {
                User u = req.store.findUserById(MjMainRoutes.number(f.get("followId")));
                if (MjMainRoutes.number(f.get("userId")) != me.id || u == null || friends && !follows(req.store, u.id, me.id)) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("pic", u.profile.get("pic"));
                row.put("nick", u.profile.get("nick"));
                row.put("ismoney", u.profile.getOrDefault("ismoney", 0L));
                row.put("qinmidu", HomeRoutes.text(intimacy.get(String.valueOf(u.id)) == null ? 0L : intimacy.get(String.valueOf(u.id))));
                row.put("onlinestatus", u.profile.getOrDefault("onlinestatus", 0L));
                row.put("tengxuncode", MjMainRoutes.number(u.profile.get("tengxuncode")));
                rows.add(0, row);
            }
        }
        return Reply.ok(HomeRoutes.page(rows, req.intParam("pageno", 1), PAGE_SIZE));
    }

    /** Other users of the opposite sex, newest first (at most 20): status 2 when the asker does not follow them. */
    static Reply recommend(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        String sex = "1".equals(HomeRoutes.text(me.profile.get("sex"))) ? "2" : "1";
        List<Map<String, Object>> rows = new ArrayList<>();
        for (User u : HomeRoutes.page(HomeRoutes.others(req, sex), 1, 20)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", u.id);
            row.put("avatar", u.profile.get("pic"));
            row.put("status", follows(req.store, me.id, u.id) ? 1 : 2);
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    /**
     * Params userid, pageno: that user's posts (DyNamicListDataBean rows), pinned (isTop 2) first,
     * then newest first, PAGE_SIZE a page, each with its comment count.
     */
    static Reply postsOf(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        long userId = req.intParam("userid", -1);
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (req.store) {
            for (Map<String, Object> post : req.store.posts) {
                if (MjMainRoutes.number(post.get("userid")) != userId) continue;
                Map<String, Object> row = PostRoutes.row(req.store, post, me);
                row.putIfAbsent("isTop", 1L);
                row.put("commentnum", String.valueOf(req.store.comments.stream().filter(c -> MjMainRoutes.number(c.get("dongtaiId")) == MjMainRoutes.number(post.get("id"))).count()));
                rows.add(0, row);
            }
        }
        rows.sort((a, b) -> Long.compare(MjMainRoutes.number(b.get("isTop")), MjMainRoutes.number(a.get("isTop"))));
        return Reply.ok(HomeRoutes.page(rows, req.intParam("pageno", 1), PAGE_SIZE));
    }

    /** Params id (a post of the asker's), isTop (2 pins it, 1 unpins it). */
    static Reply pin(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        int isTop = req.intParam("isTop", 1);
        synchronized (req.store) {
            for (Map<String, Object> post : req.store.posts) {
                if (MjMainRoutes.number(post.get("id")) != req.intParam("id", -1)) continue;
                if (MjMainRoutes.number(post.get("userid")) != me.id) return Reply.error(1, "只能置顶自己的动态");
                post.put("isTop", (long) (isTop == 2 ? 2 : 1));
                req.store.save();
                return Reply.ok(isTop == 2 ? "置顶成功" : "已取消置顶", null);
            }
        }
        return Reply.error(1, "动态不存在");
    }

    /** userId viewed visitedId's profile now (the latest visit of the two replaces the earlier). */
    static void visit(Store store, long userId, long visitedId) {
        synchronized (store) {
            store.visits.removeIf(v -> MjMainRoutes.number(v.get("userId")) == userId && MjMainRoutes.number(v.get("visitedId")) == visitedId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", userId);
            row.put("visitedId", visitedId);
            row.put("createtime", System.currentTimeMillis());
            store.visits.add(row);
            store.save();
        }
    }

    /**
     * Params type (1 who viewed the asker, 2 whom the asker viewed), pageno: VisitorBean
     * {list: [{userid, user: profile}]}, latest visit first, PAGE_SIZE a page.
     */
    static Reply visits(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        boolean mine = req.intParam("type", 1) == 1;
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (req.store) {
            for (Map<String, Object> v : req.store.visits) {
                if (MjMainRoutes.number(v.get(mine ? "visitedId" : "userId")) != me.id) continue;
                User u = req.store.findUserById(MjMainRoutes.number(v.get(mine ? "userId" : "visitedId")));
                if (u == null) continue;
                Map<?, ?> voice = (Map<?, ?>) u.profile.getOrDefault("signatureDto", new LinkedHashMap<>());
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("id", u.id);
                user.put("nick", u.profile.get("nick"));
                user.put("pic", u.profile.get("pic"));
                user.put("sex", u.profile.get("sex"));
                user.put("age", HomeRoutes.age(u));
                user.put("address", u.profile.getOrDefault("address", ""));
                user.put("shengao", HomeRoutes.text(u.profile.get("shengao")));
                user.put("zhiyename", HomeRoutes.text(u.profile.get("zhiyename")));
                user.put("onlinestatus", u.profile.getOrDefault("onlinestatus", 0L));
                user.put("tengxuncode", HomeRoutes.text(u.profile.get("tengxuncode")));
                user.put("vipMap", u.profile.get("vipMap"));
                user.put("voiceSignature", voice.get("voiceUrl"));
                user.put("voiceSignatureSeconds", HomeRoutes.text(voice.get("seconds")));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userid", String.valueOf(u.id));
                row.put("gustpic", u.profile.get("pic"));
                row.put("sign", u.profile.getOrDefault("mysign", ""));
                row.put("isBeckoning", HomeRoutes.beckoned(me).contains(u.id) ? 1 : 0);
                row.put("user", user);
                rows.add(0, row);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", HomeRoutes.page(rows, req.intParam("pageno", 1), PAGE_SIZE));
        return Reply.ok(data);
    }

    /** Whether pairs holds (userId, otherId). */
    static boolean paired(List<Map<String, Object>> pairs, Store store, long userId, long otherId) {
        synchronized (store) {
            return pairs.stream().anyMatch(p -> MjMainRoutes.number(p.get("userId")) == userId && MjMainRoutes.number(p.get("otherId")) == otherId);
        }
    }

    /** The asker and the user under param key are put in pairs (on) or taken out of it. */
    static Reply pair(Request req, List<Map<String, Object>> pairs, String key, boolean on) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        User other = req.store.findUserById(req.intParam(key, -1));
        if (other == null) return Reply.error(1, "用户不存在");
        synchronized (req.store) {
            pairs.removeIf(p -> MjMainRoutes.number(p.get("userId")) == me.id && MjMainRoutes.number(p.get("otherId")) == other.id);
            if (on) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userId", me.id);
                row.put("otherId", other.id);
                pairs.add(row);
            }
            req.store.save();
        }
        return Reply.ok("设置成功", null);
    }

    /** userId's remark for otherId, "" when none. */
    static String remarkOf(Store store, long userId, long otherId) {
        synchronized (store) {
            for (Map<String, Object> r : store.remarks) {
                if (MjMainRoutes.number(r.get("userId")) == userId && MjMainRoutes.number(r.get("otherId")) == otherId) return String.valueOf(r.get("remark"));
            }
        }
        return "";
    }

    /** Params userid, content: the asker's remark for userid; an empty content takes it away. */
    static Reply remark(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        User other = req.store.findUserById(req.intParam("userid", -1));
        if (other == null) return Reply.error(1, "用户不存在");
        String content = req.param("content", "").trim();
        synchronized (req.store) {
            req.store.remarks.removeIf(r -> MjMainRoutes.number(r.get("userId")) == me.id && MjMainRoutes.number(r.get("otherId")) == other.id);
            if (!content.isEmpty()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userId", me.id);
                row.put("otherId", other.id);
                row.put("remark", content);
                req.store.remarks.add(row);
            }
            req.store.save();
        }
        return Reply.ok("备注成功", null);
    }

    /** Param lhuserid: block (add) or unblock (take off the asker's blacklist). */
    static Reply block(Request req, boolean add) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        User other = req.store.findUserById(req.intParam("lhuserid", -1));
        if (other == null) return Reply.error(1, "用户不存在");
        if (other.id == me.id) return Reply.error(1, "不能拉黑自己");
        synchronized (req.store) {
            boolean had = req.store.blacklist.removeIf(b -> MjMainRoutes.number(b.get("userId")) == me.id && MjMainRoutes.number(b.get("blockedId")) == other.id);
            if (add) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userId", me.id);
                row.put("blockedId", other.id);
                row.put("createtime", System.currentTimeMillis());
                req.store.blacklist.add(row);
            } else if (!had) {
                return Reply.error(1, "对方不在黑名单中");
            }
            req.store.save();
        }
        return Reply.ok(add ? "拉黑成功" : "已移出黑名单", null);
    }

    /** Param pageon (from 1): those the asker blocked, newest first, PAGE_SIZE a page (BlackPeopleDataBean rows). */
    static Reply blacklist(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        List<User> people = new ArrayList<>();
        synchronized (req.store) {
            for (Map<String, Object> b : req.store.blacklist) {
                User u = req.store.findUserById(MjMainRoutes.number(b.get("blockedId")));
                if (MjMainRoutes.number(b.get("userId")) == me.id && u != null) people.add(0, u);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (User u : HomeRoutes.page(people, req.intParam("pageon", 1), PAGE_SIZE)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userid", u.id);
            row.put("nick", u.profile.get("nick"));
            row.put("pic", u.profile.get("pic"));
            row.put("sex", u.profile.get("sex"));
            row.put("qianming", u.profile.getOrDefault("mysign", ""));
            row.put("txcode", HomeRoutes.text(u.profile.get("tengxuncode")));
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    /** Each group of Store.tags, each tag with isselect 1 when the asker picked it, else 2. */
    static Reply tags(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        List<String> picked = List.of(HomeRoutes.text(me.profile.get("biaoqian")).split(","));
        Map<String, Object> data = new LinkedHashMap<>();
        synchronized (req.store) {
            for (Map.Entry<String, List<Map<String, Object>>> group : req.store.tags.entrySet()) {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> tag : group.getValue()) {
                    Map<String, Object> row = new LinkedHashMap<>(tag);
                    row.put("isselect", picked.contains(HomeRoutes.text(tag.get("id"))) ? 1 : 2);
                    rows.add(row);
                }
                data.put(group.getKey(), rows);
            }
        }
        return Reply.ok(data);
    }

    /** Param biaoqian ("id,id", at most 15 known ids): the asker's tags, names kept as biaoqianname. */
    static Reply saveTags(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        synchronized (req.store) {
            for (String id : req.param("biaoqian", "").split(",")) {
                for (List<Map<String, Object>> group : req.store.tags.values()) {
                    for (Map<String, Object> tag : group) {
                        if (HomeRoutes.text(tag.get("id")).equals(id.trim()) && !ids.contains(id.trim())) {
                            ids.add(id.trim());
                            names.add(HomeRoutes.text(tag.get("name")));
                        }
                    }
                }
            }
            if (ids.isEmpty()) return Reply.error(1, "请选择标签");
            if (ids.size() > 15) return Reply.error(1, "最多选择15个");
            me.profile.put("biaoqian", String.join(",", ids));
            me.profile.put("biaoqianname", String.join(",", names));
            req.store.save();
        }
        return Reply.ok("保存成功", null);
    }

    /** Params sousuo, pageno: other users whose ID (usercode) is sousuo or whose nick holds it (SearchRoomDataBean rows). */
    static Reply search(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        String text = req.param("sousuo", "").trim();
        List<User> found = new ArrayList<>();
        synchronized (req.store) {
            for (User u : req.store.users) {
                String nick = HomeRoutes.text(u.profile.get("nick"));
                if (!text.isEmpty() && (text.equals(HomeRoutes.text(u.profile.get("usercode"))) || nick.contains(text))) found.add(u);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (User u : HomeRoutes.page(found, req.intParam("pageno", 1), PAGE_SIZE)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", u.id);
            row.put("nick", u.profile.get("nick"));
            row.put("pic", u.profile.get("pic"));
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    /**
     * Param type: 2 goddesses (women by charmNum), 4 gods (men by charmNum), 3 the wealthy (by
     * wealthNum, spent), 6 circle values (circleValue), 1 couples (Store.couples by intimacy),
     * 5 families (none are kept: an empty board). Best first, at most 50, only those with a score.
     * secondType (1 day, 2 week, 3 month) gives the same board: the totals are not kept by date.
     */
    static Reply ranks(Request req) {
        if (req.user() == null) return Reply.tokenInvalid();
        int type = req.intParam("type", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (req.store) {
            if (type == 1) {
                for (Map<String, Object> c : req.store.couples) {
                    User a = req.store.findUserById(MjMainRoutes.number(c.get("userId")));
                    User b = req.store.findUserById(MjMainRoutes.number(c.get("otherId")));
                    if (a == null || b == null) continue;
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("userIdA", a.id);
                    row.put("nickA", a.profile.get("nick"));
                    row.put("picA", a.profile.get("pic"));
                    row.put("userIdB", b.id);
                    row.put("nickB", b.profile.get("nick"));
                    row.put("picB", b.profile.get("pic"));
                    row.put("totalIntimacy", HomeRoutes.text(c.getOrDefault("intimacy", 0L)));
                    rows.add(row);
                }
                rows.sort((x, y) -> Double.compare(Double.parseDouble((String) y.get("totalIntimacy")), Double.parseDouble((String) x.get("totalIntimacy"))));
            } else if (type == 2 || type == 3 || type == 4 || type == 6) {
                String key = type == 3 ? "wealthNum" : type == 6 ? "circleValue" : "charmNum";
                String sex = type == 2 ? "2" : type == 4 ? "1" : null;
                List<User> ranked = new ArrayList<>();
                for (User u : req.store.users) {
                    if ((sex == null || sex.equals(HomeRoutes.text(u.profile.get("sex")))) && req.store.balance(u, key) > 0) ranked.add(u);
                }
                ranked.sort((x, y) -> Double.compare(req.store.balance(y, key), req.store.balance(x, key)));
                for (User u : ranked) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    Map<?, ?> voice = (Map<?, ?>) u.profile.getOrDefault("signatureDto", new LinkedHashMap<>());
                    row.put("userId", u.id);
                    row.put("nick", u.profile.get("nick"));
                    row.put("pic", u.profile.get("pic"));
                    row.put("sex", u.profile.get("sex"));
                    row.put("yearOld", HomeRoutes.age(u));
                    row.put("mySign", u.profile.getOrDefault("mysign", ""));
                    row.put("isVip", ((Map<?, ?>) u.profile.getOrDefault("vipMap", new LinkedHashMap<>())).get("isVip"));
                    row.put("voiceSignature", voice.get("voiceUrl"));
                    row.put("voiceSignatureSeconds", HomeRoutes.text(voice.get("seconds")));
                    row.put(type == 6 ? "totalMeiLi" : "totalMoney", HomeRoutes.text(Math.round(req.store.balance(u, key))));
                    rows.add(row);
                }
            }
        }
        return Reply.ok(rows.subList(0, Math.min(50, rows.size())));
    }

    /**
     * Param pageno: the asker's posts that others commented on or liked, newest post first,
     * PAGE_SIZE a page; each with its pictures (image, comma-joined), the comments (commentList)
     * and the likers (dianzanList) of others.
     */
    static Reply postNotices(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (req.store) {
            for (Map<String, Object> post : req.store.posts) {
                if (MjMainRoutes.number(post.get("userid")) != me.id) continue;
                long postId = MjMainRoutes.number(post.get("id"));
                List<Map<String, Object>> comments = new ArrayList<>();
                for (Map<String, Object> c : req.store.comments) {
                    User from = req.store.findUserById(MjMainRoutes.number(c.get("userId")));
                    if (MjMainRoutes.number(c.get("dongtaiId")) != postId || from == null || from.id == me.id) continue;
                    Map<String, Object> row = notice(from, postId, c.get("createtime"));
                    row.put("neirong", c.get("neirong"));
                    comments.add(row);
                }
                List<Map<String, Object>> likes = new ArrayList<>();
                for (Object id : (List<?>) post.getOrDefault("likes", new ArrayList<>())) {
                    User from = req.store.findUserById(MjMainRoutes.number(id));
                    if (from != null && from.id != me.id) likes.add(notice(from, postId, ""));
                }
                if (comments.isEmpty() && likes.isEmpty()) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                Object images = post.getOrDefault("imageList", new ArrayList<>());
                row.put("image", images instanceof List ? String.join(",", ((List<?>) images).stream().map(String::valueOf).toArray(String[]::new)) : HomeRoutes.text(images));
                row.put("commentList", comments);
                row.put("dianzanList", likes);
                rows.add(0, row);
            }
        }
        return Reply.ok(HomeRoutes.page(rows, req.intParam("pageno", 1), PAGE_SIZE));
    }

    private static Map<String, Object> notice(User from, long postId, Object time) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("dynamicid", postId);
        row.put("pic", from.profile.get("pic"));
        row.put("nick", from.profile.get("nick"));
        row.put("createtime", HomeRoutes.text(time));
        return row;
    }
}
