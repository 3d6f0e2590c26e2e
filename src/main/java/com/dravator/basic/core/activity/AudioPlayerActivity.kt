/*
 * Runs a full-screen audio player page on top of the shared AudioPlayerControl playlist and the
 * static ExoAudioPlayerHelper player. initWidget finds the views inside binding.audioPlay and
 * wires their clicks. It then registers seek, progress and state callbacks on the helper. Each
 * state change calls bindView, which redraws the cover, title, button states and total time from
 * that shared state. The floating AudioPlayerControl is hidden while this page is shown and made
 * visible again in onDestroy.
 */
package com.dravator.basic.core.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.dravator.basic.core.R
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.core.databinding.ActivityAudioPlayerBinding
import com.dravator.basic.dao.model.others.WebBean
import app.dialog.AudioPlayListDialog
import app.dialog.AudioSpeedDialog
import app.util2.ExoAudioPlayerHelper
import ui.dialog.AudioPlayerControl
import app.router.RouterHelper

@Route(path = "/core/activity/AudioPlayerActivity")
class AudioPlayerActivity : BaseTitleActivity<ActivityAudioPlayerBinding>() {

    /**
     * These views are assigned only in initView, from inside binding.audioPlay; reading any of
     * them before that throws UninitializedPropertyAccessException.
     */
    lateinit var coverImage: ImageView
    lateinit var playButton: ImageView
    lateinit var previousButton: ImageView
    lateinit var nextButton: ImageView
    lateinit var titleView: TextView
    lateinit var totalDurationView: TextView
    lateinit var currentDurationView: TextView
    lateinit var menuView: TextView
    lateinit var speedView: TextView
    lateinit var seekBar: SeekBar

    // 用户开始拖动进度条时置为 true
    var isSeeking = false

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        titleBar.setTitle("音频播放")
        titleBar.setLeftButton(0, R.drawable.ic_left_back_black) { v: View? ->
            finish()
        }
        gradientDivider.visibility = View.GONE
        // initView must run before initAudio, because initAudio reads the lateinit seekBar.
        initView()
        initAudio()
    }

    override fun onDestroy() {
        super.onDestroy()
        AudioPlayerControl.getInstance().setControlVisible(true)
        // The helper keeps its listeners past this activity, so they are replaced with empty ones
        // here; otherwise later progress or state events would still write into this page's views.
        ExoAudioPlayerHelper.setProgressCallback(object : ExoAudioPlayerHelper.ProgressListener {
            override fun onProgress(position: Long, duration: Long) {}
        })
        ExoAudioPlayerHelper.setStateListener(object : ExoAudioPlayerHelper.StateCallback {
            override fun onStateChanged(isPlaying: Boolean) {}
        })
    }

    override fun onResume() {
        super.onResume()
        // The control is hidden again here because another screen may have made it visible while
        // this page was in the background.
        AudioPlayerControl.getInstance().setControlVisible(false)
    }

    fun initView() {
        AudioPlayerControl.getInstance().setControlVisible(false)
        coverImage = binding.audioPlay.findViewById<ImageView>(R.id.image)!!
        playButton = binding.audioPlay.findViewById<ImageView>(R.id.ivPlay)!!
        previousButton = binding.audioPlay.findViewById<ImageView>(R.id.ivPlayPre)!!
        nextButton = binding.audioPlay.findViewById<ImageView>(R.id.ivPlayNext)!!
        titleView = binding.audioPlay.findViewById<TextView>(R.id.tvTitle)!!
        totalDurationView = binding.audioPlay.findViewById<TextView>(R.id.totalDuration)!!
        currentDurationView = binding.audioPlay.findViewById<TextView>(R.id.currentDuration)!!
        menuView = binding.audioPlay.findViewById<TextView>(R.id.tvMenu)!!
        seekBar = binding.audioPlay.findViewById<SeekBar>(R.id.progress)!!
        speedView = binding.audioPlay.findViewById<TextView>(R.id.tvSpeed)!!
        bindView()
        // The time text is reset and the play button is marked selected right away, before any
        // state callback arrives.
        nextButton.setOnClickListener { v: View? ->
            AudioPlayerControl.getInstance().playNext()
            currentDurationView.text = "00:00"
            playButton.isSelected = true
        }
        previousButton.setOnClickListener { v: View? ->
            AudioPlayerControl.getInstance().playPrevious()
        }
        // bindView runs after the toggle so that playButton.isSelected is read back from
        // ExoAudioPlayerHelper.isPlaying().
        playButton.setOnClickListener { v: View? ->
            AudioPlayerControl.getInstance().togglePlayPause()
            bindView()
        }
        menuView.setOnClickListener { v: View? ->
            AudioPlayListDialog().showDialog(supportFragmentManager)
        }
        // The page finishes first and then opens the "/main/url" route, passing a WebBean and
        // getHtmlTitle set to true.
        binding.audioPlay.findViewById<TextView>(R.id.tvHome)!!.setOnClickListener { v: View? ->
            finish()
            val webBean = WebBean(4,"","https://frontend.example/activity-page/pages/audio-visual/index.html")
            RouterHelper.getInstance().build("/main/url")
                .withParcelable("web_bean", webBean)
                .withBoolean("getHtmlTitle", true)
                .navigation()
        }
        speedView.setOnClickListener { v: View? ->
            val audioSpeedDialog = AudioSpeedDialog()
            audioSpeedDialog.showDialog(supportFragmentManager)
            // The dialog sends its choice as a string from "0" to "4", and each one picks its own
            // icon; any other value falls back to ic_audio_10x.
            audioSpeedDialog.setOnSpeedSelectedListener { speed ->
                val drawableResId = when (speed) {
                    "0" -> R.drawable.ic_audio_07x
                    "1" ->  R.drawable.ic_audio_10x
                    "2" -> R.drawable.ic_audio_12x
                    "3" -> R.drawable.ic_audio_15x
                    "4" -> R.drawable.ic_audio_20x
                    else -> R.drawable.ic_audio_10x
                }
                speedView.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, drawableResId), null, null)
            }
        }
    }

    /**
     * The cover comes from the playlist entry at currentIndex. The title, however, comes from
     * currentItem, and the total time comes from the helper's current duration.
     */
    fun bindView() {
        val audioParam = AudioPlayerControl.playlist[AudioPlayerControl.currentIndex]
        val cover =  audioParam.cover
        // When the entry's cover is empty, the control's own audioParam.cover is loaded instead.
        val placeholder = if (cover.isEmpty()) {
            AudioPlayerControl.getInstance().audioParam.cover
        } else {
            cover
        }
        Glide.with(context).load(placeholder)
            .into(coverImage)
        titleView.text = AudioPlayerControl.getInstance().currentItem.title
        previousButton.isEnabled = AudioPlayerControl.getInstance().hasPrevious()
        nextButton.isEnabled = AudioPlayerControl.getInstance().hasNext()
        playButton.isSelected = ExoAudioPlayerHelper.isPlaying()
        // When currentType is 2, the progress and speed views become INVISIBLE rather than GONE,
        // so the layout keeps their space.
        if (AudioPlayerControl.currentType == 2) {
            seekBar.visibility = View.INVISIBLE
            totalDurationView.visibility = View.INVISIBLE
            currentDurationView.visibility = View.INVISIBLE
            speedView.visibility = View.INVISIBLE
        } else {
            seekBar.visibility = View.VISIBLE
            totalDurationView.visibility = View.VISIBLE
            currentDurationView.visibility = View.VISIBLE
            speedView.visibility = View.VISIBLE
        }
        val totalDuration = ExoAudioPlayerHelper.getDuration()
        // The duration is in milliseconds; for example, 125000 gives 125 seconds, so minutes is 2,
        // seconds is 5, and the text is "02:05".
        val minutes = totalDuration / 1000 / 60
        val seconds = totalDuration / 1000 % 60
        val durationStr = String.format("%02d:%02d", minutes, seconds)
        totalDurationView.text = durationStr
    }

    fun initAudio() {
        // 监听 SeekBar 拖动时的进度回调
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // 可在此处显示时间提示，实际拖动到位会触发进度变更
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isSeeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The progress is a 0 to 100 percentage of the duration; for example, progress 25
                // on a 200000 ms track seeks to 50000 ms.
                val seekTo = ExoAudioPlayerHelper.getPlayerDuration() * seekBar.progress / 100
                ExoAudioPlayerHelper.seekTo(seekTo)
                isSeeking = false
            }
        })

// 监听播放进度变化并更新 SeekBar
        ExoAudioPlayerHelper.setProgressCallback(object : ExoAudioPlayerHelper.ProgressListener {
            override fun onProgress(position: Long, duration: Long) {
                // The check on duration > 0 prevents a division by zero before the length is
                // known. When currentType is 2, the progress views are left as they are, which
                // matches them being hidden in bindView.
                if (duration > 0 && AudioPlayerControl.currentType != 2) {
                    // For example, position 30000 with duration 120000 gives 25.
                    val percent = (position * 100 / duration).toInt()  // 0~100 的百分比
                    // While the user is dragging, only the time text is updated, so the thumb is
                    // not pulled back under the user's finger.
                    if (!isSeeking) {
                        seekBar.progress = percent
                    }
                    val minutes = position / 1000 / 60
                    val seconds = (position / 1000) % 60
                    val curPos = String.format("%02d:%02d", minutes, seconds)
                    currentDurationView.text = curPos
                }
            }
        })

// 监听播放状态变化（播放开始、暂停、完成等）
        ExoAudioPlayerHelper.setStateListener(object : ExoAudioPlayerHelper.StateCallback {
            override fun onStateChanged(isPlaying: Boolean) {
                // State events can arrive while the activity is closing, so rebinding is skipped
                // once it is finishing or destroyed.
                if (!isFinishing && !isDestroyed) {
                    bindView()
                }

            }
        })
    }

}
