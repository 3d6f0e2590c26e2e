/*
 * Wraps a bridge request object so that a native result can be sent back to the web page as a
 * javascript: URL that calls the bridge's nativeCallJS with the whole object.
 */
package net.dravator.jssdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsDefaultCallback implements JsCallback2 {

    @NonNull
    private JSONObject jsonObject;

    /**
     * Turns the request into its reply in place: the callback name becomes actionName and the
     * incoming parameters are dropped, so only the result set later is sent back.
     */
    public JsDefaultCallback(@NonNull JSONObject jsonObject) {
        this.jsonObject = jsonObject;
        try {
            this.jsonObject.put("actionName", this.jsonObject.optString("callbackActionName"));
            this.jsonObject.remove("parameters");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public @Nullable
    String getCallbackJsAction(Object data) {
        // Strings and JSON objects go in as they are; each collection element and any other value
        // is turned into JSON by Gson and parsed as a JSON object, so a value that does not
        // serialize to an object ends in JSONException and a null return.
        try {
            if ((data instanceof String) || (data instanceof JSONObject)) {
                jsonObject.put("parameters", data);
            } else if (data instanceof Collection) {
                Collection collection = (Collection) data;
                JSONArray jsonArray = new JSONArray();
                final Gson jsonSerializer = new Gson();
                for (Object temp :
                        collection) {
                    jsonArray.put(new JSONObject(jsonSerializer.toJson(temp)));
                }
                jsonObject.put("parameters", jsonArray);
            } else {
                final Gson jsonSerializer = new Gson();
                JSONObject jsonObjectTemp = new JSONObject(jsonSerializer.toJson(data));
                jsonObject.put("parameters", jsonObjectTemp);
            }
            // The same object is reused on every call, so each call's parameters replace the
            // previous result.
            return String.format("javascript:window.%s.nativeCallJS(%s)", "xhWebJSBridge", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
