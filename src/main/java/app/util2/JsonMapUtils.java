/*
 * Converts objects to string maps through a Gson JSON round trip, and URL-encodes map values in
 * place.
 */
package app.util2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class JsonMapUtils {
    public static Map<String, String> toStringMap(Object source) {
        com.google.gson.Gson jsonSerializer = new com.google.gson.Gson();
        return (Map) jsonSerializer.fromJson(jsonSerializer.toJson(source), new com.google.gson.reflect.TypeToken<Map<String, String>>(){}.getType());
    }

    public static void urlEncodeValues(Map<String, String> map) {
        if (map == null || map.size() == 0) {
            return;
        }
        Set<String> stringSet = map.keySet();
        Iterator<String> iterator = stringSet.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Null and empty values are left unchanged.
            if (map.get(key) == null || "".equals(map.get(key))) continue;
            try {
                // Replacing the value of an existing key is not a structural change, so this put
                // during keySet iteration is allowed. URLEncoder turns spaces into +.
                map.put(key, URLEncoder.encode(map.get(key), "utf-8"));
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            }
        }
    }
}
