/*
 * Binds news items to a RecyclerView in two row types, chosen by isVideo: cover-image articles and
 * inline video players. On each bind, if the title has no line limit, applyTextLayout is posted to
 * the text container. It fits the title's line count to the container height, then posts
 * adjustSummaryLines to fill the remaining space with the summary. Video rows get a GSY player set
 * up with the shared tag and the row position; when playback completes or fails, the player leaves
 * fullscreen and VideoPlayerManager is released. The fullscreen button hands the playing view and
 * its URL to onFullScreen, and VIDEO_REFRESH_PAYLOAD restarts playback on a partial update.
 */
package app.adapter

import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.core.widget.media.SwitchVideo
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.main.R
import ext.hide
import media.VideoPlayerManager
import media.VideoUtils
import app.util2.DensityUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

/**
 * FlyCard 频道列表适配器（多类型：图文、视频）。
 */
class FlyCardListAdapter(
    /** 视频播放器 tag */
    private val videoPlayerTag: String,
    /** 点击全屏按钮且正在播放时回调 */
    private val onFullScreen: ((SwitchVideo, String) -> Unit)
) : BaseMultiItemQuickAdapter<NewsItemBean, BaseViewHolderKt>() {

    companion object {
        /**
         * The payload convert override answers this payload by calling startPlayLogic on the row's
         * player, without a full rebind.
         */
        const val VIDEO_REFRESH_PAYLOAD = 999
    }

    /**
     * Types 1 and 4 must match the values returned by getDefItemViewType, or a row would have no
     * registered layout.
     */
    init {
        // 图文：1；视频：4
        addItemType(1, R.layout.item_flycard_article)
        addItemType(4, R.layout.item_flycard_video)
    }

    override fun convert(holder: BaseViewHolderKt, item: NewsItemBean) {
        // The type comes from getDefItemViewType: video items always take branch 4, and all other
        // items take branch 1.
        when (getItemViewType(holder.getItemPosition())) {
            1 -> {
                // 图文
                Glide.with(context)
                    .load(item.mCoverImg_s)
                    .placeholder(R.drawable.vc_default_image_4_3)
                    .into(holder.getView<ImageView>(R.id.ivCover))
            }
            4 -> {
                // 视频
                bindVideoItem(holder, item)
            }
        }
        // 文本区：根据可用高度动态调整 maxLines（仅在 maxLines 为 MAX_VALUE/-1 时执行）
        val tvTitle: TextView = holder.getView(R.id.tvTitle)
        val tvDesc: TextView = holder.getView(R.id.tvDesc)
        tvTitle.text = item.title
        tvDesc.text = item.summary
        // The check passes only while the title has no limit. Once applyTextLayout sets a limit on
        // this view, later binds of the same holder keep that limit and skip the layout pass.
        if (tvTitle.maxLines == Int.MAX_VALUE || tvTitle.maxLines == -1) {
            val container = holder.getView<LinearLayout>(R.id.ll_txt_container)
            // Posting waits until the container has been laid out, so container.height is its
            // measured size rather than 0.
            container.post {
                applyTextLayout(container, tvTitle, tvDesc, item)
            }
        }
    }

    override fun convert(holder: BaseViewHolderKt, item: NewsItemBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        payloads.forEach {
            // Payloads are cast to Int, and only VIDEO_REFRESH_PAYLOAD has any effect.
            when (it as Int) {
                // 视频
                VIDEO_REFRESH_PAYLOAD -> {
                    val video = holder.getView<SwitchVideo>(R.id.videoPlayer)
                    video.startPlayLogic()
                }
            }
        }
    }

    fun bindVideoItem(
        holder: BaseViewHolderKt,
        item: NewsItemBean
    ) {
        val video = holder.getView<SwitchVideo>(R.id.videoPlayer)
        // 未在播放时才重新绑定
        if (!video.currentPlayer.isInPlayingState) {
            video.ivPlayThumb.setImageResource(R.drawable.ic_video_play_red)
            // 封面
            video.setCoverImage(item.mCoverImg_s, R.drawable.vc_default_image_16_9)

            val playUrl = item.playUrl
            GSYVideoOptionBuilder()
                .setUrl(if (TextUtils.isEmpty(playUrl)) "" else playUrl)
                .setVideoTitle(null)
                .setPlayTag(videoPlayerTag)
                .setPlayPosition(holder.layoutPosition)
                .setCacheWithPlay(true)
                .setThumbPlay(true)
                .setVideoAllCallBack(object : GSYSampleCallBack() {
                    override fun onAutoComplete(url: String, vararg objects: Any) {
                        super.onAutoComplete(url, *objects)
                        exitFullscreen(video)
                    }

                    override fun onPlayError(url: String, vararg objects: Any) {
                        super.onPlayError(url, *objects)
                        exitFullscreen(video)
                    }
                }).build(video)
            VideoUtils.setUp(video, playUrl, true, null)
            video.backButton.hide()
            video.fullscreenButton.setOnClickListener {
                // 全屏
                if (video.isInPlayingState) {
                    VideoUtils.backupPlayState(video)
                    video.gsyVideoManager.setLastListener(video)
                    onFullScreen(video, playUrl)
                }
            }
        }
    }

    fun exitFullscreen(
        video: GSYBaseVideoPlayer
    ) {
        // Fullscreen is left only if the player is in it, but VideoPlayerManager is released in
        // both cases.
        if (video.isIfCurrentIsFullscreen) video.onBackFullscreen()
        VideoPlayerManager.release()
    }

    override fun getDefItemViewType(position: Int): Int {
        val item = getItem(position)
        // Video items map to type 4 and all others to 1, matching the layouts registered in init.
        return if (item.isVideo) 4
        else 1
    }

    // =========================================================== 文本布局相关

    /**
     * 计算容器内文本有效高度，按实际行高动态分配标题 / 摘要的行数。
     *
     * 以 tvTitle 行高为基准计算标题最大行数，再读 tvDesc 行高填充摘要。
     */
    private fun applyTextLayout(
        container: LinearLayout,
        tvTitle: TextView,
        tvDesc: TextView,
        item: NewsItemBean
    ) {
        // 8dp is taken from the container height. For example, a 120px container with dp2px(8f)
        // returning 16 leaves availableH at 104.
        val paddingH = DensityUtil.dp2px(8f)
        val availableH = container.height - paddingH

        // 1. 标题：根据 availableH 计算合适行数
        tvTitle.text = item.title
        // On API 28 and above, line height is the first-baseline-to-top distance plus the
        // last-baseline-to-bottom distance. Older versions scale lineHeight by the spacing
        // multiplier and add the extra spacing.
        val titleLineH = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            tvTitle.firstBaselineToTopHeight + tvTitle.lastBaselineToBottomHeight
        } else {
            // 降级：用字体度量估算行高
            (tvTitle.lineHeight * tvTitle.lineSpacingMultiplier + tvTitle.lineSpacingExtra).toInt()
        }
        // The divisor is at least 1, so there is no division by zero. For example, availableH 104
        // with a 40px line gives floor(2.6) = 2 title lines.
        val maxTitleLines = Math.floorDiv(availableH, titleLineH.coerceAtLeast(1))
        // A count of exactly one uses isSingleLine rather than maxLines.
        if (maxTitleLines == 1) {
            tvTitle.isSingleLine = true
        } else {
            tvTitle.maxLines = maxTitleLines
        }

        // 2. 摘要：设置文本后 post 到下一帧，等标题布局完成后再读其高度
        tvDesc.text = item.summary
        // Posting again lets the title re-measure with its new line limit before
        // adjustSummaryLines reads its height.
        tvTitle.post {
            adjustSummaryLines(tvDesc, availableH, tvTitle)
        }
    }

    /**
     * 根据摘要 TextView 的行高，填充标题占据后的剩余空间。
     * 需在标题布局完成后调用。
     */
    private fun adjustSummaryLines(
        tvDesc: TextView,
        availableH: Int,
        tvTitle: TextView
    ) {
        val descLineH = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            tvDesc.firstBaselineToTopHeight + tvDesc.lastBaselineToBottomHeight
        } else {
            (tvDesc.lineHeight * tvDesc.lineSpacingMultiplier + tvDesc.lineSpacingExtra).toInt()
        }
        // The remaining space is availableH minus the laid-out title height. For example, 104 − 40
        // = 64, and with a 30px summary line that gives 2 lines.
        val spaceForDesc = availableH - tvTitle.height
        // 标题占据后剩余空间不足一行时隐藏摘要，否则保留至少 1 行
        val maxDescLines = Math.floorDiv(spaceForDesc, descLineH.coerceAtLeast(1))
        // A count of zero or less hides the summary with GONE. A positive count sets VISIBLE
        // again, because a recycled view may have been hidden on an earlier bind.
        if (maxDescLines > 0) {
            if (maxDescLines == 1) {
                tvDesc.isSingleLine = true
            } else {
                tvDesc.maxLines = maxDescLines
            }
            tvDesc.visibility = View.VISIBLE
        } else {
            tvDesc.visibility = View.GONE
        }
    }
}
