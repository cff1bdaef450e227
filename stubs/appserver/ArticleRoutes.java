/*
 * Server replacement (a stand-in for the app's backend, which is not available): articles, their
 * labels, likes, reads and comments (Store.articles, Store.articleComments, Store.articleLabels).
 * Ids go out as text, as the app's beans read them.
 */
package appserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ArticleRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private ArticleRoutes() {
    }

    static void register(AppServer server) {
        server.route("APP_ARTICLE_LABEL_LIST", ArticleRoutes::labels);
        server.route("APP_ADD_ARTICLE", ArticleRoutes::add);
        server.route("APP_GET_ARTICLE_DETAIL", ArticleRoutes::detail);
        server.route("APP_ARTICLE_BROWSE_COUNT", ArticleRoutes::browse);
        server.route("APP_ARTICLE_LIKE", req -> like(req, req.store.articles, "articleId", true));
        server.route("APP_ARTICLE_UNLIKE", req -> like(req, req.store.articles, "articleId", false));
        server.route("APP_ARTICLE_COMMENT_LIKE", req -> like(req, req.store.articleComments, "commentId", true));
        server.route("APP_ARTICLE_COMMENT_UNLIKE", req -> like(req, req.store.articleComments, "commentId", false));
        server.route("APP_ARTICLE_COMMENT_LIST", ArticleRoutes::comments);
        server.route("APP_ARTICLE_ADD_COMMENT", ArticleRoutes::comment);
    }

    /** The labels as ArticleTypeBean rows: id (from 1), articleType. */
    static Reply labels(Request req) {
        if (req.user() == null) return Reply.tokenInvalid();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String label : req.store.articleLabels) {
            rows.add(new LinkedHashMap<>(Map.of("id", rows.size() + 1, "articleType", label)));
        }
        return Reply.ok(rows);
    }

    /** JSON body headline, describe, content, image1, articleType: an article of the requesting user. */
    static Reply add(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        String headline = req.param("headline", "");
        if (headline.isBlank() || req.param("content", "").isBlank()) return Reply.error(1, "请填写文章标题和内容");
        if (!req.store.articleLabels.contains(req.param("articleType", ""))) return Reply.error(1, "请选择文章分类");
        synchronized (req.store) {
            Map<String, Object> article = new LinkedHashMap<>();
            article.put("id", nextId(req.store.articles));
            article.put("userId", me.id);
            for (String key : new String[]{"headline", "describe", "content", "image1", "articleType"}) {
                article.put(key, req.param(key, ""));
            }
            article.put("createTime", LocalDateTime.now().format(TIME));
            article.put("browseCount", 0L);
            req.store.articles.add(article);
            req.store.save();
        }
        return Reply.ok("发布成功", null);
    }

    /** Param articleId: the article (DynamicBean) with its writer, counts and action 1 if liked. */
    static Reply detail(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> article = find(req.store, req.store.articles, req.param("articleId", ""));
        if (article == null) return Reply.error(1, "文章不存在");
        Map<String, Object> row = new LinkedHashMap<>(article);
        row.remove("likes");
        row.put("id", String.valueOf(article.get("id")));
        row.put("laudCount", likes(article).size());
        row.put("action", liked(article, me) ? 1 : 0);
        row.put("commentNum", forArticle(req.store, article).size());
        writer(req.store, row, article.get("userId"));
        return Reply.ok(row);
    }

    /** Param articleId: one more read of the article. */
    static Reply browse(Request req) {
        if (req.user() == null) return Reply.tokenInvalid();
        Map<String, Object> article = find(req.store, req.store.articles, req.param("articleId", ""));
        if (article == null) return Reply.error(1, "文章不存在");
        synchronized (req.store) {
            article.put("browseCount", ((Number) article.getOrDefault("browseCount", 0L)).longValue() + 1);
            req.store.save();
        }
        return Reply.ok(null);
    }

    /** The requesting user likes (or takes back the like of) the article or comment named by idKey. */
    static Reply like(Request req, List<Map<String, Object>> items, String idKey, boolean on) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> item = find(req.store, items, req.param(idKey, ""));
        if (item == null) return Reply.error(1, "内容不存在");
        synchronized (req.store) {
            List<Object> likes = likes(item);
            likes.removeIf(id -> String.valueOf(id).equals(String.valueOf(me.id)));
            if (on) likes.add(me.id);
            req.store.save();
        }
        return Reply.ok(on ? "点赞成功" : "已取消点赞", null);
    }

    /** JSON body articleId, page, pageSize: its comments newest first (ArticleCommentBean rows). */
    static Reply comments(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> article = find(req.store, req.store.articles, req.param("articleId", ""));
        if (article == null) return Reply.error(1, "文章不存在");
        List<Map<String, Object>> all = forArticle(req.store, article);
        java.util.Collections.reverse(all);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : HomeRoutes.page(all, req.intParam("page", 1), req.intParam("pageSize", 20))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", String.valueOf(c.get("id")));
            row.put("content", c.get("content"));
            row.put("createTime", c.get("createTime"));
            row.put("parentId", c.get("parentId"));
            row.put("superId", c.get("superId"));
            row.put("action", liked(c, me) ? 1 : 0);
            writer(req.store, row, c.get("userId"));
            row.put("userheads", row.remove("pic"));
            Map<String, Object> parent = find(req.store, req.store.articleComments, String.valueOf(c.get("parentId")));
            if (parent != null) {
                User u = req.store.findUserById(((Number) parent.get("userId")).longValue());
                row.put("replyNick", u == null ? "" : HomeRoutes.text(u.profile.get("nick")));
            }
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    /** JSON body articleId, content, parentId, superId ("0" for a comment on the article): data is the new comment's id. */
    static Reply comment(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        Map<String, Object> article = find(req.store, req.store.articles, req.param("articleId", ""));
        if (article == null) return Reply.error(1, "文章不存在");
        String content = req.param("content", "");
        if (content.isBlank()) return Reply.error(1, "请输入内容");
        synchronized (req.store) {
            Map<String, Object> c = new LinkedHashMap<>();
            long id = nextId(req.store.articleComments);
            c.put("id", id);
            c.put("articleId", article.get("id"));
            c.put("userId", me.id);
            c.put("content", content);
            c.put("parentId", req.param("parentId", "0"));
            c.put("superId", req.param("superId", "0"));
            c.put("createTime", LocalDateTime.now().format(TIME));
            req.store.articleComments.add(c);
            req.store.save();
            return Reply.ok(String.valueOf(id));
        }
    }

    /** Puts the writer's userId, nick, pic, sex, definition, vipState into row. */
    private static void writer(Store store, Map<String, Object> row, Object userId) {
        User u = store.findUserById(((Number) userId).longValue());
        Map<String, Object> p = u == null ? new LinkedHashMap<>() : u.profile;
        row.put("userId", String.valueOf(userId));
        row.put("nick", HomeRoutes.text(p.get("nick")));
        row.put("pic", HomeRoutes.text(p.get("pic")));
        row.put("sex", p.getOrDefault("sex", 0L));
        row.put("definition", HomeRoutes.text(p.get("definition")));
        Object vip = p.get("vipMap") instanceof Map ? ((Map<?, ?>) p.get("vipMap")).get("isVip") : "0";
        row.put("vipState", HomeRoutes.text(vip).equals("1") ? 1 : 0);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> likes(Map<String, Object> item) {
        return (List<Object>) item.computeIfAbsent("likes", k -> new ArrayList<>());
    }

    private static boolean liked(Map<String, Object> item, User me) {
        return likes(item).stream().anyMatch(id -> String.valueOf(id).equals(String.valueOf(me.id)));
    }

    private static List<Map<String, Object>> forArticle(Store store, Map<String, Object> article) {
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (store) {
            for (Map<String, Object> c : store.articleComments) {
                if (String.valueOf(c.get("articleId")).equals(String.valueOf(article.get("id")))) list.add(c);
            }
        }
        return list;
    }

    private static Map<String, Object> find(Store store, List<Map<String, Object>> items, String id) {
        synchronized (store) {
            for (Map<String, Object> item : items) {
                if (String.valueOf(item.get("id")).equals(id)) return item;
            }
        }
        return null;
    }

    private static long nextId(List<Map<String, Object>> items) {
        return items.stream().mapToLong(i -> ((Number) i.get("id")).longValue()).max().orElse(0) + 1;
    }
}
