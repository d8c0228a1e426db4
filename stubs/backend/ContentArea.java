// Stand-in for the app's server: short videos, micro-videos, posts, comments, likes, collections and the messages they cause.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves the video, micro-video and post routes over the `State` lists "videos", "posts",
 * "comments" and "interactions". Per-user likes, collects and purchases are strings in `st.marks`
 * shaped like uid>kind:id, so toggling one is a set add or remove. Handlers look up the stored
 * record, then copy it through `out` or `post` to add caller-relative fields such as `needPay`,
 * `is_like` and the author's name. A comment points to its parent by a target string of kind plus
 * id, and comment lists come back newest first. `like` and `comment` also bump the parent's
 * counters and call `tell`, which records an interaction for the owner unless the caller is the
 * owner. `getVideoUrl` charges for a priced video once per buyer, credits the author's `user_dot`
 * and logs to `gift_log`; the mark is written after the charge, so a failed charge leaves nothing
 * bought.
 */
class ContentArea extends Area {

    ContentArea(BackendServer b) {
        super(b);
    }

    @Override
    void register() {
        open(new String[]{"/video/app/category", "/video/app/index"}, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement c : st.list("video_categories")) {
                JsonObject v = c.getAsJsonObject().deepCopy();
                v.addProperty("select", out.isEmpty());
                out.add(v);
            }
            return o("video_category", out);
        });
        // location 2 (or a user_id) lists one user's videos, else all; is_follow 1 those of followed users; category_id narrows; type "hot" sorts by views.
        on("/video/app/list", r -> {
            String who = "2".equals(r.s("location")) ? (r.s("user_id").isEmpty() ? r.uid() : r.s("user_id")) : r.s("user_id");
            List<JsonObject> vs = videos(v -> (who.isEmpty() || s(v, "user_id").equals(who))
                    && (!"1".equals(r.s("is_follow")) || follows(r.uid(), s(v, "user_id")))
                    && (r.s("category_id").isEmpty() || "0".equals(r.s("category_id")) || s(v, "category_id").equals(r.s("category_id"))), r);
            if ("hot".equals(r.s("type"))) vs.sort((x, y) -> n(y, "watch_num") - n(x, "watch_num"));
            return page(vs, r);
        });
        on("/video/app/videoDetail", r -> {
            JsonObject v = video(r);
            add(v, "watch_num", 1);
            return out(v, r);
        });
        // Pay-per-view: a priced video costs its price once (10024 when the balance is short).
        on("/video/app/getVideoUrl", r -> {
            JsonObject v = video(r);
            String mark = r.uid() + ">bought:video" + s(v, "id");
            if (n(v, "price") > 0 && !s(v, "user_id").equals(r.uid()) && !st.marks.contains(mark)) {
                charge(r.me(), n(v, "price"));
                add(user(s(v, "user_id")), "user_dot", n(v, "price"));
                st.list("gift_log").add(o("from", r.uid(), "to", s(v, "user_id"), "consume", s(v, "price"), "time", now(), "module", "video", "live_gift_name", s(v, "title")));
                st.marks.add(mark);
            }
            return o("url", out(v, r).get("play_url").getAsString(), "user_coin", s(r.me(), "user_coin"));
        });
        on("/video/app/like", r -> o("is_like", like(video(r), "video", r), "like_num", s(video(r), "like_num")));
        on("/video/app/share", r -> {
            add(video(r), "share_num", 1);
            return null;
        });
        on("/video/app/comment", r -> comment(video(r), "video", r));
        on("/video/app/commentList", r -> comments("video" + s(video(r), "id"), r));
        on("/video/app/publish", r -> {
            if (r.s("play_url").isEmpty() && r.s("video").isEmpty()) throw fail(1, "请上传视频");
            JsonObject v = o("id", st.nextId(), "user_id", r.uid(), "like_num", "0", "reply_num", "0", "watch_num", "0", "share_num", "0", "status", "P", "create_time", now(),
                    "price", r.s("price").isEmpty() ? "0" : r.s("price"), "play_url", r.s("play_url").isEmpty() ? r.s("video") : r.s("play_url"));
            put(v, r, "title", "cover", "category_id", "duration");
            st.list("videos").add(v);
            return out(v, r);
        });
        on("/video/app/deleteVideo", r -> {
            JsonObject v = video(r);
            if (!s(v, "user_id").equals(r.uid())) throw fail(1, "只能删除自己的视频");
            st.list("videos").remove(v);
            return null;
        });
        on("/microvideo/video/index", r -> page(videos(v -> true, r), r));
        on("/microvideo/video/myVideo", r -> page(videos(v -> st.marks.contains(r.uid() + ">collect:" + s(v, "id")), r), r));
        on("/microvideo/video/collect", r -> {
            st.marks.add(r.uid() + ">collect:" + s(video(r), "id"));
            return null;
        });
        on("/microvideo/video/cancelCollect", r -> {
            st.marks.remove(r.uid() + ">collect:" + s(video(r), "id"));
            return null;
        });
        on("/microvideo/video/addNum", r -> {
            add(video(r), "watch_num", 1);
            return null;
        });
        on("/microvideo/comment/index", r -> comments("video" + s(video(r), "id"), r));
        on("/microvideo/comment/addComment", r -> comment(video(r), "video", r));
        on("/microvideo/comment/likeComment", r -> {
            JsonObject c = need("comments", "id", r.s("comment_id"));
            if (st.marks.add(r.uid() + ">like:comment" + s(c, "id"))) add(c, "like_num", 1);
            return null;
        });
        on("/microvideo/comment/cancelLikeComment", r -> {
            JsonObject c = need("comments", "id", r.s("comment_id"));
            if (st.marks.remove(r.uid() + ">like:comment" + s(c, "id"))) add(c, "like_num", -1);
            return null;
        });
        // Posts: type 1 the caller's own, type 2 those of user_id, otherwise everyone's.
        on("/video/dynamic/list", r -> {
            String who = "1".equals(r.s("type")) ? r.uid() : r.s("user_id");
            List<JsonObject> ps = new ArrayList<>();
            for (JsonObject p : all("posts", p -> who.isEmpty() || s(p, "user_id").equals(who))) ps.add(post(p, r));
            Collections.reverse(ps);
            return page(ps, r);
        });
        on("/video/dynamic/publish", r -> {
            if (r.s("title").trim().isEmpty() && r.s("cover").isEmpty()) throw fail(1, "请输入内容");
            JsonObject p = o("id", st.nextId(), "user_id", r.uid(), "like_num", "0", "reply_num", "0", "watch_num", "0", "create_time", now(), "title", "", "cover", "", "play_url", "");
            put(p, r, "title", "cover", "play_url", "location", "lat", "lng", "visible");
            st.list("posts").add(p);
            return post(p, r);
        });
        on("/video/dynamic/detail", r -> post(need("posts", "id", r.s("id")), r));
        on("/video/dynamic/addView", r -> {
            add(need("posts", "id", r.s("id")), "watch_num", 1);
            return null;
        });
        on("/video/dynamic/like", r -> {
            JsonObject p = need("posts", "id", r.s("id"));
            return o("is_like", like(p, "post", r), "like_num", s(p, "like_num"));
        });
        on("/video/dynamic/delete", r -> {
            JsonObject p = need("posts", "id", r.s("id"));
            if (!s(p, "user_id").equals(r.uid())) throw fail(1, "只能删除自己的动态");
            st.list("posts").remove(p);
            return null;
        });
        // A post's comments under the names Reply reads (is_liked, f_user_nickname, follow_content).
        on("/video/dynamic/replyList", r -> {
            JsonObject pg = comments("post" + s(need("posts", "id", r.s("id")), "id"), r);
            for (JsonElement e : pg.getAsJsonArray("items")) {
                JsonObject c = e.getAsJsonObject();
                c.addProperty("is_liked", s(c, "is_like"));
                c.addProperty("f_user_nickname", s(c, "reply_user_nickname"));
                c.addProperty("follow_content", s(c, "reply_comment"));
            }
            return pg;
        });
        on("/video/dynamic/reply", r -> comment(need("posts", "id", r.s("id")), "post", r));
        on("/video/dynamic/likeReply", r -> {
            JsonObject c = need("comments", "id", r.s("reply_id"));
            if (st.marks.add(r.uid() + ">like:comment" + s(c, "id"))) add(c, "like_num", 1);
            else if (st.marks.remove(r.uid() + ">like:comment" + s(c, "id"))) add(c, "like_num", -1);
            return null;
        });
        // Messages about the caller's videos and posts (likes, comments) and the rewards (gifts) the caller got; clear marks them read.
        on(new String[]{"/video/msg/index", "/video/msg/clear"}, r -> {
            // type 1 likes, 2 comments, 4 rewards; none lists them all. video_type (rewards) 1 talent, 2 short video, 3 dating profile.
            String kind = r.s("type").isEmpty() ? "" : "1".equals(r.s("type")) ? "like" : "2".equals(r.s("type")) ? "comment" : "reward";
            List<JsonObject> ms = all("interactions", m -> s(m, "to_user_id").equals(r.uid()) && (kind.isEmpty() || kind.equals(s(m, "type")))
                    && (r.s("video_type").isEmpty() || r.s("video_type").equals(s(m, "video_type"))));
            JsonObject pg = page(ms, r);
            pg.addProperty("unread_num", String.valueOf(count("interactions", m -> ms.contains(m) && "0".equals(s(m, "is_read")))));
            if (r.path.endsWith("clear")) for (JsonObject m : ms) m.addProperty("is_read", "1");
            return pg;
        });
    }

    JsonObject video(BackendServer.Req r) {
        return need("videos", "id", r.s("video_id").isEmpty() ? r.s("id") : r.s("video_id"));
    }

    /** Videos kept, newest first: others' only once passed (not "P" under review or "N" rejected). */
    List<JsonObject> videos(java.util.function.Predicate<JsonObject> keep, BackendServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : all("videos", v -> keep.test(v) && (!s(v, "status").matches("P|N") || s(v, "user_id").equals(r.uid())))) out.add(out(v, r));
        Collections.reverse(out);
        return out;
    }

    /** A video under the names of the video, detail and micro-video models. */
    JsonObject out(JsonObject v, BackendServer.Req r) {
        JsonObject u = user(s(v, "user_id")), c = st.find("video_categories", "id", s(v, "category_id")), o = v.deepCopy();
        String id = s(v, "id");
        if (!v.has("cover")) o.addProperty("cover", st.base + "/img/video" + id + ".png");
        if (!v.has("play_url")) o.addProperty("play_url", st.base + "/media/video" + id + ".mp4");
        boolean open = n(v, "price") == 0 || s(v, "user_id").equals(r.uid()) || st.marks.contains(r.uid() + ">bought:video" + id);
        o.addProperty("needPay", !open);
        o.addProperty("category_name", c == null ? "" : s(c, "name"));
        o.addProperty("user_nickname", s(u, "user_nickname"));
        o.addProperty("user_avatar", s(u, "user_avatar"));
        o.addProperty("is_follow", follows(r.uid(), s(u, "user_id")));
        o.addProperty("is_like", st.marks.contains(r.uid() + ">like:video" + id));
        o.addProperty("is_collect", st.marks.contains(r.uid() + ">collect:" + id) ? "1" : "0");
        o.addProperty("share_url", st.base + "/video/share?id=" + id);
        o.addProperty("detail", s(v, "title"));
        o.addProperty("play_num", s(v, "watch_num"));
        o.addProperty("comment_num", s(v, "reply_num"));
        return o;
    }

    JsonObject post(JsonObject p, BackendServer.Req r) {
        JsonObject u = user(s(p, "user_id")), o = p.deepCopy();
        boolean liked = st.marks.contains(r.uid() + ">like:post" + s(p, "id"));
        o.addProperty("user_nickname", s(u, "user_nickname"));
        o.addProperty("user_avatar", s(u, "user_avatar"));
        o.addProperty("content", s(p, "title"));
        o.addProperty("is_like", liked);
        o.addProperty("is_liked", liked ? 1 : 0);
        o.addProperty("share_url", st.base + "/video/dynamic/share?id=" + s(p, "id"));
        return o;
    }

    /** Toggles the caller's like; the owner hears of a new like. */
    boolean like(JsonObject target, String kind, BackendServer.Req r) {
        String mark = r.uid() + ">like:" + kind + s(target, "id");
        boolean now = st.marks.add(mark);
        if (!now) st.marks.remove(mark);
        add(target, "like_num", now ? 1 : -1);
        if (now) tell(target, "like", "赞了你的作品", r);
        return now;
    }

    JsonObject comment(JsonObject target, String kind, BackendServer.Req r) {
        if (r.s("content").trim().isEmpty()) throw fail(1, "请输入评论内容");
        JsonObject reply = r.s("comment_id").isEmpty() || "0".equals(r.s("comment_id")) ? null : st.find("comments", "id", r.s("comment_id"));
        JsonObject c = o("id", st.nextId(), "target", kind + s(target, "id"), "user_id", r.uid(), "content", r.s("content"), "add_time", now(), "create_time", now(),
                "like_num", "0", "reply_comment", reply == null ? "" : s(reply, "content"), "reply_user_nickname", reply != null ? s(user(s(reply, "user_id")), "user_nickname")
                        : r.s("reply_user_id").isEmpty() ? "" : s(user(r.s("reply_user_id")), "user_nickname"));
        st.list("comments").add(c);
        add(target, "reply_num", 1);
        tell(target, "comment", r.s("content"), r);
        return c;
    }

    JsonObject comments(String target, BackendServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : all("comments", c -> s(c, "target").equals(target))) {
            JsonObject o = c.deepCopy(), u = user(s(c, "user_id"));
            o.addProperty("user_nickname", s(u, "user_nickname"));
            o.addProperty("user_avatar", s(u, "user_avatar"));
            o.addProperty("is_like", st.marks.contains(r.uid() + ">like:comment" + s(c, "id")) ? "1" : "0");
            out.add(0, o);
        }
        return page(out, r);
    }

    /** Records a message for the owner of a video or post. */
    void tell(JsonObject target, String type, String content, BackendServer.Req r) {
        if (s(target, "user_id").equals(r.uid())) return;
        st.list("interactions").add(o("id", st.nextId(), "to_user_id", s(target, "user_id"), "user_id", r.uid(), "user_nickname", s(r.me(), "user_nickname"),
                "user_avatar", s(r.me(), "user_avatar"), "type", type, "content", content, "video_id", s(target, "id"), "cover", s(target, "cover").split(",")[0], "create_time", now(), "time", now(), "is_read", "0"));
    }
}
