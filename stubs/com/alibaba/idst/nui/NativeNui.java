// Stands in for Alibaba NUI's NativeNui (Aliyun nuisdk with its native engine, not served). The engine is not on
// the device: initialization and every start (speech or recognition) answer ERROR_ENGINE_UNAVAILABLE (with
// "error_msg" set), so no speech is produced, nothing is recognised and no event arrives; parameters are kept;
// getUtf8CharsNum counts characters.
package com.alibaba.idst.nui;

import java.util.HashMap;
import java.util.Map;

public class NativeNui {

    /** The code answered when the engine is not on the device. */
    public static final int ERROR_ENGINE_UNAVAILABLE = 240999;

    private final Constants.ModeType mode;
    private final Map<String, String> params = new HashMap<>();

    public NativeNui(Constants.ModeType mode) {
        this.mode = mode;
    }

    /** The recognizer. */
    public NativeNui() {
        this(null);
    }

    public synchronized int initialize(INativeNuiCallback callback, String parameters, Constants.LogLevel level,
                                       boolean saveLog) {
        return unavailable();
    }

    public synchronized int setParams(String parameters) {
        params.put("params", parameters);
        return 0;
    }

    public synchronized int startDialog(Constants.VadMode vadMode, String dialogParams) {
        return unavailable();
    }

    public synchronized int stopDialog() {
        return unavailable();
    }

    public synchronized int release() {
        params.clear();
        return 0;
    }

    public synchronized int tts_initialize(INativeTtsCallback callback, String parameters,
                                           Constants.LogLevel level, boolean saveLog) {
        return unavailable();
    }

    public synchronized int setparamTts(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public synchronized String getparamTts(String key) {
        return params.get(key);
    }

    public int getUtf8CharsNum(String text) {
        return text == null ? 0 : text.codePointCount(0, text.length());
    }

    public synchronized int startTts(String priority, String taskId, String text) {
        return unavailable();
    }

    public int pauseTts() {
        return unavailable();
    }

    public int resumeTts() {
        return unavailable();
    }

    public int cancelTts(String taskId) {
        return unavailable();
    }

    public synchronized int tts_release() {
        params.clear();
        return 0;
    }

    private synchronized int unavailable() {
        params.put("error_msg", "the " + (mode == null ? "recognition" : mode) + " engine is not available on this device");
        return ERROR_ENGINE_UNAVAILABLE;
    }
}
