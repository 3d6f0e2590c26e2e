package json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * JSON to and from objects through one shared Gson instance.
 */
public class JsonParser {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    /** The object the text holds, or null when the text is no JSON of that form. */
    public static <T> T parse(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
