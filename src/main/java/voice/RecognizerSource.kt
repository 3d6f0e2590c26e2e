package voice

import android.app.Activity
import recognizer.RecognizerClient

/**
 * Builds the recognizer that the voice input board starts each time it is shown.
 */
interface RecognizerSource {
    fun createRecognizer(activity: Activity): RecognizerClient
}
