/*
 * Wraps the iFlytek speech SDK: one static SpeechSynthesizer configured for cloud text-to-speech,
 * a recognizer dialog that types dictated speech into an EditText, and a parser for recognition
 * JSON. The synthesizer, playback state and singleton are static, so every instance shares them.
 * release destroys the synthesizer, and a later constructor call or applySpeed builds and
 * configures a new one. SpeechCallback reports playback through updateState, and getState returns
 * the last value.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.iflytek.cloud.util.ResourceUtil;
import com.dravator.basic.common.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import app.channel.FeatureSwitch;
import app.util2.AppUtils;
import app.util2.Logger;
import app.util2.ManifestKeys;
import app.util2.SpUtils;

/**
 * 语音合成工具类
 */
public class SpeechManager {

    public static final int STATE_SPEAKING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_IDLE = 3;

    /**
     * Shared by every instance; holds one of the STATE_ constants once a playback event or release
     * has set it, and 0 before that.
     */
    public static int state;
    public static SpeechSynthesizer synthesizer;
    /**
     * Voice names passed to the SDK; only indexes 0 and 1 are read here, chosen by FeatureSwitch
     * in the constructor, and index 0 also names the local resource file in getResourcePath.
     */
    public static String[] VOICES = {
            "xiaoyan", "xiaoyu",
            "catherine",
            "henry",
            "vimary",
            "vixy",
            "xiaoqi",
            "vixf",
            "xiaomei",
            "xiaolin",
            "xiaorong",
            "xiaoqian",
            "xiaokun",
            "xiaoqiang",
            "vixying",
            "xiaoxin",
            "nannan",
            "vils"};

    /**
     * Volatile for the double-checked locking in getInstance, so a thread that sees a non-null
     * instance sees it fully constructed.
     */
    public static volatile SpeechManager instance;

    /**
     * synthesizer is static, so it is created and configured only by an instance made while it is
     * null (the first, or one after release). Creation is tried a second time if the first attempt
     * returns null.
     */
    public SpeechManager() {
        Context context = AppUtils.getAppContext();
        if (synthesizer == null) {
            // createUtility with the manifest app id runs before each createSynthesizer attempt.
            SpeechUtility.createUtility(context, "appid=" + ManifestKeys.getMetaData("SPEECH_APPID"));
            synthesizer = SpeechSynthesizer.createSynthesizer(context, initListener);
            if (synthesizer == null) {
                SpeechUtility.createUtility(context, "appid=" + ManifestKeys.getMetaData("SPEECH_APPID"));
                synthesizer = SpeechSynthesizer.createSynthesizer(context, initListener);
            }
            if (synthesizer != null) {
                // 清空参数
                synthesizer.setParameter("params", null);
                //设置使用云端引擎
                synthesizer.setParameter("engine_type", "cloud");
                //设置返回音频数据
                synthesizer.setParameter("tts_data_notify", "1");
                String voiceName;
                if (FeatureSwitch.isEnabled()) {
                    voiceName = VOICES[1];
                } else {
                    voiceName = VOICES[0];
                }
                synthesizer.setParameter("voice_name", voiceName);
                //设置合成语速
                synthesizer.setParameter("speed", "50");
                //设置合成音调
                synthesizer.setParameter("pitch", "50");
                //设置合成音量
                synthesizer.setParameter("volume", "50");
                //设置播放器音频流类型
                synthesizer.setParameter("stream_type", "3");
                // 设置播放合成音频打断音乐播放
                synthesizer.setParameter("request_audio_focus", "true");
                synthesizer.setParameter("audio_format", "pcm");
                // Synthesized audio is also written as PCM to msc/tts.pcm under external storage.
                synthesizer.setParameter("tts_audio_path", Environment.getExternalStorageDirectory() + "/msc/tts.pcm");
            }
        }
    }


    public static String extractText(RecognizerResult result) {
        return parseResult(result);
    }

    public static final SpeechManager getInstance() {
        if (instance == null) {
            synchronized (SpeechManager.class) {
                if (instance == null) {
                    instance = new SpeechManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取发音人资源路径
     */
    public static String getResourcePath(Context mContext) {
        StringBuffer tempBuffer = new StringBuffer();
        //合成通用资源
        tempBuffer.append(ResourceUtil.generateResourcePath(mContext, ResourceUtil.RESOURCE_TYPE.assets, "tts/common.jet"));
        //发音人资源
        tempBuffer.append(";");
        // Joins the two asset paths with a semicolon, e.g. "<common path>;<xiaoyan path>", always
        // naming VOICES[0] whatever FeatureSwitch says.
        tempBuffer.append(ResourceUtil.generateResourcePath(mContext, ResourceUtil.RESOURCE_TYPE.assets, "tts/" + VOICES[0] + ".jet"));
        return tempBuffer.toString();
    }

    /**
     * Receives the SDK init code; onInitResult logs it and logs a failure line for any nonzero
     * code, but nothing stops the synthesizer from being used afterwards.
     */
    public static InitListener initListener = code -> onInitResult(code);

    public static void onInitResult(int code) {
        Logger.log("InitListener init() code = " + code);
        if (code != 0) {
            Logger.log("初始化失败,错误码：" + code);
        }
    }

    /**
     * Concatenates the first candidate word of each ws entry, e.g.
     * {"ws":[{"cw":[{"w":"你"}]},{"cw":[{"w":"好"}]}]} gives "你好"; on a parse error the trace is
     * printed and the words collected so far are returned, possibly an empty string.
     */
    public static String parseJsonResult(String result) {
        StringBuffer ret = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(result);
            JSONObject joResult = new JSONObject(tokener);

            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                // 转写结果词，默认使用第一个结果
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    public static String parseResult(RecognizerResult recognizerResult) {
        String jsonString = recognizerResult.getResultString();
        return parseJsonResult(jsonString);
    }

    /**
     * Uses the synthesizer passed in, not the static one, with a new SpeechCallback per call, so
     * state reflects whichever utterance reported last.
     */
    public static void speak(SpeechSynthesizer synthesizer, String content) {
        synthesizer.startSpeaking(content, new SpeechCallback());
    }

    public static void startDictation(Context context, EditText editText) {
        // A null InitListener means the dialog's init result is not reported.
        RecognizerDialog dialog = new RecognizerDialog(context, null);
        Log.e("JOHNDOE", "DIALOG" + dialog);
        //设置accent、language等参数
        dialog.setParameter("language", "zh_cn");
        dialog.setParameter("accent", "mandarin");
        //设置回调接口
        dialog.setListener(new RecognizerDialogListener() {
            @Override
            public void onResult(RecognizerResult recognizerResult, boolean isLast) {
                //解析语音
                String result = extractText(recognizerResult);
                // Results are appended, never replaced, so text accumulates across every callback
                // until isLast is true and beyond into later dictations.
                editText.append(result);
            }

            @Override
            public void onError(SpeechError speechError) {
                // Each listed code shows its own toast; any other code shows a generic one.
                switch (speechError.getErrorCode()) {
                    case 10118:
                        Toast.makeText(context, "您好像没有说话", Toast.LENGTH_SHORT).show();
                        break;
                    case 20001:
                        Toast.makeText(context, "请检查网络", Toast.LENGTH_SHORT).show();
                        break;
                    case 20016:
                        Toast.makeText(context, "请允许程序获取录音权限", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(context, "异常", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
        //显示dialog，接收语音输入
        dialog.show();
    }

    //合成监听器
    public static class SpeechCallback implements SynthesizerListener {
        /**
         * Begin and resume set STATE_SPEAKING, pause sets STATE_PAUSED, and completion sets
         * STATE_IDLE whether or not an error occurred.
         */
        @Override
        public void onSpeakBegin() {
            updateState(STATE_SPEAKING);
            Logger.print("开始播放");
        }

        @Override
        public void onSpeakPaused() {
            updateState(STATE_PAUSED);
            Logger.print("暂停播放");
        }

        @Override
        public void onSpeakResumed() {
            updateState(STATE_SPEAKING);
            Logger.print("继续播放");
        }

        @Override
        public void onBufferProgress(int i, int i1, int i2, String s) {
            Logger.print("onBufferProgress:", i, i1, i2);
        }

        @Override
        public void onSpeakProgress(int i, int i1, int i2) {
            Logger.print("onSpeakProgress:", i, i1, i2);
        }

        @Override
        public void onCompleted(SpeechError speechError) {
            updateState(STATE_IDLE);
            if (speechError == null) {
                Logger.print("播放完成");
            } else {
                Logger.print(speechError.getPlainDescription(true));
            }
        }

        @Override
        public void onEvent(int eventType, int i1, int i2, Bundle bundle) {
            // 获取与云端的会话id
            if (20001 == eventType) {
                String sid = bundle.getString("session_id");
                Logger.log("session id =" + sid);
            }
            // 合成音频数据
            if (21001 == eventType) {
                // Logging buf with string concatenation prints the array reference, not its
                // contents.
                byte[] buf = bundle.getByteArray("buffer");
                Logger.log("MscSpeechLog", "buf is =" + buf);
            }
        }
    }

    /**
     * Returns the value it stores, so a caller can assign and read in one step.
     */
    public static int updateState(int currentState) {
        return state = currentState;
    }

    /**
     * Stops and destroys the shared synthesizer, then nulls the static field so the next
     * constructor call or applySpeed creates and configures a fresh one; the singleton instance
     * itself stays.
     */
    public void release() {
        if (null != synthesizer) {
            updateState(STATE_IDLE);
            synthesizer.stopSpeaking();
            synthesizer.destroy();
            synthesizer = null;
        }
    }

    /**
     * Reads the stored speed grade (default 1) and uses it as an index into broadcast_voice_list,
     * e.g. grade 1 sends the array's second entry as the speed parameter; a grade outside the
     * array throws ArrayIndexOutOfBoundsException. If release had nulled the synthesizer, the
     * discarded constructor call rebuilds the static field first.
     */
    public SpeechSynthesizer applySpeed() {
        Context context = AppUtils.getAppContext();
        if (synthesizer == null) {
            new SpeechManager();
        }
        int seedGrade = SpUtils.getInt(context, "BROADCAST_VOICE_SPEED_GRADE", 1);
        String[] seedGrades = context.getResources().getStringArray(R.array.broadcast_voice_list);
        synthesizer.setParameter("speed", seedGrades[seedGrade]);
        return synthesizer;
    }

    public int getState() {
        return state;
    }

    /**
     * Writes the shared static state, the same field updateState sets.
     */
    public void setState(int state) {
        this.state = state;
    }
}
