package recognition

import android.app.Activity
import app.token.SpeechTokenListener

/**
 * Where a recognizer gets its app key and token: the loader asks for them (SpeechConfigLoader, from the server)
 * and answers the listener. Nothing is asked once the activity is finishing.
 */
class RecognitionCallback(private val activity: Activity, private val loader: (SpeechTokenListener) -> Unit) {

    fun requestToken(listener: SpeechTokenListener) {
        if (!activity.isFinishing) {
            loader(listener)
        }
    }
}
