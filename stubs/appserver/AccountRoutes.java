/*
 * Server replacement (a stand-in for the app's backend, which is not available): the account
 * endpoints after login: profile completion (random nickname, profile types, avatar upload,
 * APP_completeMaterial), the entry fee (config, orders, status), the agreement pages and the
 * phone binding.
 * The entry fee is a purchase check: the status is paid only when the user's entryFeePaid is set,
 * and nothing here sets it, because no payment service runs that could confirm a payment.
 */
package appserver;

import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class AccountRoutes {
    private static final Random RANDOM = new Random();

    private AccountRoutes() {
    }

    static void register(AppServer server) {
        server.route("GET_RAND_NICK", AccountRoutes::randomNick);
        server.route("APP_DEFINITION_LIST", req -> Reply.ok(req.store.definitions));
        server.route("APP_UPLOAD_FILE", AccountRoutes::uploadFile);
        server.route("APP_completeMaterial", AccountRoutes::completeMaterial);
        server.route("APP_COMPLETEMATERIAL_TWO", AccountRoutes::completeMaterial);
        server.route("LAUNCHER_PAY_CONFIG", req -> Reply.ok(req.store.launcherPay));
        server.route("LAUNCHER_PAY", AccountRoutes::launcherPay);
        server.route("LAUNCHER_PAY_STATUS", AccountRoutes::launcherPayStatus);
        server.route("HTML_USER_AGREEMENT", AccountRoutes::page);
        server.route("HTML_PRIVACY_AGREEMENT", AccountRoutes::page);
        server.route("HTML_RECHAGER", AccountRoutes::page);
        server.route("HTML_CUSTOMER_SERVICE", AccountRoutes::page);
        server.route("APP_BIND_MOBILE", AccountRoutes::bindMobile);
    }

    /** Param sex (1 or 2): a stored nickname for that sex that no user has yet ("" if none is left). */
    static Reply randomNick(Request req) {
        List<String> names = req.store.nicknames.getOrDefault(req.param("sex", "1"), List.of());
        List<String> free = new java.util.ArrayList<>();
        for (String name : names) {
            boolean taken = false;
            for (User u : req.store.users) taken |= name.equals(u.profile.get("nick"));
            if (!taken) free.add(name);
        }
        return Reply.ok(free.isEmpty() ? "" : free.get(RANDOM.nextInt(free.size())));
    }

    /**
     * A multipart post (part "file", param prefix such as "image/") stores the file and answers
     * with its URL; a GET of that URL (param name) returns the stored bytes.
     */
    static Reply uploadFile(Request req) {
        String name = req.param("name");
        if (name != null) {
            String data = req.store.uploads.get(name);
            return data == null ? Reply.error(404, "no such file") : Reply.file("application/octet-stream", Base64.getDecoder().decode(data));
        }
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        Request.Upload file = req.files.get("file");
        if (file == null || file.bytes.length == 0) return Reply.error(1, "请选择文件");
        synchronized (req.store) {
            name = req.param("prefix", "") + user.id + "_" + (req.store.uploads.size() + 1) + "_" + file.fileName;
            req.store.uploads.put(name, Base64.getEncoder().encodeToString(file.bytes));
            req.store.save();
        }
        return Reply.ok("http://" + req.serverAddress + "/APP_UPLOAD_FILE?name=" + name);
    }

    /**
     * Profile completion: ossImage, shengri, nicheng, sex, definition become the profile's pic,
     * birthday, nick, sex and definition, and the profile counts as complete (iswanshan 1).
     */
    static Reply completeMaterial(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        if (req.param("nicheng", "").trim().isEmpty()) return Reply.error(1, "请输入昵称");
        synchronized (req.store) {
            user.profile.put("pic", req.param("ossImage", ""));
            user.profile.put("birthday", req.param("shengri", ""));
            user.profile.put("nick", req.param("nicheng").trim());
            user.profile.put("sex", (long) req.intParam("sex", 1));
            user.profile.put("definition", req.param("definition", ""));
            user.profile.put("iswanshan", 1L);
            req.store.save();
        }
        return Reply.ok("资料已完善", null);
    }

    /**
     * Param type: "1" Alipay, "2" WeChat app pay. Opens an unpaid order for the entry fee and
     * answers with the order data of that payment kind; only the payment service could confirm it.
     */
    static Reply launcherPay(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        String type = req.param("type", "");
        if (!type.equals("1") && !type.equals("2")) return Reply.error(1, "不支持的支付方式");
        Map<String, Object> order = new LinkedHashMap<>();
        synchronized (req.store) {
            order.put("orderNo", "EF" + user.id + "_" + (req.store.orders.size() + 1));
            order.put("userId", user.id);
            order.put("type", type);
            order.put("money", String.valueOf(req.store.launcherPay.get("frontMoney")));
            req.store.orders.add(order);
            req.store.save();
        }
        if (type.equals("1")) {
            return Reply.ok("out_trade_no=" + order.get("orderNo") + "&total_amount=" + order.get("money") + "&subject=入场费");
        }
        Map<String, Object> wx = new LinkedHashMap<>();
        wx.put("prepayid", order.get("orderNo"));
        wx.put("packageX", "Sign=WXPay");
        wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return Reply.ok(wx);
    }

    /** Param id (the user id): code 0 when the entry fee is paid, else 1002. */
    static Reply launcherPayStatus(Request req) {
        User user = req.store.findUserById(req.intParam("id", -1));
        if (user == null) return Reply.error(1, "用户不存在");
        return user.entryFeePaid ? Reply.ok("已支付", "1") : Reply.error(Reply.PAYMENT_REQUIRED, "请先支付入场费");
    }

    /** The stored page of the endpoint's name. */
    static Reply page(Request req) {
        String html = req.store.pages.get(req.name);
        return html == null ? Reply.error(404, "no such page") : Reply.page(html);
    }

    /**
     * Binds or changes the phone: mobileNum with the code APP_GetCode sent to it (one use). The
     * number becomes the login and the profile's mobileNum; one number binds one account.
     */
    static Reply bindMobile(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        String phone = req.param("mobileNum", "");
        synchronized (req.store) {
            User holder = req.store.findUserByLoginname(phone);
            if (holder != null && holder != user) return Reply.error(1, "该手机号已绑定其他账号");
            if (!req.store.takeCode(phone, req.param("code"))) return Reply.error(1, "验证码错误");
            user.phone = phone;
            user.loginname = phone;
            user.profile.put("loginname", phone);
            user.profile.put("mobileNum", phone);
            req.store.save();
        }
        return Reply.ok("绑定成功", phone);
    }
}
