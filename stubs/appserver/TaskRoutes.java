/*
 * Server replacement (a stand-in for the app's backend, which is not available): tasks and
 * levels. The task centre's tasks (Store.tasks: novice, daily, limited) are done or not by what
 * the server holds: the signature in the profile, the user's posts, follows, gifts sent today,
 * today's sign-in, the seconds of the user's video calls. A done task's reward is claimed once
 * (a daily task once a day) by its id (CLAIM_THE_TASK recordId), kept in Store.taskClaims and
 * credited to diamonds (rewardType 1) or gold (jinbi). Levels are worked out from the records:
 * the wealth level from the diamonds a user spent on gifts and calls (Store.wealthLevels), the
 * goddess level of a woman from what she received (Store.goddessLevels).
 */
package appserver;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TaskRoutes {
    private TaskRoutes() {
    }

    static void register(AppServer server) {
        server.route("APP_GET_USER_TASKS", TaskRoutes::tasks);
        server.route("CLAIM_THE_TASK", TaskRoutes::claim);
        server.route("GET_TASK_PROGRESS", TaskRoutes::progress);
        server.route("GODDESS_LEVEL_DETAIL", TaskRoutes::goddessLevel);
        server.route("GSR_LIST", req -> Reply.ok(req.store.serviceRules));
        server.route("GET_RULES", TaskRoutes::levelRules);
    }

    /** Param type 0: noviceTask and dailyTask; 1: limitedTask (MineRenWuDataBean.data). */
    static Reply tasks(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        Map<String, Object> data = new LinkedHashMap<>();
        synchronized (req.store) {
            for (String kind : req.intParam("type", 0) == 1 ? new String[] {"limited"} : new String[] {"novice", "daily"}) {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> task : req.store.tasks) {
                    if (!kind.equals(task.get("kind"))) continue;
                    Map<String, Object> row = new LinkedHashMap<>(task);
                    long value = value(req.store, user, task);
                    row.put("recordId", task.get("id"));
                    row.put("currentValue", Math.min(value, MjMainRoutes.number(task.get("targetValue"))));
                    row.put("isCompleted", done(req.store, user, task) ? 1 : 0);
                    row.put("isReceived", claimed(req.store, user, task) ? 1 : 0);
                    rows.add(row);
                }
                data.put(kind + "Task", rows);
            }
        }
        return Reply.ok(data);
    }

    /** Param recordId (a task id): the reward of a done task, once (a daily task once a day). */
    static Reply claim(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        synchronized (req.store) {
            Map<String, Object> task = null;
            for (Map<String, Object> t : req.store.tasks) {
                if (MjMainRoutes.number(t.get("id")) == req.intParam("recordId", -1)) task = t;
            }
            if (task == null) return Reply.error(1, "任务不存在");
            if (!done(req.store, user, task)) return Reply.error(1, "任务未完成");
            if (claimed(req.store, user, task)) return Reply.error(1, "奖励已领取");
            Map<String, Object> claim = new LinkedHashMap<>();
            claim.put("userId", user.id);
            claim.put("taskId", task.get("id"));
            claim.put("day", period(task));
            claim.put("createtime", System.currentTimeMillis());
            req.store.taskClaims.add(claim);
            String key = MjMainRoutes.number(task.get("rewardType")) == 1 ? "diamonds" : "jinbi";
            req.store.credit(user, key, MjMainRoutes.number(task.get("rewardAmount")));
        }
        return Reply.ok("领取成功", null);
    }

    /** Param taskCode: the seconds counted so far for that task (a duration task), as data. */
    static Reply progress(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        synchronized (req.store) {
            for (Map<String, Object> task : req.store.tasks) {
                if (task.get("taskCode").equals(req.param("taskCode", ""))) return Reply.ok(videoSeconds(req.store, user.id));
            }
        }
        return Reply.error(1, "任务不存在");
    }

    /** The day a daily task's claim counts for; other tasks are claimed once. */
    private static String period(Map<String, Object> task) {
        return "daily".equals(task.get("kind")) ? LocalDate.now().toString() : "";
    }

    private static boolean claimed(Store store, User user, Map<String, Object> task) {
        for (Map<String, Object> c : store.taskClaims) {
            if (MjMainRoutes.number(c.get("userId")) == user.id && MjMainRoutes.number(c.get("taskId")) == MjMainRoutes.number(task.get("id"))
                    && period(task).equals(c.get("day"))) return true;
        }
        return false;
    }

    private static boolean done(Store store, User user, Map<String, Object> task) {
        return value(store, user, task) >= MjMainRoutes.number(task.get("targetValue"));
    }

    /** How far the user is with the task, in the unit of its conditionType. */
    private static long value(Store store, User user, Map<String, Object> task) {
        String today = LocalDate.now().toString();
        switch (String.valueOf(task.get("conditionType"))) {
            case "signature":
                return HomeRoutes.text(user.profile.get("mysign")).isEmpty() ? 0 : 1;
            case "post_count":
                return store.posts.stream().filter(p -> MjMainRoutes.number(p.get("userid")) == user.id).count();
            case "follow_count":
                return store.follows.stream().filter(f -> MjMainRoutes.number(f.get("userId")) == user.id).count();
            case "check_in":
                return today.equals(HomeRoutes.text(user.profile.get("lastSignDate"))) ? 1 : 0;
            case "gift_count":
                return store.giftRecords.stream().filter(r -> MjMainRoutes.number(r.get("userId")) == user.id
                        && today.equals(Instant.ofEpochMilli(MjMainRoutes.number(r.get("createtime"))).atZone(ZoneId.systemDefault()).toLocalDate().toString())).count();
            case "video_duration_minutes":
                return videoSeconds(store, user.id) / 60;
            default:
                return 0;
        }
    }

    /** The seconds of the video calls the user took part in. */
    private static long videoSeconds(Store store, long id) {
        long seconds = 0;
        for (Map<String, Object> call : store.calls) {
            if (Boolean.TRUE.equals(call.get("video")) && (MjMainRoutes.number(call.get("payer")) == id || MjMainRoutes.number(call.get("earner")) == id)) {
                seconds += MjMainRoutes.number(call.get("seconds"));
            }
        }
        return seconds;
    }

    /** Diamonds the user spent (spent) or received (!spent) in gifts and calls. */
    static double total(Store store, long id, boolean spent) {
        double sum = 0;
        synchronized (store) {
            for (Map<String, Object> r : store.giftRecords) {
                if (MjMainRoutes.number(r.get(spent ? "userId" : "receiverId")) == id) sum += ((Number) r.get("money")).doubleValue();
            }
            for (Map<String, Object> call : store.calls) {
                if (MjMainRoutes.number(call.get(spent ? "payer" : "earner")) == id) sum += ((Number) call.getOrDefault("money", 0L)).doubleValue();
            }
        }
        return sum;
    }

    /** The goddess level (a goddessLevels row) a score reaches: the highest whose score it has. */
    static Map<String, Object> goddessLevelOf(Store store, double score) {
        for (Map<String, Object> level : store.goddessLevels) {
            if (score >= MjMainRoutes.number(level.get("score"))) return level;
        }
        return store.goddessLevels.get(store.goddessLevels.size() - 1);
    }

    /** Adds the levels the user has reached to a reply about them: wealthLevel, and a woman's goddessLevel. */
    static void putLevels(Store store, User user, Map<String, Object> data) {
        double spent = total(store, user.id, true);
        int level = 0;
        for (long threshold : store.wealthLevels) if (spent >= threshold) level++;
        data.put("wealthLevel", level);
        if ("2".equals(HomeRoutes.text(user.profile.get("sex")))) {
            data.put("goddessLevel", goddessLevelOf(store, total(store, user.id, false)).get("name"));
        }
    }

    /** Param type (1 to 4): that goddess level's privileges and what it needs; currentScore is what the asker received. */
    static Reply goddessLevel(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        for (Map<String, Object> level : req.store.goddessLevels) {
            if (MjMainRoutes.number(level.get("type")) != req.intParam("type", 0)) continue;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("functionInfos", level.get("functionInfos"));
            data.put("functionInfosTwo", List.of("女神指数达到" + MjMainRoutes.number(level.get("score")) + "可获得" + level.get("name")));
            data.put("currentScore", Math.round(total(req.store, user.id, false)));
            return Reply.ok(data);
        }
        return Reply.error(1, "等级不存在");
    }

    /** The level rules (GoddessLevelRuleActivity), written out from the stored thresholds. */
    static Reply levelRules(Request req) {
        StringBuilder rules = new StringBuilder();
        for (int i = 0; i < req.store.wealthLevels.size(); i++) {
            rules.append("富豪等级LV").append(i + 1).append("：累计消费").append(req.store.wealthLevels.get(i)).append("钻石\n");
        }
        for (int i = req.store.goddessLevels.size() - 1; i >= 0; i--) {
            Map<String, Object> level = req.store.goddessLevels.get(i);
            rules.append(level.get("name")).append("：女神指数达到").append(MjMainRoutes.number(level.get("score"))).append("\n");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("levelRuleTitle", "等级规则");
        data.put("levelRules", rules.toString().trim());
        data.put("scoreRuleTitle", "积分规则");
        data.put("scoreRules", "送出礼物和通话消费的钻石计入富豪值；收到的礼物和通话收益计入女神指数。");
        return Reply.ok(data);
    }
}
