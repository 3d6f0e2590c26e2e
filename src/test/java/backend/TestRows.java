package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Test helper: adds a row to a table of a running in-process backend (the seed has no row of that kind). */
public final class TestRows {

    private TestRows() {
    }

    public static void add(BackendServer server, String table, JsonObject row) {
        server.store().table(table).add(row);
    }

    /** The rows of a table of a running in-process backend, as the server keeps them. */
    public static JsonArray rows(BackendServer server, String table) {
        return server.store().table(table);
    }

    public static JsonObject get(BackendServer server, String table, int index) {
        return server.store().table(table).get(index).getAsJsonObject();
    }
}
