package app.news.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsVideoDarkHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import player.VideoPlayerManager;

/**
 * The dark video list (one video after another): every item is a dark video row, with one holder
 * per item. While the page is opening an item (navigating), a row that leaves the screen keeps its
 * video for the page that takes it over; otherwise its video is released.
 */
public class NewsItemAdapter extends NewsListAdapter {
    public static final int TYPE_VIDEO_DARK = 109;
    public boolean navigating;

    public NewsItemAdapter(Context context) {
        super(context);
        addItemType(TYPE_VIDEO_DARK, R.layout.news_item_video_dark, NewsVideoDarkHolder.class);
    }

    @Override
    public int resolveItemType(NewsItemBean item) {
        return TYPE_VIDEO_DARK;
    }

    @Override
    public String getItemKey(NewsItemBean item) {
        return getItemStyle(item);
    }

    /** The key of an item's row holder. */
    public String getItemStyle(NewsItemBean item) {
        return item.getId();
    }

    public void setNavigating(boolean navigating) {
        this.navigating = navigating;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull XYBaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        XYVideoPlayer player = holder.getViewOrNull(R.id.video_view);
        if (!navigating && player != null && player.getCurrentPlayer().isInPlayingState()) {
            VideoPlayerManager.releaseAllVideos();
        }
    }
}
