/*
 * Server replacement (a stand-in for the app's backend, which is not available): the mine tab's
 * settings, nickname and signature. Switches (gift receiving, anonymous, stealth, privacy),
 * paid-chat prices, the youth mode password and the pay password are kept in the user's profile;
 * feedback, per-user stealth, verifications, help articles and the rule texts in Store. Invites:
 * a user's code is their invitationcode (else usercode); those who registered with it (profile
 * inviter) are their team, and what they recharge and earn gives the inviter a share
 * (Store.inviteRates). The profile editor's fields (photo wall, height, job, city, ...) are kept
 * in the profile, as are who sees one's contact, the gift that unlocks one's zone and the WeChat
 * ID (MobileShowConfigActivity, BindWechatActivity), the sex, the voice signature
 * (signatureDto: voiceUrl, seconds), the type (definition, one of Store.definitions) and the
 * video wall (video; "" removes it). Unlocking a woman's zone with her gift
 * charges its price in diamonds, credits her charm and is kept in Store.zoneUnlocks (the profile
 * reply's nanid / nvid). What one call writes, the next reads back.
 */
package appserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SettingsRoutes {
    /** APP_USERSETTING type → the profile key it flips (PrivateSettingActivity's switches). */
    private static final Map<String, String> PRIVACY = Map.of("1", "hiddenGuardMe", "2", "hiddenMyGuard", "5", "hiddenRank");
    /** APP_saveMessagePrice type → profile key and the Store.priceOptions list it is picked from. */
    private static final String[][] PRICES = {{"1", "messagePrice", "messagePriceList"}, {"2", "voicePrice", "voicePriceList"}, {"3", "videoPrice", "videoPriceList"}};

    /** List endpoint, save endpoint, the Store.profileChoices list (id, value; also the profile key the value is kept under) and the param the id comes in. */
    private static final String[][] CHOICES = {{"APP_getShengao", "APP_upshengao", "shengao", "shengao"},
            {"APP_getTizhong", "APP_uptizhong", "tizhong", "tizhong"}, {"APP_getNianShouRu", "APP_upnianshouru", "nianshouru", "nianshouru"}};
    /** The photo wall holds at most this many pictures (EditDataActivity's grid). */
    private static final int MAX_PHOTOS = 6;

    private SettingsRoutes() {
    }

    static void register(AppServer server) {
        server.route("APP_appshezhi_liwu", req -> setProfile(req, "giftfunction", "leixing", "1", "2"));
        server.route("SET_ANONYMOUS", req -> setProfile(req, "anonymous", "state", "0", "1"));
        server.route("APP_UPDATE_STEALTH", req -> setProfile(req, "isStealth", "isStealth", "1", "2"));
        server.route("APP_USERSETTING_GET", SettingsRoutes::privacy);
        server.route("APP_USERSETTING", SettingsRoutes::flipPrivacy);
        server.route("APP_AREA_UPDATE", SettingsRoutes::area);
        server.route("APP_WRITEOFF", SettingsRoutes::writeOff);
        server.route("APP_priceSetting", SettingsRoutes::prices);
        server.route("APP_saveMessagePrice", SettingsRoutes::savePrice);
        server.route("App_updateMessageStatus", SettingsRoutes::flipCallStatus);
        server.route("APP_YOUTH_MODE_OPEN", SettingsRoutes::youthOpen);
        server.route("APP_YOUTH_MODE_CLOSE", SettingsRoutes::youthClose);
        server.route("APP_savezhifu", SettingsRoutes::payPassword);
        server.route("APP_appshezhi_yijian", SettingsRoutes::feedback);
        server.route("APP_helplist", SettingsRoutes::help);
        server.route("APP_AUTH_LIST", SettingsRoutes::auths);
        server.route("APP_carAuth", req -> submitAuth(req, "CAR_AUTH", "carBrand", "image", "image2"));
        server.route("APP_eduAuth", req -> submitAuth(req, "EDU_AUTH", "school", "education", "image", "image2"));
        server.route("APP_houseAuth", req -> submitAuth(req, "HOUSE_AUTH", "image", "image2"));
        server.route("APP_REALAUTH", SettingsRoutes::realPerson);
        server.route("APP_renzheng_save", SettingsRoutes::realName);
        server.route("APP_upnick", req -> setText(req, "nick", "nick"));
        server.route("APP_upmysign", req -> setText(req, "mysign", "mysign"));
        server.route("APP_saveshipin", SettingsRoutes::saveVideo);
        server.route("APP_yaoqing", SettingsRoutes::invite);
        server.route("APP_tuandui", SettingsRoutes::team);
        server.route("APP_INVITE1", req -> inviteIncome(req, true));
        server.route("APP_INVITE2", req -> inviteIncome(req, false));
        server.route("APP_INVITE3", SettingsRoutes::inviteRank);
        server.route("INVITE_INFO", SettingsRoutes::inviteInfo);
        for (String[] c : CHOICES) {
            server.route(c[0], req -> Reply.ok(req.store.profileChoices.get(c[2])));
            server.route(c[1], req -> setChoice(req, c[2], c[3]));
        }
        server.route("APP_getZhiYe", req -> Reply.ok(req.store.profileChoices.get("zhiye")));
        server.route("APP_upzhiye", SettingsRoutes::setJob);
        server.route("APP_upbirthday", SettingsRoutes::setBirthday);
        server.route("APP_saveaddress", SettingsRoutes::setAddress);
        server.route("APP_UPPIC_NEW", req -> setText(req, "pic", "image"));
        server.route("APP_upxingxiang", SettingsRoutes::setPhotos);
        server.route("APP_delxxpic", SettingsRoutes::deletePhoto);
        server.route("APP_SHOW_MOBILE_RULE", SettingsRoutes::contactRule);
        server.route("APP_ADD_UNLOCK_ZONE_GIFT", SettingsRoutes::unlockGift);
        server.route("APP_UNLOCK_ZONE_GIFT", SettingsRoutes::zoneGift);
        server.route("APP_UNLOCK_ZONE", SettingsRoutes::unlockZone);
        server.route("APP_BIND_WECHAT", req -> setText(req, "wechatNum", "wechatNum"));
        server.route("APP_upsex", req -> setProfile(req, "sex", "sex", "1", "2"));
        server.route("APP_voiceSignature", SettingsRoutes::voiceSignature);
        server.route("APP_UPDATE_SM", SettingsRoutes::setDefinition);
        server.route("APP_MODIFY_VIDEO_WALL", SettingsRoutes::setVideoWall);
        for (String name : new String[]{"APP_lianxiwomen", "APP_PLATFORMCONDUCTSTANDARD", "APP_LIVESERVICEAGREEMENT",
                "APP_LIVEMANAGEMENTSTANDARD", "APP_yonghuxieyi", "APP_yinsixieyi", "APP_WMAGREEMENT",
                "APP_CHARMGREEMENT", "APP_INVITEGREEMENT", "APP_AUTHAGREEMENT", "APP_renzheng_getShipin", "APP_renzheng_getShiming"}) {
            server.route(name, req -> Reply.ok(req.store.texts.get(req.name)));
        }
    }

    /** Stores param (one of the allowed values) under the profile key. */
    static Reply setProfile(Request req, String key, String param, String... allowed) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        String value = req.param(param, "");
        if (!List.of(allowed).contains(value)) return Reply.error(1, "参数错误");
        synchronized (req.store) {
            user.profile.put(key, Long.parseLong(value));
        }
        req.store.save();
        return Reply.ok("设置成功", value);
    }

    /** Stores the non-blank text param under the profile key (nickname, signature). */
    static Reply setText(Request req, String key, String param) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        String text = req.param(param, "").trim();
        if (text.isEmpty()) return Reply.error(1, "内容不能为空");
        synchronized (req.store) {
            user.profile.put(key, text);
        }
        req.store.save();
        return Reply.ok("修改成功", text);
    }

    static Reply privacy(Request req) {
        User user = req.user();
        return user == null ? Reply.tokenInvalid() : Reply.ok(privacyOf(user));
    }

    static Map<String, Object> privacyOf(User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (String key : new String[]{"hiddenGuardMe", "hiddenMyGuard", "hiddenArea", "hiddenRank"}) {
            data.put(key, String.valueOf(user.profile.getOrDefault(key, key.equals("hiddenArea") ? "1" : "0")));
        }
        return data;
    }

    static Reply flipPrivacy(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        String key = PRIVACY.get(req.param("type", ""));
        if (key == null) return Reply.error(1, "参数错误");
        synchronized (req.store) {
            user.profile.put(key, "1".equals(privacyOf(user).get(key)) ? "0" : "1");
        }
        req.store.save();
        return Reply.ok(privacyOf(user));
    }

    /** Location shown: 1 exact, 2 vague, 3 off. */
    static Reply area(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        String value = req.param("value", "");
        if (!List.of("1", "2", "3").contains(value)) return Reply.error(1, "参数错误");
        synchronized (req.store) {
            user.profile.put("hiddenArea", value);
        }
        req.store.save();
        return Reply.ok(privacyOf(user));
    }

    /** Deletes the account: its login, token and profile are gone. */
    static Reply writeOff(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        synchronized (req.store) {
            req.store.users.remove(user);
        }
        req.store.save();
        return Reply.ok("注销成功", null);
    }

    /** The user's prices and switches, the choices (Store.priceOptions) and the explanation. */
    static Reply prices(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        Map<String, Object> mine = new LinkedHashMap<>();
        for (String[] p : PRICES) mine.put(p[1], String.valueOf(user.profile.getOrDefault(p[1], "0")));
        mine.put("voiceStatus", user.profile.getOrDefault("voiceStatus", 1L));
        mine.put("videoStatus", user.profile.getOrDefault("videoStatus", 1L));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("explain", req.store.texts.getOrDefault("priceExplain", Map.of()).get("text"));
        data.put("user", mine);
        data.put("priceList", req.store.priceOptions);
        return Reply.ok(data);
    }

    /** Sets one price; only a price among that type's choices is taken. */
    static Reply savePrice(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        for (String[] p : PRICES) {
            if (!p[0].equals(req.param("type", ""))) continue;
            String price = req.param("price", "");
            for (Map<String, Object> option : req.store.priceOptions.getOrDefault(p[2], List.of())) {
                if (price.equals(String.valueOf(option.get("price")))) {
                    synchronized (req.store) {
                        user.profile.put(p[1], price);
                    }
                    req.store.save();
                    return Reply.ok(price);
                }
            }
            return Reply.error(9009, "该价格不可选");
        }
        return Reply.error(1, "参数错误");
    }

    /** Turns paid voice (type 1) or video (type 2) calls on or off. */
    static Reply flipCallStatus(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        String key = "1".equals(req.param("type")) ? "voiceStatus" : "2".equals(req.param("type")) ? "videoStatus" : null;
        if (key == null) return Reply.error(1, "参数错误");
        synchronized (req.store) {
            user.profile.put(key, HomeRoutes.text(user.profile.getOrDefault(key, 1L)).equals("1") ? 0L : 1L);
        }
        req.store.save();
        return Reply.ok(null);
    }

    /** Youth mode on with a password (MD5 twice, as set and confirmed). */
    static Reply youthOpen(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        String pass = req.param("pass", "");
        if (pass.isEmpty() || !pass.equals(req.param("pass1"))) return Reply.error(1, "两次密码不一致");
        synchronized (req.store) {
            user.profile.put("youngMode", "1");
            user.profile.put("youngPass", pass.toLowerCase());
        }
        req.store.save();
        return Reply.ok("青少年模式已开启", null);
    }

    /** Youth mode off, only with the password it was turned on with. */
    static Reply youthClose(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        if (!req.param("pass", "").equalsIgnoreCase(String.valueOf(user.profile.get("youngPass")))) {
            return Reply.error(1, "密码错误");
        }
        synchronized (req.store) {
            user.profile.put("youngMode", "0");
            user.profile.remove("youngPass");
        }
        req.store.save();
        return Reply.ok("青少年模式已关闭", null);
    }

    static Reply payPassword(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        String password = req.param("password", "");
        if (password.isEmpty()) return Reply.error(1, "请输入密码");
        synchronized (req.store) {
            user.profile.put("payPassword", Store.md5(password));
        }
        req.store.save();
        return Reply.ok("设置成功", null);
    }

    /** Keeps the text and the pictures sent with it (in Store.uploads, as APP_UPLOAD_FILE does). */
    static Reply feedback(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        String text = req.param("neirong", "");
        if (text.trim().isEmpty()) return Reply.error(1, "请输入反馈内容");
        List<String> images = new ArrayList<>();
        synchronized (req.store) {
            for (Request.Upload file : req.files.values()) {
                String name = "feedback/" + user.id + "_" + req.store.feedback.size() + "_" + file.fileName;
                req.store.uploads.put(name, java.util.Base64.getEncoder().encodeToString(file.bytes));
                images.add(name);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", user.id);
            row.put("neirong", text);
            row.put("images", images);
            row.put("createtime", System.currentTimeMillis());
            req.store.feedback.add(row);
        }
        req.store.save();
        return Reply.ok("提交成功", null);
    }

    /** Help articles of a type, or those whose title holds `title`. */
    static Reply help(Request req) {
        String type = req.param("type", "");
        String title = req.param("title", "");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> article : req.store.helpArticles) {
            if (!type.isEmpty() && !type.equals(HomeRoutes.text(article.get("type")))) continue;
            if (!title.isEmpty() && !HomeRoutes.text(article.get("title")).contains(title)) continue;
            found.add(article);
        }
        return Reply.ok(found);
    }

    /** Each kind of Store.authKinds with the user's state: 0 none, 1 in review (as submitted), 2 passed. */
    static Reply auths(Request req) {
        User user = req.user();
        return user == null ? Reply.tokenInvalid() : Reply.ok(Map.of("list", authList(req.store, user)));
    }

    /** The rows of APP_AUTH_LIST; APP_getMessage carries them too (userAuthDtoList). */
    static List<Map<String, Object>> authList(Store store, User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> kind : store.authKinds) {
            Map<String, Object> row = new LinkedHashMap<>(kind);
            Map<String, Object> sent = authOf(store, user, HomeRoutes.text(kind.get("authNameEn")));
            row.put("status", sent == null ? 0L : sent.get("status"));
            list.add(row);
        }
        return list;
    }

    static Map<String, Object> authOf(Store store, User user, String kind) {
        for (Map<String, Object> a : store.auths) {
            if (((Number) a.get("userId")).longValue() == user.id && kind.equals(a.get("kind"))) return a;
        }
        return null;
    }

    /** Records a verification as in review, with the fields sent (all required). */
    static Reply submitAuth(Request req, String kind, String... fields) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", user.id);
        row.put("kind", kind);
        row.put("status", 1L);
        for (String field : fields) {
            if (req.param(field, "").isEmpty()) return Reply.error(1, "请填写完整资料");
            row.put(field, req.param(field));
        }
        synchronized (req.store) {
            Map<String, Object> old = authOf(req.store, user, kind);
            if (old != null && ((Number) old.get("status")).longValue() == 2) return Reply.error(1, "已认证");
            req.store.auths.remove(old);
            req.store.auths.add(row);
        }
        req.store.save();
        return Reply.ok("提交成功，等待审核", null);
    }

    /** The verification video (multipart part "image") is kept and the real-person check goes into review; the profile's video state (shipinstate) is 1, in review. */
    static Reply saveVideo(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        Request.Upload file = req.files.get("image");
        if (file == null || file.bytes.length == 0) return Reply.error(1, "请先录制视频");
        synchronized (req.store) {
            String name = "video/" + user.id + "_" + (req.store.uploads.size() + 1) + "_" + file.fileName;
            req.store.uploads.put(name, java.util.Base64.getEncoder().encodeToString(file.bytes));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", user.id);
            row.put("kind", "REAL_AUTH");
            row.put("status", 1L);
            row.put("video", name);
            req.store.auths.remove(authOf(req.store, user, "REAL_AUTH"));
            req.store.auths.add(row);
            user.profile.put("shipinstate", "1");
        }
        req.store.save();
        return Reply.ok("提交成功，等待审核", null);
    }

    static String inviteCode(User user) {
        String code = HomeRoutes.text(user.profile.get("invitationcode"));
        return code.isEmpty() ? HomeRoutes.text(user.profile.get("usercode")) : code;
    }

    static List<User> invited(Store store, User user) {
        List<User> team = new ArrayList<>();
        for (User u : store.users) {
            if (HomeRoutes.text(u.profile.get("inviter")).equals(String.valueOf(user.id))) team.add(u);
        }
        return team;
    }

    /** The user's code, the rules, how many registered with it and the reward (inviteReward each). */
    static Reply invite(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        int count = invited(req.store, user).size();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("yaoqingma", inviteCode(user));
        data.put("huodongguize", req.store.texts.getOrDefault("APP_INVITEGREEMENT", Map.of()).get("invitegreement"));
        data.put("count", count);
        data.put("jiangjin", count * MjMainRoutes.number(req.store.flag("inviteReward", "0")));
        data.putAll(req.store.inviteRates);
        return Reply.ok(data);
    }

    /** Those the user invited, 10 a page (pageNo from 1). */
    static Reply team(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (User u : HomeRoutes.page(invited(req.store, user), req.intParam("pageNo", 1), 10)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", u.id);
            row.put("userId", String.valueOf(u.id));
            row.put("nick", u.profile.get("nick"));
            row.put("pic", u.profile.get("pic"));
            row.put("sex", u.profile.get("sex"));
            row.put("sign", u.profile.get("mysign"));
            row.put("isReal", u.profile.get("isReal"));
            row.put("voiceSignature", u.profile.get("voiceSignature"));
            row.put("isVip", ((Map<?, ?>) u.profile.getOrDefault("vipMap", Map.of())).get("isVip"));
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    /**
     * What an invitee brought the inviter since the time given (ms; 0 for all) (Store.inviteRates):
     * rechargeInvite of the diamonds of the invitee's paid recharges plus giftInvite of the gift
     * money the invitee received.
     */
    static double inviteShare(Store store, User invitee, long since) {
        double recharged = 0;
        double gifts = 0;
        for (Map<String, Object> order : store.payOrders) {
            if (Boolean.TRUE.equals(order.get("paid")) && "recharge".equals(order.get("kind"))
                    && ((Number) order.get("userId")).longValue() == invitee.id
                    && ((Number) order.getOrDefault("paidtime", 0L)).longValue() >= since) {
                recharged += ((Number) order.get("diamonds")).doubleValue();
            }
        }
        for (Map<String, Object> gift : store.giftRecords) {
            if (((Number) gift.get("receiverId")).longValue() == invitee.id && ((Number) gift.get("createtime")).longValue() >= since) {
                gifts += ((Number) gift.get("money")).doubleValue();
            }
        }
        return recharged * ((Number) store.inviteRates.get("rechargeInvite")).doubleValue()
                + gifts * ((Number) store.inviteRates.get("giftInvite")).doubleValue();
    }

    static Map<String, Object> inviteeRow(Store store, User u) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userid", String.valueOf(u.id));
        row.put("nick", u.profile.get("nick"));
        row.put("pic", u.profile.get("pic"));
        row.put("supermoney", PayRoutes.text(inviteShare(store, u, 0)));
        return row;
    }

    /** The user's invitees with what each brought: all of them, or (income) those who brought something. */
    static Reply inviteIncome(Request req, boolean income) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (req.store) {
            for (User u : invited(req.store, user)) {
                if (!income || inviteShare(req.store, u, 0) > 0) rows.add(inviteeRow(req.store, u));
            }
        }
        return Reply.ok(rows);
    }

    /** Inviters by what their invitees brought, most first (those who brought nothing left out). */
    static Reply inviteRank(Request req) {
        if (req.user() == null) return Reply.tokenInvalid();
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (req.store) {
            for (User inviter : req.store.users) {
                double total = 0;
                for (User u : invited(req.store, inviter)) total += inviteShare(req.store, u, 0);
                if (total <= 0) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("money", total);
                row.put("appUser", Map.of("nick", HomeRoutes.text(inviter.profile.get("nick")), "pic", HomeRoutes.text(inviter.profile.get("pic"))));
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Double.compare((Double) b.get("money"), (Double) a.get("money")));
        for (Map<String, Object> row : rows) row.put("money", PayRoutes.text((Double) row.get("money")));
        return Reply.ok(rows);
    }

    private static Reply saveProfile(Request req, User user, String key, Object value, String msg) {
        synchronized (req.store) {
            user.profile.put(key, value);
        }
        req.store.save();
        return Reply.ok(msg, value);
    }

    /**
     * Who sees one's contact (MobileShowConfigActivity): isLookMobile and isLookWechat 1 shown, 2
     * hidden; intimacyLook, the intimacy from which it is shown. Others read them as userSetting.
     */
    static Reply contactRule(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        int intimacy = req.intParam("intimacyLook", -1);
        if (intimacy < 0) return Reply.error(1, "请输入亲密度");
        synchronized (req.store) {
            for (String key : new String[]{"isLookMobile", "isLookWechat"}) {
                if (!List.of("1", "2").contains(req.param(key, ""))) return Reply.error(1, "参数错误");
                user.profile.put(key, (long) req.intParam(key, 1));
            }
        }
        return saveProfile(req, user, "intimacyLook", (long) intimacy, "保存成功");
    }

    /** Param giftId, a gift of the catalogue: the gift that unlocks one's zone (profile unlockGiftId). */
    static Reply unlockGift(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        for (Map<String, Object> gift : req.store.gifts) {
            if (HomeRoutes.text(gift.get("id")).equals(req.param("giftId", ""))) return saveProfile(req, user, "unlockGiftId", gift.get("id"), "保存成功");
        }
        return Reply.error(1, "礼物不存在");
    }

    /** The woman of the two (the asker, else otherId): whose zone is unlocked. */
    private static User zoneOwner(Request req, User me) {
        return HomeRoutes.text(me.profile.get("sex")).equals("2") ? me : req.store.findUserById(req.intParam("otherId", -1));
    }

    /** otherId: the gift the zone owner set (APP_ADD_UNLOCK_ZONE_GIFT), as the catalogue holds it. */
    static Reply zoneGift(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        User owner = zoneOwner(req, me);
        if (owner == null) return Reply.error(1, "用户不存在");
        for (Map<String, Object> gift : req.store.gifts) {
            if (HomeRoutes.text(gift.get("id")).equals(HomeRoutes.text(owner.profile.get("unlockGiftId")))) return Reply.ok(gift);
        }
        return Reply.error(1, "对方未设置解锁礼物");
    }

    /** otherId, giftId: the asker pays the gift in diamonds (1002 when too few), otherId gets it as charm, the zone is unlocked. */
    static Reply unlockZone(Request req) {
        User me = req.user();
        if (me == null) return Reply.tokenInvalid();
        User other = req.store.findUserById(req.intParam("otherId", -1));
        Map<String, Object> gift = null;
        for (Map<String, Object> g : req.store.gifts) if (HomeRoutes.text(g.get("id")).equals(req.param("giftId", ""))) gift = g;
        if (other == null || gift == null) return Reply.error(1, "礼物不存在");
        double price = ((Number) gift.get("goldmoney")).doubleValue();
        if (!req.store.charge(me, "diamonds", price, "解锁空间")) return Reply.error(Reply.PAYMENT_REQUIRED, "钻石不足，请充值");
        req.store.credit(other, "charmvalue", price, "收到" + gift.get("giftname"));
        synchronized (req.store) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", me.id);
            row.put("otherId", other.id);
            row.put("giftId", gift.get("id"));
            row.put("createtime", System.currentTimeMillis());
            req.store.zoneUnlocks.add(row);
        }
        req.store.save();
        return Reply.ok("解锁成功", null);
    }

    /** Param (an id of the choices list): its value text becomes the profile field. */
    static Reply setChoice(Request req, String list, String param) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        for (Map<String, Object> choice : req.store.profileChoices.getOrDefault(list, List.of())) {
            if (HomeRoutes.text(choice.get("id")).equals(req.param(param, ""))) return saveProfile(req, user, list, choice.get("value"), "修改成功");
        }
        return Reply.error(1, "请选择");
    }

    /** zhiyecode, a code of some group's zhiyeList: its name becomes zhiyename. */
    static Reply setJob(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        for (Map<String, Object> group : req.store.profileChoices.getOrDefault("zhiye", List.of())) {
            for (Object job : (List<?>) group.get("zhiyeList")) {
                Map<?, ?> j = (Map<?, ?>) job;
                if (HomeRoutes.text(j.get("code")).equals(req.param("zhiyecode", ""))) return saveProfile(req, user, "zhiyename", j.get("name"), "修改成功");
            }
        }
        return Reply.error(1, "请选择职业");
    }

    /** A yyyy-MM-dd date not after today. */
    static Reply setBirthday(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        try {
            java.time.LocalDate day = java.time.LocalDate.parse(req.param("birthday", ""));
            if (day.isAfter(java.time.LocalDate.now())) return Reply.error(1, "生日不能晚于今天");
            return saveProfile(req, user, "birthday", day.toString(), "修改成功");
        } catch (java.time.format.DateTimeParseException e) {
            return Reply.error(1, "请选择生日");
        }
    }

    /** Params voiceUrl (an uploaded file) and seconds: the user's voice signature, as the profiles show it. */
    static Reply voiceSignature(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        if (req.param("voiceUrl", "").isEmpty()) return Reply.error(1, "请录制语音");
        Map<String, Object> voice = new LinkedHashMap<>();
        voice.put("voiceUrl", req.param("voiceUrl"));
        voice.put("seconds", (long) req.intParam("seconds", 0));
        return saveProfile(req, user, "signatureDto", voice, "保存成功");
    }

    /** Param definition: one of Store.definitions. */
    static Reply setDefinition(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        String value = req.param("definition", "");
        if (!req.store.definitions.contains(value)) return Reply.error(1, "参数错误");
        return saveProfile(req, user, "definition", value, "修改成功");
    }

    /** Param video: the URL of an uploaded video shown on the profile, or "" to remove it; videostate 1 either way, as the app keeps it. */
    static Reply setVideoWall(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        String video = req.param("video", "");
        synchronized (req.store) {
            user.profile.put("videostate", 1L);
        }
        return saveProfile(req, user, "video", video, video.isEmpty() ? "删除成功" : "修改成功");
    }

    /** provinceid, cityid (and areaId when the city has areas) of Store.cities: the city and area names become the address. */
    static Reply setAddress(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        for (Map<String, Object> province : req.store.cities) {
            if (!HomeRoutes.text(province.get("provinceid")).equals(req.param("provinceid", ""))) continue;
            for (Object c : (List<?>) province.get("citiesList")) {
                Map<?, ?> city = (Map<?, ?>) c;
                if (!HomeRoutes.text(city.get("cityid")).equals(req.param("cityid", ""))) continue;
                List<?> areas = (List<?>) city.get("areaList");
                if (areas == null || areas.isEmpty()) return saveProfile(req, user, "address", city.get("city"), "修改成功");
                for (Object a : areas) {
                    Map<?, ?> area = (Map<?, ?>) a;
                    if (HomeRoutes.text(area.get("id")).equals(req.param("areaId", ""))) {
                        return saveProfile(req, user, "address", HomeRoutes.text(city.get("city")) + area.get("name"), "修改成功");
                    }
                }
            }
        }
        return Reply.error(1, "请选择城市");
    }

    /** pic: the whole photo wall, comma-separated (at most MAX_PHOTOS); answers the list kept. */
    static Reply setPhotos(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        List<String> pics = new ArrayList<>();
        for (String pic : req.param("pic", "").split(",")) {
            if (!pic.trim().isEmpty() && !pics.contains(pic.trim())) pics.add(pic.trim());
        }
        if (pics.isEmpty()) return Reply.error(1, "请选择照片");
        if (pics.size() > MAX_PHOTOS) return Reply.error(1, "最多上传" + MAX_PHOTOS + "张照片");
        return saveProfile(req, user, "xingxiang", String.join(",", pics), "上传成功");
    }

    /** pic: one picture taken off the photo wall. */
    static Reply deletePhoto(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        List<String> pics = new ArrayList<>(List.of(HomeRoutes.text(user.profile.get("xingxiang")).split(",")));
        if (!pics.remove(req.param("pic", ""))) return Reply.error(1, "照片不存在");
        return saveProfile(req, user, "xingxiang", String.join(",", pics), "删除成功");
    }

    /** The portrait (image) and the camera shot (realPic): the real-person check goes into review and the profile's isReal is 1 (2 passed, 3 failed). */
    static Reply realPerson(Request req) {
        Reply reply = submitAuth(req, "REAL_AUTH", "realPic", "image");
        if (reply.code == Reply.OK) saveProfile(req, req.user(), "isReal", 1L, reply.msg);
        return reply;
    }

    /** ID-card check: name, an 18-character ID number whose check digit fits, both sides of the card (files, kept). */
    static Reply realName(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        String id = req.param("idcard", "").trim().toUpperCase();
        if (req.param("xingming", "").trim().isEmpty()) return Reply.error(1, "请输入姓名");
        if (!idCardValid(id)) return Reply.error(1, "身份证号有误");
        Request.Upload front = req.files.get("zhengimg");
        Request.Upload back = req.files.get("fanimg");
        if (front == null || back == null) return Reply.error(1, "请上传身份证正反面");
        Map<String, Object> row = new LinkedHashMap<>();
        synchronized (req.store) {
            Map<String, Object> old = authOf(req.store, user, "REAL_NAME_AUTH");
            if (old != null && ((Number) old.get("status")).longValue() == 2) return Reply.error(1, "已认证");
            row.put("userId", user.id);
            row.put("kind", "REAL_NAME_AUTH");
            row.put("status", 1L);
            row.put("xingming", req.param("xingming").trim());
            row.put("idcard", id);
            for (Request.Upload side : new Request.Upload[]{front, back}) {
                String name = "idcard/" + user.id + "_" + (req.store.uploads.size() + 1) + "_" + side.fileName;
                req.store.uploads.put(name, java.util.Base64.getEncoder().encodeToString(side.bytes));
                row.put(side == front ? "zhengimg" : "fanimg", name);
            }
            req.store.auths.remove(old);
            req.store.auths.add(row);
        }
        req.store.save();
        return Reply.ok("提交成功，等待审核", null);
    }

    /** 17 digits and a check digit (GB 11643: weights 2^(17-i) mod 11, "10X98765432"). */
    static boolean idCardValid(String id) {
        if (!id.matches("\\d{17}[0-9X]")) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    /**
     * The invite page of the team: what the invitees brought today and in all, the rates (in %),
     * and the invitees of sex (1 men, whose recharges count; 2 women, whose gift income counts),
     * or the one whose usercode is given, 10 a page (pageno from 1); the email and bindings of the
     * circle invite records, and the invite links.
     */
    static Reply inviteInfo(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        long today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        String search = req.param("usercode", "").trim();
        double todayIncome = 0;
        double totalIncome = 0;
        List<User> shown = new ArrayList<>();
        synchronized (req.store) {
            for (User u : invited(req.store, user)) {
                todayIncome += inviteShare(req.store, u, today);
                totalIncome += inviteShare(req.store, u, 0);
                if (!HomeRoutes.text(u.profile.get("sex")).equals(req.param("sex", ""))) continue;
                if (search.isEmpty() || search.equals(HomeRoutes.text(u.profile.get("usercode")))) shown.add(u);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (User u : HomeRoutes.page(shown, req.intParam("pageno", 1), 10)) rows.add(inviteeRow(req.store, u));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ruleTxt", req.store.texts.getOrDefault("APP_INVITEGREEMENT", Map.of()).get("invitegreement"));
            data.put("todayIncome", PayRoutes.text(todayIncome));
            data.put("totalIncome", PayRoutes.text(totalIncome));
            data.put("isLookDivided", 1);
            data.put("bindAuth", MjMainRoutes.number(user.profile.get("bindAuth")));
            data.put("fromsAuth", MjMainRoutes.number(user.profile.get("fromsAuth")));
            data.put("email", user.profile.get("email"));
            String link = "http://" + req.serverAddress + "/invite?code=" + inviteCode(user);
            data.put("inviteUrlNv", link + "&sex=2");
            data.put("inviteUrlNan", link + "&sex=1");
            data.put("divideChong", PayRoutes.text(((Number) req.store.inviteRates.get("rechargeInvite")).doubleValue() * 100));
            data.put("girlsDividedOne", PayRoutes.text(((Number) req.store.inviteRates.get("giftInvite")).doubleValue() * 100));
            data.put("list", rows);
            return Reply.ok(data);
        }
    }
}
