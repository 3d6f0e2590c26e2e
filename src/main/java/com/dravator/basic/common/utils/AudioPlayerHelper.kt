/*
 * Drives the playback service from a single app-wide object. play stores the application context,
 * registers a local broadcast receiver and sends ACTION_PLAY with the URL through startService.
 * pause, resume and stop send their own actions, but only once play has stored the context. The
 * service's progress, completion and state-change broadcasts come back through the receiver and go
 * to whichever listeners are set at that moment. The isPlay flag holds the last known state, so
 * listeners hear only real changes, and stop resets it itself.
 */
package com.dravator.basic.common.utils

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dravator.basic.common.service.AudioPlayerService

@SuppressLint("StaticFieldLeak")
object AudioPlayerHelper {

    /**
     * Stays null until play runs, and every other method does nothing while it is null, so play
     * must come first.
     */
    private var appContext : Context? = null
    private var receiverRegistered = false
    private var progressListener: ProgressListener? = null
    private var completionListener: (() -> Unit)? = null
    private var durationListener: ((Long) -> Unit)? = null

    private var playStateListener: PlayStateListener? = null
    private var stateChangeListener: StateChangeListener? = null


    /**
     * Dispatches on the broadcast action, and all three actions registered below are handled.
     * Intents with other actions are ignored.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            when (intent.action) {
                AudioPlayerService.BROADCAST_PROGRESS -> {
                    val position = intent.getLongExtra(AudioPlayerService.EXTRA_POSITION, 0L)
                    val duration = intent.getLongExtra(AudioPlayerService.EXTRA_DURATION, 0L)
                    progressListener?.onProgress(position, duration)
                    // The duration listener fires only once. With progress broadcasts carrying
                    // durations 0 and then 180000, it is invoked once with 180000 and then
                    // cleared, so it must be set again for the next track.
                    if (duration > 0 && durationListener != null) {
                        durationListener?.invoke(duration)
                        durationListener = null
                    }
                }

                AudioPlayerService.BROADCAST_COMPLETION -> {
                    completionListener?.let {
                        it.invoke()
                    }
                }

                AudioPlayerService.BROADCAST_STATE_CHANGE -> {
                    val isPlaying = intent.getBooleanExtra(AudioPlayerService.EXTRA_IS_PLAYING, false)
                    // Only transitions reach listeners, so a second true broadcast in a row
                    // notifies no one.
                    if (isPlay != isPlaying) {
                        isPlay = isPlaying
                        stateChangeListener?.onStateChanged(isPlaying)
                        playStateListener?.onStateChanged(isPlaying)
                    }
                }
            }
        }
    }

   /**
    * Last known playing state. It starts false, so a first broadcast reporting false triggers no
    * callbacks.
    */
   private  var isPlay: Boolean = false
    fun setStateChangeListener(listener: StateChangeListener?) {
        this.stateChangeListener = listener
    }

    fun setPlayStateListener(listener: PlayStateListener?) {
        this.playStateListener = listener
    }

    fun setProgressListener(listener: ProgressListener?) {
        this.progressListener = listener
    }

    fun setCompletionListener(listener: () -> Unit) {
        this.completionListener = listener
    }

    fun setDurationListener(listener: (Long) -> Unit) {
        this.durationListener = listener
    }

    fun registerReceiver() {
        // The flag stops the receiver from being registered twice. It is set only when a context
        // existed, so a call before play leaves it false.
        if (!receiverRegistered) {
            appContext?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver( broadcastReceiver, IntentFilter().apply {
                addAction(AudioPlayerService.BROADCAST_PROGRESS)
                addAction(AudioPlayerService.BROADCAST_COMPLETION)
                addAction(AudioPlayerService.BROADCAST_STATE_CHANGE)
            })
            receiverRegistered = true
            }
        }
    }

    // 手动注销广播接收器
    fun unregisterReceiver() {
        if (receiverRegistered) {
            appContext?.let {
                LocalBroadcastManager.getInstance(it)
                    .unregisterReceiver(broadcastReceiver)
                receiverRegistered = false
            }
        }
    }

    fun play(ctx: Context, audioUrl: String) {
        // The application context is kept rather than the caller's, so this long-lived object
        // holds no activity.
        appContext = ctx.applicationContext
        // 注册广播接收器（静态广播接收器不会受activity生命周期影响）
        registerReceiver()

        val intent = Intent(appContext, AudioPlayerService::class.java).apply {
            action = AudioPlayerService.ACTION_PLAY
            putExtra(AudioPlayerService.EXTRA_URL, audioUrl)
        }
        appContext?.startService(intent)
    }

    fun pause() {
        appContext?.let {
            val intent = Intent(it, AudioPlayerService::class.java).apply {
                action = AudioPlayerService.ACTION_PAUSE
            }
            it.startService(intent)
        }
    }

    fun resume() {
        appContext?.let {
            val intent = Intent(it, AudioPlayerService::class.java).apply {
                action = AudioPlayerService.ACTION_RESUME
            }
            it.startService(intent)
        }
    }

    fun stop() {
        appContext?.let {
            val intent = Intent(it, AudioPlayerService::class.java).apply {
                action = AudioPlayerService.ACTION_STOP
            }
            it.startService(intent)
            // 注销广播接收器
            unregisterReceiver()
            // The receiver is already unregistered here, so state broadcasts from the service will
            // no longer arrive. stop therefore reports the false state itself, but only if
            // playback was marked as playing.
            if (isPlay) {
                isPlay = false
                stateChangeListener?.onStateChanged(false)
                playStateListener?.onStateChanged(false)
            }
        }
    }

    /**
     * 进度回调接口
     */
    interface ProgressListener {
        fun onProgress(position: Long, duration: Long)
    }

    /**
     * 播放状态改变监听
     */
    interface StateChangeListener {
        fun onStateChanged(isPlaying: Boolean)
    }

    /**
     * Receives the same transitions as StateChangeListener, in the same call sites, so each can be
     * set independently by a different caller.
     */
    interface PlayStateListener {
        fun onStateChanged(isPlaying: Boolean)
    }

}
