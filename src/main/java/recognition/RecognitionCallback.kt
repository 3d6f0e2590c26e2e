package recognition

import android.app.Activity
import app.token.AppGlobals

/**
 * Where a recognizer gets its app key and token: the loader asks for them (SpeechConfigLoader, from the server)
 * and answers the listener. Nothing is asked once the activity is finishing.
 */
class RecognitionCallback(private val activity: Activity, private val loader: (AppGlobals) -> Unit) {

    fun requestToken(listener: AppGlobals) {
        if (!activity.isFinishing) {
            loader(listener)
        }
    }
}
