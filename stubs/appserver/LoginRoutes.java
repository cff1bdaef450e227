/*
 * Server replacement (a stand-in for the app's backend, which is not available): the login and
 * password endpoints (activity/login: password and code login, register, forgot and reset
 * password, change password, bind a phone after a third-party login). There is no SMS service:
 * a code "sent" to a phone is kept in Store.codes (where a test reads it) and printed to stderr.
 * Logins answer {token, user}, the shape of the app's LoginUserBean, user being the stored profile
 * with the levels reached and the user's group; while the entry fee (frontPay 1) is unpaid, the
 * profile reads incomplete (iswanshan 2), so every login and later start goes to profile
 * completion, which checks the fee.
 */
package appserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

final class LoginRoutes {
    private static final Random RANDOM = new Random();

    private LoginRoutes() {
    }

    static void register(AppServer server) {
        server.route("APP_login", LoginRoutes::login);
        server.route("APP_GetCode", LoginRoutes::sendCode);
        server.route("APP_SEND_LOGIN_CODE", LoginRoutes::sendLoginCode);
        server.route("APP_vercode", LoginRoutes::captcha);
        server.route("APP_Register", LoginRoutes::registerUser);
        server.route("APP_zhaohui_pass", LoginRoutes::resetPassword);
        server.route("APP_user_xiugai", LoginRoutes::changePassword);
        server.route("APP_THIRDTOKENREGISTER", LoginRoutes::bindPhone);
    }

    /** loginname with loginType 1 and password (md5), or loginType 2 and code; a new token. */
    static Reply login(Request req) {
        User user = req.store.findUserByLoginname(req.param("loginname"));
        if (user == null) return Reply.error(1, "该手机号未注册");
        if ("2".equals(req.param("loginType"))) {
            if (!req.store.takeCode(user.phone, req.param("code"))) return Reply.error(1, "验证码错误");
        } else if (user.password.isEmpty() || !user.password.equalsIgnoreCase(req.param("password", ""))) {
            return Reply.error(1, "密码错误");
        }
        return loggedIn(req.store, user, "登录成功");
    }

    /** A code for loginname (register, reset, bind); vercode, when sent, must match the captcha. */
    static Reply sendCode(Request req) {
        String phone = req.param("loginname", "");
        if (phone.length() < 11) return Reply.error(1, "请输入正确的手机号");
        String vercode = req.param("vercode");
        if (vercode != null && !vercode.equalsIgnoreCase(req.store.captcha)) return Reply.error(1, "图形验证码错误");
        req.store.issueCode(phone);
        return Reply.ok("验证码已发送", null);
    }

    /** A login code, for a registered phone only. */
    static Reply sendLoginCode(Request req) {
        User user = req.store.findUserByLoginname(req.param("loginname"));
        if (user == null) return Reply.error(1, "该手机号未注册");
        req.store.issueCode(user.phone);
        return Reply.ok("验证码已发送", null);
    }

    /** A new captcha, kept in Store.captcha, as a PNG of its digits. */
    static Reply captcha(Request req) throws IOException {
        String text = String.format("%04d", RANDOM.nextInt(10000));
        req.store.setCaptcha(text);
        // Each digit is drawn from a 3x5 dot pattern (rows of 3 bits), 6 pixels a dot.
        String[] font = {"75557", "26227", "71747", "71717", "55711", "74717", "74757", "71111", "75757", "75717"};
        BufferedImage image = new BufferedImage(4 * 24 + 6, 42, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, 0xF2F2F2);
        for (int i = 0; i < 4; i++) {
            String rows = font[text.charAt(i) - '0'];
            for (int row = 0; row < 5; row++) for (int col = 0; col < 3; col++) {
                if (((rows.charAt(row) - '0') & (4 >> col)) == 0) continue;
                for (int dx = 0; dx < 6; dx++) for (int dy = 0; dy < 6; dy++) image.setRGB(6 + i * 24 + col * 6 + dx, 6 + row * 6 + dy, 0x3A3A8C);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return Reply.file("image/png", png.toByteArray());
    }

    /** phone, code, password (md5), invitationcode: a new account; the app then logs in. */
    static Reply registerUser(Request req) {
        String phone = req.param("phone", "");
        if (phone.length() < 11) return Reply.error(1, "请输入正确的手机号");
        if (req.store.findUserByLoginname(phone) != null) return Reply.error(1, "该手机号已注册");
        if (!req.store.takeCode(phone, req.param("code"))) return Reply.error(1, "验证码错误");
        User added = req.store.addUser(phone, req.param("password", ""));
        // The inviter: the user whose invite code (SettingsRoutes.inviteCode) came with it.
        for (User u : req.store.users) {
            if (u != added && SettingsRoutes.inviteCode(u).equals(req.param("invitationcode"))) added.profile.put("inviter", String.valueOf(u.id));
        }
        req.store.save();
        return Reply.ok("注册成功", null);
    }

    /** loginname, code, password (md5): the new password of a registered phone. */
    static Reply resetPassword(Request req) {
        User user = req.store.findUserByLoginname(req.param("loginname"));
        if (user == null) return Reply.error(1, "该手机号未注册");
        if (!req.store.takeCode(user.phone, req.param("code"))) return Reply.error(1, "验证码错误");
        req.store.setPassword(user, req.param("password", ""));
        return Reply.ok("密码重置成功", null);
    }

    /** The logged-in user's password, newpassword, surepassword (all md5). */
    static Reply changePassword(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        if (!user.password.equalsIgnoreCase(req.param("password", ""))) return Reply.error(1, "原密码错误");
        String password = req.param("newpassword", "");
        if (password.isEmpty() || !password.equalsIgnoreCase(req.param("surepassword", ""))) return Reply.error(1, "两次密码不相同");
        req.store.setPassword(user, password);
        return Reply.ok("修改成功", null);
    }

    /**
     * thirdType, thirdToken, loginname, mobileCode: links the third-party account to the phone's
     * account (a new one, without a password, if the phone has none) and logs it in.
     */
    static Reply bindPhone(Request req) {
        String phone = req.param("loginname", "");
        String third = req.param("thirdToken", "");
        if (phone.length() < 11 || third.isEmpty()) return Reply.error(1, "绑定信息不完整");
        if (!req.store.takeCode(phone, req.param("mobileCode"))) return Reply.error(1, "验证码错误");
        User user = req.store.findUserByLoginname(phone);
        if (user == null) user = req.store.addUser(phone, "");
        req.store.bindThirdAccount(req.param("thirdType", "") + ":" + third, user);
        return loggedIn(req.store, user, "绑定成功");
    }

    private static Reply loggedIn(Store store, User user, String msg) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", store.issueToken(user));
        Map<String, Object> profile = new LinkedHashMap<>(user.profile);
        TaskRoutes.putLevels(store, user, profile);
        Object shop = GroupRoutes.shopOf(store, user);
        if (shop != null) profile.put("societyShortId", shop);
        // While the entry fee is asked and unpaid, the login leads back to profile completion
        // (iswanshan 2), whose end checks the fee (LAUNCHER_PAY_STATUS) again.
        if (MjMainRoutes.number(store.launcherPay.get("frontPay")) == 1 && !user.entryFeePaid) profile.put("iswanshan", 2L);
        data.put("user", profile);
        return Reply.ok(msg, data);
    }
}
