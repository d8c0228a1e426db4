// Stand-in for the app's server: accounts (SMS codes, login, config, profile, follows, blacklist, teen mode, invites, real-name, badges, upload, feedback, account cancellation).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

class AccountArea extends Area {
    final Random random = new Random();

    AccountArea(BackendServer b) {
        super(b);
    }

    @Override
    void register() {
        open("/user/app/config", r -> st.seed.get("config"));
        // Any /account/verifycode/<purpose> (login, bind, certification, ...): a 6-digit code for the phone.
        open("/account/verifycode/*", r -> {
            if (!r.s("phone").matches("1\\d{10}")) throw fail(1, "请输入正确手机号");
            String code = String.format("%06d", random.nextInt(1000000));
            st.sms.put(r.s("phone"), code);
            b.log("SMS to " + r.s("phone") + ": " + code);
            return null;
        });
        open("/account/login/index", r -> {
            checkCode(r.s("phone"), r.s("code"));
            return login(st.userByPhone(r.s("phone")), r);
        });
        // Third-party sign-in: the account of this openid; phone and code (when sent) bind a phone to it.
        open(new String[]{"/account/qqoauth/index", "/account/wxoauth/index", "/account/wboauth/index"}, r -> {
            String key = "openid_" + r.path.split("/")[2];
            JsonObject u = st.find("users", key, r.s("openid"));
            if (!r.s("phone").isEmpty()) {
                checkCode(r.s("phone"), r.s("code"));
                JsonObject byPhone = st.find("users", "user_phone", r.s("phone"));
                u = byPhone != null ? byPhone : u != null ? u : st.register(key, r.s("openid"));
                u.addProperty(key, r.s("openid"));
                u.addProperty("user_phone", r.s("phone"));
            } else if (u == null) {
                if (r.s("openid").isEmpty()) throw fail(1, "授权失败");
                u = st.register(key, r.s("openid"));
            }
            return login(u, r);
        });
        // One-key login: the carrier vouches for the phone of this device (setting onekey_phone).
        open("/account/login/onekey", r -> {
            if (r.s("token").isEmpty()) throw fail(1, "一键登录失败");
            return login(st.userByPhone(s(st.settings, "onekey_phone")), r);
        });
        on("/account/login/logout", r -> {
            st.tokens.remove(r.token);
            return null;
        });
        on("/user/profile/index", r -> bean(r.me(), r));
        on("/user/profile/edit", r -> {
            put(r.me(), r, "user_nickname", "user_avatar", "user_sex", "user_intro", "user_birth", "user_constellation", "user_home_town", "user_profession");
            return bean(r.me(), r);
        });
        on("/user/profile/location", r -> {
            put(r.me(), r, "lat", "lng");
            if (!r.s("city").isEmpty()) r.me().addProperty("anchor_local", r.s("city"));
            return null;
        });
        on("/user/profile/card", r -> {
            JsonObject u = user(r.s("user_id")), v = view(u, r);
            String me = r.uid(), anchor = r.s("anchor_user_id");
            if (!me.equals(s(u, "user_id"))) st.visits.put(s(u, "user_id") + "<visit:" + me, now());
            v.addProperty("is_black", st.blacks.contains(me + ">" + s(u, "user_id")));
            v.addProperty("is_anchor_admin", st.marks.contains(anchor + ">admin:" + s(u, "user_id")) ? "Y" : "N");
            v.addProperty("is_deny_speak", st.marks.contains(anchor + ">mute:" + s(u, "user_id")) ? "Y" : "N");
            v.addProperty("is_card_effect", "N");
            v.addProperty("guard_num", String.valueOf(guards(s(u, "user_id"))));
            v.addProperty("user_register_time", s(u, "user_register_time"));
            v.addProperty("user_consume_total", s(u, "gift_exp"));
            v.add("my_achieves", badges(u));
            v.addProperty("share_url", st.base + "/user/share?id=" + s(u, "user_id"));
            v.add("rank", BackendServer.GSON.toJsonTree(views(all("users", x -> st.marks.contains(s(x, "user_id") + ">sent:" + s(u, "user_id"))), r)));
            return v;
        });
        on("/user/follow/add", r -> {
            user(r.s("user_id"));
            if (r.s("user_id").equals(r.uid())) throw fail(1, "不能关注自己");
            st.follows.add(r.uid() + ">" + r.s("user_id"));
            return null;
        });
        on("/user/follow/cancel", r -> {
            st.follows.remove(r.uid() + ">" + r.s("user_id"));
            return null;
        });
        // Whom a user follows, and a user's fans (user_id defaults to the caller), under "fans" as HnMyFansModel reads them.
        on("/user/follow/index", r -> o("fans", page(users(u -> follows(who(r), s(u, "user_id")), r), r)));
        on("/user/fans/index", r -> o("fans", page(users(u -> follows(s(u, "user_id"), who(r)), r), r)));
        // Live reminders of the anchors I follow (on unless turned off); remind with no user_id sets all of them.
        on("/user/follow/remindList", r -> {
            JsonObject pg = page(users(u -> follows(r.uid(), s(u, "user_id")), r), r);
            for (JsonElement e : pg.getAsJsonArray("items")) {
                JsonObject v = e.getAsJsonObject();
                v.addProperty("is_remind", st.marks.contains(r.uid() + ">noremind:" + s(v, "user_id")) ? "N" : "Y");
            }
            return o("follows", pg);
        });
        on("/user/follow/remind", r -> {
            for (JsonObject u : all("users", u -> follows(r.uid(), s(u, "user_id")) && (r.s("user_id").isEmpty() || r.s("user_id").equals(s(u, "user_id"))))) {
                String mark = r.uid() + ">noremind:" + s(u, "user_id");
                if ("N".equals(r.s("is_remind"))) st.marks.add(mark);
                else st.marks.remove(mark);
            }
            return null;
        });
        on("/user/profile/visitor", r -> {
            List<JsonObject> us = users(u -> st.visits.containsKey(r.uid() + "<visit:" + s(u, "user_id")), r);
            for (JsonObject v : us) v.addProperty("create_time", st.visits.get(r.uid() + "<visit:" + s(v, "user_id")));
            return page(us, r);
        });
        // type 1 adds to the blacklist; type 2 takes a blacklisted user off it, else adds.
        on("/user/profile/addBlack", r -> {
            String pair = r.uid() + ">" + r.s("anchor_user_id");
            user(r.s("anchor_user_id"));
            if (!("2".equals(r.s("type")) && st.blacks.remove(pair))) st.blacks.add(pair);
            return null;
        });
        on("/user/profile/blackList", r -> page(users(u -> st.blacks.contains(r.uid() + ">" + s(u, "user_id")), r), r));
        on("/user/profile/deleteBlack", r -> {
            st.blacks.remove(r.uid() + ">" + r.s("user_id"));
            return null;
        });
        on("/user/profile/checkEditNick", r -> o("code", 0, "msg", ""));
        on("/user/profile/editNick", r -> {
            String nick = r.s("user_nickname").isEmpty() ? r.s("nickname") : r.s("user_nickname");
            if (nick.trim().isEmpty()) throw fail(1, "请输入昵称");
            r.me().addProperty("user_nickname", nick.trim());
            return o("code", 0, "msg", "");
        });
        // Private chat is refused (result_code 1) when the other user has blacklisted the caller.
        on("/user/chat/checkChat", r -> {
            boolean blocked = st.blacks.contains(s(user(r.s("user_id")), "user_id") + ">" + r.uid());
            return o("result_code", blocked ? 1 : 0, "result_msg", blocked ? "对方已将你拉黑" : "");
        });
        // One-to-one video call signalling (action req, accept or refuse), pushed to the other user.
        on("/user/chat/videoCall", r -> {
            JsonObject to = user(r.s("user_id"));
            b.push(s(to, "user_id"), "video_call", r.s("action"), o("user", view(r.me(), r), "action", r.s("action"), "room_id", r.s("room_id")));
            return o("room_id", r.s("room_id"));
        });
        on("/user/anchor/apply", r -> {
            if (!"Y".equals(s(r.me(), "user_is_certification"))) throw fail(10011, "请先完成实名认证");
            r.me().addProperty("user_is_anchor", "Y");
            return null;
        });
        // The combos under the names HnVipDataModel reads (the price is in coins), the privileges and the user.
        on("/user/vip/index", r -> {
            List<JsonObject> combos = new ArrayList<>();
            for (JsonElement e : st.list("vips")) {
                JsonObject v = e.getAsJsonObject();
                combos.add(o("id", s(v, "id"), "combo_name", s(v, "name"), "combo_fee", s(v, "coin"), "combo_month", s(v, "month")));
            }
            return o("vip_combo", combos, "vip_privilege", st.list("vip_privileges"), "user", o("user_avatar", s(r.me(), "user_avatar"),
                    "user_nickname", s(r.me(), "user_nickname"), "user_coin", s(r.me(), "user_coin"), "user_is_member", s(r.me(), "user_is_member"), "member_expire", s(r.me(), "member_expire")));
        });
        on("/user/vip/buy", r -> {
            JsonObject vip = need("vips", "id", r.s("id"));
            charge(r.me(), n(vip, "coin"));
            long from = Math.max(System.currentTimeMillis() / 1000, n(r.me(), "member_expire"));
            r.me().addProperty("member_expire", String.valueOf(from + n(vip, "month") * 30 * 86400L));
            r.me().addProperty("user_is_member", "Y");
            return o("user_coin", s(r.me(), "user_coin"), "member_expire", s(r.me(), "member_expire"));
        });
        on("/user/search/index", r -> page(users(u -> !r.s("kw").isEmpty() && (s(u, "user_nickname").contains(r.s("kw"))
                || s(u, "user_id").equals(r.s("kw")) || s(u, "user_vid").equals(r.s("kw"))), r), r));
        // Teen mode: the first call sets the password and turns it on, the next call with the same password turns it off.
        on("/user/profile/juniorMode", r -> {
            JsonObject me = r.me();
            if (r.s("password").length() != 4 && r.s("password").length() != 6) throw fail(1, "请输入密码");
            if ("Y".equals(s(me, "junior_mode"))) {
                if (!r.s("password").equals(s(me, "junior_password"))) throw fail(1, "密码错误");
                me.addProperty("junior_mode", "N");
            } else {
                me.addProperty("junior_mode", "Y");
                me.addProperty("junior_password", r.s("password"));
            }
            return o("junior_mode", s(me, "junior_mode"), "user_dialogs", o("items", new JsonArray()));
        });
        on("/user/invite/detail", r -> o(
                "user", o("user_invite_code", s(r.me(), "user_invite_code"), "user_invite_total", String.valueOf(invited(r).size()), "user_invite_coin_total", String.valueOf(n(r.me(), "invite_coin"))),
                "invite", o("invite_coin", "50", "to_invite_coin", "20", "invite_ratio_1", "10", "invite_ratio_2", "5", "invite_ratio_3", "1", "banner_url", "", "tips", "邀请好友得钻石"),
                "share", o("url", st.base + "/user/invite/page?invite_code=" + s(r.me(), "user_invite_code"), "content", "一起来看直播", "logo", st.base + "/img/logo.png"),
                "parent_invite", parent(r)));
        on("/user/invite/add", r -> {
            JsonObject inviter = st.find("users", "user_invite_code", r.s("invite_code"));
            if (inviter == null || inviter == r.me()) throw fail(1, "邀请码不存在");
            if (r.me().has("invited_by")) throw fail(1, "已绑定邀请码");
            r.me().addProperty("invited_by", s(inviter, "user_id"));
            r.me().addProperty("is_bind_invite_code", "Y");
            add(inviter, "invite_coin", 50);
            add(inviter, "user_coin", 50);
            add(r.me(), "user_coin", 20);
            return null;
        });
        on("/user/invite/index", r -> {
            JsonObject pg = page(invited(r), r);
            return o("invite_user", pg, "user", o("user_invite_total", pg.get("total").getAsString()));
        });
        on("/user/bind/checkBindPhone", r -> o("action", s(r.me(), "user_phone").isEmpty() ? "bind" : "", "phone", s(r.me(), "user_phone")));
        on("/user/bind/index", r -> o("user_phone", s(r.me(), "user_phone"), "user_qq", s(r.me(), "openid_qqoauth"), "user_wx", s(r.me(), "openid_wxoauth")));
        // Binds or changes the phone after its SMS code is checked.
        on("/user/bind/phone", r -> {
            checkCode(r.s("phone"), r.s("code"));
            JsonObject other = st.find("users", "user_phone", r.s("phone"));
            if (other != null && other != r.me()) throw fail(1, "该手机号已绑定其他账号");
            r.me().addProperty("user_phone", r.s("phone"));
            return null;
        });
        on("/user/bind/unbind", r -> {
            r.me().remove("openid_" + r.s("type"));
            return null;
        });
        // Binds a WeChat (type wxoauth) or QQ (qqoauth) account authorised on the phone.
        on("/user/bind/oauth", r -> {
            JsonObject other = st.find("users", "openid_" + r.s("type"), r.s("openid"));
            if (r.s("openid").isEmpty()) throw fail(1, "授权失败");
            if (other != null && other != r.me()) throw fail(1, "该账号已绑定其他用户");
            r.me().addProperty("openid_" + r.s("type"), r.s("openid"));
            return null;
        });
        // Proves the bound phone with its SMS code before it is changed.
        on("/user/bind/verifyPhone", r -> {
            checkCode(s(r.me(), "user_phone"), r.s("code"));
            return null;
        });
        // Cancels the account after the code sent to its phone is checked: the user and its logins are gone.
        on("/user/profile/cancellation", r -> {
            checkCode(s(r.me(), "user_phone"), r.s("code"));
            st.list("users").remove(r.me());
            st.tokens.values().removeIf(id -> id.equals(r.uid()));
            return null;
        });
        on("/user/feedback/add", r -> {
            if (r.s("content").trim().isEmpty()) throw fail(1, "请输入反馈内容");
            st.list("feedbacks").add(o("user_id", r.uid(), "content", r.s("content"), "contact", r.s("contact"), "imgs", r.s("imgs"), "time", now()));
            return null;
        });
        on("/user/certification/add", r -> {
            if (r.s("realname").isEmpty() || !r.s("number").matches("\\d{17}[\\dXx]")) throw fail(1, "请填写正确的姓名和身份证号");
            checkCode(r.s("phone"), r.s("code"));
            put(r.me(), r, "realname");
            r.me().addProperty("user_is_certification", "C");
            return o("url", st.base + "/user/certification/face");
        });
        on("/user/certification/check", r -> {
            String c = s(r.me(), "user_is_certification");
            return o("is_submit", "N".equals(c) || c.isEmpty() ? "N" : "Y", "user_certification_status", c.isEmpty() ? "N" : c,
                    "anchor_verify_status", s(r.me(), "user_is_anchor"), "url", st.base + "/user/certification/face");
        });
        // The face check (a vendor service) is taken as passed once an application with a checked code is in.
        on("/user/certification/notifyResult", r -> {
            if ("N".equals(s(r.me(), "user_is_certification"))) throw fail(10004, "认证未通过");
            r.me().addProperty("user_is_certification", "Y");
            r.me().addProperty("user_is_anchor", "Y");
            return o("status", 1);
        });
        on("/user/app/unreadMsg", r -> o("invitation", count("orders", x -> s(x, "rent_user_id").equals(r.uid()) && "1".equals(s(x, "status"))),
                "schedule", count("orders", x -> s(x, "user_id").equals(r.uid()) && "2".equals(s(x, "status"))),
                "user_signin", signin(r)));
        on("/user/chat/unreadNum", r -> {
            int n = count("interactions", x -> s(x, "to_user_id").equals(r.uid()) && "0".equals(s(x, "is_read"))),
                    sys = count("notices", x -> !st.marks.contains(r.uid() + ">read:notice" + s(x, "id")));
            return o("video_message", String.valueOf(n), "system_message", String.valueOf(sys), "total", String.valueOf(n + sys));
        });
        // System notices, newest first; the list (a page asked for) marks them read for the caller, the main screen's check does not.
        on("/user/chat/systemMsg", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : recent("notices", x -> true)) {
                String mark = r.uid() + ">read:notice" + s(x, "id");
                out.add(o("unread", st.marks.contains(mark) ? "0" : "1", "content", s(x, "content"), "time", s(x, "time")));
                if (!r.s("page").isEmpty()) st.marks.add(mark);
            }
            return o("system_dialog", out);
        });
        on("/user/signin/status", r -> o("user_signin", signin(r)));
        on("/user/signin/add", r -> {
            String day = String.valueOf(System.currentTimeMillis() / 86400000L);
            if (day.equals(s(r.me(), "signin_day"))) throw fail(1, "今天已签到");
            r.me().addProperty("signin_day", day);
            add(r.me(), "signin_days", 1);
            add(r.me(), "user_coin", 10);
            return o("user_signin", signin(r), "user_coin", s(r.me(), "user_coin"));
        });
        on("/user/profile/interactList", r -> page(all("interactions", x -> s(x, "to_user_id").equals(r.uid())), r));
        on("/user/level/gift", r -> o("user", o("gift_exp", s(r.me(), "gift_exp"), "gift_level", s(r.me(), "gift_level"), "user_avatar", s(r.me(), "user_avatar")),
                "level", o("next_level", String.valueOf(n(r.me(), "gift_level") + 1), "next_level_distance_exp", String.valueOf(1000 - n(r.me(), "gift_exp") % 1000))));
        on("/user/achievement/index", r -> {
            JsonArray mine = new JsonArray();
            int have = 0, total = 0;
            for (JsonObject a : achievements(r.me())) {
                total += n(a, "exp");
                if ("Y".equals(s(a, "status"))) {
                    have += n(a, "exp");
                    mine.add(a);
                }
            }
            return o("user_nickname", s(r.me(), "user_nickname"), "user_avatar", s(r.me(), "user_avatar"), "achieve_level", String.valueOf(1 + have / 50),
                    "achievement_name", mine.size() > 0 ? s(mine.get(mine.size() - 1).getAsJsonObject(), "name") : "", "have_exp", String.valueOf(have),
                    "total_exp", String.valueOf(total), "my_achieves", mine, "badge_list", badges(r.me()));
        });
        on("/user/achievement/badge", r -> achievements(r.me()));
        on("/user/achievement/detail", r -> {
            JsonObject a = need("achievements", "id", r.s("a_id"));
            return o("achievement", achievement(a, r.me()), "user_achievement", o("num", String.valueOf(n(r.me(), "ach_" + s(a, "id")))));
        });
        // The five slots in order, 0 for an empty one.
        on("/user/achievement/wearBadge", r -> {
            for (String id : r.s("achieve_badge").split(","))
                if (!id.isEmpty() && !"0".equals(id) && !"Y".equals(s(achievement(need("achievements", "id", id), r.me()), "status"))) throw fail(1, "成就未达成");
            r.me().addProperty("badges", r.s("achieve_badge"));
            return null;
        });
        // Upload (multipart field or raw body): answers the key the app sends on and the URL it loads.
        on("/common/upload/index", r -> {
            String key = "/upload/" + st.nextId() + (r.s("type").equals("2") ? ".mp4" : ".png");
            b.files.put(key, part(r.body, r.type));
            return o("key", key, "url", st.base + key);
        });
        on(new String[]{"/common/im/bindAlias", "/common/im/unbindAlias"}, r -> null);
        // The PK event log (web-tracking GETs), when the log-host setting points here.
        open("/logstores/anchor-pk/*", r -> null);
    }

    /** What login answers: the user, its token, the websocket URL and the IM and call credentials. */
    JsonObject login(JsonObject u, BackendServer.Req r) {
        if ("Y".equals(s(u, "user_is_forbid"))) throw fail(1, "账号已被封禁");
        u.addProperty("ach_1", "1");
        u.addProperty("login_at", System.currentTimeMillis() / 1000);
        r.me = u;
        return bean(u, r, st.newToken(s(u, "user_id")));
    }

    JsonObject bean(JsonObject u, BackendServer.Req r) {
        return bean(u, r, r.token);
    }

    JsonObject bean(JsonObject u, BackendServer.Req r, String token) {
        String id = s(u, "user_id");
        JsonObject v = view(u, r);
        v.addProperty("access_token", token);
        v.addProperty("ws_url", b.ws.url(token));
        v.add("tim", o("account", id, "account_type", s(st.settings, "tim_account_type"), "app_id", s(st.settings, "tim_app_id"), "sign", token));
        v.add("rav", o("account", id, "app_id", s(st.settings, "rav_app_id"), "sign", token));
        v.addProperty("junior_mode", "Y".equals(s(u, "junior_mode")) ? "Y" : "N");
        v.addProperty("is_bind_invite_code", u.has("invited_by") ? "Y" : "N");
        v.addProperty("invite_level", "1");
        v.addProperty("user_invite_total", String.valueOf(count("users", x -> id.equals(s(x, "invited_by")))));
        v.addProperty("user_invite_coin_total", String.valueOf(n(u, "invite_coin")));
        v.addProperty("dot_to_money", String.format("%.2f", n(u, "user_dot") / 10.0));
        v.addProperty("guard_num", String.valueOf(guards(id)));
        return v;
    }

    String who(BackendServer.Req r) {
        return r.s("user_id").isEmpty() ? r.uid() : r.s("user_id");
    }

    int guards(String anchorId) {
        return count("guards", g -> s(g, "anchor_user_id").equals(anchorId) && n(g, "expire") > System.currentTimeMillis() / 1000);
    }

    /** The caller's invitees, each with the count of its own. */
    List<JsonObject> invited(BackendServer.Req r) {
        List<JsonObject> us = users(u -> r.uid().equals(s(u, "invited_by")), r);
        for (JsonObject v : us) v.addProperty("user_invite_total", String.valueOf(count("users", x -> s(v, "user_id").equals(s(x, "invited_by")))));
        return us;
    }

    JsonObject parent(BackendServer.Req r) {
        JsonObject p = st.user(s(r.me(), "invited_by"));
        return o("user_id", p == null ? "" : s(p, "user_id"), "user_nickname", p == null ? "" : s(p, "user_nickname"), "user_avatar", p == null ? "" : s(p, "user_avatar"));
    }

    JsonObject signin(BackendServer.Req r) {
        boolean done = String.valueOf(System.currentTimeMillis() / 86400000L).equals(s(r.me(), "signin_day"));
        return o("is_signin", done ? "Y" : "N", "tips", done ? "今日已签到" : "签到领10钻石");
    }

    /** An achievement as this user has it: status Y once the user's count for it reaches num. */
    static JsonObject achievement(JsonObject a, JsonObject u) {
        JsonObject c = a.deepCopy();
        c.addProperty("status", n(u, "ach_" + s(a, "id")) >= n(a, "num") ? "Y" : "N");
        c.addProperty("is_wear", ("," + s(u, "badges") + ",").contains("," + s(a, "id") + ",") ? "Y" : "N");
        c.addProperty("achievement_name", s(a, "name"));
        return c;
    }

    List<JsonObject> achievements(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement a : st.list("achievements")) out.add(achievement(a.getAsJsonObject(), u));
        return out;
    }

    /** The badges a user wears, with their 1-based slot (the app sends one id a slot, 0 for none). */
    JsonArray badges(JsonObject u) {
        JsonArray out = new JsonArray();
        String[] ids = s(u, "badges").split(",");
        for (int i = 0; i < ids.length; i++) {
            JsonObject a = st.find("achievements", "id", ids[i]);
            if (a != null) {
                JsonObject c = achievement(a, u);
                c.addProperty("index", i + 1);
                out.add(c);
            }
        }
        return out;
    }

    /** The first file part of a multipart body, or the body itself. */
    static byte[] part(byte[] body, String type) {
        int at = type.indexOf("boundary=");
        if (at < 0) return body;
        String text = new String(body, StandardCharsets.ISO_8859_1), boundary = "--" + type.substring(at + 9).replace("\"", "");
        int file = text.indexOf("filename=");
        int start = text.indexOf("\r\n\r\n", file < 0 ? 0 : file) + 4, end = text.indexOf("\r\n" + boundary, start);
        return start < 4 || end < 0 ? body : text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
    }
}
