/*
 * Server replacement (a stand-in for the app's backend, which is not available): the server's
 * stored data. It lives in memory as plain maps and lists, starts from the seed resource
 * appserver/seed.json (or from the data file, when one is set and exists), and is written back
 * to that file after each change (save()). What one call writes, the next call reads back.
 * Each area adds its own fields here, next to the ones below.
 */
package appserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class Store {
    /** Whole numbers stay whole (Long) in the plain maps, so 0 goes back out as 0, not 0.0. */
    static final Gson GSON = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .serializeNulls()
            .create();

    /** Server switches: "store" is the flag app_load_url returns ("1" or "0"). */
    public Map<String, Object> flags = new LinkedHashMap<>();
    /** The system config object GET_SYSTEM_CONFIG_ALL returns, keyed as the app's bean. */
    public Map<String, Object> systemConfig = new LinkedHashMap<>();
    /** Profile fields a new account starts with (copied by addUser). */
    public Map<String, Object> newUserProfile = new LinkedHashMap<>();
    public List<User> users = new ArrayList<>();
    /** Config values GET_SYSTEM_CONFIG returns by key (e.g. banner_config, a JSON array text). */
    public Map<String, Object> configs = new LinkedHashMap<>();
    /** Posts, oldest first: the HotDynamicBean keys, userid of the author, likes (user ids). */
    public List<Map<String, Object>> posts = new ArrayList<>();
    /** Comments on posts: id, dongtaiId, userId, neirong, createtime, likes, replies (userId, neirong, createtime). */
    public List<Map<String, Object>> comments = new ArrayList<>();
    public long lastCommentId;
    /** Destiny pool notes: id, userId (writer), message, image, type. */
    public List<Map<String, Object>> poolNotes = new ArrayList<>();
    /** Couples the destiny pool made: userId (who caught), otherId (the note's writer), noteId. */
    public List<Map<String, Object>> couples = new ArrayList<>();
    public long lastUserId;
    /** Codes "sent" by SMS, by phone (there is no SMS here); one use each. */
    public Map<String, String> codes = new LinkedHashMap<>();
    /** The text of the last captcha image (APP_vercode). */
    public String captcha = "";
    /** Third-party accounts bound to a phone: "thirdType:thirdToken" → loginname. */
    public Map<String, String> thirdAccounts = new LinkedHashMap<>();
    /** Random nicknames GET_RAND_NICK picks from, by sex ("1", "2"). */
    public Map<String, List<String>> nicknames = new LinkedHashMap<>();
    /** The profile types ("definition") APP_DEFINITION_LIST returns. */
    public List<String> definitions = new ArrayList<>();
    /** The entry fee LAUNCHER_PAY_CONFIG returns (keys as LauncherPayConfigBean). */
    public Map<String, Object> launcherPay = new LinkedHashMap<>();
    /** Entry-fee orders LAUNCHER_PAY opened: orderNo, userId, type, money. */
    public List<Map<String, Object>> orders = new ArrayList<>();
    /** Files sent to APP_UPLOAD_FILE: name (prefix + file name) to Base64 bytes. */
    public Map<String, String> uploads = new LinkedHashMap<>();
    /** Web pages by endpoint name (HTML_USER_AGREEMENT, ...). */
    public Map<String, String> pages = new LinkedHashMap<>();
    /** The newest app release (APP_appversion): verint, vername, content, force (1 = must update), url, urlnew, sex (who gets it: 1 men, 2 women, 3 all). */
    public Map<String, Object> appVersion = new LinkedHashMap<>();
    /** Follows (APP_appguanzhuandfensi): userId follows followId, since createtime (ms). */
    public List<Map<String, Object>> follows = new ArrayList<>();
    // mine tab settings (SettingsRoutes)
    /** Feedback sent (APP_appshezhi_yijian): userId, neirong, images (names in uploads), createtime. */
    public List<Map<String, Object>> feedback = new ArrayList<>();
    /** Help articles (APP_helplist): type, title, content. */
    public List<Map<String, Object>> helpArticles = new ArrayList<>();
    /** Texts by endpoint name (rules, agreements, contact): the data object each returns. */
    public Map<String, Map<String, Object>> texts = new LinkedHashMap<>();
    /** Paid-chat price choices (APP_priceSetting): messagePriceList, voicePriceList, videoPriceList of {price, surfaceName}. */
    public Map<String, List<Map<String, Object>>> priceOptions = new LinkedHashMap<>();
    /** Verification kinds APP_AUTH_LIST lists: authNameEn, authName, logo. */
    public List<Map<String, Object>> authKinds = new ArrayList<>();
    /** Verifications sent: userId, kind (authNameEn), status (1 in review, 2 passed, 3 failed), the fields sent. */
    public List<Map<String, Object>> auths = new ArrayList<>();
    // Articles (ArticleRoutes)
    /** The labels an article is published under (APP_ARTICLE_LABEL_LIST). */
    public List<String> articleLabels = new ArrayList<>();
    /** Articles: id, userId, headline, describe, content, image1, articleType, createTime, likes (user ids), browseCount. */
    public List<Map<String, Object>> articles = new ArrayList<>();
    /** Comments on articles: id, articleId, userId, content, parentId, superId, createTime, likes (user ids). */
    public List<Map<String, Object>> articleComments = new ArrayList<>();
    /** Companion zone posts (PostRoutes): userId (writer), otherId (the partner), message, image, createtime. */
    public List<Map<String, Object>> zonePosts = new ArrayList<>();
    // circles (CircleRoutes)
    /** Circles: the CircleBean keys and members (userId, role 2 owner / 1 member, state, joinTime). */
    public List<Map<String, Object>> circles = new ArrayList<>();
    /** Circle posts: the CircleDynamicBean keys, userId of the author, likes (user ids). */
    public List<Map<String, Object>> circlePosts = new ArrayList<>();
    /** Comments on circle posts: id, trendsId, userId, content, image, replyTo (a comment id), createTime. */
    public List<Map<String, Object>> circleComments = new ArrayList<>();
    /** Circle visits, oldest first: userId opened the circle groupId. */
    public List<Map<String, Object>> circleVisits = new ArrayList<>();
    /** The tags a circle can be filed under (CIRCLE_TAGS). */
    public List<String> circleTags = new ArrayList<>();
    public long lastCircleId;
    public long lastCirclePostId;
    public long lastCircleCommentId;
    // people: remarks, blacklist, tags
    /** Remarks (APP_REMARK): userId's name for otherId, remark. */
    public List<Map<String, Object>> remarks = new ArrayList<>();
    /** Blocks (APP_applaheit_userlahei): userId blocked blockedId, since createtime (ms). */
    public List<Map<String, Object>> blacklist = new ArrayList<>();
    /** The tags one picks (APP_getBiaoqian), by group ("gexing" personality, "xingqu" interests): id, name. */
    public Map<String, List<Map<String, Object>>> tags = new LinkedHashMap<>();
    /** Provinces with their cities the search filter picks from (APP_SEARCH_CITH_LIST): province, provinceid, citiesList (city, cityid). */
    public List<Map<String, Object>> cities = new ArrayList<>();
    /** The notice wall (TV_WALL), oldest first: type 1 a gift (fromUserName, toUserName, giftPic), 2 a recharge (fromUserName, diamond). */
    public List<Map<String, Object>> tvWall = new ArrayList<>();
    /** Profile visits (OTHER_USER_BASE_INFO): userId viewed visitedId, last at createtime (ms). */
    public List<Map<String, Object>> visits = new ArrayList<>();
    /** Users whose posts userId hides (APP_noLookUdongtai): userId, otherId. */
    public List<Map<String, Object>> noLook = new ArrayList<>();
    /** Users userId is invisible to (APP_STEALTH): userId, otherId. */
    public List<Map<String, Object>> stealth = new ArrayList<>();
    // calls and matching
    /** Calls (CallRoutes): callId, payer, earner (user ids), video, asks (fee asks), paidMinutes, money (diamonds paid), seconds, ended. */
    public List<Map<String, Object>> calls = new ArrayList<>();
    /** One-key greeting entries (GreetingRoutes): OneKeyHiBean keys plus userId. */
    public List<Map<String, Object>> greetings = new ArrayList<>();
    /** Greeting combos: id, userId, ids (entry ids). */
    public List<Map<String, Object>> greetingGroups = new ArrayList<>();
    public long lastGreetingId;
    /** One-to-one match rooms (CallRoutes): roomId, userId, tengxuncode, pic, diamond, userSig, joinedBy. */
    public List<Map<String, Object>> rooms = new ArrayList<>();
    public long lastRoomId;
    /** Texts recorded before a destiny-pool release (APP_RECORD_CHAT): userId, otherId, type, content. */
    public List<Map<String, Object>> chatRecords = new ArrayList<>();
    // chat (ImRoutes, the IM service)
    /** IM messages, oldest first: seq, msgID, sender, userID (one-to-one receiver) or groupID, elemType, text, data, description, path, duration, cloudCustomData, timestamp (s), readBy (IM ids). */
    public List<Map<String, Object>> imMessages = new ArrayList<>();
    public long lastImSeq;
    /** IM group members (IM ids) by group id. */
    public Map<String, List<String>> imGroups = new LinkedHashMap<>();
    /** Per IM id, per conversation id: pinned (true/false) and deletedSeq (hidden up to that message). */
    public Map<String, Map<String, Map<String, Object>>> imConversationStates = new LinkedHashMap<>();
    /** Red packets: id, userId (sender), groupId, otherId (the one receiver of packetsType 2), content, num, price (diamonds), packetsType, playType, claims (userId, price, createTime). */
    public List<Map<String, Object>> redPacks = new ArrayList<>();
    public long lastRedPackId;
    /** Groups ("shops"): id, shortId, userId (owner), minGroupName, content, groupHeads, isMoney, nanMoney, nvMoney, noticeTitle, noticeContent, members (user ids), applies, noticeReadBy (user ids). */
    public List<Map<String, Object>> groups = new ArrayList<>();
    // Gifts, recharge and VIP (PayRoutes)
    /** The gift catalogue: IMGifsListDataBean.GiftListBean keys (id, giftname, goldmoney, shifouguizu 1 = noble gift, ...). */
    public List<Map<String, Object>> gifts = new ArrayList<>();
    /** The gift counts one may send: id, num, name. */
    public List<Map<String, Object>> giftNums = new ArrayList<>();
    /** Gifts users hold, by user id: gift id to count. */
    public Map<String, Map<String, Object>> knapsacks = new LinkedHashMap<>();
    /** Gifts sent: userId, receiverId, giftId, num, money, createtime. */
    public List<Map<String, Object>> giftRecords = new ArrayList<>();
    /** Recharge options: id, name, money (yuan), diamonds, give. */
    public List<Map<String, Object>> rechargeOptions = new ArrayList<>();
    /** VIP plans: id, num (months), price, priceDay (a day, yuan), strKey (tier: 普通会员, 高级会员), days. */
    public List<Map<String, Object>> vipPlans = new ArrayList<>();
    /** Orders: orderNo, userId, kind (recharge, vip, circle, guard, group), itemId, payType, money, diamonds (recharge), paid. */
    public List<Map<String, Object>> payOrders = new ArrayList<>();
    /** Mounts on sale: id, name, imgurl, svgaAddress, money (diamonds), day (days it lasts). */
    public List<Map<String, Object>> mounts = new ArrayList<>();
    /** Avatar frames on sale, keyed as mounts. */
    public List<Map<String, Object>> headwears = new ArrayList<>();
    /** Mounts and frames users bought: id, userId, type (1 mount, 2 frame), goodId, endtime (ms), state (1 worn, 2 not). */
    public List<Map<String, Object>> dressups = new ArrayList<>();
    /** The notice the recharge screen shows (GET_TOPUP_REMIND): isShow (1 shows it), content. */
    public Map<String, Object> topupRemind = new LinkedHashMap<>();
    // withdrawals, exchange, bills, nobility (PayRoutes)
    /** What each charge and credit wrote: userId, key (the balance), neirong, qianshu, leixing (1 in, 2 out), createtime (ms). */
    public List<Map<String, Object>> bills = new ArrayList<>();
    /** Withdrawal accounts by user id: aliname, aliphonenum, bankcardname, bankcard. */
    public Map<String, Map<String, Object>> payAccounts = new LinkedHashMap<>();
    /** Withdrawal amounts one may pick: id, money (yuan, from cash), gold (its worth in gold). */
    public List<Map<String, Object>> withdrawOptions = new ArrayList<>();
    /** Withdrawals asked for: userId, mode (1 card, 2 Alipay), account, money, status (0 in review, 1 paid out, 2 refused), createtime. */
    public List<Map<String, Object>> withdrawals = new ArrayList<>();
    /** Goods of the exchange mall: id, describe, image, goldCoin (the gold it costs), diamonds (the diamonds it gives). */
    public List<Map<String, Object>> exchangeGoods = new ArrayList<>();
    /** Exchanges made: userId, goodId, goldCoin, diamonds, image, createtime. */
    public List<Map<String, Object>> exchanges = new ArrayList<>();
    /** Noble ranks, lowest first: id, name, money (the diamonds one must have spent), xuanchuan (picture). */
    public List<Map<String, Object>> nobleTiers = new ArrayList<>();
    // Video wall and post actions (VideoWallRoutes, ReportRoutes)
    /** Reports sent (APP_addFeedback): userId, bjbid (the reported id), leixing (1 post, 2 room, 3 user, 4 family), feedbacktype (reason index), img, message, contact, createtime. */
    public List<Map<String, Object>> reports = new ArrayList<>();
    /** The effect file a beckon answers with (APP_beckoningGift, svgaaddress). */
    public String beckonEffect = "heart.svga";
    // mine tab: invites, profile fields, verifications, phone binding (SettingsRoutes)
    /** What an inviter gets (APP_yaoqing): rechargeInvite and giftInvite (shares of the invitees' recharges and gift income), subordinatereward (diamonds a sign-up). */
    public Map<String, Object> inviteRates = new LinkedHashMap<>();
    /** The choices of the profile editor: shengao, tizhong, nianshouru ({id, value}) and zhiye ({name, zhiyeList of {code, name}}). */
    public Map<String, List<Map<String, Object>>> profileChoices = new LinkedHashMap<>();
    // circles: sign-ins (CircleRoutes)
    /** Circle sign-ins: userId, groupId, date (yyyy-MM-dd), createTime, reward (diamonds). */
    public List<Map<String, Object>> circleSignIns = new ArrayList<>();
    /** City talents (CircleRoutes): CityTalentBean keys, id, userId (the author), groupId. */
    public List<Map<String, Object>> cityTalents = new ArrayList<>();
    public long lastCityTalentId;
    // tasks and levels (TaskRoutes)
    /** Tasks: id (the recordId the app claims by), kind (novice, daily, limited), taskCode, taskName, taskDesc, taskPic, jumpType, jumpUrl, conditionType, targetValue, rewardType (1 diamonds, else gold), rewardAmount. */
    public List<Map<String, Object>> tasks = new ArrayList<>();
    /** Rewards claimed: userId, taskId, day (the date for a daily task, else ""), createtime. */
    public List<Map<String, Object>> taskClaims = new ArrayList<>();
    /** The intimacy (gifts between two users) of intimacy level 1, 2, ... */
    public List<Long> intimacyLevels = new ArrayList<>();
    /** Diamonds one must have spent for wealth level 1, 2, ... */
    public List<Long> wealthLevels = new ArrayList<>();
    /** Goddess levels, highest first (type 1 to 4, LevelDetailActivity's tabs): type, name, score (charm received), functionInfos (title, description). */
    public List<Map<String, Object>> goddessLevels = new ArrayList<>();
    /** The goddess service rules (GSR_LIST, GoddessServiceRuleBean): serviceNumRules, otherStr. */
    public Map<String, Object> serviceRules = new LinkedHashMap<>();

    // Groups (GroupRoutes)
    /** The last id given to a request to join a group (Store.groups[].applies: id, userId, state 1 waiting, 2 agreed, 3 rejected). */
    public long lastGroupApplyId;
    // first recharge (PayRoutes)
    /** The first-recharge offer: id (the recharge option the app orders by), money, price, diamonds, give, payInfo (the pages that show it), rewards. */
    public Map<String, Object> firstRecharge = new LinkedHashMap<>();
    // say-hi greetings of the auto match (SayHiRoutes)
    /** Per user id: the saved greetings (GreetingBean: sayType 1 text, 2 image, 3 voice, content, size) and their review state (0 waiting, 1 passed, 2 refused). */
    public Map<String, Map<String, Object>> sayHi = new LinkedHashMap<>();
    // adventure red packet tasks and chat images (ImRoutes)
    /** The last id given to a task's media (Store.redPacks[].media: id, userId, img, video, videoTime, voice, voiceTime, state 1 waiting, 2 agreed, 3 refused). */
    public long lastRedPackMediaId;
    /** Images users saved for chat (CustomImageBean: id, url, type, width, height, state) with their userId. */
    public List<Map<String, Object>> customImages = new ArrayList<>();
    public long lastCustomImageId;
    /** Gifts users asked others for in chat (APP_WANT_GIFT_RECORD): userId, otherId, giftId, content, pic, createTime. */
    public List<Map<String, Object>> wantGifts = new ArrayList<>();
    // system and platform messages (UserRoutes)
    /** Notices the app lists: kind "system" (SystemMessageActivity) or "platform" (TerraceListActivity), userId (0: everyone), title, message, image, createtime (ms). */
    public List<Map<String, Object>> notices = new ArrayList<>();
    /** Snapshots of video calls (CallRoutes): userId, otherId (the other side's IM code), pic, createtime. */
    public List<Map<String, Object>> snapshots = new ArrayList<>();

    // mj one-to-one chat: common phrases, pick-up lines, zone unlocks (ImRoutes, SettingsRoutes)
    /** Common phrases: id, userId (0: a default one, shown to sex), sex, content. */
    public List<Map<String, Object>> expressions = new ArrayList<>();
    public long lastExpressionId;
    /** Pick-up lines (APP_PICK_UP, PickUpBean): id, content. */
    public List<Map<String, Object>> pickUpLines = new ArrayList<>();
    /** Zones unlocked with a gift (APP_UNLOCK_ZONE): userId (who paid), otherId, giftId, createtime. */
    public List<Map<String, Object>> zoneUnlocks = new ArrayList<>();
    // circle owner application, greeting, view count (CircleRoutes)
    /** Applications to own a circle (CIRCLE_MASTER_AUTH): userId, nick, platform, wechatNum, definition, video, videoCover, createTime. */
    public List<Map<String, Object>> circleApplications = new ArrayList<>();
    /** Per circle id: the owner's greeting (GreetingBean rows: sayType 2 image, content, size, groupId), the cover first. */
    public Map<String, List<Object>> circleGreetings = new LinkedHashMap<>();

    private transient Path file;

    /** The seed data alone, kept in memory only. */
    public static Store seeded() {
        InputStream in = Store.class.getResourceAsStream("/appserver/seed.json");
        if (in == null) throw new IllegalStateException("appserver/seed.json is not on the class path");
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, Store.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The data of the file if it exists, else the seed; saved to the file from then on. */
    public static Store load(Path file) {
        Store store;
        if (Files.isRegularFile(file)) {
            try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                store = GSON.fromJson(reader, Store.class);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        } else {
            store = seeded();
        }
        store.file = file;
        store.save();
        return store;
    }

    /** Writes the data to the file, when there is one. Handlers call it after a change. */
    public synchronized void save() {
        if (file == null) return;
        try {
            Path parent = file.toAbsolutePath().getParent();
            if (parent != null) Files.createDirectories(parent);
            Path tmp = file.resolveSibling(file.getFileName() + ".tmp");
            Files.writeString(tmp, GSON.toJson(this), StandardCharsets.UTF_8);
            Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public synchronized String flag(String key, String fallback) {
        Object value = flags.get(key);
        return value == null ? fallback : String.valueOf(value);
    }

    public synchronized void setFlag(String key, String value) {
        flags.put(key, value);
        save();
    }

    // ---- users ------------------------------------------------------------------------------

    public synchronized User findUserByLoginname(String loginname) {
        if (loginname == null || loginname.isEmpty()) return null;
        for (User u : users) if (loginname.equals(u.loginname) || loginname.equals(u.phone)) return u;
        return null;
    }

    public synchronized User findUserByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users) if (token.equals(u.token)) return u;
        return null;
    }

    public synchronized User findUserById(long id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    /** A new account with the next id and the newUserProfile fields; passwordMd5 may be "". */
    public synchronized User addUser(String phone, String passwordMd5) {
        User u = new User();
        u.id = ++lastUserId;
        u.loginname = phone;
        u.phone = phone;
        u.password = passwordMd5 == null ? "" : passwordMd5.toLowerCase();
        u.profile = GSON.fromJson(GSON.toJson(newUserProfile), LinkedHashMap.class);
        u.profile.put("id", u.id);
        u.profile.put("loginname", phone);
        u.profile.put("usercode", String.valueOf(u.id));
        u.profile.put("tengxuncode", String.valueOf(u.id));
        u.profile.put("createtime", String.valueOf(System.currentTimeMillis()));
        users.add(u);
        save();
        return u;
    }

    /** Starts a login: gives the user a new token, which ends the previous one. */
    public synchronized String issueToken(User user) {
        user.token = UUID.randomUUID().toString().replace("-", "");
        save();
        return user.token;
    }

    public synchronized void setPassword(User user, String passwordMd5) {
        user.password = passwordMd5.toLowerCase();
        save();
    }

    /**
     * Takes amount from the number the user's profile holds under key (a balance: diamonds, gold,
     * cash); false, and nothing taken, when it holds less. Callers answer 1002 then.
     */
    public synchronized boolean charge(User user, String key, double amount) {
        return charge(user, key, amount, null);
    }

    /** As charge, with the line the bill shows (what null: the balance's name and "支出"). */
    public synchronized boolean charge(User user, String key, double amount, String what) {
        double have = balance(user, key);
        if (have < amount) return false;
        user.profile.put(key, have - amount);
        bill(user, key, amount, 2, what);
        if (key.equals("diamonds")) ennoble(user);
        save();
        return true;
    }

    /** Adds amount to the number under key (income, charm, a refund). */
    public synchronized void credit(User user, String key, double amount) {
        credit(user, key, amount, null);
    }

    /** As credit, with the line the bill shows (what null: the balance's name and "收入"). */
    public synchronized void credit(User user, String key, double amount, String what) {
        user.profile.put(key, balance(user, key) + amount);
        bill(user, key, amount, 1, what);
        save();
    }

    private void bill(User user, String key, double amount, int leixing, String what) {
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("userId", user.id);
        bill.put("key", key);
        String name = key.equals("diamonds") ? "钻石" : key.equals("jinbi") ? "金币" : key.equals("charmvalue") ? "魅力" : "现金";
        bill.put("neirong", what != null ? what : name + (leixing == 1 ? "收入" : "支出"));
        bill.put("qianshu", amount);
        bill.put("leixing", (long) leixing);
        bill.put("createtime", System.currentTimeMillis());
        bills.add(bill);
    }

    /** The diamonds the user has spent, all told. */
    public synchronized double spent(User user) {
        double sum = 0;
        for (Map<String, Object> bill : bills) {
            if (((Number) bill.get("userId")).longValue() == user.id && "diamonds".equals(bill.get("key"))
                    && ((Number) bill.get("leixing")).longValue() == 2) sum += ((Number) bill.get("qianshu")).doubleValue();
        }
        return sum;
    }

    /** Raises the user to the highest noble rank their spending has reached (isguizu, nobleid). */
    private void ennoble(User user) {
        double spent = spent(user);
        for (Map<String, Object> tier : nobleTiers) {
            if (Double.parseDouble(String.valueOf(tier.get("money"))) > spent) break;
            user.profile.put("isguizu", 1L);
            user.profile.put("nobleid", ((Number) tier.get("id")).longValue());
        }
    }

    public synchronized double balance(User user, String key) {
        Object v = user.profile.get(key);
        return v == null || String.valueOf(v).isEmpty() ? 0 : Double.parseDouble(String.valueOf(v));
    }

    /**
     * What the payment service's notice would do for an order: marks it paid and gives what was
     * bought (the order's diamonds, or the VIP plan's days). No payment service runs
     * here and nothing in the server calls this; tests do, to stand for a payment.
     */
    public synchronized void payOrder(String orderNo) {
        for (Map<String, Object> order : payOrders) {
            if (!orderNo.equals(order.get("orderNo")) || Boolean.TRUE.equals(order.get("paid"))) continue;
            order.put("paid", true);
            order.put("paidtime", System.currentTimeMillis());
            User user = findUserById(((Number) order.get("userId")).longValue());
            String itemId = String.valueOf(order.get("itemId"));
            if ("recharge".equals(order.get("kind"))) {
                credit(user, "diamonds", ((Number) order.get("diamonds")).doubleValue(), "充值");
            } else if (CircleRoutes.KINDS.contains(order.get("kind"))) {
                CircleRoutes.paid(this, order, user);
            } else if ("group".equals(order.get("kind"))) {
                GroupRoutes.paid(this, order, user);
            } else {
                for (Map<String, Object> plan : vipPlans) {
                    if (!itemId.equals(String.valueOf(plan.get("id")))) continue;
                    Map<String, Object> vip = new LinkedHashMap<>();
                    vip.put("isVip", "1");
                    user.profile.put("vipMap", vip);
                    user.profile.put("vipEndDate", LocalDate.now().plusDays(((Number) plan.get("days")).longValue()).toString());
                }
            }
            save();
        }
    }

    // ---- codes ------------------------------------------------------------------------------

    /** A new 6-digit code for the phone, kept in codes and printed, as an SMS would carry it. */
    public synchronized String issueCode(String phone) {
        String code = String.format("%06d", new Random().nextInt(1000000));
        codes.put(phone, code);
        save();
        System.err.println("appserver: code for " + phone + ": " + code);
        return code;
    }

    /** True if code is the one sent to the phone; it is then used up. */
    public synchronized boolean takeCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) return false;
        codes.remove(phone);
        save();
        return true;
    }

    public synchronized void setCaptcha(String text) {
        captcha = text;
        save();
    }

    public synchronized void bindThirdAccount(String key, User user) {
        thirdAccounts.put(key, user.loginname);
        save();
    }

    /** Lower-case MD5 hex, as the app hashes passwords. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
