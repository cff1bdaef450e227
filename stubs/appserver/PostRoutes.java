/*
 * Server replacement (a stand-in for the app's backend, which is not available): posts and their
 * comments. Both feeds (DYNAMIC_LIST_NEW of the torteren dynamics tab, APP_dynamic_list of the MJ
 * one) list Store.posts with the authors' profiles; likes, comments and replies are stored on
 * the posts and in Store.comments. Publishing (APP_DYNAMIC_NEW of the new screen, APP_ADDDONGTAI_NEW
 * of the old one) adds to Store.posts; the writer may delete a post (APP_delDongtai). The companion
 * zone of two users holds the check-in posts either of them wrote for the other (Store.zonePosts).
 */
package appserver;

import static appserver.MjMainRoutes.number;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PostRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private PostRoutes() {
    }

    static void register(AppServer server) {
        server.route("DYNAMIC_LIST_NEW", PostRoutes::feed);
        server.route("APP_dynamic_list", PostRoutes::feed);
        server.route("APP_updateDongtaiLike", PostRoutes::like);
        server.route("APP_getDongtaiDetail", PostRoutes::detail);
        server.route("APP_getDpinglunList", PostRoutes::comments);
        server.route("APP_dynamicallyComment", PostRoutes::comment);
        server.route("APP_replyToComments", PostRoutes::reply);
        server.route("APP_getDhuifuList", PostRoutes::replyList);
        server.route("APP_DEL_COMMENT", PostRoutes::deleteComment);
        server.route("APP_updatePinglunLike", PostRoutes::commentLike);
        server.route("APP_DYNAMIC_NEW", PostRoutes::publish);
        server.route("APP_ADDDONGTAI_NEW", PostRoutes::publish);
        server.route("RELEASE_DYNAMIC_REMIND", PostRoutes::remind);
        server.route("APP_delDongtai", PostRoutes::deletePost);
        server.route("APP_ZONE_DYNAMIC_RELEASE", PostRoutes::zoneRelease);
        server.route("APP_ZONE_DYNAMIC_LIST", PostRoutes::zoneList);
    }

    /**
     * Params pageno, pagesize: the stored posts newest first (HotDynamicBean), each with its
     * author's profile; dzstate 1 when the requesting user liked it, else 2. Posts of users the
     * requesting user hides (Store.noLook) are left out.
     */
    static Reply feed(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        List<Map<String, Object>> all;
        synchronized (req.store) {
            all = new ArrayList<>(req.store.posts);
        }
        all.removeIf(p -> PeopleRoutes.paired(req.store.noLook, req.store, me.id, MjMainRoutes.number(p.get("userid"))));
        java.util.Collections.reverse(all);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> post : HomeRoutes.page(all, req.intParam("pageno", 1), req.intParam("pagesize", 10))) {
            rows.add(row(req.store, post, me));
        }
        return Reply.ok(rows);
    }

    /**
     * Param dongtaiId: the post (DynamicDetailXQBean), with its comment count, whether the asker
     * follows its writer (guanzhuState 1, else 2) and has beckoned them (isBeckoning 1).
     */
    static Reply detail(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> post = find(req.store, req.store.posts, req.intParam("dongtaiId", -1));
        if (post == null) return Reply.error(1, "动态不存在");
        Map<String, Object> row = row(req.store, post, me);
        row.put("commentnum", forPost(req.store, post).size());
        long writer = MjMainRoutes.number(post.get("userid"));
        row.put("guanzhuState", PeopleRoutes.follows(req.store, me.id, writer) ? 1 : 2);
        row.put("isBeckoning", HomeRoutes.beckoned(me).contains(writer) ? 1 : 0);
        return Reply.ok(row);
    }

    /** type 1 likes the post dongtaiId, type 2 takes the like back. */
    static Reply like(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> post = find(req.store, req.store.posts, req.intParam("dongtaiId", -1));
        if (post == null) return Reply.error(1, "动态不存在");
        int type = req.intParam("type", 1);
        synchronized (req.store) {
            toggle(post, me, type == 1);
            req.store.save();
        }
        return Reply.ok(type == 1 ? "点赞成功" : "已取消点赞", null);
    }

    /** Params dongtaiId, pageNo: its comments oldest first, 10 a page (DynamicPingLunBean rows). */
    static Reply comments(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> post = find(req.store, req.store.posts, req.intParam("dongtaiId", -1));
        if (post == null) return Reply.error(1, "动态不存在");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : HomeRoutes.page(forPost(req.store, post), req.intParam("pageNo", 1), 10)) {
            Map<String, Object> row = new LinkedHashMap<>();
            List<?> likes = (List<?>) c.getOrDefault("likes", new ArrayList<>());
            List<Map<String, Object>> replies = replies(c);
            row.put("id", c.get("id"));
            row.put("neirong", c.get("neirong"));
            row.put("createtime", c.get("createtime"));
            row.put("num", likes.size());
            row.put("dzstate", likes.contains(me.id) ? 1 : 2);
            row.put("hfcount", replies.size());
            List<Map<String, Object>> hfList = new ArrayList<>();
            for (Map<String, Object> r : replies) {
                Map<String, Object> hf = new LinkedHashMap<>();
                hf.put("hfnick", profile(req.store, r.get("userId")).get("nick"));
                hf.put("hfneirong", r.get("neirong"));
                hfList.add(hf);
            }
            row.put("hfList", hfList);
            Map<String, Object> author = profile(req.store, c.get("userId"));
            row.put("userId", c.get("userId"));
            row.put("nick", author.get("nick"));
            row.put("pic", author.get("pic"));
            row.put("sex", author.get("sex"));
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    /** Params dongtaiId, message: a comment of the requesting user on the post. */
    static Reply comment(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> post = find(req.store, req.store.posts, req.intParam("dongtaiId", -1));
        if (post == null) return Reply.error(1, "动态不存在");
        String message = req.param("message", "");
        if (message.isEmpty()) return Reply.error(1, "请输入评论内容");
        synchronized (req.store) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", ++req.store.lastCommentId);
            c.put("dongtaiId", post.get("id"));
            c.put("userId", me.id);
            c.put("neirong", message);
            c.put("createtime", LocalDateTime.now().format(TIME));
            req.store.comments.add(c);
            req.store.save();
        }
        return Reply.ok("评论成功", null);
    }

    /** Params commentid, message: a reply of the requesting user to the comment. */
    static Reply reply(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> c = find(req.store, req.store.comments, req.intParam("commentid", -1));
        if (c == null) return Reply.error(1, "评论不存在");
        String message = req.param("message", "");
        if (message.isEmpty()) return Reply.error(1, "请输入回复内容");
        synchronized (req.store) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("userId", me.id);
            r.put("neirong", message);
            r.put("createtime", LocalDateTime.now().format(TIME));
            replies(c).add(r);
            req.store.save();
        }
        return Reply.ok("回复成功", null);
    }

    /** Params commentid, pageNo: the comment (pl...) and its replies oldest first, 10 a page (PingLunHFXQDataBean). */
    static Reply replyList(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> c = find(req.store, req.store.comments, req.intParam("commentid", -1));
        if (c == null) return Reply.error(1, "评论不存在");
        Map<String, Object> author = profile(req.store, c.get("userId"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pl", c.get("neirong"));
        data.put("plname", author.get("nick"));
        data.put("plimg", author.get("pic"));
        data.put("plsex", author.get("sex"));
        data.put("pldianzan", ((List<?>) c.getOrDefault("likes", new ArrayList<>())).contains(me.id) ? 1 : 2);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : HomeRoutes.page(replies(c), req.intParam("pageNo", 1), 10)) {
            Map<String, Object> writer = profile(req.store, r.get("userId"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("nick", writer.get("nick"));
            row.put("pic", writer.get("pic"));
            row.put("neirong", r.get("neirong"));
            row.put("createtime", r.get("createtime"));
            list.add(row);
        }
        data.put("list", list);
        return Reply.ok(data);
    }

    /** Params id, dynamicId: removes the comment; only its writer or the post's owner may. */
    static Reply deleteComment(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> c = find(req.store, req.store.comments, req.intParam("id", -1));
        if (c == null) return Reply.error(1, "评论不存在");
        Map<String, Object> post = find(req.store, req.store.posts, number(c.get("dongtaiId")));
        if (number(c.get("userId")) != me.id && (post == null || number(post.get("userid")) != me.id)) {
            return Reply.error(1, "无权删除该评论");
        }
        synchronized (req.store) {
            req.store.comments.remove(c);
            req.store.save();
        }
        return Reply.ok("删除成功", null);
    }

    /**
     * Params message, image (uploaded URLs joined by commas), imageType (1 pictures, 2 video,
     * 3 voice; the old screen sends none: pictures), seconds, city, lon (circle id), lat: a post
     * of the requesting user, newest in the feeds.
     */
    static Reply publish(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        String message = req.param("message", "");
        if (message.isBlank()) return Reply.error(1, "请输入想发表的内容");
        String image = req.param("image", "");
        int imageType = req.intParam("imageType", 1);
        synchronized (req.store) {
            Map<String, Object> post = new LinkedHashMap<>();
            post.put("id", req.store.posts.stream().mapToLong(p -> number(p.get("id"))).max().orElse(0) + 1);
            post.put("userid", me.id);
            post.put("type", req.intParam("type", 1));
            post.put("imageType", imageType);
            post.put("message", message);
            post.put("image", image);
            post.put("imageList", imageType == 1 && !image.isEmpty() ? new ArrayList<>(List.of(image.split(","))) : new ArrayList<>());
            post.put("seconds", req.intParam("seconds", 0));
            post.put("city", req.param("city", ""));
            post.put("lon", req.param("lon", ""));
            post.put("lat", req.param("lat", ""));
            post.put("createtime", LocalDateTime.now().format(TIME));
            post.put("fabuTime", "刚刚");
            req.store.posts.add(post);
            req.store.save();
        }
        return Reply.ok("发布成功", null);
    }

    /** data "1" (show the posting tips first) while the requesting user has no post yet, else "0". */
    static Reply remind(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        synchronized (req.store) {
            return Reply.ok(req.store.posts.stream().anyMatch(p -> number(p.get("userid")) == me.id) ? "0" : "1");
        }
    }

    /** Param id: removes the post and its comments; only its writer may. */
    static Reply deletePost(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> post = find(req.store, req.store.posts, req.intParam("id", -1));
        if (post == null) return Reply.error(1, "动态不存在");
        if (number(post.get("userid")) != me.id) return Reply.error(1, "无权删除该动态");
        synchronized (req.store) {
            req.store.posts.remove(post);
            req.store.comments.removeIf(c -> number(c.get("dongtaiId")) == number(post.get("id")));
            req.store.save();
        }
        return Reply.ok("删除成功", null);
    }

    /** Params message, image (the uploaded photo's URL), otherId: a check-in post in the zone with otherId. */
    static Reply zoneRelease(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        String message = req.param("message", "");
        String image = req.param("image", "");
        if (message.isBlank() || image.isBlank()) return Reply.error(1, "请填写内容并拍张照片");
        if (req.store.findUserById(req.intParam("otherId", -1)) == null) return Reply.error(1, "用户不存在");
        synchronized (req.store) {
            Map<String, Object> post = new LinkedHashMap<>();
            post.put("userId", me.id);
            post.put("otherId", (long) req.intParam("otherId", -1));
            post.put("message", message);
            post.put("image", image);
            post.put("createtime", LocalDateTime.now().format(TIME));
            req.store.zonePosts.add(post);
            req.store.save();
        }
        return Reply.ok("发布成功", null);
    }

    /** Params pageno, otherId: the zone's posts of both users, newest first, 10 a page (ZoneDynamicBean rows). */
    static Reply zoneList(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        long other = req.intParam("otherId", -1);
        List<Map<String, Object>> all = new ArrayList<>();
        synchronized (req.store) {
            for (Map<String, Object> p : req.store.zonePosts) {
                long writer = number(p.get("userId"));
                long to = number(p.get("otherId"));
                if ((writer == me.id && to == other) || (writer == other && to == me.id)) all.add(0, p);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> p : HomeRoutes.page(all, req.intParam("pageno", 1), 10)) {
            Map<String, Object> row = new LinkedHashMap<>(p);
            row.put("fabuTime", p.get("createtime"));
            row.put("imageList", new ArrayList<>(List.of(p.get("image"))));
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    /** type 1 likes the comment commentid, type 2 takes the like back. */
    static Reply commentLike(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> c = find(req.store, req.store.comments, req.intParam("commentid", -1));
        if (c == null) return Reply.error(1, "评论不存在");
        int type = req.intParam("type", 1);
        synchronized (req.store) {
            toggle(c, me, type == 1);
            req.store.save();
        }
        return Reply.ok(type == 1 ? "点赞成功" : "已取消点赞", null);
    }

    /** A post as the feeds and the detail read it: its keys, the author's profile, givenum, dzstate. */
    static Map<String, Object> row(Store store, Map<String, Object> post, User me) {
        Map<String, Object> row = new LinkedHashMap<>(post);
        User u = store.findUserById(number(post.get("userid")));
        Map<String, Object> author = u == null ? new LinkedHashMap<>() : u.profile;
        row.put("age", u == null ? "" : HomeRoutes.age(u));
        row.put("nick", HomeRoutes.text(author.get("nick")));
        row.put("pic", HomeRoutes.text(author.get("pic")));
        row.put("sex", author.get("sex"));
        row.put("tengxuncode", HomeRoutes.text(author.get("tengxuncode")));
        row.put("definition", HomeRoutes.text(author.get("definition")));
        row.put("goddessLevel", HomeRoutes.text(author.get("goddessLevel")));
        row.putIfAbsent("imageList", new ArrayList<>());
        List<?> likes = (List<?>) post.getOrDefault("likes", new ArrayList<>());
        row.put("givenum", likes.size());
        row.put("dzstate", likes.stream().anyMatch(id -> number(id) == me.id) ? 1 : 2);
        row.remove("likes");
        return row;
    }

    @SuppressWarnings("unchecked")
    private static void toggle(Map<String, Object> item, User me, boolean on) {
        List<Object> likes = (List<Object>) item.computeIfAbsent("likes", k -> new ArrayList<>());
        likes.removeIf(u -> number(u) == me.id);
        if (on) likes.add(me.id);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> replies(Map<String, Object> comment) {
        return (List<Map<String, Object>>) comment.computeIfAbsent("replies", k -> new ArrayList<>());
    }

    private static List<Map<String, Object>> forPost(Store store, Map<String, Object> post) {
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (store) {
            for (Map<String, Object> c : store.comments) {
                if (number(c.get("dongtaiId")) == number(post.get("id"))) list.add(c);
            }
        }
        return list;
    }

    private static Map<String, Object> find(Store store, List<Map<String, Object>> items, long id) {
        synchronized (store) {
            for (Map<String, Object> item : items) {
                if (number(item.get("id")) == id) return item;
            }
        }
        return null;
    }

    /** The profile of the user with id userId, or an empty map. */
    static Map<String, Object> profile(Store store, Object userId) {
        User u = store.findUserById(number(userId));
        return u == null ? new LinkedHashMap<>() : u.profile;
    }

}
