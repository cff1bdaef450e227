/*
 * Server replacement (a stand-in for the app's backend, which is not available): reports of a
 * post, a user, a room or a family (ReportActivity), kept in Store.reports.
 */
package appserver;

import java.util.LinkedHashMap;
import java.util.Map;

final class ReportRoutes {

    private ReportRoutes() {
    }

    static void register(AppServer server) {
        server.route("APP_addFeedback", ReportRoutes::report);
    }

    /** Params bjbid, leixing, feedbacktype, img, message, contact: the report is stored. */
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
        synchronized (req.store) {
            req.store.reports.add(row);
            req.store.save();
        }
        return Reply.ok("举报成功", null);
    }
}
