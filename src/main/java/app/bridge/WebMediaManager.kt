package app.bridge

import app.util2.ExoAudioPlayerHelper

/**
 * Audio that a web page started through the JS bridge: played on the app's audio player and
 * stopped when the page goes away.
 */
class WebMediaManager private constructor() {

    var playingUrl: String? = null
        private set

    fun play(context: android.content.Context, url: String?) {
        if (url.isNullOrEmpty()) return
        playingUrl = url
        ExoAudioPlayerHelper.playUrl(context, url)
    }

    /** Stops what a page played; audio the app itself plays is left alone. */
    fun stop() {
        val url = playingUrl ?: return
        if (url == ExoAudioPlayerHelper.getCurrentUrl()) {
            ExoAudioPlayerHelper.pause()
        }
        playingUrl = null
    }

    companion object {
        private val INSTANCE = WebMediaManager()

        @JvmStatic
        fun getInstance(): WebMediaManager = INSTANCE
    }
}
