/*
 * Starts audio through ExoAudioPlayerHelper as a foreground service and moves through
 * AudioPlayerControl's playlist whenever a track ends. While audio plays, it posts a
 * RequestIntegralEvent on EventBus every 60 seconds. The helper's requestFocus callback starts
 * that ticker. Its onPause callback stops the ticker only if playback is still off 500 ms later.
 * AudioPlayState.state is set to 1 when playback starts and back to 0 at the playlist's end or on
 * destroy.
 */
package com.dravator.basic.common.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.dravator.basic.common.R
import com.dravator.basic.common.bean.AudioControlEvent
import com.dravator.basic.common.bean.RequestIntegralEvent
import app.util2.ExoAudioPlayerHelper
import state.AudioPlayState
import ui.dialog.AudioPlayerControl
import org.greenrobot.eventbus.EventBus

class AudioService : Service() {

    private var currentUrl: String? = null
    private val integralHandler = Handler(Looper.getMainLooper())
    /**
     * Non-null exactly while a tick is scheduled, and it also serves as the "running" flag that
     * startIntegralTicker checks.
     */
    private var integralRunnable: Runnable? = null

    companion object {
        const val ACTION_PLAY = "com.dravator.action.PLAY"
        const val EXTRA_URL = "extra_url"
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        startForegroundNotification()

        ExoAudioPlayerHelper.setEndedListener {
            playNext()
        }

        // 监听播放焦点 & 暂停
        ExoAudioPlayerHelper.setFocusCallback(object : ExoAudioPlayerHelper.PlaybackCallback {
            // Cancelling the pending pause check means a pause followed quickly by a resume never
            // stops the ticker. Calling startIntegralTicker again while it runs does nothing.
            override fun requestFocus() {
                // 取消暂停任务
                pauseRunnable?.let { pauseHandler.removeCallbacks(it) }

                // 启动积分任务
                startIntegralTicker()
            }

            override fun onPause() {
                // 延迟执行
                pauseRunnable?.let { pauseHandler.removeCallbacks(it) }
                // Debounce: for example, a pause at t=0 followed by requestFocus at t=300 ms
                // cancels this check, and the minute count carries on.
                pauseRunnable = Runnable {
                    if (!ExoAudioPlayerHelper.isPlaying()) {
                        stopTicker()
                    }
                }
                pauseHandler.postDelayed(pauseRunnable!!, 500)
            }
        })

    }

    override fun onDestroy() {
        super.onDestroy()
        stopIntegralTicker()
        pauseRunnable?.let { pauseHandler.removeCallbacks(it) }
        ExoAudioPlayerHelper.release()
        AudioPlayState.state = 0
    }

    /**
     * Declared below onCreate, but property initializers run during construction, so this handler
     * exists before onCreate uses it.
     */
    private val pauseHandler = Handler(Looper.getMainLooper())
    private var pauseRunnable: Runnable? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            if (it.action == ACTION_PLAY) {
                val url = it.getStringExtra(EXTRA_URL)
                if (url != null) {
                    startPlayback(url)
                }
            }
        }
        // START_STICKY means a restart delivers a null intent, which starts nothing.
        return START_STICKY
    }

    // ===========================
    // ✅ 播放逻辑
    // ===========================
    private fun startPlayback(url: String) {
        currentUrl = url
        ExoAudioPlayerHelper.playUrl(this, url)
        AudioPlayState.state = 1
    }

    private fun playNext() {
        val playlist = AudioPlayerControl.playlist
        // With no playlist, nothing changes and the helper simply stays ended. For size 3 and
        // currentIndex 2, 3 >= 3 ends the list; for index 0, track 1 plays.
        if (playlist != null) {
            val current = AudioPlayerControl.currentIndex
            if (current + 1 >= playlist.size) {
                AudioPlayState.state = 0
                stopIntegralTicker()
                return
            }
            val next = current + 1
            AudioPlayerControl.currentIndex = next
            val item = playlist[next]
            val control = AudioPlayerControl.getInstance()
            control.currentItem = item
            ExoAudioPlayerHelper.playUrl(this, item.contentMp3Url)
            val event = AudioPlayerControl.getInstance().audioParam.type
            // The event carries the playlist type, the new index and true so listeners can sync
            // their UI with the auto-advance.
            EventBus.getDefault().post(AudioControlEvent(event, next, true))
        }
    }

    // ===========================
    // ✅ 积分刷新逻辑
    // ===========================
    private fun startIntegralTicker() {
        // Guards against a second chain, which removeCallbacks on the single stored reference
        // could not cancel.
        if (integralRunnable != null) return

        integralRunnable = object : Runnable {
            override fun run() {
                EventBus.getDefault().post(RequestIntegralEvent(1, System.currentTimeMillis()))
                integralHandler.postDelayed(this, 60_000) // 60秒
            }
        }
        // The first event comes only after a full minute, so a play under 60 seconds posts none.
        integralHandler.postDelayed(integralRunnable!!, 60_000)
    }

    private fun stopIntegralTicker() {
        integralRunnable?.let {
            integralHandler.removeCallbacks(it)
        }
        // Cleared after removal so the next requestFocus can schedule a new chain.
        integralRunnable = null
    }

    private fun stopTicker() {
        stopIntegralTicker()
    }

    // ===========================
    // ✅ 前台通知
    // ===========================
    private fun startForegroundNotification() {
        // The channel id differs from AudioPlayerService's, yet both services post notification id
        // 1.
        val channelId = "audio_service_channel"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId, "Audio Service", NotificationManager.IMPORTANCE_LOW
            )
            val manager = getSystemService(NotificationManager::class.java)
            manager?.createNotificationChannel(channel)
        }
        val notification: Notification = NotificationCompat.Builder(this, channelId)
            .setContentTitle("正在播放音频")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setOngoing(true)
            .build()
        startForeground(1, notification)
    }
}
