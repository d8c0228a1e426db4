// Stand-in for the app's server: balance, recharge orders (left unpaid), bills, withdraw, and the mall (cars, pretty numbers, pack).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class WalletArea extends Area {

    WalletArea(BackendServer b) {
        super(b);
    }

    @Override
    void register() {
        on("/user/profile/balance", r -> o("user", o("user_coin", s(r.me(), "user_coin"), "user_dot", s(r.me(), "user_dot"), "dot_to_money", money(r.me()))));
        on("/user/recharge/index", r -> {
            List<JsonObject> combos = new ArrayList<>();
            for (JsonElement c : st.list("recharge_combo")) {
                JsonObject v = c.getAsJsonObject().deepCopy();
                v.addProperty("choose", combos.isEmpty());
                combos.add(v);
            }
            return o("recharge_combo", combos, "user", o("user_coin", s(r.me(), "user_coin")));
        });
        // A recharge order for the payment SDK (1 WeChat, 2 Alipay); coins come only when it is paid, which no stand-in reports.
        on("/user/recharge/order", r -> {
            JsonObject combo = need("recharge_combo", "recharge_combo_id", r.s("recharge_combo_id"));
            JsonObject out = payOrder("recharge", r.uid(), s(combo, "recharge_combo_fee"), r.s("pay_type"));
            JsonObject order = st.find("pay_orders", "order_id", s(out, "order_id"));
            order.addProperty("coin", s(combo, "recharge_combo_coin"));
            order.addProperty("time", now());
            return out;
        });
        // The caller's recharge orders: "Y" paid, "C" not (yet) reported paid.
        on("/user/recharge/log", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject x : recent("pay_orders", x -> "recharge".equals(s(x, "kind")) && s(x, "user_id").equals(r.uid())))
                items.add(o("time", s(x, "time"), "coin", s(x, "coin"), "status", "Y".equals(s(x, "is_pay")) ? "Y" : "C"));
            return o("recharge_list", page(items, r));
        });
        // The flat items (gift record list) and, under record_list, each with the other side apart (bill lists).
        on("/user/amountrecord/mySend", r -> records(page(gifts("from", r.uid(), "live|gift", r), r), "anchor"));
        // module_type as the app sends it: 1 gifts received in live rooms, 2 gifts from friends (on their talent page, videos, dating profile), none both.
        on("/user/amountrecord/myReceived", r -> {
            List<JsonObject> items = gifts("to", r.uid(), "1".equals(r.s("module_type")) ? "live" : "2".equals(r.s("module_type")) ? "gift" : "live|gift", r);
            int total = 0;
            for (JsonObject g : items) total += n(g, "consume");
            JsonObject out = records(page(items, r), "user");
            out.addProperty("amount_total", String.valueOf(total));
            return out;
        });
        // Paid live rooms: what the caller paid to watch (…Coin) and what viewers paid the caller (…Dot).
        on("/user/amountrecord/liveConsumeCoin", r -> records(page(gifts("from", r.uid(), "live_pay", r), r), "anchor"));
        on("/user/amountrecord/liveConsumeDot", r -> records(page(gifts("to", r.uid(), "live_pay", r), r), "user"));
        // Earnings (…Dot: what others paid the caller) and spending (…Coin) by module.
        on("/user/amountrecord/videoConsumeDot", r -> bill("to", "video", r));
        on("/user/amountrecord/playbackConsumeDot", r -> bill("to", "playback", r));
        on("/user/amountrecord/chatConsumeDot", r -> bill("to", "chat", r));
        on("/user/amountrecord/videoConsumeCoin", r -> bill("from", "video", r));
        on("/user/amountrecord/playbackConsumeCoin", r -> bill("from", "playback", r));
        on(new String[]{"/user/amountrecord/groupIncreaseDot", "/user/amountrecord/anchorGift"}, r -> {
            List<JsonObject> items = new ArrayList<>();
            int total = 0;
            List<String> people = new ArrayList<>();
            for (JsonObject g : gifts("to", r.uid(), "live", r)) {
                total += n(g, "consume");
                if (!people.contains(s(g, "from"))) people.add(s(g, "from"));
                items.add(o("gift", g, "user", view(user(s(g, "from")), r)));
            }
            return o("amount_total", String.valueOf(total), "people_number", String.valueOf(people.size()), "record_list", page(items, r));
        });
        on("/user/amountrecord/inviteIncreaseCoin", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject u : all("users", u -> r.uid().equals(s(u, "invited_by"))))
                items.add(o("invite", o("consume", "50", "reward_type", "1", "time", now()), "user", view(u, r)));
            return o("amount_total", s(r.me(), "invite_coin").isEmpty() ? "0" : s(r.me(), "invite_coin"), "record_list", page(items, r));
        });
        on("/user/withdraw/log", r -> o("withdraw_log", page(recent("withdraws", w -> s(w, "user_id").equals(r.uid())), r)));
        // Withdraw: 10 dots to one yuan; a sent code is checked.
        on("/user/withdraw/apply", r -> {
            int cash = r.i("cash", 0);
            if (cash <= 0) throw fail(1, "请输入提现金额");
            if (r.p.containsKey("code")) checkCode(s(r.me(), "user_phone"), r.s("code"));
            if (n(r.me(), "user_dot") < cash * 10) throw fail(1, "可提现余额不足");
            add(r.me(), "user_dot", -cash * 10);
            JsonObject w = o("user_id", r.uid(), "account", r.s("account"), "cash", String.valueOf(cash), "pay", r.s("pay"), "status", "C", "time", now());
            st.list("withdraws").add(w);
            return w;
        });
        on("/user/car/list", r -> st.list("cars"));
        on("/user/car/index", r -> need("cars", "id", r.s("car_id")));
        // Buying a car (for oneself or, by user_id, for a friend) puts it in the owner's pack.
        on("/user/car/buy", r -> {
            JsonObject car = need("cars", "id", r.s("car_id")), owner = r.s("user_id").isEmpty() ? r.me() : target(r.s("user_id"));
            charge(r.me(), n(car, "coin"));
            JsonObject item = car.deepCopy();
            item.addProperty("car_id", s(car, "id"));
            packAdd(item, "1", owner, r, n(car, "coin"));
            return o("code", 0, "msg", "兑换成功", "user_coin", s(r.me(), "user_coin"));
        });
        on("/user/car/setCar", r -> setDefault(r, "1", r.s("car_id")));
        on("/user/car/myCarDetail", r -> {
            JsonObject car = null;
            for (JsonObject p : pack(r)) if ("1".equals(s(p, "source_type")) && "1".equals(s(p, "is_default"))) car = p;
            return o("car", car == null ? o("name", "", "effect_time", 0, "expire_time", "") : car, "user", view(r.me(), r));
        });
        on("/user/nicenumber/list", r -> all("nicenumbers", x -> st.find("users", "user_vid", s(x, "id")) == null && count("pack", p -> s(p, "car_id").equals(s(x, "id"))) == 0));
        on("/user/nicenumber/buy", r -> {
            JsonObject nice = need("nicenumbers", "id", r.s("id"));
            if (count("pack", p -> s(p, "car_id").equals(r.s("id"))) > 0) return o("result", false, "user_coin", s(r.me(), "user_coin"));
            JsonObject owner = r.s("user_id").isEmpty() ? r.me() : target(r.s("user_id"));
            charge(r.me(), n(nice, "price"));
            packAdd(o("car_id", s(nice, "id"), "name", s(nice, "id"), "price", s(nice, "price"), "logo", "", "src", "", "level_name", "", "explain", "",
                    "effect_time", 30, "coin", n(nice, "price"), "level", 0, "rarity", 0), "2", owner, r, n(nice, "price"));
            return o("result", true, "user_coin", s(r.me(), "user_coin"));
        });
        on("/user/nicenumber/set", r -> {
            Object out = setDefault(r, "2", r.s("id"));
            r.me().addProperty("user_vid", r.s("id"));
            return out;
        });
        on("/user/store/myPack", r -> pack(r));
        on("/user/game/packList", r -> o("list", pack(r)));
        on("/user/store/consumeRecord", r -> page(recent("consume", c -> s(c, "user_id").equals(r.uid())), r));
        on("/user/store/queryUser", r -> {
            JsonObject u = target(r.s("user_id"));
            return o("user_id", s(u, "user_id"), "user_avatar", s(u, "user_avatar"), "user_nickname", s(u, "user_nickname"), "user_vid", s(u, "user_vid"));
        });
    }

    static String money(JsonObject u) {
        return String.format("%.2f", n(u, "user_dot") / 10.0);
    }

    /** A user by id or by display number (vid). */
    JsonObject target(String idOrVid) {
        JsonObject u = st.find("users", "user_id", idOrVid);
        if (u == null) u = st.find("users", "user_vid", idOrVid);
        if (u == null) throw fail(1, "用户不存在");
        return u;
    }

    /** Gift records where the user is the sender ("from") or recipient ("to") of the modules matched, newest first. */
    List<JsonObject> gifts(String side, String uid, String module, BackendServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : all("gift_log", g -> s(g, side).equals(uid) && s(g, "module").matches(module))) {
            JsonObject o = g.deepCopy(), other = user(s(g, side.equals("from") ? "to" : "from"));
            o.addProperty("user_nickname", s(other, "user_nickname"));
            o.addProperty("user_avatar", s(other, "user_avatar"));
            o.addProperty("user_id", s(other, "user_id"));
            out.add(0, o);
        }
        return out;
    }

    /** Adds record_list: the page's items as {gift, live, <other>: the other side's user}. */
    static JsonObject records(JsonObject pg, String other) {
        JsonArray items = new JsonArray();
        for (JsonElement e : pg.getAsJsonArray("items")) {
            JsonObject g = e.getAsJsonObject();
            items.add(o("gift", g, "live", g, other, o("user_id", s(g, "user_id"), "user_nickname", s(g, "user_nickname"), "user_avatar", s(g, "user_avatar"))));
        }
        pg.add("record_list", o("items", items));
        return pg;
    }

    JsonObject bill(String side, String module, BackendServer.Req r) {
        List<JsonObject> items = gifts(side, r.uid(), module, r);
        int total = 0;
        for (JsonObject g : items) total += n(g, "consume");
        JsonObject pg = page(items, r);
        pg.addProperty("amount_total", String.valueOf(total));
        return pg;
    }

    List<JsonObject> pack(BackendServer.Req r) {
        return all("pack", p -> s(p, "owner_id").equals(r.uid()));
    }

    void packAdd(JsonObject item, String type, JsonObject owner, BackendServer.Req r, int coins) {
        item.remove("id");
        item.addProperty("source_type", type);
        item.addProperty("owner_id", s(owner, "user_id"));
        // A pretty number in the pack stands under user_id (the number it makes the owner's id).
        item.addProperty("user_id", "2".equals(type) ? s(item, "car_id") : s(owner, "user_id"));
        item.addProperty("sender", owner == r.me() ? "" : s(r.me(), "user_nickname"));
        item.addProperty("is_default", "0");
        item.addProperty("create_time", now());
        item.addProperty("expire_time", String.valueOf(System.currentTimeMillis() / 1000 + n(item, "effect_time") * 86400L));
        st.list("pack").add(item);
        st.list("consume").add(o("user_id", r.uid(), "coin", String.valueOf(coins), "create_time", now(), "recipient_nickname", owner == r.me() ? "" : s(owner, "user_nickname"),
                "source_logo", s(item, "logo"), "source_name", s(item, "name"), "source_type", type));
    }

    Object setDefault(BackendServer.Req r, String type, String id) {
        JsonObject chosen = null;
        for (JsonObject p : pack(r))
            if (type.equals(s(p, "source_type"))) {
                p.addProperty("is_default", id.equals(s(p, "car_id")) ? "1" : "0");
                if (id.equals(s(p, "car_id"))) chosen = p;
            }
        if (chosen == null) throw fail(1, "背包中没有该物品");
        return o("code", 0, "msg", "", "user_coin", s(r.me(), "user_coin"));
    }
}
