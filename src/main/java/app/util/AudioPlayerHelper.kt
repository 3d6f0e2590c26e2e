/*
 * Plays a list of audio news items in turn with one shared MediaPlayer. Every start, skip,
 * completion and error leads into playCurrent. It builds a fresh player for the item at
 * currentIndex, flags that item with isPlay, and ends the session once the index leaves the list.
 * While the player plays, a main-looper Runnable polls it for progress every 500 ms, and that
 * Runnable is cancelled whenever the player is released. Each listener has a single slot, so
 * setting one replaces the previous one.
 */
package app.util

import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import com.dravator.basic.common.bean.AudioNewsItem
import java.io.IOException

object AudioPlayerHelper {

    /**
     * Null between items and after stopAll; prepared tells whether this instance may be queried or
     * sought.
     */
    private var player: MediaPlayer? = null
    private var currentIndex: Int = 0
    private var playlist: List<AudioNewsItem> = emptyList()
    private var prepared: Boolean = false

    private var onPlaybackEndedListener: (() -> Unit)? = null
    private var onItemChangedListener: ((AudioNewsItem) -> Unit)? = null
    private var onDurationReadyListener: ((Int) -> Unit)? = null

    // 进度回调（MediaPlayer本身没有监听，用Runnable循环）
    private var handler: Handler? = null
    private var progressListener: ProgressListener? = null
    private var progressTicker: Runnable? = null

    interface ProgressListener {
        fun onProgress(currentMs: Int, totalMs: Int)
    }

    /** 播放列表并定位到指定位置 */
    fun playList(list: List<AudioNewsItem>, position: AudioNewsItem? = null) {
        if (list.isEmpty()) return
        playlist = list
        // A null position gives 0, and an item missing from the list gives -1 from indexOf, which
        // the next line also turns into 0.
        currentIndex = position?.let { list.indexOf(it) } ?: 0
        if (currentIndex == -1) currentIndex = 0
        playCurrent()
    }

    /** 仅播放单条 */
    fun playItem(item: AudioNewsItem) {
        releasePlayer()
        playlist = listOf(item)
        currentIndex = 0
        playCurrent()
    }

    /** 开始播放当前index的item */
    private fun playCurrent() {
        // Reached when completion, an error or a bad source pushes the index past the last item,
        // so the session ends and the ended listener fires.
        if (currentIndex !in playlist.indices) {
            currentIndex = 0
            playlist = emptyList()
            onPlaybackEndedListener?.invoke()
            return
        }

        val item = playlist[currentIndex]
        // 高亮当前
        playlist.forEach { it.isPlay = false }
        item.isPlay = true

        // The old player and its ticker must be released before a new instance takes the player
        // field, or the old one would keep running untracked.
        releasePlayer()

        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        prepared = false
        mediaPlayer.apply {
            try {
                setDataSource(item.contentMp3Url)
                setAudioStreamType(AudioManager.STREAM_MUSIC)
                isLooping = false
                prepareAsync()

                setOnPreparedListener {
                    prepared = true
                    start()
                    startProgressTicker()
                    onDurationReadyListener?.invoke(it.duration)
                    onItemChangedListener?.invoke(item)
                }

                setOnCompletionListener {
                    currentIndex++
                    playCurrent()
                }

                // Returning true marks the error as handled, so MediaPlayer does not also fire the
                // completion listener and advance the index a second time.
                setOnErrorListener { _, _, _ ->
                    // 出错自动跳下一条
                    currentIndex++
                    playCurrent()
                    true
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // 数据源无效，跳过
                currentIndex++
                playCurrent()
            }
        }
    }

    /** 播放下一首 */
    fun playNext() {
        if (playlist.isEmpty()) return
        // Wraps forward: with three items, index 2 moves to 0.
        currentIndex = (currentIndex + 1) % playlist.size
        playCurrent()
    }

    /** 播放上一首 */
    fun playPrevious() {
        if (playlist.isEmpty()) return
        // Wraps backward: from index 0 with three items it moves to 2.
        currentIndex = if (currentIndex - 1 < 0) playlist.size - 1 else currentIndex - 1
        playCurrent()
    }

    fun pause() {
        player?.takeIf { it.isPlaying }?.pause()
    }

    fun resume() {
        // Needs a prepared player; before preparation, the prepared listener starts playback by
        // itself.
        player?.takeIf { !it.isPlaying && prepared }?.let {
            it.start()
            startProgressTicker()
        }
    }

    fun seekTo(position: Int) {
        if (prepared) player?.seekTo(position)
    }

    fun isPlaying(): Boolean = player?.isPlaying == true

    /**
     * Reports 0 until the current player is prepared.
     */
    fun getDuration(): Int = if (prepared) player?.duration ?: 0 else 0

    fun getCurrentItem(): AudioNewsItem? = playlist.getOrNull(currentIndex)

    /** 设置进度监听（每500ms回调一次） */
    fun setOnProgressTickListener(listener: ProgressListener?) {
        progressListener = listener
    }

    fun setOnPlaybackEndedListener(listener: () -> Unit) {
        onPlaybackEndedListener = listener
    }

    fun setOnItemChangedListener(listener: (AudioNewsItem) -> Unit) {
        onItemChangedListener = listener
    }

    fun setOnDurationReadyListener(listener: (Int) -> Unit) {
        onDurationReadyListener = listener
    }

    private fun startProgressTicker() {
        cancelProgressTicker()
        handler = Handler(Looper.getMainLooper())
        progressTicker = object : Runnable {
            override fun run() {
                // Stops rescheduling once playback pauses or ends; resume posts a new ticker.
                player?.takeIf { it.isPlaying }?.let {
                    progressListener?.onProgress(it.currentPosition, it.duration)
                    handler?.postDelayed(this, 500)
                }
            }
        }
        handler?.post(progressTicker!!)
    }

    private fun cancelProgressTicker() {
        // Returns early when no ticker exists, which leaves the handler field as it is.
        handler?.removeCallbacks(progressTicker ?: return)
        handler = null
        progressTicker = null
    }

    private fun releasePlayer() {
        cancelProgressTicker()
        player?.release()
        player = null
        prepared = false
    }

    fun stopAll() {
        playlist.forEach { it.isPlay = false }
        playlist = emptyList()
        currentIndex = 0
        player?.let {
            it.stop()
            it.release()
        }
        cancelProgressTicker()
        player = null
        prepared = false
    }

    // 格式化总时长
    fun getFormattedDuration(): String {
        // Converts milliseconds to minutes and seconds; for example, 125000 ms gives 125 s,
        // printed as 02:05.
        val total = getDuration() / 1000
        val min = total / 60
        val sec = total % 60
        return String.format("%02d:%02d", min, sec)
    }
}
