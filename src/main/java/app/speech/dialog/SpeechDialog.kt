package app.speech.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.dravator.basic.main.R
import recognizer.RecognizerClient
import voice.RecognizerSource

/**
 * The voice input board. Each time it is shown it starts a new recognizer from its provider and says that it
 * listens; the recognised text goes to the result listener and closes the board, an engine error is shown on it.
 */
class SpeechDialog(private val activity: Activity) : Dialog(activity) {
    private var resultListener: ((String) -> Unit)? = null
    private var provider: RecognizerSource? = null
    private var recognizer: RecognizerClient? = null
    private val stateView: TextView

    init {
        setContentView(R.layout.dialog_speech)
        stateView = findViewById<TextView>(R.id.tv_speech_state)!!
        findViewById<View>(R.id.tv_speech_close)!!.setOnClickListener { dismiss() }
        setOnDismissListener { stop() }
    }

    fun setOnResultListener(listener: (String) -> Unit) {
        resultListener = listener
    }

    fun setRecognizerProvider(provider: RecognizerSource?) {
        this.provider = provider
    }

    override fun show() {
        super.show()
        stateView.setText(R.string.speech_listening)
        recognizer?.release()
        recognizer = provider?.createRecognizer(activity)
        recognizer?.start(object : RecognizerClient.Listener {
            override fun onResult(text: String) {
                dismiss()
                if (text.isNotEmpty()) {
                    resultListener?.invoke(text)
                }
            }

            override fun onError(code: Int) {
                stateView.text = context.getString(R.string.speech_failed, code)
            }
        })
    }

    fun stop() {
        recognizer?.stop()
    }

    fun release() {
        recognizer?.release()
        recognizer = null
        dismiss()
    }
}
