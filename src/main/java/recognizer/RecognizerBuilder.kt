package recognizer

import android.app.Activity
import recognition.RecognitionCallback

/**
 * Options of one voice recognition: where the token comes from, punctuation, partial results, voice activity
 * detection (with how long it waits for speech to begin and how much silence ends it, in ms) and the engine's log.
 */
class RecognizerBuilder private constructor(private val activity: Activity) {
    private var callback: RecognitionCallback? = null
    private var punctuation = false
    private var partialResults = false
    private var vad = false
    private var debug = false
    private var vadBeginTimeout = 0
    private var vadEndTimeout = 0

    fun callback(callback: RecognitionCallback) = apply { this.callback = callback }

    fun punctuation(enable: Boolean) = apply { punctuation = enable }

    fun partialResults(enable: Boolean) = apply { partialResults = enable }

    fun vad(enable: Boolean) = apply { vad = enable }

    fun debug(enable: Boolean) = apply { debug = enable }

    fun vadBeginTimeout(ms: Int) = apply { vadBeginTimeout = ms }

    fun vadEndTimeout(ms: Int) = apply { vadEndTimeout = ms }

    fun builder() = RecognizerClient(
        activity, callback, punctuation, partialResults, vad, debug, vadBeginTimeout, vadEndTimeout
    )

    companion object {
        @JvmStatic
        fun newBuilder(activity: Activity) = RecognizerBuilder(activity)
    }
}
