// Stands in for the app's backend server: its in-memory store, seeded from /backend/seed.json
// (tables of news, channels, users, media and the rest), plus what the app sends at run time.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Store {

    private final JsonObject db;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Integer> versions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int seq = 100000;
    /** The signed-in user (the app sends no token; the last login on this server is the caller). */
    JsonObject me;

    private Store(JsonObject db) {
        this.db = db;
    }

    static Store seeded() {
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new IllegalStateException("/backend/seed.json is not on the class path");
            return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A table (created empty on first use). */
    JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    /** A single settings object of the seed (created empty on first use); tests set what the server answers with it. */
    public JsonObject object(String name) {
        if (!db.has(name)) db.add(name, new JsonObject());
        return db.getAsJsonObject(name);
    }

    List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (filter.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Rows whose fields equal the request's params of the same names (an empty param matches all). */
    List<JsonObject> rows(String table, BackendServer.Req r, String... keys) {
        return rows(table, row -> {
            for (String k : keys) {
                if (!r.p(k).isEmpty() && !r.p(k).equals(s(row, k))) return false;
            }
            return true;
        });
    }

    JsonObject find(String table, String key, String value) {
        for (JsonObject row : rows(table, row -> value.equals(s(row, key)))) return row;
        return null;
    }

    /** Adds a row with a new id and creation time; bumps the version of the row's channel. */
    JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", ++seq);
        if (!row.has("createTime")) row.addProperty("createTime", now());
        table(table).add(row);
        if (row.has("channel")) bump(s(row, "channel"));
        return row;
    }

    boolean remove(String table, Predicate<JsonObject> match) {
        JsonArray t = table(table);
        boolean removed = false;
        for (int i = t.size() - 1; i >= 0; i--) {
            if (match.test(t.get(i).getAsJsonObject())) {
                t.remove(i);
                removed = true;
            }
        }
        return removed;
    }

    /** Adds (on) or removes (off) the relation row; true when it now exists. */
    boolean relate(String table, JsonObject key, boolean on) {
        Predicate<JsonObject> same = row -> key.entrySet().stream().allMatch(e -> e.getValue().getAsString().equals(s(row, e.getKey())));
        boolean had = !rows(table, same).isEmpty();
        if (on && !had) insert(table, key.deepCopy());
        if (!on) remove(table, same);
        return on;
    }

    int count(String table, Predicate<JsonObject> filter) {
        return rows(table, filter).size();
    }

    /** {list, pageNum, pageSize, total, pages} of the page the request asks for (pageNum, page or currPage). */
    JsonObject page(BackendServer.Req r, List<JsonObject> rows) {
        int size = Math.max(1, r.i("pageSize", 10));
        int num = Math.max(1, r.i("pageNum", r.i("page", r.i("currPage", 1))));
        JsonObject o = new JsonObject();
        o.add("list", slice(rows, (num - 1) * size, size));
        o.addProperty("pageNum", num);
        o.addProperty("pageSize", size);
        o.addProperty("total", rows.size());
        o.addProperty("pages", (rows.size() + size - 1) / size);
        return o;
    }

    /** The requested page as a bare list (for answers whose data is a list). */
    JsonArray pageList(BackendServer.Req r, List<JsonObject> rows) {
        return page(r, rows).getAsJsonArray("list");
    }

    static JsonArray slice(List<JsonObject> rows, int from, int size) {
        JsonArray a = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) a.add(rows.get(i));
        return a;
    }

    /** Rows by key, newest first; of rows with the same time (to the second), the one stored last comes first. */
    static List<JsonObject> newestFirst(List<JsonObject> rows, String key) {
        Collections.reverse(rows);
        rows.sort(Comparator.comparing((JsonObject o) -> s(o, key)).reversed());
        return rows;
    }

    /** Version of a channel's data (lists, carousel, style cards); bumped whenever they change. */
    int version(String channel) {
        return versions.getOrDefault(channel, 1);
    }

    void bump(String channel) {
        versions.put(channel, version(channel) + 1);
    }

    /** A new six-digit verification code for the phone (sent by SMS in the real service; printed here). */
    String newCode(String phone) {
        if (phone.isEmpty()) throw new BackendServer.Fail(400, "请输入手机号");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        System.out.println("backend: verification code for " + phone + " is " + code);
        return code;
    }

    /** The code last sent to a phone, as the phone would receive it. */
    public String codeFor(String phone) {
        return codes.get(phone);
    }

    /** Checks and uses up the code of a phone. */
    void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) throw new BackendServer.Fail(400, "验证码错误");
        codes.remove(phone);
    }

    String token() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    JsonObject requireMe() {
        if (me == null) throw new BackendServer.Fail(401, "请先登录");
        return me;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int n(JsonObject o, String key) {
        try {
            return Integer.parseInt(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
