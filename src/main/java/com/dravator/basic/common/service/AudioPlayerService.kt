/*
 * Plays one audio URL with ExoPlayer as a foreground service and reports on it to receivers in the
 * same process through LocalBroadcastManager. onStartCommand turns each intent action into play,
 * pause, resume or stop. Play and resume show the notification, take the wake and Wi-Fi locks,
 * start the player and post the progress runnable on the main-thread handler. The player listener
 * broadcasts each play-state change, and when the track ends it also drops the foreground state
 * and the locks. The player is built in onCreate and released in onDestroy, so every command
 * assumes onCreate has already run.
 */
package com.dravator.basic.common.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player

class AudioPlayerService : Service() {

    private lateinit var exoPlayer: ExoPlayer
    /**
     * Main-looper handler, so the progress runnable reads ExoPlayer on the thread the player was
     * built on, since ExoPlayer must be used from that thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One shared instance, so removeCallbacks in onDestroy can find and cancel whatever post is
     * still pending.
     */
    private val progressRunnable = ProgressRunnable()
    /**
     * Null until the first acquireLocks call. releaseLocks checks isHeld through a safe call, so a
     * null lock is skipped.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    private var wifiLock: WifiManager.WifiLock? = null

    companion object {
        const val ACTION_PLAY = "action_play"
        const val ACTION_PAUSE = "action_pause"
        const val ACTION_RESUME = "action_resume"
        const val ACTION_STOP = "action_stop"

        const val EXTRA_URL = "extra_url"
        /**
         * BROADCAST_PROGRESS carries EXTRA_POSITION and EXTRA_DURATION as Long milliseconds.
         * BROADCAST_STATE_CHANGE carries EXTRA_IS_PLAYING, and BROADCAST_COMPLETION carries no
         * extras.
         */
        const val BROADCAST_PROGRESS = "broadcast_progress"
        const val BROADCAST_COMPLETION = "broadcast_completion"
        const val BROADCAST_STATE_CHANGE = "broadcast_state_change"

        const val EXTRA_POSITION = "extra_position"
        const val EXTRA_DURATION = "extra_duration"
        const val EXTRA_IS_PLAYING = "extra_is_playing"
    }

    // Broadcasts the playback position every 500 ms while playing
    private inner class ProgressRunnable : Runnable {
        override fun run() {
            // The loop reschedules itself only while playing or buffering to play, so pausing or
            // stopping ends it without removeCallbacks; play and resume post it again.
            if (exoPlayer.isPlaying ||
                (exoPlayer.playWhenReady && exoPlayer.playbackState == Player.STATE_BUFFERING)
            ) {
                val position = exoPlayer.currentPosition
                // ExoPlayer returns C.TIME_UNSET until the media length is known, so early ticks
                // while buffering can send that value as the duration.
                val duration = exoPlayer.duration
                sendProgressBroadcast(position, duration)
                handler.postDelayed(this, 500)
            }
        }
    }

    private inner class PlayerListener : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            when (state) {
                // On the natural end of a track the service is not stopped; it leaves the
                // foreground and frees the locks but stays alive until ACTION_STOP.
                Player.STATE_ENDED -> {
                    sendStateChangeBroadcast(false)
                    sendCompletionBroadcast()
                    stopForeground(true)
                    releaseLocks()
                }

                // READY is also reached while paused, so this reports the real isPlaying value
                // rather than assuming true.
                Player.STATE_READY -> {
                    sendStateChangeBroadcast(exoPlayer.isPlaying)
                }
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // Pause and resume send their own state broadcasts too, so receivers may get the same
            // value twice.
            sendStateChangeBroadcast(isPlaying)
        }
    }

    override fun onCreate() {
        super.onCreate()
        exoPlayer = ExoPlayer.Builder(this).build()
        exoPlayer.addListener(PlayerListener())
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            // A PLAY intent without a URL returns START_NOT_STICKY and plays nothing. Every other
            // path returns START_STICKY, so after a restart the null intent matches no branch.
            ACTION_PLAY -> playUrl(intent.getStringExtra(EXTRA_URL) ?: return START_NOT_STICKY)
            ACTION_PAUSE -> pausePlayback()
            ACTION_RESUME -> resumePlayback()
            ACTION_STOP -> stopPlayback()
        }
        return START_STICKY
    }

    private fun playUrl(url: String) {
        // Foreground comes first so the service is promoted before the possibly long prepare.
        // setMediaItem replaces any current track. The runnable starts at once and keeps looping,
        // because playWhenReady with BUFFERING counts as playing.
        startForegroundNotification()
        acquireLocks()
        exoPlayer.setMediaItem(MediaItem.fromUri(url))
        exoPlayer.prepare()
        exoPlayer.play()
        handler.post(progressRunnable)
    }

    private fun pausePlayback() {
        // Only acts while audio is actually playing. The notification stays up, so the service
        // remains in the foreground while paused.
        if (exoPlayer.isPlaying) {
            exoPlayer.pause()
            releaseLocks()
            sendStateChangeBroadcast(false)
        }
    }

    private fun resumePlayback() {
        // Unlike playUrl, this does not prepare. After stop or STATE_ENDED, play() alone does not
        // restart the media.
        if (!exoPlayer.isPlaying) {
            startForegroundNotification()
            acquireLocks()
            exoPlayer.play()
            sendStateChangeBroadcast(true)
            handler.post(progressRunnable)
        }
    }

    private fun stopPlayback() {
        // stopSelf leads to onDestroy, which releases the player and the locks, so they are not
        // freed here.
        exoPlayer.stop()
        stopForeground(true)
        stopSelf()
    }

    private fun sendProgressBroadcast(position: Long, duration: Long) {
        val intent = Intent(BROADCAST_PROGRESS).apply {
            putExtra(EXTRA_POSITION, position)
            putExtra(EXTRA_DURATION, duration)
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    private fun sendCompletionBroadcast() {
        val intent = Intent(BROADCAST_COMPLETION)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    private fun sendStateChangeBroadcast(playing: Boolean) {
        val intent = Intent(BROADCAST_STATE_CHANGE).apply {
            putExtra(EXTRA_IS_PLAYING, playing)
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    private fun startForegroundNotification() {
        val channelId = "audio_channel"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "音频播放",
                NotificationManager.IMPORTANCE_LOW
            )
            val manager = getSystemService(NotificationManager::class.java)
            manager?.createNotificationChannel(channel)
        }

        val notification = NotificationCompat.Builder(this, channelId)
            .setContentTitle("音频播放中")
            .setContentText("正在播放音频")
            .setSmallIcon(android.R.drawable.ic_media_play)
            .setOngoing(true)
            .build()

        // Uses notification id 1 each time, so repeated calls replace the same notification
        // instead of adding new ones.
        startForeground(1, notification)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private fun acquireLocks() {
        // Releasing first means repeated play or resume calls never leave an earlier lock object
        // held after its reference is overwritten.
        releaseLocks()
        val pm = getSystemService(POWER_SERVICE) as PowerManager
        // These locks are taken with no timeout when playback starts or resumes and released when
        // it pauses, ends or the service is destroyed. They
        // keep the CPU and the high-performance Wi-Fi link awake for streaming with the screen
        // off.
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "AudioPlayer:WakeLock").apply {
            acquire()
        }

        val wm =
            applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifiLock =
            wm.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "AudioPlayer:WifiLock").apply {
                acquire()
            }
    }


    private fun releaseLocks() {
        // The isHeld check avoids the runtime exception Android raises when releasing a wake lock
        // that is not held.
        if (wakeLock?.isHeld == true) wakeLock?.release()
        if (wifiLock?.isHeld == true) wifiLock?.release()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Callbacks are removed before the player is released, so a pending tick cannot read a
        // released player.
        handler.removeCallbacks(progressRunnable)
        exoPlayer.release()
        releaseLocks()
    }
}
