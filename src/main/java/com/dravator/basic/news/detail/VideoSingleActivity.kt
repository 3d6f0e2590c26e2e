/*
 * Plays one video URL and closes when playback completes or fullscreen is left, or moves playback
 * into a floating window. initView2 injects videoUrl, videoImg and showSmall, then initVideo
 * configures the XYVideoPlayer and starts playing; an empty URL only shows a toast. The
 * small-window button moves playback into a FloatPlayerView shown through FloatWindow. onDestroy
 * keeps the VideoPlayerManager players alive while that window is showing.
 */
package com.dravator.basic.news.detail

import android.content.Intent
import android.text.TextUtils
import android.view.View

import app.util.PermissionRequester

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.dravator.basic.core.CoreApplication
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.widget.media.FloatPlayerView
import com.dravator.basic.core.widget.media.XYVideoPlayer
import com.dravator.basic.news.R

import com.yhao.floatwindow.FloatWindow

import com.alibaba.android.arouter.launcher.ARouter

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

import app.util2.AppUtils
import app.util2.DensityUtil
import app.util2.ToastUtils2

import player.VideoPlayerManager

@Route(path = "/news/videoSingleDetail")
open class VideoSingleActivity : BaseActivity<Nothing>() {
    @kotlin.jvm.JvmField
    @BindView(R.id.videoPlayer)
    var videoPlayer: XYVideoPlayer? = null

    @Autowired
    @kotlin.jvm.JvmField
    var videoUrl: String? = null

    @Autowired
    @kotlin.jvm.JvmField
    var videoImg: String? = null

    /**
     * Passed unchanged to setShowSmall in initVideo.
     */
    @Autowired
    @kotlin.jvm.JvmField
    var showSmall = false
    override fun getContentView(): Int {
        return R.layout.activity_video_single
    }

    override fun isStatusBarTransparent(): Boolean {
        return true
    }

    override fun initView2() {
        ARouter.getInstance().inject(this)
        initVideo()
    }

    fun initVideo() {
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtils2.show(R.string.invalid_video_url)
            return
        }
        videoPlayer!!.setShowSmall(showSmall)
        // With no cover image given, the video URL is used as the cover source.
        videoPlayer!!.loadCoverImage(if (TextUtils.isEmpty(videoImg)) videoUrl else videoImg, R.drawable.vc_default_image_16_9)
        videoPlayer!!.setPlayButtonPosition(1)
        videoPlayer!!.setUpLazy(videoUrl, true, null, null, null)
        videoPlayer!!.getBackButton().setVisibility(View.GONE)
        /**
         * 视频大小自适应
         */
        videoPlayer!!.setAutoFullWithSize(true)
        videoPlayer!!.setShowPauseCover(true)
        videoPlayer!!.setReleaseWhenLossAudio(false)
        videoPlayer!!.setShowFullAnimation(false)
        videoPlayer!!.setIsTouchWiget(true)
        // Seeks to CoreApplication's stored position only when its content id equals this URL.
        if (videoUrl.equals(CoreApplication.instance().getContentId())) {
            videoPlayer!!.setSeekOnStart(CoreApplication.instance().getCurrentPosition())
        }
        videoPlayer!!.startPlayLogic()
        // Both completion and leaving fullscreen call finish, so the activity lives only as long
        // as this playback.
        videoPlayer!!.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                super.onAutoComplete(url, *objects)
                if (videoPlayer!!.isIfCurrentIsFullscreen()) {
                    videoPlayer!!.onBackFullscreen()
                }
                finish()
            }

            override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                super.onQuitFullscreen(url, *objects)
                finish()
            }
        })
        videoPlayer!!.getmIvShowSmall().setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Without overlay permission the tap does nothing and playback continues here.
                val hasPermission = PermissionRequester.checkOverlayPermission(videoPlayer!!.getContext())
                if (hasPermission) {
                    // The position is read before releaseAllVideos so the floating player can
                    // continue from it.
                    val position = videoPlayer!!.getGSYVideoManager().getCurrentPosition()
                    VideoPlayerManager.releaseAllVideos()
                    val floatView = FloatPlayerView(AppUtils.getAppContext())
                    CoreApplication.instance().setCurrentLiveId(videoUrl)
                    floatView.setPlayInfo(videoUrl, videoUrl, 1000, "", position)
                    // The window is 224 by 126 dp at the bottom right. x is the screen width minus
                    // 224 dp, and y is the screen height minus 226 dp, which leaves 100 dp below
                    // the window.
                    FloatWindow.with(AppUtils.getAppContext())
                            .setView(floatView)
                            .setWidth(DensityUtil.dp2px(224f))
                            .setHeight(DensityUtil.dp2px(126f))
                            .setX(DensityUtil.getScreenWidth(AppUtils.getAppContext()) - DensityUtil.dp2px(224f))
                            .setY(DensityUtil.getScreenHeight(AppUtils.getAppContext()) - DensityUtil.dp2px(226f))
                            .setMoveType(2)
                            .setDesktopShow(false)
                            .build()
                    FloatWindow.get().show()
                    // The window is shown before finish, so onDestroy sees isShowing and skips
                    // releasing the players.
                    finish()
                }
            }
        })
    }

    override fun onBackPressed() {
        if (VideoPlayerManager.backFromWindowFull(this)) {
            return
        }
        // When no fullscreen window takes the back press, all players are released before closing.
        VideoPlayerManager.releaseAllVideos()
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!FloatWindow.isShowing()) {
            VideoPlayerManager.releaseAllVideos()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        initView2()
    }

    override fun onPause() {
        super.onPause()
        VideoPlayerManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Playback resumes only on Wi-Fi; on other networks the player stays paused after
        // returning.
        if (CommonUtil.isWifiConnected(context)) {
            VideoPlayerManager.onResume()
        }
    }
}
