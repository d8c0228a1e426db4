// Stand-in for the app's server: what the handler groups share (routing, paging, users, coins).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Holds what the handler groups share: `register()` in a subclass adds lambdas to the server's
 * route table through `on` and `open`, and `open` also marks the path as needing no login. Records
 * are `JsonObject`s whose fields are kept as strings. `s` gives "" for a missing or null field,
 * `n` parses through double and gives 0 on failure, and `add` writes the sum back as a string.
 * `all` filters a `State` list in stored order, `recent` reverses it, and `page` cuts a 1-based
 * slice. `view` builds the public shape of a user and counts follows from "a>b" strings. `charge`
 * fails with 10024 before touching the balance.
 */
abstract class Area {
    final BackendServer b;
    final State st;

    Area(BackendServer b) {
        this.b = b;
        this.st = b.st;
    }

    abstract void register();

    void on(String path, BackendServer.Api api) {
        b.routes.put(path, api);
    }

    /** A path answered without a login. */
    void open(String path, BackendServer.Api api) {
        on(path, api);
        b.open.add(path);
    }

    /** Several paths with one answer. */
    void on(String[] paths, BackendServer.Api api) {
        for (String p : paths) on(p, api);
    }

    void open(String[] paths, BackendServer.Api api) {
        for (String p : paths) open(p, api);
    }

    static BackendServer.Fail fail(int c, String m) {
        return new BackendServer.Fail(c, m);
    }

    /** A JSON object from key, value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], BackendServer.GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static String s(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static int n(JsonObject o, String k) {
        try {
            return (int) Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static void add(JsonObject o, String k, int delta) {
        o.addProperty(k, String.valueOf(n(o, k) + delta));
    }

    /** Copies the request fields named into the record. */
    static void put(JsonObject o, BackendServer.Req r, String... keys) {
        for (String k : keys) if (r.p.containsKey(k)) o.addProperty(k, r.s(k));
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    List<JsonObject> all(String list, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list(list)) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    /** Like all, newest first. */
    List<JsonObject> recent(String list, Predicate<JsonObject> keep) {
        List<JsonObject> out = all(list, keep);
        java.util.Collections.reverse(out);
        return out;
    }

    int count(String list, Predicate<JsonObject> keep) {
        return all(list, keep).size();
    }

    JsonObject need(String list, String key, String value) {
        JsonObject o = st.find(list, key, value);
        if (o == null) throw fail(1, "内容不存在");
        return o;
    }

    /** One page of items as the list models read it: items, page, pagesize, pagetotal, total, next, prev. */
    static JsonObject page(List<JsonObject> items, BackendServer.Req r) {
        int page = Math.max(1, r.i("page", 1)), size = Math.max(1, r.i("pagesize", 20));
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) a.add(items.get(i));
        int total = (items.size() + size - 1) / size;
        return o("items", a, "page", page, "pagesize", size, "pagetotal", Math.max(total, 1), "total", items.size(),
                "next", Math.min(page + 1, Math.max(total, 1)), "prev", Math.max(page - 1, 1));
    }

    JsonObject user(String id) {
        JsonObject u = st.user(id);
        if (u == null) throw fail(1, "用户不存在");
        return u;
    }

    boolean follows(String a, String bId) {
        return st.follows.contains(a + ">" + bId);
    }

    /** A user as others see it, under the names the different models read. */
    JsonObject view(JsonObject u, BackendServer.Req r) {
        JsonObject v = new JsonObject();
        String id = s(u, "user_id"), me = r.me == null ? "" : s(r.me, "user_id");
        for (java.util.Map.Entry<String, JsonElement> e : u.entrySet())
            if (e.getValue().isJsonPrimitive() && !e.getKey().matches("ach_.*|openid_.*|junior_password|signin_day|invited_by|invite_coin|realname|live_start")
                    && (me.equals(id) || !e.getKey().matches("user_phone|user_coin|lat|lng"))) v.add(e.getKey(), e.getValue());
        int fans = 0, follow = 0;
        for (String f : st.follows) {
            if (f.endsWith(">" + id)) fans++;
            if (f.startsWith(id + ">")) follow++;
        }
        v.addProperty("user_fans_total", String.valueOf(fans));
        v.addProperty("user_follow_total", String.valueOf(follow));
        v.addProperty("fans_total", String.valueOf(fans));
        v.addProperty("follow_total", String.valueOf(follow));
        v.addProperty("is_follow", follows(me, id) ? "Y" : "N");
        v.addProperty("follow_status", follows(me, id) && follows(id, me) ? 2 : follows(id, me) ? 1 : 0);
        v.addProperty("anchor_user_id", id);
        v.addProperty("nickname", s(u, "user_nickname"));
        v.addProperty("avatar", s(u, "user_avatar"));
        v.addProperty("sex", s(u, "user_sex"));
        v.addProperty("level", s(u, "user_level"));
        v.addProperty("user_sign", s(u, "user_intro"));
        if (!u.has("anchor_live_img")) v.addProperty("anchor_live_img", s(u, "user_avatar"));
        v.addProperty("chat_room_id", "room" + id);
        v.addProperty("play_url", st.rtmp + "/live/" + id);
        return v;
    }

    List<JsonObject> views(List<JsonObject> users, BackendServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : users) out.add(view(u, r));
        return out;
    }

    List<JsonObject> users(Predicate<JsonObject> keep, BackendServer.Req r) {
        return views(all("users", keep), r);
    }

    /** Takes coins from the user, or fails with 10024 (not enough coins) as the app expects. */
    static void charge(JsonObject u, int coins) {
        if (n(u, "user_coin") < coins) throw fail(10024, "余额不足，请充值");
        add(u, "user_coin", -coins);
    }

    /** Checks the SMS code last sent to this phone (it stays valid until another is sent). */
    void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(st.sms.get(phone))) throw fail(1, "验证码错误");
    }

    /** A payment order as the WeChat (1) or Alipay (2) SDK takes it; the order stays unpaid. */
    JsonObject payOrder(String kind, String uid, String fee, String payType) {
        String id = st.nextId();
        st.list("pay_orders").add(o("order_id", id, "kind", kind, "user_id", uid, "fee", fee, "pay_type", payType, "is_pay", "N"));
        if ("1".equals(payType))
            return o("order_id", id, "appid", "wx0000000000000000", "partnerid", "0000000000", "prepayid", "prepay" + id, "packageX", "Sign=WXPay", "package", "Sign=WXPay",
                    "noncestr", id, "timestamp", now(), "sign", "unsigned");
        if ("2".equals(payType)) return o("order_id", id, "data", "out_trade_no=" + id + "&total_amount=" + fee);
        throw fail(1, "不支持的支付方式");
    }
}
