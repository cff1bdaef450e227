/*
 * Server replacement (a stand-in for the app's backend, which is not available): the say-hi
 * greetings of the auto match. The default say-hi text is the profile's sayhellotxt
 * (setSayHiDefaultSingle). The greetings (setSayHiDefault, a JSON array of GreetingBean whose
 * first entry is the exchange picture) go into review (Store.sayHi: state 0) and make the
 * profile's isHaveSayHello 1; getSayHiList answers them with the review state as msg (3 when
 * none were saved). The auto match's switch (upDataAiSayHi value 1 on, 0 off) is the profile's
 * aiSayHi.
 */
package appserver;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SayHiRoutes {
    private SayHiRoutes() {
    }

    static void register(AppServer server) {
        server.route("setSayHiDefaultSingle", req -> SettingsRoutes.setText(req, "sayhellotxt", "content"));
        server.route("setSayHiDefault", SayHiRoutes::save);
        server.route("getSayHiList", SayHiRoutes::list);
        server.route("upDataAiSayHi", req -> SettingsRoutes.setProfile(req, "aiSayHi", "value", "0", "1"));
    }

    static Reply list(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        Map<String, Object> saved = req.store.sayHi.get(String.valueOf(user.id));
        if (saved == null) return Reply.ok("3", new ArrayList<>());
        return Reply.ok(HomeRoutes.text(saved.get("state")), saved.get("list"));
    }

    static Reply save(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        List<?> list;
        try {
            list = new Gson().fromJson(req.body, List.class);
        } catch (JsonParseException e) {
            list = null;
        }
        if (list == null || list.isEmpty() || !picture((Map<?, ?>) list.get(0))) return Reply.error(1, "请选择拍照交换图片");
        Map<String, Object> saved = new LinkedHashMap<>();
        saved.put("state", "0");
        saved.put("list", list);
        synchronized (req.store) {
            req.store.sayHi.put(String.valueOf(user.id), saved);
            user.profile.put("isHaveSayHello", 1L);
        }
        req.store.save();
        return Reply.ok("提交成功，等待审核", null);
    }

    private static boolean picture(Map<?, ?> entry) {
        return entry.get("sayType") instanceof Number && ((Number) entry.get("sayType")).intValue() == 2
                && !HomeRoutes.text(entry.get("content")).isEmpty();
    }
}
