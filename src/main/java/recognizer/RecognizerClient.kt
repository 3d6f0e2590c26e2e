/*
 * One recognition runs as a chain of callbacks. start keeps the listener and asks the callback for
 * a token. The token reply initializes the engine, sets the options and starts the dialog. The
 * engine then opens, pauses and closes the microphone through the audio-state callback and pulls
 * audio through onNuiNeedAudioData. Result and error events reach the listener through deliver.
 * started records whether a dialog is running, so that stop ends it only once. release clears the
 * listener first so nothing arrives after it.
 */
package recognizer

import android.app.Activity
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.provider.Settings
import app.token.SpeechTokenListener
import app.token.SpeechToken
import com.alibaba.idst.nui.AsrResult
import com.alibaba.idst.nui.Constants
import com.alibaba.idst.nui.INativeNuiCallback
import com.alibaba.idst.nui.KwsResult
import com.alibaba.idst.nui.NativeNui
import org.json.JSONObject
import recognition.RecognitionCallback

/**
 * One voice recognition through Alibaba NUI: asks its callback for the app key and token, starts the engine with
 * the builder's options, feeds it the microphone (16 kHz mono PCM) and hands the final text, or the engine's error
 * code, to the listener on the main thread.
 */
class RecognizerClient internal constructor(
    private val activity: Activity,
    private val callback: RecognitionCallback?,
    private val punctuation: Boolean,
    private val partialResults: Boolean,
    private val vad: Boolean,
    private val debug: Boolean,
    private val vadBeginTimeout: Int,
    private val vadEndTimeout: Int
) : INativeNuiCallback {

    interface Listener {
        fun onResult(text: String)
        fun onError(code: Int)
    }

    private val nui = NativeNui()
    private var listener: Listener? = null
    private var recorder: AudioRecord? = null
    /**
     * True only from a successful startDialog until a result, an error or stop.
     */
    private var started = false

    fun start(listener: Listener) {
        this.listener = listener
        // With no callback no token is asked for, so nothing starts and the listener hears
        // nothing.
        callback?.requestToken(SpeechTokenListener { token -> startDialog(token) })
    }

    private fun startDialog(token: SpeechToken) {
        // A release before the token arrives clears the listener, so the engine is never started.
        if (listener == null) return
        val init = JSONObject()
            .put("app_key", token.appKey)
            .put("token", token.token)
            .put("url", SERVICE_URL)
            .put("device_id", Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID))
            .put("workspace", activity.filesDir.absolutePath)
        val level = if (debug) Constants.LogLevel.LOG_LEVEL_VERBOSE else Constants.LogLevel.LOG_LEVEL_INFO
        // The three engine calls run in order, each only when the one before returned 0. The first
        // nonzero code is reported and the rest are skipped.
        var code = nui.initialize(this, init.toString(), level, debug)
        if (code == 0) {
            val config = JSONObject()
                .put("enable_punctuation_prediction", punctuation)
                .put("enable_intermediate_result", partialResults)
                .put("enable_voice_detection", vad)
                .put("max_start_silence", vadBeginTimeout)
                .put("max_end_silence", vadEndTimeout)
            code = nui.setParams(JSONObject().put("nls_config", config).toString())
        }
        if (code == 0) {
            // Voice activity detection picks the VAD mode; without it the engine runs in the other
            // mode.
            code = nui.startDialog(if (vad) Constants.VadMode.TYPE_VAD else Constants.VadMode.TYPE_P2T, "")
        }
        if (code == 0) {
            started = true
        } else {
            // On failure started stays false, so a later stop does not call stopDialog.
            deliver { it.onError(code) }
        }
    }

    override fun onNuiEventCallback(
        event: Constants.NuiEvent?, resultCode: Int, arg2: Int, kwsResult: KwsResult?, asrResult: AsrResult?
    ) {
        when (event) {
            Constants.NuiEvent.EVENT_ASR_RESULT -> {
                started = false
                // The text is payload.result of the engine's JSON. A missing result object,
                // payload or field gives an empty string.
                val text = JSONObject(asrResult?.asrResult ?: "{}").optJSONObject("payload")?.optString("result") ?: ""
                deliver { it.onResult(text) }
            }
            Constants.NuiEvent.EVENT_ASR_ERROR, Constants.NuiEvent.EVENT_MIC_ERROR -> {
                started = false
                deliver { it.onError(resultCode) }
            }
            else -> {}
        }
    }

    /**
     * AudioRecord.read returns the bytes read or a negative error code. -1 is returned while no
     * recorder is open.
     */
    override fun onNuiNeedAudioData(buffer: ByteArray, len: Int): Int = recorder?.read(buffer, 0, len) ?: -1

    override fun onNuiAudioStateChanged(state: Constants.AudioState?) {
        when (state) {
            Constants.AudioState.STATE_OPEN -> {
                val size = AudioRecord.getMinBufferSize(
                    SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT
                )
                // The buffer is four times the minimum AudioRecord reports for 16 kHz mono 16-bit
                // PCM, e.g. 5120 bytes when the minimum is 1280.
                recorder = AudioRecord(
                    MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, size * 4
                ).also { it.startRecording() }
            }
            // Pausing only stops recording. The recorder object is kept until the close state
            // releases it.
            Constants.AudioState.STATE_PAUSE -> recorder?.stop()
            Constants.AudioState.STATE_CLOSE -> releaseRecorder()
            else -> {}
        }
    }

    override fun onNuiAudioRMSChanged(value: Float) {}

    override fun onNuiVprEventCallback(event: Constants.NuiVprEvent?) {}

    /** Ends the recognition under way (the engine answers with what it heard). */
    fun stop() {
        if (started) {
            started = false
            nui.stopDialog()
        }
    }

    fun release() {
        // The listener is cleared first, so results the engine sends while stopping, or already
        // posted, are dropped.
        listener = null
        stop()
        nui.release()
        releaseRecorder()
    }

    private fun releaseRecorder() {
        recorder?.release()
        recorder = null
    }

    private fun deliver(block: (Listener) -> Unit) {
        // The listener is read when the block runs on the UI thread, not when it is posted, so a
        // release in between drops the call.
        activity.runOnUiThread { listener?.let(block) }
    }

    companion object {
        const val SAMPLE_RATE = 16000
        const val SERVICE_URL = "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1"
    }
}
