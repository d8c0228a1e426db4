// Stand-in for the app's server: the state one run keeps in memory, seeded from the data file.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class State {
    final String base, rtmp;
    final JsonObject seed;
    final JsonObject settings;
    final Map<String, String> pages = new HashMap<>();
    final Map<String, String> tokens = new java.util.concurrent.ConcurrentHashMap<>();
    final Map<String, String> sms = new HashMap<>();
    /** "a<visit:b": when b last viewed a's card. */
    final Map<String, String> visits = new HashMap<>();
    /** Pairs "a>b": follows, blacklist, likes ("u>video:1"), bought content, room admins, muted users... */
    final Set<String> follows = new LinkedHashSet<>(), blacks = new LinkedHashSet<>(), marks = new HashSet<>();
    /** Audience of each anchor's room. */
    final Map<String, Set<String>> rooms = new HashMap<>();
    int seq = 1000;

    State(File dataFile, String base) throws IOException {
        this.base = base;
        this.rtmp = base.replace("http://", "rtmp://");
        String text = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8).replace("{base}", base);
        seed = JsonParser.parseString(text).getAsJsonObject();
        settings = seed.getAsJsonObject("settings");
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("pages").entrySet()) pages.put(e.getKey(), e.getValue().getAsString());
        for (JsonElement f : list("follows")) follows.add(f.getAsJsonArray().get(0).getAsString() + ">" + f.getAsJsonArray().get(1).getAsString());
        for (JsonElement u : list("users")) {
            JsonObject o = u.getAsJsonObject();
            String id = o.get("user_id").getAsString();
            if (!o.has("user_avatar")) o.addProperty("user_avatar", base + "/img/avatar" + id + ".png");
            if (!o.has("user_invite_code")) o.addProperty("user_invite_code", "I" + id);
            if (!o.has("user_register_time")) o.addProperty("user_register_time", String.valueOf(System.currentTimeMillis() / 1000));
        }
    }

    /** A seed list, created empty when the data file has none. */
    JsonArray list(String name) {
        if (!seed.has(name)) seed.add(name, new JsonArray());
        return seed.getAsJsonArray(name);
    }

    /** The first item of a list whose field equals the value, or null. */
    JsonObject find(String list, String key, String value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    JsonObject user(String id) {
        return find("users", "user_id", id);
    }

    JsonObject byToken(String token) {
        return token == null || !tokens.containsKey(token) ? null : user(tokens.get(token));
    }

    String newToken(String userId) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, userId);
        return t;
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    /** The user with this phone, registered with the seed's starting balance when new. */
    JsonObject userByPhone(String phone) {
        JsonObject u = find("users", "user_phone", phone);
        return u != null ? u : register("user_phone", phone);
    }

    JsonObject register(String key, String value) {
        String id = String.valueOf(20000 + list("users").size());
        JsonObject u = new JsonObject();
        u.addProperty("user_id", id);
        u.addProperty("user_nickname", "用户" + id);
        u.addProperty(key, value);
        for (String k : new String[]{"user_phone", "user_intro", "user_birth", "user_constellation", "user_home_town", "user_profession", "anchor_local", "anchor_live_title"})
            if (!u.has(k)) u.addProperty(k, "");
        u.addProperty("user_avatar", base + "/img/avatar" + id + ".png");
        u.addProperty("user_sex", "1");
        u.addProperty("user_level", "1");
        u.addProperty("user_coin", settings.get("new_user_coin").getAsString());
        u.addProperty("user_dot", "0");
        u.addProperty("user_vid", id);
        u.addProperty("user_invite_code", "I" + id);
        u.addProperty("user_register_time", String.valueOf(System.currentTimeMillis() / 1000));
        for (String k : new String[]{"user_is_anchor", "user_is_member", "user_is_certification", "anchor_is_live"}) u.addProperty(k, "N");
        for (String k : new String[]{"anchor_level", "gift_level", "gift_exp", "anchor_category_id", "anchor_game_category_id", "anchor_live_onlines", "anchor_live_pay", "anchor_pk_status"})
            u.addProperty(k, "0");
        list("users").add(u);
        return u;
    }
}
