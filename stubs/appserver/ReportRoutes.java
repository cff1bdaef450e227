/*
 * Server replacement (a stand-in for the app's backend, which is not available): reports of a
 * post, a user, a room or a family (ReportActivity), kept in Store.reports. The report centre
 * lists those one made (GET_MY_SUBMIT_COMPLAINT) and those against one's self or one's posts
 * (GET_AGAINST_ME_LIST); the reporter may revoke one not rejected or revoked (REVKE_REPORT).
 */
package appserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ReportRoutes {
    /** The reasons ReportActivity offers; a report's feedbacktype is an index into them. */
    private static final List<String> REASONS = List.of("恶意骚扰", "诈骗", "政治暴恐", "盗用侵权", "传播谣言", "其他");
    /** Report states (InformantCenterBean): 1 in review, 2 handled, 3 rejected, 4 revoked. */
    private static final String[] STATES = {"", "审核中", "已处理", "已驳回", "已撤销"};

    private ReportRoutes() {
    }

    static void register(AppServer server) {
        server.route("APP_addFeedback", ReportRoutes::report);
        server.route("APP_addFeedback_list", req -> req.user() == null ? Reply.tokenInvalid() : Reply.ok(REASONS));
        server.route("GET_MY_SUBMIT_COMPLAINT", req -> list(req, true));
        server.route("GET_AGAINST_ME_LIST", req -> list(req, false));
        server.route("REVKE_REPORT", ReportRoutes::revoke);
    }

    /** Params bjbid, leixing, feedbacktype, img, message, contact: the report is stored, in review. */
    static Reply report(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        if (req.param("message", "").isEmpty()) return Reply.error(1, "请输入举报内容");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", me.id);
        for (String key : new String[]{"bjbid", "leixing", "feedbacktype", "img", "message", "contact"}) {
            row.put(key, req.param(key, ""));
        }
        row.put("createtime", System.currentTimeMillis());
        row.put("state", 1L);
        synchronized (req.store) {
            row.put("id", (long) req.store.reports.size() + 1);
            req.store.reports.add(row);
            req.store.save();
        }
        return Reply.ok("举报成功", null);
    }

    /** The user a report is against: the reported user (leixing 3) or the post's author (1). */
    private static User reported(Store store, Map<String, Object> report) {
        long id = MjMainRoutes.number(report.get("bjbid"));
        if ("1".equals(report.get("leixing"))) {
            Map<String, Object> post = store.posts.stream().filter(p -> MjMainRoutes.number(p.get("id")) == id).findFirst().orElse(null);
            return post == null ? null : store.findUserById(MjMainRoutes.number(post.get("userid")));
        }
        return "3".equals(report.get("leixing")) ? store.findUserById(id) : null;
    }

    /** Param pageNo: the asker's own reports (mine) or those against them, newest first (InformantCenterBean.data). */
    static Reply list(Request req, boolean mine) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (req.store) {
            for (Map<String, Object> report : req.store.reports) {
                User reporter = req.store.findUserById(MjMainRoutes.number(report.get("userId")));
                User against = reported(req.store, report);
                if (mine ? reporter != me : against != me) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", report.get("id"));
                row.put("feedbacktypeText", REASONS.get((int) Math.min(MjMainRoutes.number(report.get("feedbacktype")), REASONS.size() - 1)));
                row.put("createtime", PayRoutes.time(report.get("createtime")));
                row.put("state", report.get("state"));
                row.put("stateText", STATES[(int) MjMainRoutes.number(report.get("state"))]);
                row.put("nick", reporter == null ? "" : reporter.profile.get("nick"));
                row.put("userid", String.valueOf(report.get("userId")));
                row.put("bjbnick", against == null ? "" : against.profile.get("nick"));
                row.put("bjbuserid", against == null ? "" : String.valueOf(against.id));
                for (String key : new String[]{"message", "img", "contact"}) row.put(key, report.get(key));
                rows.add(0, row);
            }
        }
        return Reply.ok(HomeRoutes.page(rows, req.intParam("pageNo", 1), 20));
    }

    /** Param id: the asker's report, unless rejected or revoked already, becomes revoked. */
    static Reply revoke(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        synchronized (req.store) {
            for (Map<String, Object> report : req.store.reports) {
                if (MjMainRoutes.number(report.get("id")) != req.intParam("id", -1)) continue;
                if (MjMainRoutes.number(report.get("userId")) != me.id) break;
                if (MjMainRoutes.number(report.get("state")) >= 3) return Reply.error(1, "该举报不能撤销");
                report.put("state", 4L);
                req.store.save();
                return Reply.ok("撤销成功", null);
            }
        }
        return Reply.error(1, "举报不存在");
    }
}
