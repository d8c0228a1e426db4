// Stand-in for the app's server: live lists, rooms, gifts, guards, rankings, PK and connect-mic (events pushed on the websocket).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class LiveArea extends Area {

    LiveArea(BackendServer b) {
        super(b);
    }

    @Override
    void register() {
        // Live lists: the hot list (by category when given; category 10 is the hot page of every category; kw searches), followed anchors and nearby anchors.
        on(new String[]{"/live/live/index", "/live/live/near"}, r -> lives(all("users", u -> live(u)
                && (r.s("anchor_category_id").isEmpty() || "10".equals(r.s("anchor_category_id")) || r.s("anchor_category_id").equals(s(u, "anchor_category_id")))
                && (r.s("kw").isEmpty() || s(u, "user_nickname").contains(r.s("kw")) || s(u, "user_id").equals(r.s("kw")))), r));
        // The recommend tab of the hot page: every anchor, live or not.
        on("/live/live/recommend", r -> lives(all("users", u -> "Y".equals(s(u, "user_is_anchor"))), r));
        on("/live/live/follow", r -> lives(all("users", u -> live(u) && follows(r.uid(), s(u, "user_id"))), r));
        open("/live/live/navbar", r -> o("live_category", st.list("live_categories")));
        on("/live/live/recommendBanner", r -> o("carousel", st.list("banners")));
        // Going live needs real-name certification (10011 sends the app to it).
        on("/live/anchor/getLiveInfo", r -> {
            if (!"Y".equals(s(r.me(), "user_is_certification"))) throw fail(10011, "请先完成实名认证");
            JsonObject v = view(r.me(), r);
            v.add("live_category", st.list("live_categories"));
            v.addProperty("push_url", push(r.uid()));
            return v;
        });
        on("/live/anchor/start", r -> {
            JsonObject me = r.me();
            if (!"Y".equals(s(me, "user_is_certification"))) throw fail(10011, "请先完成实名认证");
            put(me, r, "anchor_live_title", "anchor_category_id", "anchor_live_img", "anchor_live_pay");
            me.addProperty("anchor_is_live", "Y");
            me.addProperty("live_start", now());
            JsonObject v = view(me, r);
            v.addProperty("push_url", push(r.uid()));
            return v;
        });
        on("/live/anchor/stop", r -> {
            JsonObject me = r.me();
            me.addProperty("anchor_is_live", "N");
            Set<String> audience = audience(r.uid());
            room(r.uid(), "live_end", "直播已结束", o("anchor_user_id", r.uid()));
            int seconds = me.has("live_start") ? (int) (System.currentTimeMillis() / 1000 - n(me, "live_start")) : 0, onlines = audience.size();
            audience.clear();
            st.list("replays").add(o("id", st.nextId(), "user_id", r.uid(), "title", s(me, "anchor_live_title"), "cover", s(view(me, r), "anchor_live_img"),
                    "price", s(me, "anchor_live_pay"), "duration", String.valueOf(seconds), "create_time", now(), "watch_num", "0"));
            return o("live_time", String.valueOf(seconds), "onlines", String.valueOf(onlines), "user_dot", s(me, "user_dot"));
        });
        on("/live/anchor/getChatRoomId", r -> o("room_id", "room" + s(user(r.s("user_id")), "user_id")));
        // Entering a room: the anchor, the play URL, any PK, and the viewer's balance; the room hears "join".
        on("/live/room/join", r -> {
            JsonObject anchor = user(r.s("anchor_user_id"));
            String id = s(anchor, "user_id");
            if (st.marks.contains(id + ">kick:" + r.uid())) throw fail(1, "你已被踢出该直播间");
            audience(id).add(r.uid());
            JsonObject a = view(anchor, r);
            a.addProperty("anchor_live_onlines", String.valueOf(n(anchor, "anchor_live_onlines") + audience(id).size()));
            room(id, "join", s(r.me(), "user_nickname") + " 进入直播间", o("user", view(r.me(), r)));
            return o("anchor", a, "pk", pkInfo(id), "live", o("play_url", st.rtmp + "/live/" + id, "chat_room_id", "room" + id, "anchor_live_pay", s(anchor, "anchor_live_pay")),
                    "user", o("user_coin", s(r.me(), "user_coin"), "is_pay", n(anchor, "anchor_live_pay") == 0 || st.marks.contains(r.uid() + ">paid:" + id) ? "Y" : "N", "is_follow", follows(r.uid(), id) ? "Y" : "N", "is_anchor_admin", st.marks.contains(id + ">admin:" + r.uid()) ? "Y" : "N",
                            "is_deny_speak", st.marks.contains(id + ">mute:" + r.uid()) ? "Y" : "N"));
        });
        // A paid room (anchor_live_pay coins) is paid once per viewer.
        on("/live/room/pay", r -> {
            JsonObject anchor = user(r.s("anchor_user_id"));
            if (!st.marks.contains(r.uid() + ">paid:" + s(anchor, "user_id"))) {
                charge(r.me(), n(anchor, "anchor_live_pay"));
                st.marks.add(r.uid() + ">paid:" + s(anchor, "user_id"));
                add(anchor, "user_dot", n(anchor, "anchor_live_pay"));
                // A ticket (pay mode 1) in both sides' bills.
                st.list("gift_log").add(o("from", r.uid(), "to", s(anchor, "user_id"), "consume", s(anchor, "anchor_live_pay"), "time", now(), "module", "live_pay", "anchor_live_pay", "1"));
            }
            return o("user_coin", s(r.me(), "user_coin"), "is_pay", "Y");
        });
        on("/live/replay/index", r -> page(recent("replays", x -> r.s("user_id").isEmpty() || s(x, "user_id").equals(r.s("user_id"))), r));
        // A priced replay costs its price once; the anchor earns it as playback income.
        on("/live/replay/play", r -> {
            JsonObject rp = need("replays", "id", r.s("id"));
            boolean free = n(rp, "price") == 0 || s(rp, "user_id").equals(r.uid()) || st.marks.contains(r.uid() + ">bought:replay" + s(rp, "id"));
            if (!free && "1".equals(r.s("pay"))) {
                charge(r.me(), n(rp, "price"));
                add(user(s(rp, "user_id")), "user_dot", n(rp, "price"));
                st.list("gift_log").add(o("from", r.uid(), "to", s(rp, "user_id"), "consume", s(rp, "price"), "time", now(), "module", "playback", "live_gift_name", s(rp, "title")));
                st.marks.add(r.uid() + ">bought:replay" + s(rp, "id"));
                free = true;
            }
            add(rp, "watch_num", 1);
            return o("url", free ? st.base + "/media/replay" + s(rp, "id") + ".mp4" : "", "is_free", free ? 1 : 0, "price", s(rp, "price"));
        });
        on("/user/guard/info", r -> {
            JsonObject g = st.find("guards", "key", r.uid() + ">" + r.s("anchor_user_id"));
            return o("expire_time", g == null ? "0" : s(g, "expire"), "num", String.valueOf(count("guards", x -> s(x, "anchor_user_id").equals(r.s("anchor_user_id")))), "is_honor", g == null ? "0" : "1");
        });
        on("/live/room/leave", r -> {
            audience(r.s("anchor_user_id")).remove(r.uid());
            return null;
        });
        on("/live/room/users", r -> {
            List<JsonObject> us = users(u -> audience(r.s("anchor_user_id")).contains(s(u, "user_id")), r);
            return page(us, r);
        });
        on("/live/room/kick", r -> moderate(r, "kick", "被踢出了直播间"));
        on("/live/room/prohibitTalk", r -> moderate(r, "mute", "被禁言"));
        on("/live/room/unProhibitTalk", r -> {
            anchorOrAdmin(r);
            st.marks.remove(r.s("anchor_user_id") + ">mute:" + r.s("user_id"));
            return null;
        });
        on("/live/roomadmin/add", r -> {
            st.marks.add(r.uid() + ">admin:" + s(user(r.s("user_id")), "user_id"));
            return null;
        });
        on("/live/roomadmin/delete", r -> {
            st.marks.remove(r.uid() + ">admin:" + r.s("user_id"));
            return null;
        });
        on("/live/roomadmin/index", r -> page(users(u -> st.marks.contains(r.uid() + ">admin:" + s(u, "user_id")), r), r));
        on(new String[]{"/live/report/room", "/live/report/user"}, r -> {
            if (r.s("content").isEmpty()) throw fail(1, "请选择举报内容");
            st.list("reports").add(o("user_id", r.uid(), "to", r.s("anchor_user_id") + r.s("user_id"), "content", r.s("content"), "time", now()));
            return null;
        });
        // The gift panel reads id, name, icon, icon_gif and coin.
        on("/live/gift/index", r -> {
            JsonArray items = new JsonArray();
            for (JsonObject g : all("gifts", g -> true)) {
                JsonObject v = g.deepCopy();
                v.add("id", g.get("live_gift_id"));
                v.add("name", g.get("live_gift_name"));
                v.add("icon", g.get("live_gift_logo"));
                v.add("icon_gif", g.get("live_gift_gif"));
                v.add("coin", g.get("live_gift_coin"));
                items.add(v);
            }
            return o("gift", o("items", items));
        });
        // Sending a gift: coins from the sender, dots to the anchor, "send_gift" to the room (and "pk_info" during a PK).
        // type as GiftDialog sends it: "0" a live room; "1" a talent, "2" a short video (video_id), "3" a dating profile are rewards (打赏) instead.
        on("/live/gift/send", r -> {
            boolean live = r.s("type").matches("0?");
            JsonObject gift = need("gifts", "live_gift_id", r.s("live_gift_id")), anchor = user(r.s("anchor_user_id")), me = r.me();
            int number = Math.max(1, r.i("live_gift_number", 1)), coins = n(gift, "live_gift_coin") * number;
            charge(me, coins);
            add(anchor, "user_dot", coins);
            add(me, "gift_exp", coins);
            add(me, "ach_2", coins);
            me.addProperty("gift_level", String.valueOf(1 + n(me, "gift_exp") / 1000));
            String aid = s(anchor, "user_id");
            st.marks.add(r.uid() + ">sent:" + aid);
            st.list("gift_log").add(o("from", r.uid(), "to", aid, "live_gift_id", s(gift, "live_gift_id"), "live_gift_name", s(gift, "live_gift_name"),
                    "live_gift_logo", s(gift, "live_gift_logo"), "live_gift_number", String.valueOf(number), "consume", String.valueOf(coins), "time", now(), "module", live ? "live" : "gift",
                    "type", r.s("type"), "video_id", r.s("video_id")));
            if (!live) {
                // The receiver's reward message, under the video_type the 打赏 tabs ask; a short video's row shows its cover and opens it.
                JsonObject v = r.s("video_id").isEmpty() ? o() : new ContentArea(b).out(need("videos", "id", r.s("video_id")), r);
                st.list("interactions").add(o("id", st.nextId(), "to_user_id", aid, "user_id", r.uid(), "user_nickname", s(me, "user_nickname"), "user_avatar", s(me, "user_avatar"),
                        "type", "reward", "video_type", r.s("type"), "content", "送你" + s(gift, "live_gift_name") + "X" + number, "follow_content", s(gift, "live_gift_logo"),
                        "video_id", s(v, "id"), "cover", s(v, "cover"), "play_url", s(v, "play_url"), "create_time", now(), "time", now(), "is_read", "0"));
            } else room(aid, "send_gift", s(me, "user_nickname") + " 送出 " + s(gift, "live_gift_name"), o("user", view(me, r), "gift", gift, "live_gift_number", number,
                    "anchor", o("user_id", aid, "user_dot", s(anchor, "user_dot"))));
            JsonObject pk = live ? pkOf(aid) : null;
            if (pk != null && "1".equals(s(pk, "status"))) {
                boolean red = s(pk, "red").equals(aid);
                add(pk, red ? "red_dot" : "blue_dot", coins);
                JsonObject data = o("pk_id", s(pk, "pk_id"), "event_id", st.nextId(), "red", s(pk, "red"), "blue", s(pk, "blue"),
                        "red_dot", n(pk, "red_dot"), "blue_dot", n(pk, "blue_dot"), "red_user", new JsonArray(), "blue_user", new JsonArray());
                room(s(pk, "red"), "pk_info", "", data);
                room(s(pk, "blue"), "pk_info", "", data);
            }
            return o("user_coin", s(me, "user_coin"), "gift_exp", s(me, "gift_exp"), "gift_level", s(me, "gift_level"));
        });
        // Rankings: anchors by dots received, users by coins sent, the last hour, achievements, one anchor's fans.
        on(new String[]{"/live/ranking/anchor", "/live/ranking/lastHour"}, r -> rank(all("users", u -> "Y".equals(s(u, "user_is_anchor"))), "to", null, r));
        on("/live/ranking/user", r -> rank(all("users", u -> true), "from", null, r));
        on("/live/ranking/anchorFans", r -> rank(all("users", u -> true), "from", r.s("anchor_user_id"), r));
        on("/live/ranking/achievement", r -> {
            List<JsonObject> us = users(u -> true, r);
            for (JsonObject u : us) u.addProperty("achieve_level", String.valueOf(1 + n(user(s(u, "user_id")), "ach_2") / 50));
            us.sort((x, y) -> n(y, "achieve_level") - n(x, "achieve_level"));
            return o("rank", page(us, r));
        });
        on("/user/guard/getGuardLevel", r -> st.list("guard_levels"));
        on("/user/guard/getGuardPower", r -> st.list("guard_powers"));
        on("/user/guard/getGuardList", r -> guardList(r.s("anchor_id").isEmpty() ? r.uid() : r.s("anchor_id"), r));
        on("/user/guard/myGuard", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : all("guards", g -> s(g, "user_id").equals(r.uid()))) {
                JsonObject v = view(user(s(g, "anchor_user_id")), r);
                v.addProperty("expire_time", s(g, "expire"));
                v.addProperty("guard_level_name", s(g, "guard_level_name"));
                v.addProperty("anchor_id", s(g, "anchor_user_id"));
                out.add(v);
            }
            return page(out, r);
        });
        // The app sends the picked level's type as guard_level_id (its levels carry no id).
        on("/user/guard/openGuardian", r -> {
            JsonObject level = need("guard_levels", "type", r.s("guard_level_id")), anchor = user(r.s("anchor_user_id"));
            charge(r.me(), n(level, "guard_level_cost"));
            add(anchor, "user_dot", n(level, "guard_level_cost"));
            long start = System.currentTimeMillis() / 1000;
            JsonObject g = st.find("guards", "key", r.uid() + ">" + s(anchor, "user_id"));
            if (g == null) st.list("guards").add(g = o("key", r.uid() + ">" + s(anchor, "user_id"), "user_id", r.uid(), "anchor_user_id", s(anchor, "user_id"), "since", start));
            g.addProperty("expire", Math.max(start, n(g, "expire")) + n(level, "guard_level_day") * 86400L);
            g.addProperty("guard_level_name", s(level, "guard_level_name"));
            room(s(anchor, "user_id"), "send_guard", s(r.me(), "user_nickname") + " 开通了" + s(level, "guard_level_name"), o("user", view(r.me(), r), "guard_level_name", s(level, "guard_level_name")));
            return o("user_coin", s(r.me(), "user_coin"), "expire_time", s(g, "expire"));
        });
        registerPk();
        registerLm();
    }

    void registerPk() {
        on("/pk/pkv2/anchorList", r -> page(users(u -> live(u) && !s(u, "user_id").equals(r.uid())
                && (r.s("kw").isEmpty() || s(u, "user_nickname").contains(r.s("kw")) || s(u, "user_id").equals(r.s("kw"))), r), r));
        on("/pk/pkv2/friend", r -> page(users(u -> live(u) && follows(r.uid(), s(u, "user_id")), r), r));
        // Red is the inviting anchor, blue the invited one; each side hears the other's moves.
        on("/pk/pkv2/inviteFriend", r -> {
            JsonObject to = user(r.s("user_id"));
            if (!live(to)) throw fail(1, "对方不在直播");
            String id = r.s("pk_id").isEmpty() ? "pk" + st.nextId() : r.s("pk_id");
            JsonObject pk = o("pk_id", id, "red", r.uid(), "blue", s(to, "user_id"), "status", "0", "pk_type", r.s("pk_type"), "red_dot", "0", "blue_dot", "0");
            st.list("pks").add(pk);
            b.push(s(to, "user_id"), "invite_friend_pk", s(r.me(), "user_nickname") + " 邀请你PK", o("pk_id", id, "event_id", st.nextId(), "user_id", r.uid(),
                    "user_nickname", s(r.me(), "user_nickname"), "user_avatar", s(r.me(), "user_avatar"), "pk_type", r.s("pk_type")));
            return o("invite_result", 1, "pk_id", id, "pk_wait_time", 15);
        });
        on("/pk/pkv2/cancelInvite", r -> pkMove(r, "cancel_invite_pk", "3", "blue", o()));
        on("/pk/pkv2/refusePk", r -> pkMove(r, "refuse_friend_pk", "3", "red", o("refuse_type", r.s("refuse_type"))));
        on("/pk/pkv2/waitTimeout", r -> pkMove(r, "wait_timeout", "3", "both", o()));
        on("/pk/pkv2/acceptPk", r -> {
            JsonObject pk = pk(r);
            pk.addProperty("pk_log_id", st.nextId());
            pk.addProperty("status", "1");
            pk.addProperty("start_time", now());
            for (String side : new String[]{"red", "blue"}) {
                String self = s(pk, side), other = s(pk, side.equals("red") ? "blue" : "red");
                user(self).addProperty("anchor_pk_status", "1");
                b.push(self, "match_pk_success", "PK开始", start(pk, self, r));
                b.push(self, "start_pull_stream", "", o("pk_id", s(pk, "pk_id"), "event_id", st.nextId(), "anchor_user_id", other,
                        "play_url", st.rtmp + "/live/" + other, "pull_timeout_id", st.nextId()));
            }
            return o("code", 0, "msg", "", "pk_id", s(pk, "pk_id"));
        });
        on("/pk/pkv2/start", r -> start(pk(r), r.uid(), r));
        on(new String[]{"/pk/pkv2/end", "/pk/pkv2/finish", "/pk/pkv2/fail"}, r -> {
            JsonObject pk = pk(r);
            if ("1".equals(s(pk, "status"))) {
                pk.addProperty("status", "2");
                String loser = r.path.endsWith("fail") ? r.uid() : null;
                int red = n(pk, "red_dot"), blue = n(pk, "blue_dot");
                String winner = loser != null ? (loser.equals(s(pk, "red")) ? s(pk, "blue") : s(pk, "red")) : red == blue ? "0" : red > blue ? s(pk, "red") : s(pk, "blue");
                pk.addProperty("winner", winner);
                JsonObject data = o("pk_id", s(pk, "pk_id"), "event_id", st.nextId(), "pk_log_id", s(pk, "pk_log_id"), "winner", winner, "punish_time", "60",
                        "red_dot", String.valueOf(red), "blue_dot", String.valueOf(blue), "red_user", new JsonArray(), "blue_user", new JsonArray());
                if (loser != null) data.addProperty("loser", loser);
                for (String side : new String[]{"red", "blue"}) {
                    user(s(pk, side)).addProperty("anchor_pk_status", "0");
                    room(s(pk, side), loser != null ? "stop_pk" : "pk_result", "PK结束", data);
                }
            } else if (r.path.endsWith("finish")) {
                room(s(pk, "red"), "pk_finish", "", o("pk_id", s(pk, "pk_id"), "event_id", st.nextId(), "finish_type", r.s("finish_type")));
                room(s(pk, "blue"), "pk_finish", "", o("pk_id", s(pk, "pk_id"), "event_id", st.nextId(), "finish_type", r.s("finish_type")));
            }
            return o("code", 0, "msg", "", "pk_id", s(pk, "pk_id"));
        });
        on("/pk/pkv2/pullStreamFinish", r -> o("code", 0, "msg", "", "pk_id", r.s("pk_id")));
        on("/pk/pkv2/log", r -> {
            List<JsonObject> items = new ArrayList<>();
            int wins = 0;
            for (JsonObject pk : all("pks", p -> "2".equals(s(p, "status")) && (s(p, "red").equals(r.uid()) || s(p, "blue").equals(r.uid())))) {
                JsonObject other = user(s(pk, "red").equals(r.uid()) ? s(pk, "blue") : s(pk, "red"));
                if (s(pk, "winner").equals(r.uid())) wins++;
                items.add(o("user_avatar", s(r.me(), "user_avatar"), "user_nickname", s(r.me(), "user_nickname"), "to_user_id", s(other, "user_id"),
                        "to_user_avatar", s(other, "user_avatar"), "to_user_nickname", s(other, "user_nickname"), "type", s(pk, "pk_type"),
                        "winner", "0".equals(s(pk, "winner")) ? "-1" : s(pk, "winner")));
            }
            JsonObject pg = page(items, r);
            pg.addProperty("victory_times", String.valueOf(wins));
            pg.addProperty("consume", s(r.me(), "user_dot"));
            return pg;
        });
        on("/pk/pkv2/giftLog", r -> {
            JsonObject pk = st.find("pks", "pk_log_id", r.s("pk_log_id"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject g : all("gift_log", g -> s(g, "to").equals(r.s("user_id")) && pk != null && n(g, "time") >= n(pk, "start_time"))) {
                JsonObject u = user(s(g, "from"));
                items.add(o("consume", s(g, "consume"), "level", s(u, "user_level"), "user_avatar", s(u, "user_avatar"), "user_nickname", s(u, "user_nickname"), "user_sex", s(u, "user_sex")));
            }
            return page(items, r);
        });
    }

    void registerLm() {
        // Connect-mic: a viewer applies to the anchor (user_id = anchor), the anchor accepts or refuses (user_id = viewer).
        on("/live/lm/applyLm", r -> {
            String anchor = s(user(r.s("user_id")), "user_id");
            st.marks.add(anchor + ">lm:" + r.uid());
            b.push(anchor, "apply_lm", s(r.me(), "user_nickname") + " 申请连麦", lm(r.me(), r.uid()));
            return o("push_url", push(r.uid()));
        });
        on("/live/lm/cancelApplyLm", r -> {
            st.marks.remove(r.s("user_id") + ">lm:" + r.uid());
            b.push(r.s("user_id"), "cancel_apply_lm", "", lm(r.me(), r.uid()));
            return null;
        });
        // The anchor's applicants (status 0) and guest on the mic (status 1); lm_status is the asking viewer's own state (0 applied, 1 on the mic, 2 none).
        on("/live/lm/lmList", r -> {
            String anchor = r.s("user_id");
            List<JsonObject> us = users(u -> st.marks.contains(anchor + ">lm:" + s(u, "user_id")) || st.marks.contains(anchor + ">onlm:" + s(u, "user_id")), r);
            for (JsonObject u : us) u.addProperty("status", st.marks.contains(anchor + ">onlm:" + s(u, "user_id")) ? "1" : "0");
            JsonObject pg = page(us, r);
            pg.addProperty("lm_status", st.marks.contains(anchor + ">lm:" + r.uid()) ? "0" : st.marks.contains(anchor + ">onlm:" + r.uid()) ? "1" : "2");
            return pg;
        });
        on("/live/lm/acceptLm", r -> {
            JsonObject u = user(r.s("user_id"));
            if (!st.marks.remove(r.uid() + ">lm:" + s(u, "user_id"))) throw fail(1, "对方已取消申请");
            st.marks.add(r.uid() + ">onlm:" + s(u, "user_id"));
            room(r.uid(), "start_lm", "连麦开始", lm(u, r.uid()));
            b.push(s(u, "user_id"), "accept_lm", "", lm(u, r.uid()));
            long now = System.currentTimeMillis() / 1000;
            return o("anchor_id", r.uid(), "user_id", s(u, "user_id"), "user_nickname", s(u, "user_nickname"), "user_avatar", s(u, "user_avatar"), "user_level", s(u, "user_level"),
                    "push_url", push(s(u, "user_id")), "lm_time", 300, "lm_count_down", 300, "lm_wait_time", 15, "max_end_times", 3, "end_lm_times", false, "now", now, "start_time", now);
        });
        on("/live/lm/refuseLm", r -> {
            st.marks.remove(r.uid() + ">lm:" + r.s("user_id"));
            b.push(r.s("user_id"), "refuse_lm", "主播拒绝了连麦", o("user_id", r.s("user_id")));
            return null;
        });
        on(new String[]{"/live/lm/anchorEnd", "/live/lm/userEnd"}, r -> {
            String anchor = r.path.endsWith("anchorEnd") ? r.uid() : r.s("user_id"), viewer = r.path.endsWith("anchorEnd") ? r.s("user_id") : r.uid();
            st.marks.remove(anchor + ">onlm:" + viewer);
            room(anchor, "end_lm", "连麦结束", lm(user(viewer), anchor));
            return null;
        });
    }

    static boolean live(JsonObject u) {
        return "Y".equals(s(u, "anchor_is_live"));
    }

    String push(String id) {
        return st.rtmp + "/push/" + id;
    }

    Set<String> audience(String anchorId) {
        return st.rooms.computeIfAbsent(anchorId, k -> new HashSet<>());
    }

    /** Pushes a message to the anchor and everyone in the anchor's room. */
    void room(String anchorId, String type, String msg, Object data) {
        b.push(anchorId, type, msg, data);
        for (String u : audience(anchorId)) b.push(u, type, msg, data);
    }

    /** The hot-list answer: the page, with the first three and the rest as the two recommend rows. */
    JsonObject lives(List<JsonObject> anchors, BackendServer.Req r) {
        List<JsonObject> vs = views(anchors, r);
        vs.sort((x, y) -> n(y, "anchor_live_onlines") - n(x, "anchor_live_onlines"));
        JsonObject pg = page(vs, r);
        pg.add("recommend_1", BackendServer.GSON.toJsonTree(vs.subList(0, Math.min(3, vs.size()))));
        pg.add("recommend_2", BackendServer.GSON.toJsonTree(vs.subList(Math.min(3, vs.size()), vs.size())));
        return pg;
    }

    void anchorOrAdmin(BackendServer.Req r) {
        String anchor = r.s("anchor_user_id");
        if (!anchor.equals(r.uid()) && !st.marks.contains(anchor + ">admin:" + r.uid())) throw fail(1, "没有权限");
    }

    Object moderate(BackendServer.Req r, String mark, String text) {
        anchorOrAdmin(r);
        JsonObject u = user(r.s("user_id"));
        String anchor = r.s("anchor_user_id");
        st.marks.add(anchor + ">" + mark + ":" + s(u, "user_id"));
        room(anchor, mark.equals("kick") ? "kick" : "prohibit_talk", s(u, "user_nickname") + " " + text, o("user_id", s(u, "user_id"), "user_nickname", s(u, "user_nickname")));
        if (mark.equals("kick")) audience(anchor).remove(s(u, "user_id"));
        return null;
    }

    /** Coins a user has sent to an anchor in gifts. */
    int sent(String from, String to) {
        int sum = 0;
        for (JsonObject g : all("gift_log", g -> s(g, "from").equals(from) && s(g, "to").equals(to))) sum += n(g, "consume");
        return sum;
    }

    /** A ranking: users by the coins they sent ("from") or received ("to"), optionally for one anchor. */
    JsonObject rank(List<JsonObject> us, String side, String anchor, BackendServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : us) {
            int sum = 0;
            for (JsonObject g : all("gift_log", g -> s(g, side).equals(s(u, "user_id")) && (anchor == null || s(g, "to").equals(anchor)))) sum += n(g, "consume");
            if (sum == 0 && anchor != null) continue;
            JsonObject v = view(u, r);
            v.addProperty("live_gift_dot", String.valueOf(sum));
            out.add(v);
        }
        out.sort((x, y) -> n(y, "live_gift_dot") - n(x, "live_gift_dot"));
        return o("rank", page(out, r));
    }

    JsonObject guardList(String anchorId, BackendServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        for (JsonObject g : all("guards", g -> s(g, "anchor_user_id").equals(anchorId) && n(g, "expire") > now)) {
            JsonObject v = view(user(s(g, "user_id")), r);
            v.addProperty("ljpb", String.valueOf(1 + (now - n(g, "since")) / 86400));
            v.addProperty("expire_time", s(g, "expire"));
            v.addProperty("guard_level_name", s(g, "guard_level_name"));
            v.addProperty("live_gift_dot", String.valueOf(sent(s(g, "user_id"), anchorId)));
            out.add(v);
        }
        return page(out, r);
    }

    JsonObject pk(BackendServer.Req r) {
        return need("pks", "pk_id", r.s("pk_id"));
    }

    /** The PK an anchor is in now, or null. */
    JsonObject pkOf(String anchorId) {
        List<JsonObject> pks = all("pks", p -> "1".equals(s(p, "status")) && (s(p, "red").equals(anchorId) || s(p, "blue").equals(anchorId)));
        return pks.isEmpty() ? null : pks.get(0);
    }

    /** The room's PK as the room answer carries it; red is the room anchor's opponent. */
    JsonObject pkInfo(String anchorId) {
        JsonObject pk = pkOf(anchorId);
        if (pk == null) return o("red", "", "blue", "", "pk_log_id", "", "red_dot", "0", "blue_dot", "0", "red_user", new JsonArray(), "blue_user", new JsonArray(), "winner", "");
        boolean red = s(pk, "red").equals(anchorId);
        JsonObject other = user(red ? s(pk, "blue") : s(pk, "red"));
        long now = System.currentTimeMillis() / 1000;
        return o("pk_log_id", s(pk, "pk_log_id"), "red", s(other, "user_id"), "blue", anchorId, "red_dot", s(pk, red ? "blue_dot" : "red_dot"),
                "blue_dot", s(pk, red ? "red_dot" : "blue_dot"), "red_user", new JsonArray(), "blue_user", new JsonArray(), "red_user_nickname", s(other, "user_nickname"),
                "red_user_avatar", s(other, "user_avatar"), "start_time", s(pk, "start_time"), "now", String.valueOf(now), "pk_time", "300", "punish_time", "60",
                "count_down_time", String.valueOf(Math.max(0, 300 - (now - n(pk, "start_time")))), "winner", s(pk, "winner"));
    }

    /** The PK start as one side sees it: red is the opponent, user_* the opponent's profile. */
    JsonObject start(JsonObject pk, String self, BackendServer.Req r) {
        JsonObject other = user(s(pk, "red").equals(self) ? s(pk, "blue") : s(pk, "red"));
        long now = System.currentTimeMillis() / 1000;
        return o("pk_id", s(pk, "pk_id"), "event_id", st.nextId(), "pk_log_id", s(pk, "pk_log_id"), "action", "start", "red", s(other, "user_id"), "blue", self,
                "user_id", s(other, "user_id"), "user_nickname", s(other, "user_nickname"), "user_avatar", s(other, "user_avatar"), "pk_time", "300",
                "pk_count_down", String.valueOf(Math.max(0, 300 - (now - n(pk, "start_time")))), "pk_wait_time", 15, "start_time", s(pk, "start_time"), "now", String.valueOf(now),
                "push_url", push(self), "red_dot", "0", "blue_dot", "0", "red_user", new JsonArray(), "blue_user", new JsonArray(), "end_pk_times", "0", "max_end_times", "3");
    }

    /** Ends a PK invitation and tells the side(s) named. */
    Object pkMove(BackendServer.Req r, String type, String status, String tell, JsonObject data) {
        JsonObject pk = pk(r);
        pk.addProperty("status", status);
        data.addProperty("pk_id", s(pk, "pk_id"));
        data.addProperty("event_id", st.nextId());
        for (String side : new String[]{"red", "blue"}) if (tell.equals(side) || tell.equals("both")) b.push(s(pk, side), type, "", data);
        return o("code", 0, "msg", "", "pk_id", s(pk, "pk_id"));
    }

    JsonObject lm(JsonObject u, String anchor) {
        return o("user_id", s(u, "user_id"), "user_nickname", s(u, "user_nickname"), "user_avatar", s(u, "user_avatar"), "anchor_user_id", anchor,
                "play_url", st.rtmp + "/live/" + s(u, "user_id"), "lm_url", push(s(u, "user_id")));
    }
}
