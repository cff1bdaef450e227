/*
 * Server replacement (a stand-in for the app's backend, which is not available): gifts, recharge,
 * VIP and the wallet. Balances live in the user's profile under the keys the app's beans read:
 * diamonds, jinbi (gold), charmvalue (charm), xianjin (cash). Sending a gift charges the sender's
 * diamonds (1002 when too few), or takes it from the sender's backpack (Store.knapsacks) when it
 * is held there, and adds the price to the receiver's charm. Recharge and VIP
 * purchases open unpaid orders (Store.payOrders); no payment service runs here, so nothing in the
 * server marks one paid: Store.payOrder is what a payment notice would do, and only tests call it.
 * A user's guard is the one who has given them the most in gifts (the sum is the intimacy); the
 * intimacy list holds all who have given them gifts. Free call time (freetime) has bill lines too.
 * The dress-up mall sells mounts (type 1) and avatar frames (type 2) for diamonds, each for its
 * days; what one bought is in Store.dressups, and one of each type may be worn (state 1).
 * Every charge and credit writes a bill line (Store.bills), which the detail lists read back.
 * Cash (xianjin) is withdrawn to a bound account (a request in review) or turned into diamonds;
 * gold buys diamonds in the exchange mall. Noble ranks follow the diamonds one has spent.
 * The first-recharge offer (Store.firstRecharge) is ordered like a recharge option, by its id,
 * until the user has a paid recharge; from then on it names no page to show it on.
 */
package appserver;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PayRoutes {
    private PayRoutes() {
    }

    static void register(AppServer server) {
        server.route("APP_giftnum_gift", PayRoutes::giftCatalogue);
        server.route("APP_giftnum_giftnum", req -> Reply.ok(one("list", req.store.giftNums)));
        server.route("APP_getMeKnapsack", PayRoutes::knapsack);
        server.route("APP_1v1songli", PayRoutes::sendGift);
        server.route("APP_getRechargeAmountList", PayRoutes::rechargeOptions);
        server.route("APP_diamondRecharge", req -> recharge(req, "2"));
        server.route("APP_alipay_diamondRecharge", req -> recharge(req, "1"));
        server.route("h5_diamondRecharge", req -> recharge(req, "4"));
        server.route("GET_TOPUP_REMIND", req -> Reply.ok(req.store.topupRemind));
        server.route("GET_FIRST_RECHARGE", PayRoutes::firstRecharge);
        server.route("APP_wallet_list", PayRoutes::wallet);
        server.route("APP_FEMALE_INCOME", PayRoutes::income);
        server.route("APP_MYGUARDINFO", PayRoutes::myGuards);
        server.route("APP_GUARDFORME", PayRoutes::guardForMe);
        server.route("APP_IntimacyGuardList", PayRoutes::intimacyList);
        server.route("APP_getMounts", req -> goods(req, req.store.mounts));
        server.route("APP_getHeadwear", req -> goods(req, req.store.headwears));
        server.route("APP_buyMountsOrHeadwear", PayRoutes::buyDressup);
        server.route("APP_getMyHeadwear", PayRoutes::myDressups);
        server.route("APP_syvinexDefault", req -> wear(req, req.param("dressupid", "")));
        server.route("APP_cancelDefault", req -> wear(req, ""));
        server.route("APP_VIP_LIST", PayRoutes::vipList);
        server.route("APP_openVip", PayRoutes::openVip);
        server.route("APP_COLLECTION_GET", PayRoutes::payAccount);
        server.route("APP_COLLECTION_UPDATE", PayRoutes::savePayAccount);
        server.route("APP_cashMoney", PayRoutes::withdrawOptions);
        server.route("APP_addCash", PayRoutes::withdraw);
        server.route("APP_duihuanDiamond", PayRoutes::cashToDiamonds);
        server.route("APP_EXCHANGELIST", PayRoutes::exchangeGoods);
        server.route("APP_EXCHANGE", PayRoutes::exchange);
        server.route("APP_EXCHANGELOG", PayRoutes::exchangeLog);
        server.route("APP_zuanshilistt", req -> bills(req, "diamonds"));
        server.route("APP_jinbilist", req -> bills(req, "jinbi"));
        server.route("APP_meililist", req -> bills(req, "charmvalue"));
        server.route("APP_freetimelist", req -> bills(req, "freetime"));
        server.route("APP_chongzhi_caifulist", PayRoutes::moneyRecords);
        server.route("APP_chongzhi_liwulist", PayRoutes::giftList);
        server.route("APP_nobility_list", PayRoutes::nobleTiers);
    }

    private static Map<String, Object> one(String key, Object value) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(key, value);
        return data;
    }

    private static Map<String, Object> byId(List<Map<String, Object>> list, String id) {
        for (Map<String, Object> item : list) if (String.valueOf(item.get("id")).equals(id)) return item;
        return null;
    }

    /** The gift catalogue (IMGifsListDataBean.data): plain gifts, noble gifts (shifouguizu 1), balances. */
    static Reply giftCatalogue(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        List<Map<String, Object>> plain = new ArrayList<>();
        List<Map<String, Object>> noble = new ArrayList<>();
        for (Map<String, Object> gift : req.store.gifts) {
            ("1".equals(String.valueOf(gift.get("shifouguizu"))) ? noble : plain).add(gift);
        }
        Map<String, Object> data = one("giftList", plain);
        data.put("guizuList", noble);
        data.put("fensiList", new ArrayList<>());
        data.put("diamonds", text(req.store.balance(user, "diamonds")));
        data.put("jinbi", text(req.store.balance(user, "jinbi")));
        return Reply.ok(data);
    }

    /** The gifts the user holds (MyBeiBaoBean.data): catalogue rows with liwushuliang, the count held. */
    static Reply knapsack(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        List<Map<String, Object>> held = new ArrayList<>();
        synchronized (req.store) {
            Map<String, Object> counts = req.store.knapsacks.getOrDefault(String.valueOf(user.id), new LinkedHashMap<>());
            for (Map.Entry<String, Object> entry : counts.entrySet()) {
                Map<String, Object> gift = byId(req.store.gifts, entry.getKey());
                if (gift == null) continue;
                Map<String, Object> row = new LinkedHashMap<>(gift);
                row.put("liwushuliang", entry.getValue());
                held.add(row);
            }
        }
        return Reply.ok(held);
    }

    /**
     * Params userid (the receiver), giftid, giftnumid (a giftNums row). Charges count x price
     * diamonds (1002 when too few), adds them to the receiver's charm and keeps the record.
     * Answers the amount the receiver got (ImMessageMoney.money).
     */
    static Reply sendGift(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        User receiver = req.store.findUserById(req.intParam("userid", -1));
        Map<String, Object> gift = byId(req.store.gifts, req.param("giftid", ""));
        Map<String, Object> num = byId(req.store.giftNums, req.param("giftnumid", ""));
        if (receiver == null || gift == null || num == null) return Reply.error(1, "礼物不存在");
        long count = ((Number) num.get("num")).longValue();
        double price = count * ((Number) gift.get("goldmoney")).doubleValue();
        synchronized (req.store) {
            // Gifts held in the backpack are given from it; others are bought with diamonds.
            Map<String, Object> held = req.store.knapsacks.getOrDefault(String.valueOf(user.id), new LinkedHashMap<>());
            long have = MjMainRoutes.number(held.get(String.valueOf(gift.get("id"))));
            if (have >= count) {
                held.put(String.valueOf(gift.get("id")), have - count);
                held.values().removeIf(n -> MjMainRoutes.number(n) == 0);
            } else if (!req.store.charge(user, "diamonds", price, "送出" + gift.get("giftname"))) return Reply.error(Reply.PAYMENT_REQUIRED, "钻石不足，请充值");
            req.store.credit(receiver, "charmvalue", price, "收到" + gift.get("giftname"));
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("userId", user.id);
            record.put("receiverId", receiver.id);
            record.put("giftId", gift.get("id"));
            record.put("num", count);
            record.put("money", price);
            record.put("createtime", System.currentTimeMillis());
            req.store.giftRecords.add(record);
            req.store.save();
        }
        return Reply.ok("赠送成功", one("money", text(price)));
    }

    /** The one who has given receiverId the most in gifts, or null; its sum and first gift time. */
    private static Map<String, Object> guardOf(Store store, long receiverId) {
        Map<String, Object> top = null;
        for (Map<String, Object> sum : intimacies(store, receiverId)) {
            if (top == null || (double) sum.get("intimacy") > (double) top.get("intimacy")) top = sum;
        }
        return top;
    }

    /** Per sender of gifts to receiverId: userId, the sum (intimacy) and the first gift time (since). */
    private static java.util.Collection<Map<String, Object>> intimacies(Store store, long receiverId) {
        Map<Object, Map<String, Object>> bySender = new LinkedHashMap<>();
        for (Map<String, Object> record : store.giftRecords) {
            if (((Number) record.get("receiverId")).longValue() != receiverId) continue;
            Map<String, Object> sum = bySender.computeIfAbsent(record.get("userId"), k -> new LinkedHashMap<>());
            sum.put("userId", record.get("userId"));
            sum.put("intimacy", ((Number) sum.getOrDefault("intimacy", 0.0)).doubleValue() + ((Number) record.get("money")).doubleValue());
            sum.putIfAbsent("since", record.get("createtime"));
        }
        return bySender.values();
    }

    /** A guard row (GuardBean.DataBean) of guard userId over beiUserId, with the other one's profile. */
    private static Map<String, Object> guardRow(Map<String, Object> guard, long beiUserId, User shown) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", String.valueOf(guard.get("userId")));
        row.put("beiUserId", String.valueOf(beiUserId));
        row.put("intimacy", text((double) guard.get("intimacy")));
        row.put("days", String.valueOf((System.currentTimeMillis() - ((Number) guard.get("since")).longValue()) / 86400000L + 1));
        row.put("nick", shown.profile.get("nick"));
        row.put("pic", shown.profile.get("pic"));
        row.put("sex", String.valueOf(shown.profile.get("sex")));
        row.put("yearOld", String.valueOf(MjMainRoutes.age(shown.profile)));
        return row;
    }

    /** The users the asker guards (GuardBean.data), closest first. */
    static Reply myGuards(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (req.store) {
            for (User other : req.store.users) {
                Map<String, Object> guard = guardOf(req.store, other.id);
                if (guard != null && ((Number) guard.get("userId")).longValue() == user.id) rows.add(guardRow(guard, other.id, other));
            }
        }
        rows.sort((a, b) -> Double.compare(Double.parseDouble((String) b.get("intimacy")), Double.parseDouble((String) a.get("intimacy"))));
        return Reply.ok(rows);
    }

    /** Param beiUserId: those who have given that user gifts (GuardBean.data), closest first. */
    static Reply intimacyList(Request req) {
        long bei = req.intParam("beiUserId", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (req.store) {
            for (Map<String, Object> sum : intimacies(req.store, bei)) {
                rows.add(guardRow(sum, bei, req.store.findUserById(((Number) sum.get("userId")).longValue())));
            }
        }
        rows.sort((a, b) -> Double.compare(Double.parseDouble((String) b.get("intimacy")), Double.parseDouble((String) a.get("intimacy"))));
        return Reply.ok(rows);
    }

    /** The asker's guard (nick, pic, intimacy, days, userId), or no data when none. */
    static Reply guardForMe(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        synchronized (req.store) {
            Map<String, Object> guard = guardOf(req.store, user.id);
            if (guard == null) return Reply.ok(null);
            return Reply.ok(guardRow(guard, user.id, req.store.findUserById(((Number) guard.get("userId")).longValue())));
        }
    }

    /** The recharge options (JewelListDataBean.data) and the diamond balance (yue). */
    static Reply rechargeOptions(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        Map<String, Object> data = one("list", req.store.rechargeOptions);
        data.put("yue", text(req.store.balance(user, "diamonds")));
        data.put("rechargeRatio", req.store.flag("rechargeRatio", "10"));
        return Reply.ok(data);
    }

    /** A new unpaid order of the user; kind "recharge" or "vip", item the option or plan. */
    private static Map<String, Object> openOrder(Request req, User user, String kind, String payType, Map<String, Object> item) {
        Map<String, Object> order = new LinkedHashMap<>();
        synchronized (req.store) {
            order.put("orderNo", "P" + user.id + "_" + (req.store.payOrders.size() + 1));
            order.put("userId", user.id);
            order.put("kind", kind);
            order.put("itemId", item.get("id"));
            order.put("payType", payType);
            order.put("money", "recharge".equals(kind) ? req.param("money", String.valueOf(item.get("money"))) : item.get("price"));
            if ("recharge".equals(kind)) {
                // An amount typed in place of the option's buys money x ratio diamonds, without the bonus.
                double money = Double.parseDouble(String.valueOf(order.get("money")));
                boolean asOption = money == ((Number) item.get("money")).doubleValue();
                order.put("diamonds", asOption ? Double.parseDouble(String.valueOf(item.get("diamonds"))) + Double.parseDouble(String.valueOf(item.get("give")))
                        : Math.floor(money * Double.parseDouble(req.store.flag("rechargeRatio", "10"))));
            }
            order.put("paid", false);
            order.put("createtime", System.currentTimeMillis());
            req.store.payOrders.add(order);
            req.store.save();
        }
        return order;
    }

    /** The pay data of an order as each pay type reads it: "1" Alipay, "2" WeChat app, "4" WeChat H5. */
    static Reply payData(Request req, Map<String, Object> order, String payType, boolean vip) {
        String orderString = "out_trade_no=" + order.get("orderNo") + "&total_amount=" + order.get("money");
        if (payType.equals("1")) {
            return vip ? Reply.ok(one("orderString", orderString)) : Reply.ok(orderString, null);
        }
        Map<String, Object> wx = new LinkedHashMap<>();
        if (payType.equals("4")) {
            // The pay provider's page; there is none here, so the order stays unpaid.
            wx.put("mwebUrl", "http://" + req.serverAddress + "/h5pay?orderNo=" + order.get("orderNo"));
            return Reply.ok("h5", wx);
        }
        wx.put("partnerid", "");
        wx.put("prepayid", order.get("orderNo"));
        wx.put("packageX", "Sign=WXPay");
        wx.put("noncestr", order.get("orderNo"));
        wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        wx.put("sign", "");
        return Reply.ok("weixin", wx);
    }

    /** Params id (a recharge option), money. Opens an unpaid recharge order. */
    static Reply recharge(Request req, String payType) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        Map<String, Object> option = byId(req.store.rechargeOptions, req.param("id", ""));
        if (option == null && !recharged(req.store, user)) option = byId(List.of(req.store.firstRecharge), req.param("id", ""));
        if (option == null) return Reply.error(1, "充值金额不存在");
        return payData(req, openOrder(req, user, "recharge", payType, option), payType, false);
    }

    private static boolean recharged(Store store, User user) {
        synchronized (store) {
            for (Map<String, Object> o : store.payOrders) {
                if ("recharge".equals(o.get("kind")) && Boolean.TRUE.equals(o.get("paid")) && ((Number) o.get("userId")).longValue() == user.id) return true;
            }
        }
        return false;
    }

    /** The first-recharge offer (UserAssetsResponse.data); its payInfo is empty once the user has recharged. */
    static Reply firstRecharge(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        Map<String, Object> offer = new LinkedHashMap<>(req.store.firstRecharge);
        if (recharged(req.store, user)) offer.put("payInfo", "");
        return Reply.ok(offer);
    }

    /** The wallet (MineWalletBean.data): diamonds, gold, charm, cash and the whole yuan of it one may turn into diamonds. */
    static Reply wallet(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        Map<String, Object> data = one("zuanshi", text(req.store.balance(user, "diamonds")));
        data.put("jinbi", text(req.store.balance(user, "jinbi")));
        data.put("meili", text(req.store.balance(user, "charmvalue")));
        data.put("xianjin", text(req.store.balance(user, "xianjin")));
        data.put("duihuan", text(Math.floor(req.store.balance(user, "xianjin"))));
        return Reply.ok(data);
    }

    /** What the asker got in gifts (WalletEarningsBean.data): today, yesterday, the last 7 days, and both days' details. */
    static Reply income(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        LocalDate today = LocalDate.now();
        double[] days = new double[7];
        synchronized (req.store) {
            for (Map<String, Object> record : req.store.giftRecords) {
                if (((Number) record.get("receiverId")).longValue() != user.id) continue;
                LocalDate day = Instant.ofEpochMilli(((Number) record.get("createtime")).longValue()).atZone(ZoneId.systemDefault()).toLocalDate();
                long ago = ChronoUnit.DAYS.between(day, today);
                if (ago >= 0 && ago < 7) days[(int) ago] += ((Number) record.get("money")).doubleValue();
            }
        }
        double week = 0;
        for (double d : days) week += d;
        List<Map<String, Object>> details = new ArrayList<>();
        for (int ago = 0; ago < 2; ago++) {
            Map<String, Object> detail = one("title", ago == 0 ? "今天" : "昨天");
            detail.put("date", today.minusDays(ago).format(DateTimeFormatter.ofPattern("MM-dd")));
            detail.put("giftIncome", days[ago]);
            detail.put("paidTextIncome", 0);
            detail.put("paidAudioVideoIncome", 0);
            detail.put("subsidyIncome", 0);
            detail.put("otherIncome", 0);
            details.add(detail);
        }
        Map<String, Object> data = one("todayIncome", days[0]);
        data.put("yesterdayIncome", days[1]);
        data.put("weekIncome", week);
        data.put("dailyDetails", details);
        return Reply.ok(data);
    }

    /** Params pageno, pagesize: a page of the mounts or frames on sale (ShopZuoJiDataBean / PictureFrameBean). */
    static Reply goods(Request req, List<Map<String, Object>> all) {
        if (req.user() == null) return Reply.tokenInvalid();
        int size = Math.max(1, req.intParam("pagesize", 20));
        int from = Math.max(0, (req.intParam("pageno", 1) - 1) * size);
        return Reply.ok(new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))));
    }

    /** Params goodid, type (1 mount, 2 frame). Charges its diamonds (1002 when too few); buying one owned adds its days. */
    static Reply buyDressup(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        String type = req.param("type", "1");
        Map<String, Object> good = byId(type.equals("2") ? req.store.headwears : req.store.mounts, req.param("goodid", ""));
        if (good == null) return Reply.error(1, "商品不存在");
        long days = ((Number) good.get("day")).longValue();
        synchronized (req.store) {
            if (!req.store.charge(user, "diamonds", Double.parseDouble(String.valueOf(good.get("money"))), "购买" + good.get("name"))) {
                return Reply.error(Reply.PAYMENT_REQUIRED, "余额不足,请充值");
            }
            Map<String, Object> owned = null;
            for (Map<String, Object> d : req.store.dressups) {
                if (((Number) d.get("userId")).longValue() == user.id && type.equals(d.get("type")) && good.get("id").equals(d.get("goodId"))) owned = d;
            }
            if (owned == null) {
                owned = new LinkedHashMap<>();
                owned.put("id", String.valueOf(req.store.dressups.size() + 1));
                owned.put("userId", user.id);
                owned.put("type", type);
                owned.put("goodId", good.get("id"));
                owned.put("state", 2L);
                owned.put("endtime", System.currentTimeMillis());
                req.store.dressups.add(owned);
            }
            long from = Math.max(System.currentTimeMillis(), ((Number) owned.get("endtime")).longValue());
            owned.put("endtime", from + days * 86400000L);
            req.store.save();
        }
        return Reply.ok("购买成功", null);
    }

    /** Param type: the asker's unexpired mounts or frames (MyMountDataBean.data.list): goodname, goodpic, shengyutime, state (1 worn). */
    static Reply myDressups(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        String type = req.param("type", "1");
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (req.store) {
            for (Map<String, Object> d : req.store.dressups) {
                long left = ((Number) d.get("endtime")).longValue() - System.currentTimeMillis();
                if (((Number) d.get("userId")).longValue() != user.id || !type.equals(d.get("type")) || left <= 0) continue;
                Map<String, Object> good = byId(type.equals("2") ? req.store.headwears : req.store.mounts, String.valueOf(d.get("goodId")));
                Map<String, Object> row = one("id", d.get("id"));
                row.put("goodname", good.get("name"));
                row.put("goodpic", good.get("imgurl"));
                row.put("shengyutime", "剩余" + (left + 86399999L) / 86400000L + "天");
                row.put("state", d.get("state"));
                list.add(row);
            }
        }
        return Reply.ok(one("list", list));
    }

    /** Param type: wears the asker's dress-up dressupid of that type (state 1), the others of it off (2); "" takes all off. */
    static Reply wear(Request req, String dressupId) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        String type = req.param("type", "1");
        synchronized (req.store) {
            for (Map<String, Object> d : req.store.dressups) {
                if (((Number) d.get("userId")).longValue() != user.id || !type.equals(d.get("type"))) continue;
                d.put("state", dressupId.equals(d.get("id")) ? 1L : 2L);
            }
            req.store.save();
        }
        return Reply.ok(dressupId.isEmpty() ? "已取消" : "已佩戴", null);
    }

    /** The VIP plans and the user's VIP state (VipBean.data). */
    static Reply vipList(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        Object vipMap = user.profile.get("vipMap");
        Map<String, Object> me = one("isVip", vipMap instanceof Map ? String.valueOf(((Map<?, ?>) vipMap).get("isVip")) : "0");
        me.put("nick", user.profile.get("nick"));
        me.put("pic", user.profile.get("pic"));
        me.put("vipEndDate", user.profile.getOrDefault("vipEndDate", ""));
        Map<String, Object> data = one("list", req.store.vipPlans);
        data.put("user", me);
        return Reply.ok(data);
    }

    /** Params payType ("1" WeChat app, "2" Alipay, "4" WeChat H5), id (a plan). Opens an unpaid VIP order. */
    static Reply openVip(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        Map<String, Object> plan = byId(req.store.vipPlans, req.param("id", ""));
        if (plan == null) return Reply.error(1, "套餐不存在");
        String payType = req.param("payType", "");
        // This endpoint numbers the kinds the other way round: 1 WeChat, 2 Alipay.
        String kind = payType.equals("2") ? "1" : payType.equals("1") ? "2" : payType;
        if (!kind.equals("1") && !kind.equals("2") && !kind.equals("4")) return Reply.error(1, "不支持的支付方式");
        return payData(req, openOrder(req, user, "vip", payType, plan), kind, true);
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    static String time(Object millis) {
        return Instant.ofEpochMilli(((Number) millis).longValue()).atZone(ZoneId.systemDefault()).format(TIME);
    }

    /** Params pageno, pagesize: that page of rows. */
    static List<Map<String, Object>> page(Request req, List<Map<String, Object>> rows) {
        int size = Math.max(1, req.intParam("pagesize", 20));
        int from = Math.max(0, (req.intParam("pageno", 1) - 1) * size);
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
    }

    private static boolean mine(Map<String, Object> row, String key, User user) {
        return ((Number) row.get(key)).longValue() == user.id;
    }

    /** The asker's withdrawal accounts (PayTypeBean.data). */
    static Reply payAccount(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        synchronized (req.store) {
            return Reply.ok(new LinkedHashMap<>(req.store.payAccounts.getOrDefault(String.valueOf(user.id), new LinkedHashMap<>())));
        }
    }

    /** Params aliname + aliphonenum and/or bankcardname + bankcard: binds those accounts. */
    static Reply savePayAccount(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        synchronized (req.store) {
            Map<String, Object> accounts = req.store.payAccounts.computeIfAbsent(String.valueOf(user.id), k -> new LinkedHashMap<>());
            for (String key : new String[]{"aliname", "aliphonenum", "bankcardname", "bankcard"}) {
                if (req.param(key) != null) accounts.put(key, req.param(key));
            }
            req.store.save();
        }
        return Reply.ok("保存成功", null);
    }

    /** The cash one may withdraw and the amounts to pick from (WithDrawMoneyListBean.data). */
    static Reply withdrawOptions(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        Map<String, Object> data = one("withdrawMoney", text(req.store.balance(user, "xianjin")));
        data.put("list", req.store.withdrawOptions);
        return Reply.ok(data);
    }

    /** Params mode (1 card, 2 Alipay), id (an amount): takes it from cash (1002 when too little) and files the request. */
    static Reply withdraw(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        Map<String, Object> option = byId(req.store.withdrawOptions, req.param("id", ""));
        if (option == null) return Reply.error(1, "请选择提现金额");
        String mode = req.param("mode", "");
        synchronized (req.store) {
            Object account = req.store.payAccounts.getOrDefault(String.valueOf(user.id), new LinkedHashMap<>())
                    .get(mode.equals("1") ? "bankcard" : "aliphonenum");
            if (account == null || String.valueOf(account).isEmpty()) return Reply.error(1, "请先绑定提现账户");
            double money = ((Number) option.get("money")).doubleValue();
            if (!req.store.charge(user, "xianjin", money, "提现")) return Reply.error(Reply.PAYMENT_REQUIRED, "可提现余额不足");
            Map<String, Object> row = one("userId", user.id);
            row.put("mode", mode);
            row.put("account", account);
            row.put("money", money);
            row.put("status", 0L);
            row.put("createtime", System.currentTimeMillis());
            req.store.withdrawals.add(row);
            req.store.save();
        }
        return Reply.ok("提现申请已提交", null);
    }

    /** Param money (whole yuan): takes it from cash (1002 when too little) and gives money x rechargeRatio diamonds. */
    static Reply cashToDiamonds(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        int money = req.intParam("money", 0);
        if (money <= 0) return Reply.error(1, "请输入兑换金额");
        synchronized (req.store) {
            if (!req.store.charge(user, "xianjin", money, "兑换钻石")) return Reply.error(Reply.PAYMENT_REQUIRED, "可兑换余额不足");
            req.store.credit(user, "diamonds", money * Double.parseDouble(req.store.flag("rechargeRatio", "10")), "现金兑换");
        }
        return Reply.ok("兑换成功", null);
    }

    /** The exchange mall (Exchange.data): the asker's diamonds and the goods, priced in gold. */
    static Reply exchangeGoods(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> good : req.store.exchangeGoods) {
            Map<String, Object> row = one("id", good.get("id"));
            row.put("image", good.get("image"));
            row.put("describe", good.get("describe"));
            row.put("diamondsStr", good.get("diamonds") + "钻石");
            row.put("goldCoinStr", good.get("goldCoin") + "金币");
            list.add(row);
        }
        Map<String, Object> data = one("diamonds", text(req.store.balance(user, "diamonds")));
        data.put("list", list);
        return Reply.ok(data);
    }

    /** Param id (a good): takes its gold (1002 when too little) and gives its diamonds. */
    static Reply exchange(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        Map<String, Object> good = byId(req.store.exchangeGoods, req.param("id", ""));
        if (good == null) return Reply.error(1, "商品不存在");
        synchronized (req.store) {
            if (!req.store.charge(user, "jinbi", ((Number) good.get("goldCoin")).doubleValue(), "兑换" + good.get("describe"))) {
                return Reply.error(Reply.PAYMENT_REQUIRED, "金币不足");
            }
            req.store.credit(user, "diamonds", ((Number) good.get("diamonds")).doubleValue(), "金币兑换");
            Map<String, Object> row = one("userId", user.id);
            row.put("goodId", good.get("id"));
            row.put("goldCoin", text(((Number) good.get("goldCoin")).doubleValue()));
            row.put("diamonds", text(((Number) good.get("diamonds")).doubleValue()));
            row.put("image", good.get("image"));
            row.put("createtime", System.currentTimeMillis());
            req.store.exchanges.add(row);
            req.store.save();
        }
        return Reply.ok("兑换成功", null);
    }

    /** Params pageno, pagesize: the asker's exchanges, newest first (ExchangeRecord.data). */
    static Reply exchangeLog(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (req.store) {
            for (Map<String, Object> row : req.store.exchanges) if (mine(row, "userId", user)) rows.add(0, row);
        }
        return Reply.ok(page(req, rows));
    }

    /** Param pageno: the asker's bill lines of one balance, newest first (DiamondListDataBean / GoldDetailDataBean). */
    static Reply bills(Request req, String key) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (req.store) {
            for (Map<String, Object> bill : req.store.bills) {
                if (!mine(bill, "userId", user) || !key.equals(bill.get("key"))) continue;
                Map<String, Object> row = one("neirong", bill.get("neirong"));
                row.put("qianshu", text(((Number) bill.get("qianshu")).doubleValue()));
                row.put("leixing", bill.get("leixing"));
                row.put("time", time(bill.get("createtime")));
                rows.add(0, row);
            }
        }
        return Reply.ok(page(req, rows));
    }

    /** Params leixing (1 paid recharges, 2 withdrawals), pageno: newest first (ReactanceCZBean.data). */
    static Reply moneyRecords(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        boolean recharges = req.param("leixing", "1").equals("1");
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (req.store) {
            for (Map<String, Object> r : recharges ? req.store.payOrders : req.store.withdrawals) {
                if (!mine(r, "userId", user) || recharges && (!"recharge".equals(r.get("kind")) || !Boolean.TRUE.equals(r.get("paid")))) continue;
                Map<String, Object> row = one("neirong", recharges ? "充值" + text(((Number) r.get("diamonds")).doubleValue()) + "钻石"
                        : "提现到" + ("1".equals(r.get("mode")) ? "银行卡" : "支付宝"));
                row.put("qianshu", text(Double.parseDouble(String.valueOf(r.get("money")))));
                row.put("time", time(r.get("createtime")));
                row.put("status", recharges ? 1L : r.get("status"));
                rows.add(0, row);
            }
        }
        return Reply.ok(page(req, rows));
    }

    /** Params leixing (1 gifts received, 2 sent), pageno: newest first, with the other one (GifsListDataBean.data). */
    static Reply giftList(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        boolean received = req.param("leixing", "1").equals("1");
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (req.store) {
            for (Map<String, Object> record : req.store.giftRecords) {
                if (!mine(record, received ? "receiverId" : "userId", user)) continue;
                User other = req.store.findUserById(((Number) record.get(received ? "userId" : "receiverId")).longValue());
                Map<String, Object> gift = byId(req.store.gifts, String.valueOf(record.get("giftId")));
                Map<String, Object> row = one("touxiang", other.profile.get("pic"));
                row.put("mingzi", other.profile.get("nick"));
                row.put("liwu", gift.get("giftname"));
                row.put("liwutupian", gift.get("picture"));
                row.put("liwushuliang", record.get("num"));
                row.put("meilishuliang", text(((Number) record.get("money")).doubleValue()));
                row.put("shijian", time(record.get("createtime")));
                rows.add(0, row);
            }
        }
        return Reply.ok(page(req, rows));
    }

    /** The noble ranks (NobilityGZBean.data); overNext is what the asker must still spend to reach each. */
    static Reply nobleTiers(Request req) {
        User user = req.user();
        if (user == null) return Reply.tokenInvalid();
        double spent = req.store.spent(user);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> tier : req.store.nobleTiers) {
            Map<String, Object> row = new LinkedHashMap<>(tier);
            row.put("overNext", text(Math.max(0, Double.parseDouble(String.valueOf(tier.get("money"))) - spent)));
            list.add(row);
        }
        return Reply.ok(one("list", list));
    }

    /** Numbers as the app shows them: whole ones without ".0". */
    static String text(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
