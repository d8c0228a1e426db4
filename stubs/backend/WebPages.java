// Stand-in for the app's server: its web pages, plain HTML with no script, each with the data of the job that opens it.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class WebPages extends Area {

    WebPages(BackendServer b) {
        super(b);
    }

    @Override
    void register() {
    }

    /** The page at r.path under its title (data.json's pages), for the user of the token (the invite page: of the code). */
    String html(BackendServer.Req r, String title) throws Exception {
        StringBuilder p = new StringBuilder();
        boolean invite = r.path.equals("/mycode") || r.path.equals("/user/invite/page");
        JsonObject me = invite ? st.find("users", "user_invite_code", r.s("invite_code")) : r.me;
        if (r.path.equals("/user/help/hotQuestion")) {
            for (JsonElement q : st.list("help")) p.append("<h3>").append(s(q.getAsJsonObject(), "q")).append("</h3><p>").append(s(q.getAsJsonObject(), "a")).append("</p>");
        } else if (me == null) {
            p.append("<p>").append(title).append("</p>");
        } else if (r.path.equals("/user/signin/detail")) {
            // The page signs in through the app's sign-in answer, so the app's screens read it as signed.
            if (r.s("sign").equals("1")) {
                try {
                    JsonObject d = (JsonObject) b.routes.get("/user/signin/add").call(r);
                    p.append("<p>签到成功，钻石余额 ").append(s(d, "user_coin")).append("</p>");
                } catch (BackendServer.Fail f) {
                    p.append("<p>").append(f.getMessage()).append("</p>");
                }
            }
            JsonObject sign = ((JsonObject) b.routes.get("/user/signin/status").call(r)).getAsJsonObject("user_signin");
            p.append("<p>已签到 ").append(n(me, "signin_days")).append(" 天</p><p>");
            if ("Y".equals(s(sign, "is_signin"))) p.append(s(sign, "tips"));
            else p.append("<a href=\"/user/signin/detail?access_token=").append(r.token).append("&amp;sign=1\">").append(s(sign, "tips")).append("</a>");
            p.append("</p>");
        } else if (r.path.equals("/user/level/index")) {
            p.append("<p>用户等级 Lv.").append(s(me, "user_level")).append("</p><p>经验 ").append(n(me, "gift_exp")).append("</p>");
        } else if (r.path.equals("/user/level/anchor")) {
            p.append("<p>主播等级 Lv.").append(n(me, "anchor_level")).append("</p><p>主播经验 ").append(n(me, "user_dot")).append("</p>");
        } else if (invite) {
            String id = s(me, "user_id");
            p.append("<p>我的邀请码 ").append(s(me, "user_invite_code")).append("</p><p>累计收益 ").append(n(me, "invite_coin")).append(" 钻石</p><ul>");
            for (JsonObject u : all("users", u -> id.equals(s(u, "invited_by")))) p.append("<li>").append(esc(s(u, "user_nickname"))).append("</li>");
            p.append("</ul>");
        } else {
            p.append("<p>").append(title).append("</p>");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>" + p + "</body></html>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
