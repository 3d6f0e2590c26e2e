// Stands in for iFlytek MSC's SpeechUtility (vendor Msc.jar + native engine, not served). There is no engine
// behind it: the app's parameters ("appid=...") are accepted.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private static final SpeechUtility UTILITY = new SpeechUtility();

    private SpeechUtility() {
    }

    public static SpeechUtility createUtility(Context context, String params) {
        return UTILITY;
    }
}
