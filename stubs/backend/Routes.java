// Part of the backend stand-in (stubs/backend; the app's server can't be had): the routes that answer the app's paths from the Store.
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

/**
 * Route table: each path (as written after its "-interface" root) maps to a small operation over a collection of
 * the Store; special rules (login, cart, orders, payment, tasks, upload, scenic zones) have their own code.
 */
class Routes {
    interface Op {
        JsonElement run(Req r);
    }

    static class NotFound extends RuntimeException {
    }

    static final String OK = "000000", EMPTY = "000003", BAD = "000001", NO_USER = "000002", LOGIN = "100003",
            UNKNOWN = "000404";
    private final Store st;
    private final Map<String, Op> api = new HashMap<>(), scenic = new HashMap<>();
    private final Random rnd = new Random();

    Routes(Store st) {
        this.st = st;
        users();
        catalog();
        content();
        cartAndOrders();
        tasks();
        account();
        scenicZones();
    }

    // ---- dispatch ----

    Object answer(Req r) {
        String p = r.path.replaceAll("/+", "/").replaceFirst("^/", "");
        if ((p.startsWith("files/seed/") || p.startsWith("static/img/")) && p.endsWith(".png")) return seedImage(p);
        if (p.startsWith("qrcode/") && p.endsWith(".png")) return qrImage(p.substring(7, p.length() - 4));
        if (p.startsWith("files/")) {
            byte[] b = st.files.get(p.substring(6));
            if (b == null) throw new NotFound();
            return b;
        }
        String p0 = p.replaceFirst("^([A-Za-z-]+-interface|interface|gaAuthForApp)/", "");
        JsonObject page = st.get("pages", p0.replaceFirst("^api/", ""));
        if (page != null) return Store.str(page.get("html")).getBytes(StandardCharsets.UTF_8);
        String rest = p0.replaceFirst("^[^/]+/", "");
        if (p0.startsWith("api/") && scenic.containsKey(rest)) {
            try {
                JsonObject o = new JsonObject();
                o.addProperty("code", 1);
                o.addProperty("msg", "ok");
                o.add("data", scenic.get(rest).run(r));
                return o;
            } catch (Fail f) {
                JsonObject o = new JsonObject();
                o.addProperty("code", 0);
                o.addProperty("msg", f.getMessage());
                o.add("data", JsonNull.INSTANCE);
                return o;
            }
        }
        for (String k : new String[]{p0, "lanhan/" + p0, rest, "lanhan/" + rest}) {
            Op op = api.get(k);
            if (op == null) continue;
            try {
                JsonElement d = op.run(r);
                if (d == null) d = JsonNull.INSTANCE;
                if (k.startsWith("uploader/") || k.startsWith("upload/")) return d;
                if (k.startsWith("sns/")) return d; // WeChat's OAuth service answers bare
                boolean empty = d.isJsonArray() && d.getAsJsonArray().size() == 0;
                JsonObject e = envelope(empty ? EMPTY : OK, empty ? "暂无数据" : r.msg, d);
                if (r.page != null) e.add("page", r.page);
                return e;
            } catch (Fail f) {
                return envelope(f.code, f.getMessage(), JsonNull.INSTANCE);
            }
        }
        return envelope(UNKNOWN, "unknown path: /" + p, JsonNull.INSTANCE);
    }

    /** The seed's pictures: a plain tile whose colour comes from the name. */
    private static byte[] seedImage(String name) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(new java.awt.Color(0x808080 | (name.hashCode() & 0x7f7f7f)));
        g.fillRect(0, 0, 64, 64);
        return png(img);
    }

    /** A user's invite QR code (me() names it inviteQrcode): black modules on white, 4 pixels each. */
    private static byte[] qrImage(String text) {
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 0, 0);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(m.getWidth() * 4, m.getHeight() * 4, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < img.getWidth(); x++)
                for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, m.get(x / 4, y / 4) ? 0 : 0xffffff);
            return png(img);
        } catch (com.google.zxing.WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] png(java.awt.image.BufferedImage img) {
        java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", b);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return b.toByteArray();
    }

    static JsonObject envelope(String code, String msg, JsonElement data) {
        JsonObject o = new JsonObject(), b = new JsonObject();
        b.addProperty("code", code);
        b.addProperty("msg", msg);
        o.add("data", data);
        o.add("base", b);
        return o;
    }

    private void on(Op op, String... paths) {
        for (String p : paths) api.put(p, op);
    }

    // ---- generic operations ----

    /**
     * A filtered, paged list. Spec tokens: "k" = request field k equals record field k (ignored when empty or 0),
     * "k>f" = request field k against record field f, "=k" also filters on 0, "f:v" = record field f is v,
     * "@f" = record field f is the calling user.
     */
    Op list(String col, String spec) {
        return r -> page(r, select(r, col, spec));
    }

    List<JsonObject> select(Req r, String col, String spec) {
        List<Predicate<JsonObject>> tests = new ArrayList<>();
        for (String t : spec.trim().isEmpty() ? new String[0] : spec.trim().split("\\s+")) {
            if (t.startsWith("@")) {
                String f = t.substring(1), u = r.uid();
                tests.add(o -> !u.isEmpty() && u.equals(Store.str(o.get(f))));
            } else if (t.contains(":")) {
                String f = t.substring(0, t.indexOf(':')), v = t.substring(t.indexOf(':') + 1);
                tests.add(o -> v.equals(Store.str(o.get(f))));
            } else {
                boolean zero = t.startsWith("=");
                String k = zero ? t.substring(1) : t;
                String f = k.contains(">") ? k.substring(k.indexOf('>') + 1) : k;
                String v = r.s(k.contains(">") ? k.substring(0, k.indexOf('>')) : k);
                if (v.isEmpty() || v.equals("-2") || (!zero && v.equals("0"))) continue;
                tests.add(o -> eq(v, Store.str(o.get(f))));
            }
        }
        String kw = r.s("keyWord", "keyword", "searchKey");
        if (!kw.isEmpty())
            tests.add(o -> (Store.str(o.get("name")) + Store.str(o.get("userName")) + Store.str(o.get("title")) + Store.str(o.get("content"))).contains(kw));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.all(col)) if (tests.stream().allMatch(t -> t.test(o))) out.add(o);
        return out;
    }

    static boolean eq(String want, String has) {
        return want.equals(has) || (want.equals("1") && has.equals("true")) || (want.equals("0") && has.equals("false"));
    }

    /** Newest first; by page number (currPage/pageNum/pageNo/page, answered with "page") or after lastSequence. */
    JsonArray page(Req r, List<JsonObject> items) {
        List<JsonObject> l = new ArrayList<>(items);
        l.sort(Comparator.comparingLong((JsonObject o) -> (long) Store.num(o.get("sequence"))).reversed());
        int pg = r.i("currPage", r.i("pageNum", r.i("pageNo", r.i("page", r.i("currentPage", 0)))));
        int size = r.i("pageSize", r.i("limit", r.i("rows", 0)));
        if (size <= 0) size = pg > 0 || r.p.has("lastSequence") ? 10 : Integer.MAX_VALUE;
        int from = 0;
        if (pg > 0) {
            from = (pg - 1) * size;
            JsonObject p = new JsonObject();
            p.addProperty("currPage", pg);
            p.addProperty("pageSize", size);
            p.addProperty("totalCount", l.size());
            p.addProperty("totalPage", (l.size() + size - 1) / size);
            r.page = p;
        } else {
            long last = (long) Store.num(r.p.get(r.p.has("lastSequence") ? "lastSequence" : r.p.has("lastRecordDate") ? "lastRecordDate" : "sequence"));
            if (last > 0) l.removeIf(o -> Store.num(o.get("sequence")) >= last);
        }
        JsonArray a = new JsonArray();
        for (int i = from; i < l.size() && i - from < size; i++) a.add(out(l.get(i)));
        return a;
    }

    static JsonObject out(JsonObject o) {
        JsonObject c = o.deepCopy();
        c.remove("pwd");
        c.remove("fundPwd");
        return c;
    }

    JsonObject need(String col, String id) {
        if (id.isEmpty()) throw new Fail(BAD, "id不能为空");
        JsonObject o = st.get(col, id);
        if (o == null) throw new Fail(EMPTY, "数据不存在");
        return o;
    }

    Op detail(String col, String... keys) {
        return r -> out(need(col, r.s(keys)));
    }

    /** Saves the request's fields as a new record of the calling user; required fields must be non-empty. */
    JsonObject add(Req r, String col, String required, String... fixed) {
        for (String k : required.trim().isEmpty() ? new String[0] : required.trim().split("\\s+")) r.need(k, k);
        JsonObject o = r.p.deepCopy();
        o.remove("id");
        o.addProperty("userId", r.uid());
        o.addProperty("createTime", now());
        if (!o.has("status")) o.addProperty("status", 0);
        for (String f : fixed) o.addProperty(f.substring(0, f.indexOf(':')), f.substring(f.indexOf(':') + 1));
        return st.add(col, o);
    }

    Op adder(String col, String required, String... fixed) {
        return r -> out(add(r, col, required, fixed));
    }

    /** Adds, or updates the record named by idKey when the request carries one of the caller's. */
    Op saver(String col, String idKey, String required) {
        return r -> {
            String id = r.s(idKey);
            if (id.isEmpty()) return out(add(r, col, required));
            JsonObject o = mine(r, need(col, id));
            for (Map.Entry<String, JsonElement> e : r.p.entrySet())
                if (!e.getKey().equals("id") && !e.getKey().equals(idKey)) o.add(e.getKey(), e.getValue());
            return out(o);
        };
    }

    JsonObject mine(Req r, JsonObject o) {
        String owner = Store.str(o.get("userId"));
        if (!owner.isEmpty() && !owner.equals(r.uid())) throw new Fail(BAD, "无权操作");
        return o;
    }

    Op first(String col, String spec) {
        return r -> {
            JsonArray a = page(r, select(r, col, spec));
            if (a.size() == 0) throw new Fail(EMPTY, "暂无数据");
            return a.get(0);
        };
    }

    JsonObject user(Req r) {
        String u = r.uid();
        JsonObject o = u.isEmpty() ? null : st.get("users", u);
        if (o == null) throw new Fail(LOGIN, "请先登录");
        return o;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], v == null ? null : v.toString());
        }
        return o;
    }

    // ---- users, codes, login ----

    private void users() {
        on(r -> {
            String phone = r.need("phone", "手机号");
            String code = String.format("%06d", rnd.nextInt(1000000));
            st.codes.put(phone, code);
            System.out.println("backend: code for " + phone + " is " + code);
            r.msg = "验证码已发送: " + code;
            return JsonNull.INSTANCE;
        }, "user/queryValidCode");
        on(r -> {
            String phone = r.need("phone", "手机号"), pwd = r.need("pwd", "密码");
            checkCode(r, phone);
            if (st.find("users", "mobile", phone) != null) throw new Fail(NO_USER, "该手机号已注册");
            JsonObject u = newUser(phone);
            u.addProperty("pwd", pwd);
            String inv = r.s("inviteCode");
            JsonObject by = inv.isEmpty() ? null : st.find("users", "inviteCode", inv);
            if (by != null) u.addProperty("inviterId", Store.str(by.get("id")));
            return me(u);
        }, "user/regisiter");
        on(r -> {
            String phone = r.need("loginName", "手机号");
            JsonObject u = st.find("users", "mobile", phone);
            if (!r.s("validCode").isEmpty()) {
                checkCode(r, phone);
                if (u == null) u = newUser(phone);
                return me(u);
            }
            String pwd = r.need("pwd", "密码");
            if (u == null) throw new Fail(NO_USER, "用户不存在");
            String stored = Store.str(u.get("pwd"));
            if (!pwd.equals(stored) && !md5(pwd).equals(stored)) throw new Fail(BAD, "密码错误");
            return me(u);
        }, "user/login");
        on(r -> {
            String phone = r.need("phone", "手机号"), pwd = r.s("pwd", "newPwd"); // FindPwdReq sends newPwd
            if (pwd.isEmpty()) throw new Fail(BAD, "密码不能为空");
            checkCode(r, phone);
            JsonObject u = st.find("users", "mobile", phone);
            if (u == null) throw new Fail(NO_USER, "用户不存在");
            u.addProperty("pwd", pwd);
            return JsonNull.INSTANCE;
        }, "user/resetPwd");
        on(r -> {
            JsonObject u = user(r);
            String pwd = r.s("fundPwd", "newPwd"); // SettingOtherActivity sends FindPwdReq (newPwd)
            if (pwd.isEmpty()) throw new Fail(BAD, "支付密码不能为空");
            if (r.p.has("validCode")) checkCode(r, Store.str(u.get("mobile")));
            u.addProperty("fundPwd", pwd);
            u.addProperty("hasFundPwd", 1);
            return JsonNull.INSTANCE;
        }, "user/setFundPwd");
        on(r -> {
            JsonObject u = st.find("users", "socialId" + r.s("type"), r.need("socialId", "socialId"));
            if (u == null) return obj("userId", "", "isBindPhone", 0); // LoginActivity.wxLogin: 0 opens BindPhoneActivity
            return me(u);
        }, "user/thirdPartLogin");
        on(r -> {
            String phone = r.need("phone", "手机号");
            checkCode(r, phone);
            JsonObject u = st.find("users", "mobile", phone);
            if (u == null) u = newUser(phone);
            if (!r.s("socialId").isEmpty()) u.addProperty("socialId" + r.s("type"), r.s("socialId"));
            else {
                JsonObject me = user(r);
                me.addProperty("mobile", phone);
                u = me;
            }
            u.addProperty("isBindPhone", 1);
            return me(u);
        }, "user/bindResetMobile");
        on(r -> obj("id", Store.str(user(r).get("socialId" + r.s("type")))), "user/getSocialInfoByUid");
        // WeChat's OAuth token exchange (WXEntryActivity; the server setting brings it here). A code names the WeChat
        // account that granted it ("account.nonce"): one account, one openid for the app id; a code serves once.
        java.util.Set<String> wxCodes = new java.util.HashSet<>();
        on(r -> {
            String code = r.s("code"), appId = r.s("appid"), account = code.replaceFirst("\\..*", "");
            if (code.isEmpty() || appId.isEmpty()) return obj("errcode", 41008, "errmsg", "missing code or appid");
            if (!wxCodes.add(code)) return obj("errcode", 40163, "errmsg", "code been used");
            return obj("access_token", Long.toHexString(rnd.nextLong()), "expires_in", 7200, "refresh_token", Long.toHexString(rnd.nextLong()),
                    "openid", "o" + md5(appId + "/" + account).substring(0, 27), "scope", "snsapi_userinfo");
        }, "sns/oauth2/access_token");
        on(r -> {
            String id = r.s("uid", "userId");
            JsonObject u = st.get("users", id.isEmpty() ? r.uid() : id);
            if (u == null) throw new Fail(LOGIN, "用户不存在");
            return me(u);
        }, "user/getUserInfoByUid");
        on(r -> {
            JsonObject u = user(r);
            for (String k : new String[]{"userName", "headImg", "sex", "birthday", "personalSignature"})
                if (r.p.has(k)) u.add(k, r.p.get(k));
            if (!r.s("nickname").isEmpty()) u.addProperty("userName", r.s("nickname"));
            if (r.p.has("type") && r.p.has("content")) // UpdateUserInfoReq: type 0-4 = name, head, sex, birthday, sign
                u.add(new String[]{"userName", "headImg", "sex", "birthday", "personalSignature"}[r.i("type", 0)], r.p.get("content"));
            return me(u);
        }, "user/updateUserInfo");
        on(r -> {
            JsonObject u = user(r);
            return obj("id", u.get("id"), "userName", u.get("userName"), "headImg", u.get("headImg"),
                    "imToken", "im-" + Store.str(u.get("id")));
        }, "lanhan/user/im/getToken");
        on(r -> {
            JsonObject u = user(r);
            u.addProperty("deviceId", r.s("deviceId"));
            u.addProperty("deviceType", r.s("deviceType"));
            return JsonNull.INSTANCE;
        }, "idler/push/saveAndModifyDeviceInfo");
    }

    /** The legacy screens send MD5(password), the new ones the password: both match a stored MD5. */
    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : java.security.MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                b.append(String.format("%02x", x));
            return b.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void checkCode(Req r, String phone) {
        String code = r.need("validCode", "验证码");
        if (!code.equals(st.codes.get(phone))) throw new Fail(BAD, "验证码错误");
    }

    /** A user as the app reads it, with the count of unread messages. */
    private JsonObject me(JsonObject u) {
        JsonObject o = out(u);
        // stored 0 none, 1 submitted, 2 approved, 3 refused; the app reads -1 none, 0 pending, 1 approved, 3 refused
        for (String k : new String[]{"storekeeperStatus", "wokerStatus", "expertStatus"})
            o.addProperty(k, new int[]{-1, 0, 1, 3}[Math.min(3, Math.max(0, (int) Store.num(u.get(k))))]);
        if (!o.has("inviteQrcode")) o.addProperty("inviteQrcode", "@/qrcode/" + Store.str(u.get("inviteCode")) + ".png");
        o.addProperty("messageNum", st.all("messages").stream().filter(m -> Store.str(u.get("id")).equals(Store.str(m.get("userId")))
                && Store.num(m.get("isRead")) == 0).count());
        return o;
    }

    private JsonObject newUser(String phone) {
        JsonObject u = obj("mobile", phone, "userName", "用户" + phone.substring(Math.max(0, phone.length() - 4)),
                "headImg", "", "sex", 0, "score", 0, "balance", 0, "isBindPhone", 1, "hasFundPwd", 0, "isMember", 0,
                "messageNum", 0, "expertStatus", 0, "storekeeperStatus", 0, "wokerStatus", 0, "isAdmin", 0,
                "isRider", 0, "inviCodeStatus", 0, "createTime", now());
        u.addProperty("userId", "");
        st.add("users", u);
        u.addProperty("inviteCode", "I" + Store.str(u.get("id")));
        return u;
    }

    // ---- catalog: categories, markets, shops, goods ----

    private void catalog() {
        on(list("categories", "kind:shop"), "lanhan/hall/categorys");
        on(r -> { // a hall's id (no goods categories under it) answers the top goods categories
            List<JsonObject> l = select(r, "categories", "kind:goods categoryPId");
            return page(r, l.isEmpty() ? select(r, "categories", "kind:goods categoryPId:0") : l);
        }, "lanhan/home/getCommodityCategory");
        on(list("categories", "kind:video parentId>categoryPId"), "lanhan/home/getVideoCategoryList");
        on(list("categories", "kind:task categoryPId"), "lanhan/home/getWorkerTasksCategoryList");
        on(list("categories", "kind:worker"), "lanhan/home/getWorkerCategoryAll");
        on(list("categories", "kind:expert"), "lanhan/home/getExpertCategoryAll");
        on(list("categories", "kind:qa"), "lanhan/home/questionAnswersTypes");
        on(list("categories", "kind:cook parentId>categoryPId"), "lanhan/hall/queryCookbookCategoryList");
        on(r -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : select(r, "categories", "kind:goods categoryPId:0")) {
                JsonObject o = out(c);
                Req sub = new Req("POST", "", null, null, new byte[0]);
                sub.p.addProperty("categoryPId", Store.str(c.get("id")));
                sub.p.addProperty("pageSize", 100);
                o.add("categoryV2List", page(sub, select(sub, "categories", "kind:goods categoryPId")));
                a.add(o);
            }
            return a;
        }, "lanhan/home/getCategoryV1List");
        on(r -> {
            String v1 = r.s("categoryV1Id", "categoryPId", "categoryId");
            List<JsonObject> tops = select(r, "categories", "kind:goods categoryPId:0");
            JsonObject top = v1.isEmpty() ? (tops.isEmpty() ? null : tops.get(0)) : st.get("categories", v1);
            if (top == null) throw new Fail(EMPTY, "暂无数据");
            return obj("categoryV1Id", top.get("id"), "categoryV1Name", top.get("name"), "categoryV1Img", top.get("imgUrl"),
                    "categorys", kids(top));
        }, "lanhan/hall/querryShopCategoryInfo");
        on(r -> { // a shop's category tree: top goods categories, each with its sub-categories
            JsonArray a = new JsonArray();
            for (JsonObject c : select(r, "categories", "kind:goods categoryPId:0")) {
                JsonObject o = out(c);
                o.add("categoryList", kids(c));
                a.add(o);
            }
            return obj("categoryList", a);
        }, "lanhan/hall/queryShopCategoryTree");
        on(r -> {
            String m = r.need("marketId", "marketId");
            JsonArray a = new JsonArray();
            for (JsonObject c : st.all("categories"))
                if ("goods".equals(Store.str(c.get("kind"))) && st.all("goods").stream().anyMatch(g ->
                        m.equals(Store.str(g.get("marketId"))) && Store.str(c.get("id")).equals(Store.str(g.get("categoryId")))))
                    a.add(out(c));
            return a;
        }, "categoryV2/queryMarketCategoryList");

        on(list("markets", "type marketType>type"), "lanhan/hall/recommendFoodMarkets");
        on(r -> withGoods(page(r, select(r, "markets", "type marketType>type province city"))), "lanhan/foodMarket/queryMarketAndCommodity");
        on(r -> {
            List<JsonObject> l = select(r, "markets", "special:1");
            if (l.isEmpty()) throw new Fail(EMPTY, "暂无数据");
            JsonArray a = new JsonArray();
            a.add(out(l.get(0)));
            return withGoods(a).get(0);
        }, "lanhan/market/querySpecialMarketAndCommodity");
        on(r -> {
            JsonObject m = out(need("markets", r.s("foodMarketId", "marketId", "id")));
            JsonArray shops = new JsonArray();
            for (JsonObject s : st.all("shops"))
                if (Store.str(m.get("id")).equals(Store.str(s.get("marketId")))) {
                    JsonObject o = out(s);
                    JsonArray g = new JsonArray();
                    for (JsonObject c : st.all("goods"))
                        if (Store.str(s.get("userId")).equals(Store.str(c.get("shopUserId"))) && Store.num(c.get("status")) == 3 && g.size() < 4) g.add(out(c));
                    o.add("commodityList", g); // a stall's first goods, shown under it
                    shops.add(o);
                }
            m.add("shopList", shops);
            viewed(r, "market", Store.str(m.get("id")));
            return m;
        }, "lanhan/hall/getFoodMarketDetail");
        on(r -> {
            JsonObject m = need("markets", r.need("marketId", "marketId"));
            return out(need("users", Store.str(m.get("adminId"))));
        }, "lanhan/market/queryMarketUserInfo");
        on(r -> obj("foodMarketId", latest(r, "market", "markets")), "lanhan/hall/getLatestMarketInfo");
        on(r -> {
            JsonObject s = need("shops", latest(r, "shop", "shops"));
            return obj("userId", s.get("userId"), "shopUserId", s.get("userId"));
        }, "lanhan/hall/msGetLatestShopInfo");

        on(r -> { // a hall's id (a factory shop's categoryPId) also answers the shops of its sub-categories;
            // a goods category, the shops selling goods of it
            String c = r.s("categoryId");
            List<JsonObject> l = select(r, "shops", "marketId");
            if (!c.isEmpty() && !c.equals("0") && !c.equals("-2"))
                l.removeIf(s -> !c.equals(Store.str(s.get("categoryId"))) && !c.equals(Store.str(s.get("categoryPId"))) && !sells(s, c));
            return page(r, l);
        }, "lanhan/hall/recommendShops");
        on(r -> {
            String su = r.s("shopUserId", "userId");
            JsonObject s = su.isEmpty() ? need("shops", r.s("shopId", "id")) : st.find("shops", "userId", su);
            if (s == null) throw new Fail(EMPTY, "店铺不存在");
            JsonObject o = out(s);
            Req sub = new Req("POST", "", null, null, new byte[0]);
            sub.p.addProperty("shopUserId", Store.str(s.get("userId")));
            if (r.p.has("lastSequence")) sub.p.add("lastSequence", r.p.get("lastSequence"));
            o.add("commodityList", page(sub, select(sub, "goods", "shopUserId status:3")));
            o.add("commodiList", o.get("commodityList")); // the stall and supplies-shop pages read this name
            o.addProperty("isConcern", collected(r, Store.str(s.get("id"))) ? 1 : 0);
            if (!o.has("images")) { // the shop page's banner
                o.add("images", new JsonArray());
                o.getAsJsonArray("images").add(obj("image", o.get("displayImg")));
            }
            viewed(r, "shop", Store.str(s.get("id")));
            return o;
        }, "lanhan/hall/shopInfo");
        on(r -> {
            JsonObject s = st.find("shops", "userId", r.s("userId").isEmpty() ? r.uid() : r.s("userId"));
            if (s == null) throw new Fail(EMPTY, "尚未开店");
            JsonObject o = out(s);
            o.add("_id", s.get("id"));
            return o;
        }, "lanhan/shop/getShopInfoByUserId");
        on(r -> {
            user(r);
            JsonObject s = st.find("shops", "userId", r.uid());
            if (s == null) {
                s = add(r, "shops", "name");
                s.addProperty("shopUserId", r.uid());
            } else for (Map.Entry<String, JsonElement> e : r.p.entrySet()) // the form sends categoryId "" until a shop type is picked
                if (!e.getKey().equals("categoryId") || !Store.str(e.getValue()).isEmpty()) s.add(e.getKey(), e.getValue());
            s.addProperty("isShopCloseStatus", r.p.has("shopCloseStatus") && r.p.get("shopCloseStatus").getAsBoolean());
            regionNames(s);
            for (String k : new String[]{"openingTime", "closingHour"}) { // sent "0001-01-01THH:mm:00.000+0000"; kept as that clock time's milliseconds (UTC)
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("T(\\d\\d):(\\d\\d)").matcher(Store.str(s.get(k)));
                if (m.find()) s.addProperty(k, (Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2))) * 60000L);
            }
            return out(s);
        }, "lanhan/shop/save");
        on(r -> {
            JsonObject s = st.find("shops", "userId", user(r).get("id").getAsString());
            if (s == null) throw new Fail(EMPTY, "尚未开店");
            JsonObject o = out(s);
            o.addProperty("commodityCount", select(r, "goods", "@shopUserId").size());
            o.addProperty("orderCount", sellerOrders(r).size());
            return o;
        }, "lanhan/shop/index");
        on(r -> { // seller centre header (SellFragmentNew2): a user without a shop gets data without a name
            JsonObject s = st.find("shops", "userId", r.uid());
            return s == null ? new JsonObject() : out(s);
        }, "app/shop/index");

        Op goods = list("goods", "status:3 categoryId categoryPId marketId isHot isDiscount shopUserId shopId");
        on(r -> { // a keyword search goes into the caller's recent searches
            String kw = r.s("keyWord");
            if (!kw.isEmpty() && !r.uid().isEmpty()) {
                st.all("searches").removeIf(o -> r.uid().equals(Store.str(o.get("userId"))) && kw.equals(Store.str(o.get("keyWord"))));
                st.add("searches", obj("userId", r.uid(), "keyWord", kw));
            }
            JsonObject c = st.get("categories", r.s("categoryId"));
            if (c != null && "0".equals(Store.str(c.get("categoryPId")))) { // a top category: all goods under it
                r.p.addProperty("categoryPId", r.s("categoryId"));
                r.p.remove("categoryId");
            }
            return goods.run(r);
        }, "lanhan/mshome/recommendCommodities");
        on(goods, "lanhan/commodityV2/queryCommoditiesByMarketIdAndCategoryId",
                "lanhan/foodMarket/queryCommoditiesByMarketId");
        on(r -> { // a seller's goods: userId = the shop's user
            r.p.addProperty("shopUserId", r.s("shopUserId", "userId"));
            return goods.run(r);
        }, "lanhan/hall/shopCommoditys");
        on(r -> { // supplies-shop filters: userId = the shop, categoryId = top category, childCategoryId, price range
            r.p.addProperty("shopUserId", r.s("shopUserId", "userId"));
            r.p.addProperty("categoryPId", r.s("categoryId"));
            r.p.addProperty("categoryId", r.s("childCategoryId"));
            List<JsonObject> l = select(r, "goods", "status:3 shopUserId categoryPId categoryId");
            if (!r.s("priceMin").isEmpty()) l.removeIf(g -> Store.num(g.get("price")) < Double.parseDouble(r.s("priceMin")));
            if (!r.s("priceMax").isEmpty()) l.removeIf(g -> Store.num(g.get("price")) > Double.parseDouble(r.s("priceMax")));
            return page(r, l);
        }, "lanhan/hall/shopSelectCommoditys");
        on(list("goods", "@shopUserId =status"), "lanhan/shop/myCommodditys");
        on(r -> {
            JsonObject g = out(need("goods", r.s("commodityId", "goodsId", "id")));
            JsonObject s = st.find("shops", "userId", Store.str(g.get("shopUserId")));
            if (s != null) g.add("shopInfo", out(s));
            Req sub = new Req("POST", "", null, null, new byte[0]);
            sub.p.addProperty("objectId", Store.str(g.get("id")));
            sub.p.addProperty("pageSize", 3);
            g.add("commentList", page(sub, select(sub, "comments", "objectId")));
            g.addProperty("isConcern", collected(r, Store.str(g.get("id"))) ? 1 : 0);
            regionNames(g);
            viewed(r, "goods", Store.str(g.get("id")));
            return g;
        }, "lanhan/commodityController/getCommodityDetail", "lanhan/shop/commodityInfo");
        on(r -> {
            JsonObject g = need("goods", r.need("commodityId", "commodityId"));
            JsonObject m = st.get("markets", Store.str(g.get("marketId")));
            JsonObject s = st.find("shops", "userId", Store.str(g.get("shopUserId")));
            JsonObject o = obj("id", g.get("id"), "name", g.get("name"), "freight", g.get("freight"),
                    "freightFreeAmoun", g.get("freightFreeAmount"));
            o.add("foodMarketDto", m == null ? JsonNull.INSTANCE : out(m));
            o.add("shopInfoDto", s == null ? JsonNull.INSTANCE : out(s));
            if (s != null) o.getAsJsonObject("shopInfoDto").add("_id", s.get("id")); // the supplies shop's cart reads _id
            return o;
        }, "lanhan/msshop/getThreeInfoByCommodityId");
        on(r -> {
            JsonObject me = user(r);
            JsonObject s = st.find("shops", "userId", Store.str(me.get("id")));
            String id = r.s("commodityId", "id");
            JsonObject g;
            if (id.isEmpty()) {
                g = add(r, "goods", "name price", "status:1"); // 未上架 until its seller puts it on sale (3)
                g.addProperty("shopUserId", r.uid());
                g.addProperty("viewCnt", 0); // nobody has seen or ordered it yet
                g.addProperty("turnover", 0);
                if (s != null) {
                    g.add("shopId", s.get("id"));
                    g.add("shopName", s.get("name"));
                    g.add("marketId", s.get("marketId"));
                }
            } else {
                g = mineBy(r, need("goods", id), "shopUserId");
                for (Map.Entry<String, JsonElement> e : r.p.entrySet())
                    if (!e.getKey().equals("id") && !e.getKey().equals("commodityId")) g.add(e.getKey(), e.getValue());
            }
            if (Store.str(g.get("inventory")).isEmpty()) g.remove("inventory"); // the form sends "" for none; the detail's readers parse a number
            return out(g);
        }, "lanhan/shop/commodityInfoSave");
        on(r -> {
            JsonObject g = mineBy(r, need("goods", r.s("commodityId", "id")), "shopUserId");
            g.addProperty("status", r.need("status", "status"));
            return out(g);
        }, "lanhan/shop/updateCommodityStatus");
    }

    private JsonObject mineBy(Req r, JsonObject o, String field) {
        if (!r.uid().equals(Store.str(o.get(field)))) throw new Fail(BAD, "无权操作");
        return o;
    }

    private JsonArray withGoods(JsonArray markets) {
        for (JsonElement e : markets) {
            JsonObject m = e.getAsJsonObject();
            JsonArray g = new JsonArray();
            for (JsonObject o : st.all("goods"))
                if (Store.str(m.get("id")).equals(Store.str(o.get("marketId"))) && Store.num(o.get("status")) == 3 && g.size() < 6) g.add(out(o));
            m.add("commodityModelList", g);
        }
        return markets;
    }

    private void viewed(Req r, String type, String id) {
        if (r.uid().isEmpty()) return;
        st.all("views").removeIf(v -> r.uid().equals(Store.str(v.get("userId"))) && id.equals(Store.str(v.get("objectId"))));
        long last = st.all("views").stream().mapToLong(v -> (long) Store.num(v.get("sequence"))).max().orElse(0);
        st.add("views", obj("userId", r.uid(), "type", type, "objectId", id, "sequence", Math.max(System.currentTimeMillis(), last + 1))); // the time viewed
    }

    /** The record the caller viewed last, else the first of the collection. */
    private String latest(Req r, String type, String col) {
        for (JsonElement v : page(r, select(r, "views", "@userId type:" + type)))
            return Store.str(v.getAsJsonObject().get("objectId"));
        if (st.all(col).isEmpty()) throw new Fail(EMPTY, "暂无数据");
        return Store.str(st.all(col).get(0).get("id"));
    }

    private boolean collected(Req r, String id) {
        return !r.uid().isEmpty() && st.all("collects").stream().anyMatch(c ->
                r.uid().equals(Store.str(c.get("userId"))) && id.equals(Store.str(c.get("objectId"))));
    }

    // ---- content: banners, news, videos, comments, collections, q&a, recipes, experts ----

    private void content() {
        on(list("banners", "place:home"), "lanhan/home/banner"); // the request's type is the place (1 = home), the record's the jump type
        on(list("banners", "type place:hall"), "lanhan/hall/banner");
        on(first("banners", "place:ad"), "lanhan/home/ad");
        on(list("modules", ""), "lanhan/home/modules");
        on(first("startPages", ""), "news/queryStartPage");
        on(r -> {
            JsonObject v = st.all("versions").stream().max((a, b) -> newer(Store.str(a.get("version")), Store.str(b.get("version")))).orElse(null);
            String mine = Store.str(r.base.get("clientVer"));
            if (v == null || newer(Store.str(v.get("version")), mine) <= 0) throw new Fail(EMPTY, "已是最新版本");
            return out(v);
        }, "upgrade/queryUpgradeInfo");
        on(api.get("upgrade/queryUpgradeInfo"), "getAppVersionForAndroid");
        on(r -> {
            JsonObject b = (JsonObject) first("banners", "place:ad").run(r);
            return obj("imageUrl", b.get("imgUrl"), "linkUrl", b.get("forwardUrl"));
        }, "getBanner");
        on(r -> new com.google.gson.JsonPrimitive(user(r).has("pushFlag") ? (int) Store.num(user(r).get("pushFlag")) : 1), "getAppPushFlag");
        on(r -> {
            JsonObject u = user(r);
            u.addProperty("token", Store.str(u.get("id")) + "-" + st.seq());
            return out(u);
        }, "refreshLoginToken");
        on(r -> {
            // channel list: action 1 = newer than maxDate, else older than minDate
            List<JsonObject> l = select(r, "news", "type categoryId channelId>type");
            long max = (long) Store.num(r.p.get("maxDate")), min = (long) Store.num(r.p.get("minDate"));
            if (r.i("action", 1) == 1) l.removeIf(o -> Store.num(o.get("sequence")) <= max);
            else if (min > 0) l.removeIf(o -> Store.num(o.get("sequence")) >= min);
            return page(r, l);
        }, "lanhan/news/queryNewsList");
        on(r -> {
            JsonObject n = need("news", r.s("newsId", "id"));
            n.addProperty("lookCnt", (int) Store.num(n.get("lookCnt")) + 1);
            JsonObject o = out(n);
            o.addProperty("isCollect", collected(r, Store.str(n.get("id"))) ? 1 : 0);
            o.add("isCollection", o.get("isCollect"));
            return o;
        }, "lanhan/news/queryNewsDetail");
        on(r -> toggleCollect(r, r.s("newsId", "objectId", "id"), "news"), "lanhan/news/collectNews");
        on(r -> toggleCollect(r, r.s("objectId", "id"), r.s("type")), "lanhan/hall/collect");
        on(r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : page(r, select(r, "collects", "@userId type"))) {
                JsonObject c = e.getAsJsonObject();
                JsonObject o = target(Store.str(c.get("objectId")));
                if (o == null) continue;
                o = out(o);
                if (!o.has("name")) o.add("name", o.get("userName")); // a followed expert: the list reads name
                o.add("sequence", c.get("sequence"));
                o.add("collectType", c.get("type"));
                a.add(o);
            }
            return a;
        }, "lanhan/user/myConcern");
        on(r -> {
            r.p.addProperty("type", "news");
            JsonArray a = new JsonArray();
            for (JsonElement e : page(r, select(r, "collects", "@userId type"))) {
                JsonObject n = st.get("news", Store.str(e.getAsJsonObject().get("objectId")));
                if (n != null) a.add(out(n));
            }
            return a;
        }, "user/queryMyCollectionList");
        on(r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : page(r, select(r, "views", "@userId type:goods"))) {
                JsonObject g = st.get("goods", Store.str(e.getAsJsonObject().get("objectId")));
                if (g == null) continue;
                g = out(g);
                g.add("sequence", e.getAsJsonObject().get("sequence")); // the time viewed: the list shows its day and pages by it
                a.add(g);
            }
            return a;
        }, "lanhan/user/viewHistory");
        Op comments = r -> {
            r.p.addProperty("objectId", r.s("objectId", "commodityId", "newsId", "shopUserId", "id"));
            return page(r, select(r, "comments", "objectId"));
        };
        on(comments, "lanhan/comment/getCommentList", "lanhan/comment/queryNewsCommentList");
        on(r -> {
            JsonObject u = user(r);
            String id = r.s("objectId", "commodityId", "newsId", "orderId", "id");
            if (id.isEmpty()) throw new Fail(BAD, "评论对象不能为空");
            String text = r.s("comment", "content");
            if (text.isEmpty()) throw new Fail(BAD, "评论内容不能为空");
            JsonObject c = add(r, "comments", "");
            c.addProperty("comment", text);
            c.addProperty("content", text);
            c.addProperty("objectId", id);
            c.add("userName", u.get("userName"));
            c.add("userImage", u.get("headImg"));
            c.addProperty("createdTime", now());
            if (!c.has("praiseCnt")) c.addProperty("praiseCnt", 0);
            if (!c.has("images") || !c.get("images").isJsonArray()) c.add("images", new JsonArray());
            JsonObject t = target(id);
            if (t != null) {
                t.addProperty("commentCnt", (int) Store.num(t.get("commentCnt")) + 1);
                t.addProperty("commentCount", (int) Store.num(t.get("commentCount")) + 1);
            }
            return out(c);
        }, "lanhan/comment/doComment", "lanhan/comment/doNewsComment");

        on(list("videos", "categoryId categoryParentId>categoryPId isFree"), "lanhan/home/recommendVideos");
        on(r -> {
            JsonObject v = out(need("videos", r.s("videoId", "id")));
            v.addProperty("isBuy", bought(r, Store.str(v.get("id"))) ? 1 : 0);
            v.addProperty("lessonNum", select(r, "lessons", "videoId").size());
            return v;
        }, "lanhan/home/videoInfo");
        on(r -> { // a lesson the caller may not play (not free, course not bought) comes without its url
            JsonArray a = page(r, select(r, "lessons", "videoId"));
            for (JsonElement e : a) if (Store.num(e.getAsJsonObject().get("isFree")) != 1 && !bought(r, r.s("videoId"))) e.getAsJsonObject().remove("url");
            return a;
        }, "lanhan/home/videoLessons");
        on(r -> payment(r, 3, need("videos", r.s("videoId", "id"))), "lanhan/home/videoOrderSave");
        on(list("qa", "type"), "lanhan/home/questionAnswers");
        on(list("recipes", "categoryId"), "lanhan/hall/queryCookbookList");
        on(detail("recipes", "id", "cookbookId"), "lanhan/hall/getCookbookDetail");
        on(list("studios", ""), "lanhan/broadcast/studioList");
        on(r -> {
            JsonObject s = add(r, "studios", "title");
            s.addProperty("pushAddress", "rtmp://" + r.host + "/live/" + Store.str(s.get("id")));
            s.addProperty("pullAddress", "http://" + r.host + "/live/" + Store.str(s.get("id")) + ".m3u8");
            return out(s);
        }, "lanhan/broadcast/newStudio");
        on(r -> {   // the anchors: each room owner's name and picture
            JsonArray a = new JsonArray();
            for (JsonElement s : page(r, select(r, "studios", ""))) {
                JsonObject u = st.get("users", Store.str(s.getAsJsonObject().get("userId")));
                if (u != null) a.add(obj("name", u.get("userName"), "imgUrl", u.get("headImg")));
            }
            return a;
        }, "lanhan/broadcast/videoAnchor");
        on(list("welfare", ""), "welfare/queryWelfareList");
        on(detail("welfare", "welfareId", "id"), "welfare/queryWelfareDetail");
        on(r -> {
            JsonArray a = page(r, select(r, "users", "expertStatus:2 categoryId>expertType"));
            for (JsonElement e : a) e.getAsJsonObject().add("name", e.getAsJsonObject().get("userName"));
            return a;
        }, "lanhan/home/expertList");
        on(r -> {
            JsonObject u = out(need("users", r.s("userId", "id")));
            u.addProperty("name", Store.str(u.get("userName")));
            u.addProperty("isConcern", collected(r, Store.str(u.get("id"))) ? 1 : 0);
            return u;
        }, "lanhan/home/expertInfo");
        on(r -> {
            JsonObject u = need("users", r.s("userId").isEmpty() ? r.uid() : r.s("userId"));
            return obj("userId", u.get("id"), "charge", u.get("charge"), "content", u.get("chargeContent"));
        }, "lanhan/home/expertChargeInfo");
        on(r -> {
            JsonObject u = user(r);
            u.addProperty("charge", r.need("charge", "收费标准"));
            u.addProperty("chargeContent", r.s("content"));
            return JsonNull.INSTANCE;
        }, "user/updateExpertChargeInfo");
        on(r -> payment(r, 2, need("users", r.s("expertUserId", "expertId", "userId", "id"))), "lanhan/home/expertChargeOrderSave");
        on(list("messages", "@userId type"), "user/getUseSystemMessage");
        on(r -> {
            JsonObject m = mine(r, need("messages", r.s("noticeId", "id")));
            m.addProperty("isRead", 1);
            return JsonNull.INSTANCE;
        }, "user/updateSystemNoticeIsRead");
        on(r -> out(need("protocols", r.s("type"))), "lanhan/user/protocolList");
        on(r -> out(need("protocols", "register")), "user/getRegisiterProtocol");
        on(r -> out(need("settings", "areaSearch")), "user/getAreaSearchInfo");
        on(r -> out(need("settings", "service")), "user/getCustomerServiceInfo");
        on(list("hotWords", ""), "lanhan/user/hotSearchInfo");
        on(list("searches", "@userId"), "lanhan/user/searchInfo");
        on(adder("feedback", "content"), "user/saveSuggestioninfo");
        Op upload = this::upload;
        on(upload, "uploader/upload", "upload/saveImage", "uploader/uploadDetail", "uploader/test");
    }

    /** Whether the caller paid for the course. */
    private boolean bought(Req r, String videoId) {
        return select(r, "orders", "@userId").stream().anyMatch(o -> videoId.equals(Store.str(o.get("objectId"))) && Store.num(o.get("orderStatus")) >= 1);
    }

    /** Compares two versions part by part as numbers ("1.10" is newer than "1.9"). */
    static int newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i].replaceAll("\\D", "") : "", q = i < y.length ? y[i].replaceAll("\\D", "") : "";
            int c = Long.compare(p.isEmpty() ? 0 : Long.parseLong(p), q.isEmpty() ? 0 : Long.parseLong(q));
            if (c != 0) return c;
        }
        return 0;
    }

    private JsonObject target(String id) {
        for (String c : new String[]{"goods", "news", "shops", "videos", "users", "markets"}) {
            JsonObject o = st.get(c, id);
            if (o != null) return o;
        }
        return null;
    }

    /** The categories directly under the category. */
    private JsonArray kids(JsonObject top) {
        JsonArray a = new JsonArray();
        for (JsonObject c : st.all("categories")) if (Store.str(top.get("id")).equals(Store.str(c.get("categoryPId")))) a.add(out(c));
        return a;
    }

    /** Whether the shop has goods on sale of the goods category (a top category or one under it). */
    private boolean sells(JsonObject shop, String category) {
        for (JsonObject g : st.all("goods"))
            if (Store.num(g.get("status")) == 3 && Store.str(shop.get("userId")).equals(Store.str(g.get("shopUserId")))
                    && (category.equals(Store.str(g.get("categoryId"))) || category.equals(Store.str(g.get("categoryPId"))))) return true;
        return false;
    }

    /** Collects the object for the caller, or uncollects it if already collected; answers the new state. */
    private JsonElement toggleCollect(Req r, String id, String type) {
        user(r);
        if (id.isEmpty()) throw new Fail(BAD, "收藏对象不能为空");
        if (target(id) == null) throw new Fail(EMPTY, "对象不存在");
        boolean had = st.all("collects").removeIf(c -> r.uid().equals(Store.str(c.get("userId"))) && id.equals(Store.str(c.get("objectId"))));
        if (!had) st.add("collects", obj("userId", r.uid(), "objectId", id, "type", type));
        return obj("isConcern", had ? 0 : 1, "isCollect", had ? 0 : 1, "status", had ? 0 : 1);
    }

    /** Stores each uploaded file part; answers their URLs on this server. */
    private JsonElement upload(Req r) {
        JsonArray urls = new JsonArray();
        String ct = r.contentType;
        int b = ct.indexOf("boundary=");
        if (b >= 0) {
            byte[] sep = ("--" + ct.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            List<Integer> cuts = new ArrayList<>();
            for (int i = 0; i + sep.length <= r.body.length; i++)
                if (Arrays.equals(Arrays.copyOfRange(r.body, i, i + sep.length), sep)) cuts.add(i);
            for (int k = 0; k + 1 < cuts.size(); k++) {
                int s = cuts.get(k) + sep.length + 2, e = cuts.get(k + 1) - 2;
                String part = new String(r.body, s, Math.max(0, e - s), StandardCharsets.ISO_8859_1);
                int h = part.indexOf("\r\n\r\n");
                if (h < 0 || !part.substring(0, h).contains("filename=")) continue;
                String head = part.substring(0, h);
                String fn = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                String name = st.seq() + "_" + fn.replaceAll("[^A-Za-z0-9._-]", "");
                st.files.put(name, Arrays.copyOfRange(r.body, s + h + 4, e));
                urls.add("http://" + r.host + "/files/" + name);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("result", urls.size() > 0 ? "success" : "fail");
        o.addProperty("msg", urls.size() > 0 ? "上传成功" : "没有文件");
        for (String k : new String[]{"urls", "minUrls", "detailUrls", "detailMinUrls"}) o.add(k, urls.deepCopy());
        if (urls.size() > 0) o.add("data", obj("path", urls.get(0)));   // upload/saveImage: {data:{path}}
        return o;
    }

    // ---- cart, orders, payment ----

    private void cartAndOrders() {
        on(r -> {
            user(r);
            JsonObject g = need("goods", r.need("commodityId", "商品"));
            int n = r.i("number", 1);
            JsonObject line = cartLine(r, Store.str(g.get("id")));
            if (line == null) {
                if (n <= 0) throw new Fail(BAD, "数量必须大于0");
                st.add("cart", obj("userId", r.uid(), "commodityId", g.get("id"), "number", n));
            } else if ((int) Store.num(line.get("number")) + n <= 0) st.remove("cart", line);
            else line.addProperty("number", (int) Store.num(line.get("number")) + n);
            return cart(r);
        }, "lanhan/shop/addShoppingCart");
        on(r -> {
            user(r);
            JsonObject line = cartLine(r, r.need("commodityId", "商品"));
            if (line == null) throw new Fail(EMPTY, "购物车中没有该商品");
            int n = r.i("number", 0);
            if (n > 0 && (int) Store.num(line.get("number")) > n) line.addProperty("number", (int) Store.num(line.get("number")) - n);
            else st.remove("cart", line);
            return cart(r);
        }, "lanhan/shop/removeShoppingCart");
        on(r -> {
            user(r);
            return cart(r);
        }, "lanhan/shop/shoppingCartInfo");

        on(this::placeOrder, "idler/order/saveorder", "lanhan/shop/commodityOrderSave");
        on(r -> {
            JsonObject o = myOrder(r);
            if ((int) Store.num(o.get("orderStatus")) != 0) throw new Fail(BAD, "订单不是待支付状态");
            return payReply(o);
        }, "idler/order/payNow", "pay/getAlipay", "pay/getPreyId");
        on(list("payMethods", ""), "pay/getPayMethods");
        on(r -> {
            user(r);
            String admin = r.s("marketAdminId");
            if (!admin.isEmpty()) { // a market admin's 全部 tab: the orders of the markets he runs
                List<JsonObject> l = select(r, "orders", "=orderStatus orderType");
                l.removeIf(o -> parts(o).stream().noneMatch(p -> {
                    JsonObject m = st.get("markets", Store.str(p.get("marketId")));
                    return m != null && admin.equals(Store.str(m.get("adminId")));
                }));
                return page(r, l);
            }
            r.p.addProperty("userId", r.uid());
            boolean going = r.i("orderStatus", 0) == -3; // tab 配送中: paid, not yet completed
            if (going) r.p.remove("orderStatus");
            List<JsonObject> l = select(r, "orders", "@userId =orderStatus orderType");
            l.removeIf(o -> !o.has("details") && !o.has("orders")); // market orders alone: tasks, courses, experts and memberships carry no goods
            if (going) l.removeIf(o -> Store.num(o.get("orderStatus")) < 1 || Store.num(o.get("orderStatus")) > 3);
            return page(r, l);
        }, "idler/order/marketDetailList");
        on(r -> {
            if (r.i("orderType", 0) != 3 || r.i("buyType", 1) != 2) return page(r, select(r, "orders", "@userId orderType =status"));
            // the worker centre: work-service orders (workerTaskApplyNew) name the worker as shopUserId; the state is the sign-up's
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : select(r, "orders", "@shopUserId")) {
                JsonObject t = st.get("tasks", Store.str(o.get("taskId"))), ap = st.find("applies", "orderId", Store.str(o.get("id")));
                if (t == null || r.i("categoryId", 0) != 0 && !r.s("categoryId").equals(Store.str(t.get("categoryId")))) continue;
                JsonObject v = out(o);
                for (String k : new String[]{"address", "fromAddress", "latitude", "longitude"}) if (t.has(k)) v.add(k, t.get(k));
                if (ap != null) v.add("status", ap.get("status"));
                l.add(v);
            }
            return page(r, l);
        }, "lanhan/order/myOrderList");
        on(r -> page(r, sellerOrders(r)), "idler/order/shopOrderList");
        on(r -> orderDetail(r, myOrder(r)), "lanhan/shop/commodityOrderInfo");
        on(r -> orderDetail(r, sellerOrAdminOrder(r)), "idler/order/shopOrderDetail", "idler/order/getOrderDetailByAdmin",
                "idler/order/orderMarketDetail", "idler/order/getMarketOrderDetailWithDelivery"); // buyer's, admin's, rider's
        on(r -> {
            JsonObject o = myOrder(r);
            if ((int) Store.num(o.get("orderStatus")) != 0) throw new Fail("300051", "只有待支付订单可以取消");
            status(o, -1);
            return JsonNull.INSTANCE;
        }, "idler/order/cancelOrder");
        on(r -> {
            JsonObject o = myOrder(r);
            if ((int) Store.num(o.get("orderStatus")) != -1) throw new Fail("300052", "只有已取消订单可以删除");
            st.remove("orders", o);
            return JsonNull.INSTANCE;
        }, "idler/order/deleteOrder");
        on(r -> {
            JsonObject o = myOrder(r);
            if ((int) Store.num(o.get("orderStatus")) < 1) throw new Fail(BAD, "订单未支付");
            o.addProperty("refundStatus", 1);
            o.addProperty("refundReason", r.s("refundReason", "remark"));
            o.addProperty("returnState", 1);
            return JsonNull.INSTANCE;
        }, "idler/order/applyRefund", "lanhan/order/orderRefund");
        on(list("orderTypes", ""), "lanhan/order/orderTypes");
        on(r -> {
            JsonObject ap = r.s("orderId").isEmpty() ? null : st.find("applies", "orderId", r.s("orderId"));
            if (ap == null) return step(r, 1, 2);
            user(r);
            if (!r.uid().equals(Store.str(ap.get("userId"))) || (int) Store.num(ap.get("status")) != 3) throw new Fail(BAD, "任务不在进行中");
            ap.addProperty("status", 5); // the worker finishes a work-service order; the employer confirms it (orderCompletion)
            return out(need("orders", r.s("orderId")));
        }, "lanhan/order/orderStart");
        on(r -> {
            JsonObject ap = r.s("orderId").isEmpty() ? null : st.find("applies", "orderId", r.s("orderId"));
            if (ap == null) return step(r, 2, 3);
            JsonObject o = mine(r, need("orders", r.s("orderId")));
            if ((int) Store.num(ap.get("status")) != 5) throw new Fail(BAD, "工人尚未完成任务");
            ap.addProperty("status", 7); // work-service order: the employer confirms the worker's finish
            status(o, 3);
            return out(o);
        }, "lanhan/order/orderCompletion");
        on(r -> step(r, 3, r.i("type", 1) == 2 ? -1 : 4), "lanhan/order/orderConfirmAndCancel");
        on(r -> {
            JsonObject o = st.get("orders", r.need("orderId", "订单"));
            if (o == null) throw new Fail(EMPTY, "订单不存在");
            return obj("status", o.has("couponUsed") ? 1 : 0, "code", o.get("couponCode"), "qrCode", o.get("couponCode"));
        }, "lanhan/order/getCommodityCoupon");
        on(r -> {
            JsonObject o = need("orders", r.need("orderId", "订单"));
            if ((int) Store.num(o.get("orderStatus")) < 1) throw new Fail(BAD, "订单未支付");
            if (o.has("couponUsed")) throw new Fail(BAD, "券码已使用");
            o.addProperty("couponUsed", now());
            return JsonNull.INSTANCE;
        }, "lanhan/order/useCommodityCoupon");
        on(r -> {
            JsonObject o = need("orders", r.need("orderId", "订单"));
            JsonObject t = add(r, "tasks", "taskName", "board:worker");
            t.addProperty("name", r.s("taskName"));
            t.addProperty("content", r.s("taskContent"));
            t.addProperty("orderId", Store.str(o.get("id")));
            return out(t);
        }, "lanhan/order/orderDispatchWorkerTask");
        on(list("expressCompanies", ""), "lanhan/shop/getExpresscode");
        on(r -> {
            JsonObject o = need("orders", r.s("orderId", "parentOrderSn"));
            o.addProperty("expressCompanyId", r.need("expressCompanyId", "快递公司"));
            o.addProperty("trackingNo", r.need("trackingNo", "快递单号"));
            o.addProperty("shippedTime", now());
            if ((int) Store.num(o.get("orderStatus")) == 1) status(o, 2);
            return out(o);
        }, "lanhan/shop/userOrderExpressSave");
        on(r -> {
            JsonObject o = need("orders", r.s("orderId", "parentOrderSn", "orderNo"));
            if (Store.str(o.get("trackingNo")).isEmpty()) throw new Fail(EMPTY, "暂无物流信息");
            JsonObject c = st.get("expressCompanies", Store.str(o.get("expressCompanyId")));
            JsonArray steps = new JsonArray();
            steps.add(obj("context", "已发货", "time", o.get("shippedTime")));
            return obj("trackingNo", o.get("trackingNo"), "expressCompanyId", o.get("expressCompanyId"),
                    "expressName", c == null ? "" : Store.str(c.get("expressCompanyName")), "deliverystatus",
                    STATUS[Math.max(0, Math.min(STATUS.length - 1, (int) Store.num(o.get("orderStatus")) + 1))],
                    "courierPhone", c == null ? "" : Store.str(c.get("phone")), "addresss", steps);
        }, "lanhan/shop/getUserOrderExpress");
        // rider delivery: paid orders wait to be grabbed, then taken and delivered
        on(r -> page(r, select(r, "orders", "orderStatus:1 grabStatus:0")), "lanhan/rider/queryParentOrderListOnly");
        on(r -> {
            List<JsonObject> l = select(r, "orders", "@riderId deliveryStatus");
            if (r.i("deliveryStatus", 0) == -2) l.removeIf(o -> (int) Store.num(o.get("deliveryStatus")) == 4);
            return page(r, l);
        }, "lanhan/rider/queryRiderOrderListOnly");
        on(r -> {
            if ((int) Store.num(user(r).get("isAdmin")) != 1) throw new Fail(BAD, "无权操作");
            return page(r, select(r, "orders", "grabStatus:1 deliveryStatus"));
        }, "lanhan/rider/adminQueryRiderOrderList");
        on(r -> {
            JsonObject o = need("orders", r.need("parentOrderSn", "订单"));
            if ((int) Store.num(user(r).get("isRider")) != 1) throw new Fail(BAD, "不是骑手");
            if ((int) Store.num(o.get("orderStatus")) != 1 || (int) Store.num(o.get("grabStatus")) != 0)
                throw new Fail(BAD, "订单不可抢");
            o.addProperty("grabStatus", 1);
            o.addProperty("riderId", r.uid());
            o.addProperty("deliveryStatus", 2);
            o.addProperty("grabTime", System.currentTimeMillis());
            o.add("deliveryAddress", o.get("consigneeAddress"));
            return new com.google.gson.JsonPrimitive("1");
        }, "lanhan/rider/riderGetOrderByParentOrderSn");
        on(r -> riderStep(r, 1, 2), "lanhan/rider/riderTakeGoodsByParentOrderSn");
        on(r -> riderStep(r, 2, 3), "lanhan/rider/riderUpdateOrderToDelivered");
    }

    private JsonObject cartLine(Req r, String commodityId) {
        for (JsonObject l : st.all("cart"))
            if (r.uid().equals(Store.str(l.get("userId"))) && commodityId.equals(Store.str(l.get("commodityId")))) return l;
        return null;
    }

    /** The caller's cart: lines with goods, count and amount, and the totals. */
    JsonObject cart(Req r) {
        JsonArray lines = new JsonArray();
        int count = 0;
        double total = 0;
        for (JsonObject l : new ArrayList<>(st.all("cart"))) {
            if (!r.uid().equals(Store.str(l.get("userId")))) continue;
            JsonObject g = st.get("goods", Store.str(l.get("commodityId")));
            if (g == null) continue;
            JsonObject o = out(g);
            int n = (int) Store.num(l.get("number"));
            o.addProperty("commodityId", Store.str(g.get("id")));
            o.addProperty("number", n);
            o.addProperty("amount", Store.num(g.get("price")) * n);
            lines.add(o);
            count += n;
            total += Store.num(g.get("price")) * n;
        }
        return obj("list", lines, "totalNumber", count, "totalAmount", Math.round(total * 100) / 100.0);
    }

    /** Creates an unpaid order (status 0) from the listed goods or from one commodityId; removes them from the cart. */
    private JsonElement placeOrder(Req r) {
        JsonObject u = user(r);
        JsonArray want = r.arr("commodities");
        if (want.size() == 0 && !r.s("commodityId").isEmpty())
            want.add(obj("id", r.s("commodityId"), "number", r.i("productCount", r.i("number", 1))));
        if (want.size() == 0) throw new Fail(BAD, "商品不能为空");
        JsonObject addr = r.s("addressId").isEmpty() ? null : st.get("addresses", r.s("addressId"));
        if (r.i("pickMode", 0) == 0 && !r.s("addressId").isEmpty() && addr == null) throw new Fail(EMPTY, "收货地址不存在");
        JsonArray details = new JsonArray(), products = new JsonArray();
        int fee = 0, freight = 0;
        JsonObject market = null;
        Map<String, JsonObject> parts = new java.util.LinkedHashMap<>(); // each shop's part of the order: its goods, amounts and market
        for (JsonElement e : want) {
            JsonObject w = e.getAsJsonObject();
            String gid = Store.str(w.has("commodityId") ? w.get("commodityId") : w.has("id") ? w.get("id") : w.get("_id"));
            JsonObject g = need("goods", gid);
            int n = (int) Store.num(w.has("number") ? w.get("number") : w.get("productCount"));
            if (n <= 0) throw new Fail(BAD, "数量必须大于0");
            if (g.has("inventory") && Store.num(g.get("inventory")) < n) throw new Fail(BAD, Store.str(g.get("name")) + "库存不足");
            int cents = (int) Math.round(Store.num(g.get("price")) * 100);
            fee += cents * n;
            JsonObject detail = obj("productId", g.get("id"), "productName", g.get("name"), "productMainImg", g.get("displayImg"),
                    "productUnit", g.get("unit"), "remark", w.has("remark") ? Store.str(w.get("remark")) : r.s("remark"), "currentPrice", cents, "productCount", n,
                    "amount", cents * n);
            details.add(detail);
            products.add(obj("productName", g.get("name"), "productMainImg", g.get("displayImg")));
            JsonObject m = st.get("markets", Store.str(g.get("marketId")));
            if (market == null) market = m;
            JsonObject part = parts.computeIfAbsent(Store.str(g.get("shopUserId")), k -> obj("shopUserId", k, "marketId", m == null ? null : m.get("id"),
                    "marketName", m == null ? "" : Store.str(m.get("name")), "details", new JsonArray(), "orderFee", 0, "freight", 0));
            part.getAsJsonArray("details").add(detail);
            part.addProperty("orderFee", (int) Store.num(part.get("orderFee")) + cents * n);
            part.addProperty("freight", Math.max((int) Store.num(part.get("freight")), (int) Math.round(Store.num(g.get("freight")) * 100)));
            JsonObject line = cartLine(r, gid);
            if (line != null) st.remove("cart", line);
        }
        JsonArray orders = new JsonArray();
        for (JsonObject part : parts.values()) {
            freight += (int) Store.num(part.get("freight"));
            part.addProperty("payFee", (int) Store.num(part.get("orderFee")) + (int) Store.num(part.get("freight")));
            orders.add(part);
        }
        JsonObject first = details.get(0).getAsJsonObject();
        JsonObject o = obj("userId", r.uid(), "orderStatus", 0, "status", 0, "refundStatus", 0,
                "grabStatus", 0, "payModel", r.i("payModel", 1), "pickMode", r.i("pickMode", 0), "orderFrom", r.s("orderFrom"),
                "orderType", 1, "orderFee", fee, "freight", freight, "discountFee", 0, "payFee", fee + freight,
                "orderTime", System.currentTimeMillis(), "createTime", now(), "remark", r.s("remark"),
                "marketId", market == null ? null : market.get("id"), "marketName", parts.values().stream().map(p -> Store.str(p.get("marketName")))
                        .filter(n -> !n.isEmpty()).distinct().collect(java.util.stream.Collectors.joining("、")),
                "name", first.get("productName"), "image", first.get("productMainImg"), "number", first.get("productCount"),
                "price", String.valueOf(Store.num(first.get("currentPrice")) / 100), "amount", String.valueOf((fee + freight) / 100.0),
                "realAmount", String.valueOf((fee + freight) / 100.0), "couponCode", String.format("%08d", rnd.nextInt(100000000)));
        if (addr != null) {
            o.add("addressId", addr.get("id"));
            o.add("consigneeName", addr.get("name"));
            o.add("consigneeMobile", addr.get("phone"));
            o.addProperty("consigneeAddress", Store.str(addr.get("provinceName")) + Store.str(addr.get("cityName"))
                    + Store.str(addr.get("areaName")) + Store.str(addr.get("detail")));
            o.add("address", o.get("consigneeAddress"));
            o.addProperty("latitude", Store.num(addr.get("latitude")));
            o.addProperty("longitude", Store.num(addr.get("longitude")));
        } else o.add("consigneeMobile", u.get("mobile"));
        o.add("details", details);
        o.add("list", products);
        o.add("orders", orders);
        st.add("orders", o);
        for (int k = 0; k < orders.size(); k++) // a part's number: the order's, a dash and the part's
            orders.get(k).getAsJsonObject().addProperty("subOrderSn", Store.str(o.get("id")) + "-" + (k + 1));
        o.addProperty("parentOrderSn", Store.str(o.get("id")));
        o.addProperty("payOrderSn", "P" + Store.str(o.get("id")));
        o.addProperty("orderNo", Store.str(o.get("id")));
        return payReply(o);
    }

    /** What a payment request answers: the order to pay, still unpaid (no payment provider is reached). */
    private JsonObject payReply(JsonObject o) {
        JsonObject p = obj("payModel", o.get("payModel"), "parentOrderSn", o.get("id"), "orderId", o.get("id"), "id", o.get("id"),
                "realAmount", Store.num(o.get("payFee")) / 100,
                "payFee", o.get("payFee"), "orderStatus", o.get("orderStatus"), "paid", false,
                "orderString", "", "prepayId", "", "appId", "", "partnerId", "", "packageValue", "", "nonceStr", "",
                "timeStamp", "", "sign", "");
        p.add("aliResult", obj("orderString", ""));
        p.add("wxResult", obj("appId", "", "partnerId", "", "prepayId", "", "packageValue", "", "nonceStr", "", "timeStamp", "", "sign", ""));
        return p;
    }

    /** A payment order for a service (video, expert, membership): created unpaid. */
    private JsonElement payment(Req r, int kind, JsonObject what) {
        user(r);
        String price = Store.str(what.get(what.has("charge") ? "charge" : "price"));
        JsonObject o = obj("userId", r.uid(), "orderType", kind, "objectId", what.get("id"), "name",
                what.has("name") ? what.get("name") : what.get("userName"), "image", what.get("imgUrl"), "number", 1,
                "price", price, "amount", price, "realAmount", price, "orderStatus", 0, "status", 0, "payModel", r.i("payModel", 1),
                "payFee", (int) Math.round(Store.num(what.get(what.has("charge") ? "charge" : "price")) * 100),
                "createTime", now(), "orderTime", System.currentTimeMillis());
        st.add("orders", o);
        o.addProperty("parentOrderSn", Store.str(o.get("id")));
        o.addProperty("orderNo", Store.str(o.get("id")));
        JsonObject p = payReply(o);
        p.add("orderSn", o.get("id"));
        p.add("amount", o.get("amount"));
        return p;
    }

    private JsonObject myOrder(Req r) {
        user(r);
        JsonObject o = need("orders", r.s("parentOrderSn", "orderId", "orderSn", "orderNo", "id"));
        return mine(r, o);
    }

    private JsonObject sellerOrAdminOrder(Req r) {
        JsonObject u = user(r);
        JsonObject o = need("orders", r.s("parentOrderSn", "orderId", "id", "subOrderSn").replaceFirst("-.*", "")); // a part's number: its order's before the dash
        if (parts(o).stream().noneMatch(p -> r.uid().equals(Store.str(p.get("shopUserId")))) && !r.uid().equals(Store.str(o.get("userId")))
                && (int) Store.num(u.get("isAdmin")) != 1 && !r.uid().equals(Store.str(o.get("riderId")))
                && !((int) Store.num(u.get("isRider")) == 1 && (int) Store.num(o.get("grabStatus")) == 0))   // a rider sees orders waiting for one
            throw new Fail(BAD, "无权查看");
        return o;
    }

    /** The caller's parts of the orders, as the seller's list reads them. */
    private List<JsonObject> sellerOrders(Req r) {
        user(r);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : select(r, "orders", "=orderStatus"))
            for (JsonObject p : parts(o)) if (r.uid().equals(Store.str(p.get("shopUserId")))) l.add(part(o, p));
        return l;
    }

    /** The shops' parts of an order; an order kept without parts (one seller's) is its own one part. */
    private List<JsonObject> parts(JsonObject o) {
        List<JsonObject> l = new ArrayList<>();
        if (o.has("orders")) for (JsonElement e : o.getAsJsonArray("orders")) l.add(e.getAsJsonObject());
        else l.add(obj("subOrderSn", o.get("id"), "shopUserId", o.get("shopUserId"), "marketId", o.get("marketId"), "marketName", o.get("marketName"),
                "details", o.has("details") ? o.get("details") : new JsonArray(), "orderFee", o.get("orderFee"), "freight", o.get("freight"), "payFee", o.get("payFee")));
        return l;
    }

    /** One part as its seller reads it: the order's fields with the part's goods, amounts, market and shop. */
    private JsonObject part(JsonObject o, JsonObject p) {
        JsonObject v = out(o);
        v.remove("orders");
        for (Map.Entry<String, JsonElement> e : p.entrySet()) v.add(e.getKey(), e.getValue());
        JsonObject shop = st.find("shops", "userId", Store.str(p.get("shopUserId")));
        v.addProperty("merchantName", shop == null ? "" : Store.str(shop.get("name")));
        return v;
    }

    private static final String[] STATUS = {"已取消", "待支付", "已付款", "配送中", "已送达", "已完成"};

    private void status(JsonObject o, int s) {
        o.addProperty("orderStatus", s);
        o.addProperty("status", s);
        o.addProperty("orderStatusString", STATUS[Math.max(0, Math.min(STATUS.length - 1, s + 1))]);
    }

    private JsonObject orderDetail(Req r, JsonObject o) {
        JsonObject d = out(o);
        status(d, (int) Store.num(o.get("orderStatus")));
        d.addProperty("payModelString", (int) Store.num(o.get("payModel")) == 1 ? "微信支付" : "支付宝支付"); // the app sends 1 for WeChat, 2 for Alipay
        JsonObject parent = d.deepCopy();
        parent.remove("details");
        parent.remove("list");
        parent.remove("orders");
        JsonArray orders = new JsonArray();
        JsonObject shopOrder = null;   // the seller's part of the order: the one asked for
        for (JsonObject p : parts(o)) {
            JsonObject v = part(d, p);
            orders.add(v);
            if (shopOrder == null || Store.str(p.get("subOrderSn")).equals(r.s("subOrderSn"))) shopOrder = v;
        }
        JsonObject rider = o.has("riderId") ? st.get("users", Store.str(o.get("riderId"))) : null;
        d.add("parentOrder", parent);
        // the whole address, and the region names apart; the address book's service (shop-interface), which the repay
        // screen asks, answers the street, which that screen joins after the names
        JsonObject addr = st.get("addresses", Store.str(o.get("addressId")));
        d.add("payOrder", obj("consigneeName", o.get("consigneeName"), "consigneeMobile", o.get("consigneeMobile"),
                "consigneeAddress", addr != null && r.path.contains("shop-interface/") ? addr.get("detail") : o.get("consigneeAddress"), "payModel", o.get("payModel"), "orderTime", o.get("orderTime"),
                "consigneeProvince", addr == null ? "" : Store.str(addr.get("provinceName")), "consigneeCity", addr == null ? "" : Store.str(addr.get("cityName")),
                "consigneeArea", addr == null ? "" : Store.str(addr.get("areaName")), "orderFee", o.get("orderFee"), "freight", o.get("freight"), "payFee", o.get("payFee")));
        d.add("riderDelivery", rider == null ? JsonNull.INSTANCE : obj("riderName", rider.get("userName"), "riderMobile", rider.get("mobile"), "grabTime", o.get("grabTime")));
        d.add("orders", orders);
        d.add("shopOrder", shopOrder);
        return d;
    }

    /** Moves one of the caller's (buyer's or seller's) orders from status `from` to `to`. */
    private JsonElement step(Req r, int from, int to) {
        JsonObject o = sellerOrAdminOrder(r);
        if ((int) Store.num(o.get("orderStatus")) != from) throw new Fail(BAD, "订单状态不允许此操作");
        status(o, to);
        return out(o);
    }

    private JsonElement riderStep(Req r, int from, int to) {
        JsonObject o = need("orders", r.need("parentOrderSn", "订单"));
        // the delivery screens send these as GETs without a user; a user that is sent must be the rider or the buyer
        String u = r.uid();
        if (!u.isEmpty() && !u.equals(Store.str(o.get("riderId"))) && !u.equals(Store.str(o.get("userId"))))
            throw new Fail(BAD, "不是该订单的骑手");
        if ((int) Store.num(o.get("grabStatus")) != 1) throw new Fail(BAD, "订单尚未被骑手接单");
        if ((int) Store.num(o.get("orderStatus")) != from) throw new Fail(BAD, "订单状态不允许此操作");
        status(o, to);
        o.addProperty("deliveryStatus", to + 1);
        if (!r.s("arriveImage").isEmpty()) o.addProperty("arriveImage", r.s("arriveImage"));
        return new com.google.gson.JsonPrimitive("1");
    }

    // ---- tasks: four boards (worker, contract, designer, check) ----

    private void tasks() {
        String[][] boards = {{"worker", "workTaskSave", "workerTasks", "shopWorkeTasks", "myWorkerTasks", "Work", "workerTaskApply", "Worker"},
                {"contract", "contractTaskSave", "contractTaskList", "shopContractTasks", "myContractTasks", "Contract", "contractTaskApply", "Contract"},
                {"designer", "designerTaskSave", "designerTaskList", "shopDesignerTasks", "myDesignerTasks", "Designer", "designerTaskApply", "Designer"},
                {"check", "checkTaskSave", "checkTaskList", "shopCheckTasks", "myCheckTasks", "Check", "checkTaskApply", "Check"}};
        for (String[] b : boards) {
            String board = b[0], cap = b[5];
            on(r -> {
                user(r);
                if (!r.s("taskId").isEmpty()) return saver("tasks", "taskId", "name").run(r);
                JsonObject t = add(r, "tasks", "name", "board:" + board);
                t.addProperty("status", 0);
                if (!t.has("type")) t.addProperty("type", 1);
                return out(t);
            }, "lanhan/shop/" + b[1]);
            on(list("tasks", "board:" + board + " categoryId type status:0"), "lanhan/home/" + b[2]);
            on(list("tasks", "board:" + board + " userId type"), "lanhan/hall/" + b[3]);
            on(r -> { // the employer centre's rows say whether anyone signed up (isApply)
                JsonArray a = page(r, myTasks(r, board));
                for (JsonElement e : a) {
                    String id = Store.str(e.getAsJsonObject().get("id"));
                    e.getAsJsonObject().addProperty("isApply", st.all("applies").stream().anyMatch(x -> id.equals(Store.str(x.get("taskId")))) ? 1 : 0);
                }
                return a;
            }, "lanhan/shop/" + b[4]);
            on(detailTask(), "lanhan/hall/shop" + cap + "TaskInfo", "lanhan/shop/my" + b[7] + "TaskInfo");
            on(r -> {
                JsonObject t = mine(r, need("tasks", r.need("taskId", "任务")));
                JsonObject u = user(r);
                if (!Store.str(u.get("fundPwd")).isEmpty() && !Store.str(u.get("fundPwd")).equals(r.s("password", "pwd")))
                    throw new Fail(BAD, "支付密码错误");
                int s = r.i("status", -1);
                if (s < 0) throw new Fail(BAD, "status不能为空");
                if (s == 4) st.remove("tasks", t);
                else t.addProperty("status", s);
                return JsonNull.INSTANCE;
            }, "lanhan/shop/update" + cap + "TaskStatus");
            on(r -> apply(r), "lanhan/home/" + b[6]);
        }
        on(r -> {
            JsonObject o = apply(r).getAsJsonObject(), t = need("tasks", r.need("taskId", "任务"));
            JsonObject ap = st.get("applies", Store.str(o.get("orderId")));
            JsonObject ord = st.add("orders", obj("userId", t.get("userId"), "shopUserId", r.uid(), "orderType", 1, "objectId", t.get("id"),
                    "taskId", t.get("id"), "name", t.get("name"), "price", t.get("price"), "amount", t.get("price"), "orderStatus", 0, "status", 0,
                    "payFee", (int) Math.round(Store.num(t.get("price")) * 100), "createTime", now(), "orderTime", System.currentTimeMillis()));
            ap.addProperty("status", 1); // signed up: the employer pays next
            ap.add("orderId", ord.get("id"));
            return o;
        }, "lanhan/home/workerTaskApplyNew");
        on(r -> {
            JsonObject t = need("tasks", r.need("taskId", "任务"));
            String hired = r.s("workerUserId", "expertUserId", "designerUserId", "userId");
            if (hired.isEmpty() || st.get("users", hired) == null) throw new Fail(BAD, "受雇人不能为空");
            JsonElement p = payment(r, 2, t);
            JsonObject o = st.get("orders", Store.str(p.getAsJsonObject().get("orderId")));
            o.addProperty("shopUserId", hired);
            o.addProperty("taskId", Store.str(t.get("id")));
            return p;
        }, "lanhan/home/employDesigner", "lanhan/home/employWoker", "lanhan/home/employExpert");
        on(r -> {
            JsonObject t = mine(r, need("tasks", r.need("taskId", "任务")));
            JsonArray a = new JsonArray();
            for (JsonObject ap : st.all("applies"))
                if (Store.str(t.get("id")).equals(Store.str(ap.get("taskId")))) {
                    JsonObject u = st.get("users", Store.str(ap.get("userId")));
                    int s = (int) Store.num(ap.get("status"));
                    a.add(obj("orderId", ap.has("orderId") ? ap.get("orderId") : ap.get("id"), "name", u == null ? "" : Store.str(u.get("userName")),
                            "phone", u == null ? "" : Store.str(u.get("mobile")), "amount", Store.num(t.get("price")), "orderType", 1, "orderStatus", s,
                            "orderStatusDesc", s == 1 ? "待支付" : s == 3 ? "进行中" : s == 5 ? "待确认完成" : s == 7 ? "已结束" : "已报名",
                            "latitude", Store.num(u == null ? null : u.get("latitude")), "longitude", Store.num(u == null ? null : u.get("longitude"))));
                }
            return a;
        }, "lanhan/home/getWorkersByTask");
        on(r -> { // a worker's map: employers' open tasks, each saying whether the caller signed up
            JsonArray a = page(r, select(r, "tasks", "board:worker type:1 status:0"));
            for (JsonElement e : a) e.getAsJsonObject().addProperty("isApply", applied(r, Store.str(e.getAsJsonObject().get("id"))) ? 1 : 0);
            return a;
        }, "lanhan/home/workerTasksByPosition");
        on(r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : page(r, select(r, "users", "wokerStatus:2"))) {
                JsonObject u = e.getAsJsonObject();
                a.add(obj("orderId", u.get("id"), "name", u.get("userName"), "phone", u.get("mobile"), "amount", 0,
                        "orderType", 0, "orderStatus", 0, "orderStatusDesc", "", "latitude", Store.num(u.get("latitude")),
                        "longitude", Store.num(u.get("longitude"))));
            }
            return a;
        }, "lanhan/home/findWorkersByPosition");
    }

    private Op detailTask() {
        return r -> {
            JsonObject t = out(need("tasks", r.need("taskId", "任务")));
            JsonObject u = st.get("users", Store.str(t.get("userId")));
            t.addProperty("employerName", u == null ? "" : Store.str(u.get("userName")));
            t.addProperty("employerPhone", u == null ? "" : Store.str(u.get("mobile")));
            t.addProperty("commodityId", Store.str(t.get("id")));
            regionNames(t);
            if (!t.has("images")) t.add("images", new JsonArray()); // a post saved without pictures; the edit forms read the list
            t.addProperty("statusDesc", new String[]{"待接单", "进行中", "进行中", "已完成"}[Math.min(3, (int) Store.num(t.get("status")))]);
            t.add("contactor", t.has("contactor") ? t.get("contactor") : t.get("employerName"));
            t.add("contactorMobile", t.has("contactorMobile") ? t.get("contactorMobile") : t.get("employerPhone"));
            t.addProperty("isApply", applied(r, Store.str(t.get("id"))) ? 1 : 0);
            return t;
        };
    }

    /** The names of the record's region codes, which the edit forms join; the forms send codes. */
    private void regionNames(JsonObject o) {
        for (String k : new String[]{"province", "city", "county", "town"}) {
            JsonObject g = st.get("regions", Store.str(o.get(k)));
            if (g != null) o.add(k + "Name", g.get("name"));
        }
    }

    /** Whether the caller signed up for the task. */
    private boolean applied(Req r, String taskId) {
        return st.all("applies").stream().anyMatch(a -> r.uid().equals(Store.str(a.get("userId"))) && taskId.equals(Store.str(a.get("taskId"))));
    }

    /** The caller's own posts of the asked type (1 hire, the default; 2 seek work); status -1 or none = all. */
    private List<JsonObject> myTasks(Req r, String board) {
        user(r);
        int ty = r.i("type", 1), s = r.i("status", -1);
        List<JsonObject> l = select(r, "tasks", "board:" + board + " @userId categoryId");
        l.removeIf(t -> (t.has("type") ? (int) Store.num(t.get("type")) : 1) != (ty == 2 ? 2 : 1)
                || (s >= 0 && (int) Store.num(t.get("status")) != s));
        return l;
    }

    private JsonElement apply(Req r) {
        user(r);
        JsonObject t = need("tasks", r.need("taskId", "任务"));
        if (r.uid().equals(Store.str(t.get("userId")))) throw new Fail(BAD, "不能报名自己发布的任务");
        if ((int) Store.num(t.get("status")) != 0) throw new Fail(BAD, "任务已开始或已结束");
        if (applied(r, Store.str(t.get("id")))) throw new Fail(BAD, "已报名");
        JsonObject a = st.add("applies", obj("userId", r.uid(), "taskId", t.get("id"), "status", 0, "createTime", now()));
        JsonObject o = out(t);
        o.add("orderId", a.get("id"));
        o.addProperty("isApply", 1);
        return o;
    }

    /** One default address (type 1) per user; the others become type 2. */
    private void makeDefault(Req r, JsonObject a) {
        for (JsonObject o : select(r, "addresses", "@userId")) o.addProperty("type", 2);
        a.addProperty("type", 1);
    }

    // ---- account: addresses, regions, certificates, bank cards, balance, rewards, members ----

    private void account() {
        on(r -> {
            String code = r.s("code"), type = r.s("areaType", "type");
            return page(r, select(r, "regions", "areaType:" + (type.isEmpty() ? "3" : type)
                    + (code.isEmpty() || "3".equals(type) ? "" : " parentCode:" + code)));
        }, "area/getAreasList");
        on(r -> { // reverse geocoding (the map SDK stand-in): the known market nearest the point "lng,lat", with its region's names
            String[] at = r.need("location", "location").split(",");
            double lng = Double.parseDouble(at[0]), lat = Double.parseDouble(at[1]);
            JsonObject m = st.all("markets").stream().filter(o -> o.has("latitude")).min(Comparator.comparingDouble(o ->
                    Math.hypot(Store.num(o.get("latitude")) - lat, Store.num(o.get("longitude")) - lng))).orElse(null);
            if (m == null) throw new Fail(EMPTY, "暂无数据");
            String[] names = new String[3];
            for (int i = 0; i < 3; i++) {
                JsonObject g = st.get("regions", Store.str(m.get(new String[]{"province", "city", "county"}[i])));
                names[i] = g == null ? "" : Store.str(g.get("name"));
            }
            return obj("formatAddress", names[0] + names[1] + names[2] + Store.str(m.get("address")), "country", "中国",
                    "district", names[2], "neighborhood", m.get("name"));
        }, "v3/geocode/regeo");
        on(list("addresses", "@userId"), "userAddress/list");
        on(r -> {
            user(r);
            JsonObject a = add(r, "addresses", "name phone");
            if (select(r, "addresses", "@userId").size() == 1) a.addProperty("type", 1);
            else if (r.i("type", 2) == 1) makeDefault(r, a);
            return new com.google.gson.JsonPrimitive(true); // the app reads a Boolean
        }, "userAddress/add");
        on(r -> {
            user(r);
            if (r.s("addressId", "id").isEmpty()) return out(add(r, "addresses", "name phone"));
            JsonObject a = mine(r, need("addresses", r.s("addressId", "id")));
            for (Map.Entry<String, JsonElement> e : r.p.entrySet())
                if (!e.getKey().equals("id") && !e.getKey().equals("addressId")) a.add(e.getKey(), e.getValue());
            if (r.i("type", 2) == 1) makeDefault(r, a);
            return new com.google.gson.JsonPrimitive(true);
        }, "userAddress/update");
        on(r -> {
            JsonObject a = mine(r, need("addresses", r.s("addressId", "id")));
            int type = r.i("type", 1);
            if (type == 0) st.remove("addresses", a);
            else if (type == 1) makeDefault(r, a);
            else a.addProperty("type", type);
            return new com.google.gson.JsonPrimitive(true);
        }, "userAddress/updateAddressType");
        on(r -> out(mine(r, need("addresses", r.s("addressId", "id")))), "userAddress/getAddressById");

        String[][] certs = {{"storekeeper", "storekeeperStatus"}, {"worker", "wokerStatus"}, {"expert", "expertStatus"}, {"rider", "riderStatus"}};
        for (String[] c : certs) {
            String kind = c[0], flag = c[1], cap = Character.toUpperCase(kind.charAt(0)) + kind.substring(1);
            Op get = r -> {
                user(r);
                List<JsonObject> l = select(r, "certificates", "@userId kind:" + kind);
                if (l.isEmpty()) throw new Fail(EMPTY, "未认证");
                return out(l.get(0));
            };
            on(r -> {
                if (r.s("name").isEmpty() && r.s("idCard").isEmpty()) return get.run(r);
                JsonObject u = user(r);
                if (!r.s("validCode").isEmpty()) checkCode(r, r.s("mobile"));
                st.all("certificates").removeAll(select(r, "certificates", "@userId kind:" + kind));
                JsonObject o = add(r, "certificates", "name mobile idCard", "kind:" + kind, "status:1");
                u.addProperty(flag, 1);
                return out(o);
            }, "lanhan/user/" + kind + "Certificate");
            on(get, "lanhan/user/get" + cap + "CertificateInfo");
        }

        on(list("banks", ""), "lanhan/user/bankList");
        on(r -> {
            user(r);
            JsonObject bank = need("banks", r.need("bankId", "银行"));
            JsonObject c = add(r, "bankCards", "bankCardNo name");
            c.add("bankName", bank.get("bankName"));
            return out(c);
        }, "lanhan/user/bindBankCard");
        on(list("bankCards", "@userId"), "lanhan/user/myBankCards");
        on(r -> {
            JsonObject u = user(r);
            double amount = Store.num(r.p.get("amount"));
            if (amount <= 0) throw new Fail(BAD, "提现金额必须大于0");
            if (amount > Store.num(u.get("balance"))) throw new Fail(BAD, "余额不足");
            int type = r.i("type", -1); // TakeMoneyActivity: 0 Alipay account, 2 WeChat openId
            if (!r.s("accountId").isEmpty() && type != 0 && type != 2) mine(r, need("bankCards", r.s("accountId")));
            u.addProperty("balance", Math.round((Store.num(u.get("balance")) - amount) * 100) / 100.0);
            st.add("balanceRecords", obj("userId", r.uid(), "type", 2, "amount", -amount, "remark", "提现",
                    "recordDate", System.currentTimeMillis()));
            return out(add(r, "withdrawals", "", "status:0"));
        }, "lanhan/user/withdrawApply");
        on(list("balanceRecords", "@userId type"), "user/queryUserBalanRecoList");
        on(list("users", "@inviterId"), "user/myRecommendPersons");
        on(list("balanceRecords", "@userId type:3"), "user/myRecommendProfits");
        on(r -> {
            JsonObject u = user(r);
            return obj("balance", Store.num(u.get("balance")), "score", (int) Store.num(u.get("score")),
                    "commonScore", (int) Store.num(u.get("score")), "recommendInvite", select(r, "users", "@inviterId").size(),
                    "recommendBalance", select(r, "balanceRecords", "@userId type:3").stream().mapToDouble(o -> Store.num(o.get("amount"))).sum());
        }, "task/getUserRewardInfo");
        on(r -> {
            JsonObject u = user(r);
            String day = now().substring(0, 10), kind = r.s("type", "taskType");
            if (!select(r, "rewards", "@userId day:" + day + " kind:" + kind).isEmpty()) throw new Fail("000004", "今日已领取");
            st.add("rewards", obj("userId", r.uid(), "day", day, "kind", kind));
            u.addProperty("score", (int) Store.num(u.get("score")) + 10);
            return new com.google.gson.JsonPrimitive(true);
        }, "task/reward");
        on(list("members", ""), "user/querryMemberInfos");
        on(r -> { // MineFragment orders again with the memberId of this reply
            JsonObject p = (JsonObject) payment(r, 4, need("members", r.need("memberId", "会员类型")));
            p.addProperty("memberId", r.s("memberId"));
            return p;
        }, "user/memberRechargeOrderSave");
    }

    // ---- scenic-zone ticket API (reply {code: 1, msg, data}) ----

    private void scenicZones() {
        scenic.put("banner/list", r -> Store.arr(st.all("zoneBanners")));
        scenic.put("city/list", r -> {
            JsonObject o = new JsonObject();
            for (JsonObject c : st.all("zoneCities")) {
                String k = Store.str(c.get("initial"));
                if (!o.has(k)) o.add(k, new JsonArray());
                o.getAsJsonArray(k).add(obj("id", (int) Store.num(c.get("id")), "name", c.get("name")));
            }
            return o;
        });
        Op zones = r -> {
            List<JsonObject> l = new ArrayList<>();
            String kw = r.s("keyword"), city = r.s("cityId");
            for (JsonObject z : st.all("zones"))
                if ((kw.isEmpty() || (Store.str(z.get("title")) + Store.str(z.get("keywords"))).contains(kw))
                        && (city.isEmpty() || city.equals(Store.str(z.get("cityId"))))) l.add(z);
            int size = r.i("pageSize", 10), pg = Math.max(1, r.i("page", 1));
            JsonArray rows = new JsonArray();
            for (int i = (pg - 1) * size; i < l.size() && i < pg * size; i++) rows.add(zone(l.get(i)));
            return obj("page", pg, "pageTotal", (l.size() + size - 1) / size, "rows", rows);
        };
        scenic.put("zone/search", zones);
        scenic.put("zone/city", zones);
        scenic.put("zone/near", r -> {
            double lat = Store.num(r.p.get("lat")), lng = Store.num(r.p.get("lng"));
            List<JsonObject> l = new ArrayList<>(st.all("zones"));
            l.sort(Comparator.comparingDouble(z -> Math.hypot(Store.num(z.get("lat")) - lat, Store.num(z.get("lng")) - lng)));
            JsonArray a = new JsonArray();
            for (JsonObject z : l) a.add(zone(z));
            return a;
        });
        scenic.put("zone/detail", r -> zone(need("zones", r.need("id", "id"))));
        scenic.put("member/reg", r -> {
            String tel = r.need("tel", "手机号");
            JsonObject card = st.find("zoneCards", "cardno", r.need("cardno", "卡号"));
            if (card == null || !Store.str(card.get("cardpwd")).equals(r.s("cardpwd"))) return obj("status", 0, "info", "卡号或密码错误");
            if (!Store.str(card.get("tel")).isEmpty()) return obj("status", 0, "info", "该卡已绑定");
            card.addProperty("tel", tel);
            card.addProperty("realName", r.s("username"));
            card.addProperty("icno", r.s("icno"));
            card.addProperty("uid", r.s("uid"));
            card.addProperty("endTime", System.currentTimeMillis() / 1000 + 365L * 24 * 3600);
            return obj("status", 1, "info", "绑定成功");
        });
        scenic.put("member/info", r -> {
            JsonObject c = st.find("zoneCards", "tel", r.need("tel", "手机号"));
            if (c == null) throw new Fail("0", "未绑定年卡");
            return member(c);
        });
        scenic.put("member/sync", r -> {
            JsonObject c = st.find("zoneCards", "uid", r.need("uid", "uid"));
            if (c == null) return obj("status", 0, "info", "未绑定年卡");
            c.addProperty("tel", r.need("tel", "手机号"));
            return obj("status", 1, "info", "同步成功", "data", member(c));
        });
        scenic.put("booking/add", r -> {
            String tel = r.need("tel", "手机号");
            if (st.find("zoneCards", "tel", tel) == null) return obj("status", 0, "info", "请先绑定年卡");
            JsonObject z = st.get("zones", r.need("itemid", "景区"));
            if (z == null) return obj("status", 0, "info", "景区不存在");
            String day = r.need("bookday", "日期");
            for (JsonObject b : st.all("bookings"))
                if (tel.equals(Store.str(b.get("tel"))) && day.equals(Store.str(b.get("bookday")))
                        && Store.str(z.get("id")).equals(Store.str(b.get("itemid"))) && "1".equals(Store.str(b.get("states"))))
                    return obj("status", 0, "info", "当天已预约");
            JsonObject b = st.add("bookings", obj("tel", tel, "itemid", z.get("id"), "title", z.get("title"), "address",
                    z.get("rmk2"), "imgUrl", z.get("img"), "bookday", day, "booktimestr", now(), "edittime", now(), "states", "1",
                    "cateid", z.get("cityId")));
            b.addProperty("orderno", "Z" + Store.str(b.get("id")));
            b.addProperty("qrcode", "Z" + Store.str(b.get("id")));
            return obj("status", 1, "info", "预约成功");
        });
        scenic.put("booking/list", r -> {
            String tel = r.need("tel", "手机号");
            JsonArray a = new JsonArray();
            for (JsonObject b : st.all("bookings")) if (tel.equals(Store.str(b.get("tel")))) a.add(out(b));
            return a.size() == 0 ? obj("status", 0, "info", "暂无预约") : obj("status", 1, "info", "", "data", a);
        });
        scenic.put("booking/cancel", r -> {
            JsonObject b = st.get("bookings", r.need("id", "id"));
            if (b == null || !Store.str(b.get("tel")).equals(r.s("tel"))) return obj("status", 0, "info", "预约不存在");
            // the app's states: 0 booked, 1 passed, 2 refused, 3 cancelled, 4 booking confirmed; it offers cancel for 0 and 4
            if (!"0".equals(Store.str(b.get("states"))) && !"4".equals(Store.str(b.get("states")))) return obj("status", 0, "info", "预约不可取消");
            b.addProperty("states", "3");
            b.addProperty("edittime", now());
            return obj("status", 1, "info", "已取消");
        });
        scenic.put("booking/ticket", r -> {
            JsonObject b = st.get("bookings", r.need("id", "id"));
            if (b == null || !Store.str(b.get("tel")).equals(r.s("tel"))) return obj("status", 0, "info", "预约不存在");
            if (!"1".equals(Store.str(b.get("states")))) return obj("status", 0, "info", "预约已取消");
            return obj("status", 1, "info", "", "data", obj("ticketinfo", Store.str(b.get("title")) + " " + Store.str(b.get("bookday")) + " " + Store.str(b.get("orderno"))));
        });
    }

    private JsonObject zone(JsonObject z) {
        JsonObject o = out(z);
        o.addProperty("id", (int) Store.num(z.get("id")));
        return o;
    }

    private static JsonObject member(JsonObject c) {
        return obj("realName", c.get("realName"), "tel", c.get("tel"), "cardno", c.get("cardno"), "type", (int) Store.num(c.get("type")),
                "endTime", (long) Store.num(c.get("endTime")));
    }
}
