// Stands in for Getui GS (IAS) analytics' GsManager (not served). The analytics service is not there: profiles
// and events are accepted and sent nowhere.
package com.getui.gs.sdk;

import android.content.Context;

import org.json.JSONObject;

public class GsManager {

    private static final GsManager INSTANCE = new GsManager();

    public static GsManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void setProfile(JSONObject profile) {
    }

    public void onEvent(String eventId, JSONObject properties) {
    }

    public void onBeginEvent(String eventId) {
    }

    public void onEndEvent(String eventId, JSONObject properties) {
    }
}
