// Stands in for iFlytek MSC's dictation dialog (not served). The speech engine is not on the device: show()
// answers the listener with SpeechError.ERROR_ENGINE_NOT_INSTALLED (posted to the main thread) and shows nothing.
package com.iflytek.cloud.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;

import java.util.HashMap;
import java.util.Map;

public class RecognizerDialog {

    private final Map<String, String> parameters = new HashMap<>();
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
        if (initListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> initListener.onInit(SpeechError.ERROR_ENGINE_NOT_INSTALLED));
        }
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    public void show() {
        RecognizerDialogListener target = listener;
        if (target == null) return;
        new Handler(Looper.getMainLooper()).post(() -> target.onError(new SpeechError(
                SpeechError.ERROR_ENGINE_NOT_INSTALLED, "the speech engine is not installed")));
    }
}
