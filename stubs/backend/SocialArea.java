// Stand-in for the app's server: rent-me (profiles, skills, orders), dating profiles, labor unions and stores.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class SocialArea extends Area {
    static final String[] STATUS = {"待支付", "待处理", "待支付尾款", "进行中", "被邀约方确认到达", "已完成", "已评价", "已取消", "已拒绝"};

    SocialArea(BackendServer b) {
        super(b);
    }

    @Override
    void register() {
        // By type: 1 personality, 2 hobbies, 3 professions.
        on("/user/common/getTags", r -> st.seed.getAsJsonObject("tags").has(r.s("type")) ? st.seed.getAsJsonObject("tags").get(r.s("type")) : new JsonArray());
        on(new String[]{"/rent/index/getCategory", "/user/profile/selectSkill"}, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : st.list("skills")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("logo", st.base + "/img/skill" + s(c, "id") + ".png");
                c.addProperty("skill_id", s(c, "id"));
                c.addProperty("skill_name", s(c, "name"));
                out.add(c);
            }
            return out;
        });
        // Talents: users with a rent profile, by skill_id / category_id and sex when given.
        on("/rent/index/getList", r -> {
            String skill = r.s("skill_id").isEmpty() ? r.s("category_id") : r.s("skill_id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : all("users", u -> u.has("rent") && (r.s("sex").isEmpty() || "0".equals(r.s("sex")) || r.s("sex").equals(s(u, "user_sex")))))
                if (skill.isEmpty() || rent(u, r).toString().contains("\"skill_id\":\"" + skill + "\"")) out.add(skillNames(rent(u, r)));
            return page(out, r);
        });
        on("/user/profile/indexRent", r -> rent(r.me(), r));
        on("/user/profile/cardRent", r -> rent(user(r.s("user_id")), r));
        on("/user/profile/updateRent", r -> {
            put(profile(r.me(), "rent"), r, "height", "weight", "profession", "tag", "home_town", "hobby", "constellation", "schedule", "img", "intro", "cover");
            if (r.p.containsKey("sex")) r.me().addProperty("user_sex", r.s("sex"));
            return null;
        });
        on("/user/profile/updateSkill", r -> {
            JsonObject skill = need("skills", "id", r.s("skill_id"));
            if (r.i("skill_price", 0) <= 0) throw fail(1, "请输入价格");
            JsonArray skills = skills(r.me());
            JsonObject mine = null;
            for (JsonElement e : skills) if (s(e.getAsJsonObject(), "skill_id").equals(r.s("skill_id"))) mine = e.getAsJsonObject();
            if (mine == null) skills.add(mine = o("skill_id", s(skill, "id"), "skill_name", s(skill, "name")));
            mine.addProperty("skill_price", r.s("skill_price"));
            return result(r);
        });
        on("/user/profile/deleteSkill", r -> {
            JsonArray skills = skills(r.me());
            for (int i = skills.size() - 1; i >= 0; i--) if (s(skills.get(i).getAsJsonObject(), "skill_id").equals(r.s("skill_id"))) skills.remove(i);
            return result(r);
        });
        // Orders: the caller (user_id) invites a talent (rent_user_id); coins (pay_type 3) pay at once.
        on("/rent/order/deposit", r -> {
            JsonObject to = user(r.s("to_user_id"));
            if (s(to, "user_id").equals(r.uid())) throw fail(1, "不能邀约自己");
            // As the booking screen prices it: price x hours (money), a 10% service fee of at least 5 (fee), an advance of 5% of the total rounded, at least 1.
            int money = r.i("skill_price", 0) * Math.max(1, r.i("duration", 1)), total10 = money * 10 + Math.max(50, money),
                    deposit = "1".equals(r.s("is_advance")) ? Math.max(1, (total10 + 100) / 200) : (total10 + 9) / 10;
            JsonObject order = o("id", st.nextId(), "user_id", r.uid(), "rent_user_id", s(to, "user_id"), "money", String.valueOf(money), "total", String.format("%.2f", total10 / 10.0),
                    "deposit", String.valueOf(deposit), "fee", String.format("%.2f", Math.max(50, money) / 10.0), "unpaid_amount", String.format("%.2f", total10 / 10.0 - deposit), "status", "0", "is_pay", "N",
                    "create_time", now(), "update_time", now(), "remark", "", "score", "", "number", "R" + now(), "skill", s(need("skills", "id", r.s("skill")), "name"));
            put(order, r, "skill_price", "start_time", "duration", "town", "area", "pay_type", "is_advance");
            // The app sends "yyyy-MM-dd HH:mm:ss"; the order screens read seconds.
            if (s(order, "start_time").contains("-")) order.addProperty("start_time", String.valueOf(java.sql.Timestamp.valueOf(s(order, "start_time")).getTime() / 1000));
            st.list("orders").add(order);
            return pay(order, deposit, "1", r);
        });
        on("/rent/order/payment", r -> {
            JsonObject order = order(r, "user_id");
            if (!"2".equals(s(order, "status"))) throw fail(1, "订单状态已变化");
            return pay(order, n(order, "unpaid_amount"), "3", r);
        });
        on("/rent/order/accept", r -> move(order(r, "rent_user_id"), "1", n(order(r, "rent_user_id"), "unpaid_amount") > 0 ? "2" : "3", r));
        on("/rent/order/refuse", r -> refund(move(order(r, "rent_user_id"), "1", "8", r), r));
        on("/rent/order/cancel", r -> refund(move(order(r, "user_id"), "12", "7", r), r));
        on("/rent/order/arrive", r -> move(order(r, "rent_user_id"), "3", "4", r));
        on("/rent/order/finish", r -> {
            JsonObject order = order(r, "user_id");
            move(order, "4", "5", r);
            add(user(s(order, "rent_user_id")), "user_dot", n(order, "money") * 10);
            return result(r);
        });
        on("/rent/order/appraise", r -> {
            JsonObject order = order(r, "user_id");
            order.addProperty("score", r.s("score"));
            return move(order, "5", "6", r);
        });
        // myInvitation: orders the caller received; myDeadline: orders the caller placed. type 1 open, 2 closed.
        on("/rent/index/myInvitation", r -> page(orders("rent_user_id", "user_id", r), r));
        on("/rent/index/myDeadline", r -> page(orders("user_id", "rent_user_id", r), r));
        on(new String[]{"/rent/index/myInvitationDetail", "/rent/index/myDeadlineDetail"}, r -> {
            JsonObject order = need("orders", "id", r.s("order_id"));
            if (!s(order, "user_id").equals(r.uid()) && !s(order, "rent_user_id").equals(r.uid())) throw fail(1, "订单不存在");
            JsonObject other = user(s(order, s(order, "user_id").equals(r.uid()) ? "rent_user_id" : "user_id")), u = rent(other, r);
            u.addProperty("user_id", s(other, "user_id"));
            u.addProperty("user_nickname", s(other, "user_nickname"));
            StringBuilder names = new StringBuilder();
            for (JsonElement e : skills(other)) names.append(names.length() == 0 ? "" : " ").append(s(e.getAsJsonObject(), "skill_name"));
            u.addProperty("skills", names.toString());
            return o("order", order, "user", u, "timelines", order.has("timelines") ? order.get("timelines") : new JsonArray());
        });
        registerDating();
        registerUnion();
        registerStore();
    }

    void registerDating() {
        on("/sf/index/getList", r -> {
            List<JsonObject> out = new ArrayList<>();
            // "保密" is the city the app sends while it has no location: no filter then
            for (JsonObject u : all("users", u -> u.has("sf") && !s(u, "user_id").equals(r.uid()) && (r.s("sex").isEmpty() || "0".equals(r.s("sex")) || r.s("sex").equals(s(u, "user_sex")))
                    && (r.s("home_town").isEmpty() || "保密".equals(r.s("home_town")) || r.s("home_town").equals(s(u, "user_home_town"))))) out.add(sf(u, r));
            return page(out, r);
        });
        // Another user's dating card counts as a visit (the visitor list reads them).
        on("/user/profile/cardSF", r -> {
            JsonObject u = user(r.s("user_id"));
            if (!s(u, "user_id").equals(r.uid())) st.visits.put(s(u, "user_id") + "<visit:" + r.uid(), now());
            return sf(u, r);
        });
        on("/user/profile/indexSF", r -> sf(r.me(), r));
        on(new String[]{"/user/profile/updateSF", "/user/profile/editSF"}, r -> {
            JsonObject sf = profile(r.me(), "sf");
            for (String k : r.p.keySet()) if (!k.startsWith("_") && !k.equals("access_token") && !k.startsWith("app_") && !k.equals("device_id")) sf.addProperty(k, r.s(k));
            return null;
        });
        // 1 once the dating profile has a sex (the simple sign-up saves avatar, sex and place); SFInfoBindStatusModel reads an int.
        on("/user/profile/sfBindStatus", r -> o("bindstatus", s(profile(r.me(), "sf"), "sex").isEmpty() ? 0 : 1));
        on("/user/profile/writeWx", r -> {
            if (r.s("wx").trim().isEmpty()) throw fail(1, "请输入微信号");
            profile(r.me(), "sf").addProperty("wx", r.s("wx"));
            return null;
        });
        // Another user's WeChat id costs 10 coins once. err as the screens read it: 0 the id, 1 fill in one's own first,
        // 2 may unlock, 3 too few coins, 4 the user has none.
        on(new String[]{"/user/profile/getWx", "/user/profile/payWx"}, r -> {
            JsonObject u = user(r.s("user_id"));
            String mark = r.uid() + ">bought:wx" + s(u, "user_id");
            if (r.path.endsWith("payWx") && !st.marks.contains(mark)) {
                charge(r.me(), 10);
                add(u, "user_coin", 10);
                st.marks.add(mark);
            }
            boolean open = st.marks.contains(mark) || s(u, "user_id").equals(r.uid());
            String wx = s(profile(u, "sf"), "wx");
            int err = open ? 0 : wx.isEmpty() ? 4 : !r.me().has("sf") || s(profile(r.me(), "sf"), "wx").isEmpty() ? 1 : n(r.me(), "user_coin") < 10 ? 3 : 2;
            return o("wx", open ? wx : "", "cost", 10, "err", err, "user_coin", s(r.me(), "user_coin"));
        });
    }

    void registerUnion() {
        on("/group/index/getList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : all("unions", g -> r.s("key").isEmpty() || s(g, "group_name").contains(r.s("key")) || s(g, "id").equals(r.s("key")))) out.add(union(g, r));
            JsonObject pg = page(out, r);
            pg.addProperty("join_status", joinStatus(myUnion(r), r));
            return pg;
        });
        on("/group/index/groupDetail", r -> union(need("unions", "id", r.s("id")), r));
        on("/group/index/groupUser", r -> {
            List<JsonObject> us = new ArrayList<>();
            for (JsonElement id : need("unions", "id", r.s("id")).getAsJsonArray("members")) us.add(view(user(id.getAsString()), r));
            return page(us, r);
        });
        on("/group/index/applyJoin", r -> {
            if (myUnion(r) != null) throw fail(1, "你已加入公会");
            need("unions", "id", r.s("id")).getAsJsonArray("members").add(r.uid());
            return null;
        });
        on("/group/index/quitGroup", r -> {
            JsonObject g = myUnion(r);
            if (g == null) throw fail(1, "你还没有加入公会");
            if (s(g, "user_id").equals(r.uid())) throw fail(1, "会长不能退出公会");
            g.getAsJsonArray("members").remove(BackendServer.GSON.toJsonTree(r.uid()));
            return null;
        });
        on("/group/index/checkStatus", r -> {
            JsonObject g = myUnion(r);
            return o("status", joinStatus(g, r), "group_id", g == null ? "0" : s(g, "id"));
        });
        on("/group/index/sendMsg", r -> b.routes.get("/account/verifycode/*").call(r));
        on("/group/index/verifyCode", r -> {
            checkCode(r.s("phone"), r.s("code"));
            return null;
        });
        on("/group/index/getBank", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : st.list("banks")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("chhose", false);
                out.add(c);
            }
            return o("items", out);
        });
        on("/group/index/createGroup", r -> {
            if (myUnion(r) != null) throw fail(1, "你已加入公会");
            if (r.s("group_name").trim().isEmpty()) throw fail(1, "请输入公会名称");
            checkCode(r.s("group_mobile"), r.s("code"));
            JsonObject g = o("id", st.nextId(), "user_id", r.uid(), "group_level", "1", "group_status", "1", "members", new String[]{r.uid()});
            put(g, r, "group_name", "group_intro", "group_logo", "group_mobile", "bank_card_name", "bank_card_number", "group_bank_name", "group_company_name");
            st.list("unions").add(g);
            return union(g, r);
        });
        on("/group/index/editGroup", r -> {
            JsonObject g = need("unions", "id", r.s("id"));
            if (!s(g, "user_id").equals(r.uid())) throw fail(1, "只有会长可以编辑");
            put(g, r, "group_name", "group_intro", "group_logo");
            return o("items", new JsonArray());
        });
    }

    void registerStore() {
        // type 2 (the all-stores tabs, picked by grid position + 1) opens with "全部": id 0, which getList reads as no filter
        on("/shop/index/getCategory", r -> {
            if (!"2".equals(r.s("type"))) return st.list("categories");
            JsonArray tabs = new JsonArray();
            tabs.add(o("id", "0", "name", "全部", "logo", ""));
            tabs.addAll(st.list("categories"));
            return tabs;
        });
        // GET by owner (user_id), POST by category_id and keyword.
        on("/shop/index/getList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : all("stores", x -> (r.s("user_id").isEmpty() || r.s("user_id").equals(s(x, "user_id")))
                    && (r.s("category_id").isEmpty() || "0".equals(r.s("category_id")) || r.s("category_id").equals(s(x, "category_id")))
                    && (r.s("kw").isEmpty() || s(x, "name").contains(r.s("kw"))))) out.add(store(x));
            return page(out, r);
        });
        on("/shop/index/getDetail", r -> store(need("stores", "id", r.s("id"))));
        on("/shop/index/getMyShop", r -> {
            List<JsonObject> mine = all("stores", x -> s(x, "user_id").equals(r.uid()));
            if (mine.isEmpty()) throw fail(1, "还没有店铺");
            return store(mine.get(0));
        });
        on(new String[]{"/shop/index/createShop", "/shop/index/editShop"}, r -> {
            JsonObject x = r.path.endsWith("createShop") ? o("id", st.nextId(), "user_id", r.uid(), "status", "1", "shop_status", "1", "score", "5.0", "create_time", now())
                    : need("stores", "id", r.s("id"));
            if (!s(x, "user_id").equals(r.uid())) throw fail(1, "只能编辑自己的店铺");
            if (r.s("name").trim().isEmpty() || r.s("phone").isEmpty()) throw fail(1, "请填写店铺名称和电话");
            put(x, r, "category_id", "name", "cost", "home_town", "address", "phone", "detail_address", "phone2", "img", "video", "video_img");
            if (r.p.containsKey("times")) x.add("times", BackendServer.GSON.fromJson(r.s("times"), JsonElement.class));
            if (!st.list("stores").contains(x)) st.list("stores").add(x);
            return store(x);
        });
        on("/shop/index/deleteShop", r -> {
            JsonObject x = need("stores", "id", r.s("id"));
            if (!s(x, "user_id").equals(r.uid())) throw fail(1, "只能删除自己的店铺");
            st.list("stores").remove(x);
            return null;
        });
        on("/shop/goods/getMyShopList", r -> page(all("goods", g -> s(g, "shop_id").equals(r.s("shop_id"))), r));
    }

    JsonObject profile(JsonObject u, String kind) {
        if (!u.has(kind)) u.add(kind, new JsonObject());
        return u.getAsJsonObject(kind);
    }

    JsonArray skills(JsonObject u) {
        JsonObject rent = profile(u, "rent");
        if (!rent.has("skills")) rent.add("skills", new JsonArray());
        return rent.getAsJsonArray("skills");
    }

    JsonObject result(BackendServer.Req r) {
        return o("result", true, "user_coin", s(r.me(), "user_coin"));
    }

    /** A talent as the list item reads it: skills as their names. */
    JsonObject skillNames(JsonObject v) {
        JsonArray names = new JsonArray();
        for (JsonElement e : v.getAsJsonArray("skills")) names.add(s(e.getAsJsonObject(), "skill_name"));
        v.add("skills", names);
        return v;
    }

    /** A rent profile as RentUserInfo and the talent list read it. */
    JsonObject rent(JsonObject u, BackendServer.Req r) {
        JsonObject v = view(u, r);
        for (java.util.Map.Entry<String, JsonElement> e : profile(u, "rent").entrySet()) v.add(e.getKey(), e.getValue().deepCopy());
        JsonArray skills = skills(u).deepCopy();
        v.add("skills", skills);
        JsonObject first = skills.size() > 0 ? skills.get(0).getAsJsonObject() : o();
        v.addProperty("skill", s(first, "skill_name"));
        v.addProperty("skill_price", s(first, "skill_price"));
        for (int i = 0; i < 3; i++) {
            JsonObject k = i < skills.size() ? skills.get(i).getAsJsonObject() : o();
            v.addProperty("skill_" + (i + 1), s(k, "skill_name"));
            v.addProperty("skill_" + (i + 1) + "_price", s(k, "skill_price"));
        }
        for (String k : new String[]{"height", "weight", "tag", "hobby", "schedule", "intro", "img", "cover", "constellation", "profession", "home_town"}) if (!v.has(k)) v.addProperty(k, "");
        if (s(v, "img").isEmpty()) v.addProperty("img", s(u, "user_avatar"));
        if (s(v, "cover").isEmpty()) v.addProperty("cover", s(u, "user_avatar"));
        v.addProperty("distance", "1.2");
        v.addProperty("user_certification_status", s(u, "user_is_certification"));
        // seconds since the last login: the detail screen shows it as a duration
        v.addProperty("login_time", String.valueOf(u.has("login_at") ? System.currentTimeMillis() / 1000 - n(u, "login_at") : 0));
        v.addProperty("share_url", st.base + "/rent/share?id=" + s(u, "user_id"));
        v.addProperty("video_id", "");
        return v;
    }

    /** A dating profile as SFInfo reads it; the WeChat id only once paid for. */
    JsonObject sf(JsonObject u, BackendServer.Req r) {
        JsonObject v = o("user_id", s(u, "user_id"), "nickname", s(u, "user_nickname"), "sex", s(u, "user_sex"), "avatar", s(u, "user_avatar"), "img_cover", s(u, "user_avatar"),
                "img", s(u, "user_avatar"), "level", s(u, "user_level"), "intro", s(u, "user_intro"), "constellation", s(u, "user_constellation"), "home_town", s(u, "user_home_town"),
                "profession", s(u, "user_profession"), "birthday", s(u, "user_birth"), "share_url", st.base + "/sf/share?id=" + s(u, "user_id"));
        for (java.util.Map.Entry<String, JsonElement> e : profile(u, "sf").entrySet()) v.add(e.getKey(), e.getValue().deepCopy());
        for (String k : new String[]{"age", "tag", "hobby", "height", "weight", "education", "income", "location", "intend_location", "intend_height", "intend_age",
                "intend_constellation", "intend_education", "intend_income", "intend_hometown", "intend_emotional_state", "intend_profession", "category"}) if (!v.has(k)) v.addProperty(k, "");
        if (!s(u, "user_id").equals(r.uid()) && !st.marks.contains(r.uid() + ">bought:wx" + s(u, "user_id"))) v.addProperty("wx", "");
        return v;
    }

    /** The caller's order whose side (user_id or rent_user_id) is the caller. */
    JsonObject order(BackendServer.Req r, String side) {
        JsonObject order = need("orders", "id", r.s("order_id"));
        if (!s(order, side).equals(r.uid())) throw fail(1, "无权操作该订单");
        return order;
    }

    JsonObject move(JsonObject order, String from, String to, BackendServer.Req r) {
        if (!from.contains(s(order, "status"))) throw fail(1, "订单状态已变化");
        order.addProperty("status", to);
        order.addProperty("update_time", now());
        if (r.p.containsKey("remark")) order.addProperty("remark", r.s("remark"));
        if (!order.has("timelines")) order.add("timelines", new JsonArray());
        order.getAsJsonArray("timelines").add(o("time", now(), "timeline", STATUS[Integer.parseInt(to)], "explain", r.s("remark")));
        return result(r);
    }

    Object refund(Object result, BackendServer.Req r) {
        JsonObject order = need("orders", "id", r.s("order_id"));
        add(user(s(order, "user_id")), "user_coin", n(order, "deposit"));
        return result(r);
    }

    /** Pays an amount of an order: coins (pay_type 3) at once, else an unpaid WeChat/Alipay order. */
    Object pay(JsonObject order, int amount, String paidStatus, BackendServer.Req r) {
        if (!"3".equals(r.s("pay_type"))) return payOrder("rent", r.uid(), String.valueOf(amount), r.s("pay_type"));
        charge(r.me(), amount);
        order.addProperty("status", paidStatus);
        order.addProperty("is_pay", "Y");
        order.addProperty("unpaid_amount", "3".equals(paidStatus) ? "0" : s(order, "unpaid_amount"));
        order.addProperty("pay_time", now());
        // The screens read code 1 as paid (too few coins fails above with 10024).
        return o("code", 1, "msg", "支付成功", "user_coin", s(r.me(), "user_coin"), "order_id", s(order, "id"));
    }

    List<JsonObject> orders(String mine, String other, BackendServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject order : all("orders", x -> s(x, mine).equals(r.uid()) && !"0".equals(s(x, "status"))
                && (!"1".equals(r.s("type")) || n(x, "status") <= 4) && (!"2".equals(r.s("type")) || n(x, "status") > 4))) {
            JsonObject o = order.deepCopy(), u = user(s(order, other));
            o.remove("timelines");
            o.addProperty("user_id", s(u, "user_id"));
            o.addProperty("avatar", s(u, "user_avatar"));
            o.addProperty("user_nickname", s(u, "user_nickname"));
            o.addProperty("status_info", STATUS[n(order, "status")]);
            out.add(0, o);
        }
        return out;
    }

    JsonObject myUnion(BackendServer.Req r) {
        List<JsonObject> gs = all("unions", g -> g.getAsJsonArray("members").contains(BackendServer.GSON.toJsonTree(r.uid())));
        return gs.isEmpty() ? null : gs.get(0);
    }

    /** 0 none, 1 member, 3 president. */
    int joinStatus(JsonObject g, BackendServer.Req r) {
        return g == null ? 0 : s(g, "user_id").equals(r.uid()) ? 3 : 1;
    }

    JsonObject union(JsonObject g, BackendServer.Req r) {
        JsonObject v = g.deepCopy();
        boolean member = g.getAsJsonArray("members").contains(BackendServer.GSON.toJsonTree(r.uid()));
        v.remove("members");
        v.addProperty("group_admin", s(g, "user_id"));
        v.addProperty("group_user_num", String.valueOf(g.getAsJsonArray("members").size()));
        v.addProperty("group_share_url", st.base + "/group/share?id=" + s(g, "id"));
        v.addProperty("is_apply", member ? "1" : "0");
        v.addProperty("join_status", member ? joinStatus(g, r) : 0);
        return v;
    }

    JsonObject store(JsonObject x) {
        JsonObject v = x.deepCopy(), c = st.find("categories", "id", s(x, "category_id"));
        v.addProperty("category_name", c == null ? "" : s(c, "name"));
        v.addProperty("category_logo", c == null ? "" : s(c, "logo"));
        v.addProperty("category_logo2", c == null ? "" : s(c, "logo"));
        v.addProperty("distance", "1.0");
        if (!v.has("times")) v.add("times", new JsonArray());
        return v;
    }
}
