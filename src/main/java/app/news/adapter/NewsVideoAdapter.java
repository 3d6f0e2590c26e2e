/*
 * Multi-type adapter for a vertical short-video feed. Each NewsItemBean is keyed by its id and
 * sent to a media holder for subscribe content or a normal holder for article content, with both
 * using the same layout. The adapter also carries playback settings (auto-play, looping, praise
 * closed) and a playback listener for the holders to read. Its extraMap holds detail objects by
 * content id, which addPraise2 uses to update praise counts.
 */
package app.news.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.MediaVerticalVideoHolder;
import com.dravator.basic.core.holder.NormalVerticalVideoHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

import java.util.HashMap;

import app.comment.BaseItemHolder;

public class NewsVideoAdapter extends BaseMultiItemAdapter<NewsItemBean, XYBaseViewHolder> {

    public static final int DEFAULT_LIMIT = 100;

    public static final int TYPE_SUBSCRIBE = 1;
    public static final int TYPE_ARTICLE = 2;

    /**
     * Maps a content id to a MediaBean or an ArticleDetailResult. It is null when the one-argument
     * constructor is used.
     */
    public HashMap<String, Object> extraMap;
    public VideoPlaybackListener listener;
    public boolean autoPlay;
    public boolean loopPlay;
    public boolean praiseClosed;

    public NewsVideoAdapter(Context context) {
        // Defaults to no extra map, with auto-play and looping both on.
        this(context, null, true, true);
    }

    public NewsVideoAdapter(Context context, HashMap<String, Object> extraMap, boolean autoPlay, boolean isLoop) {
        super(context);
        this.extraMap = extraMap;
        this.autoPlay = autoPlay;
        this.loopPlay = isLoop;

        // The two types share one layout and differ only in the holder class that binds it.
        addItemType(TYPE_SUBSCRIBE, R.layout.item_short_video, MediaVerticalVideoHolder.class);
        addItemType(TYPE_ARTICLE, R.layout.item_short_video, NormalVerticalVideoHolder.class);
    }

    @Override
    public void onBindViewHolder(XYBaseViewHolder holder, int position) {
        // When praise is closed, the item's openPraise is set to 0 before the base bind runs, so
        // the holder binds the updated value. Items without a MediaBean or article bean are left
        // unchanged.
        if (praiseClosed) {
            NewsItemBean data = getItem(position);
            if (data.isSubscribe()) {
                MediaBean bean = data.getMediaBean();
                if (bean != null) {
                    bean.setOpenPraise(0);
                }
            } else {
                NewsArticleBean bean = data.getArticleBean();
                if (bean != null) {
                    bean.setOpenPraise(0);
                }
            }
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public BaseItemHolder createHolder(int viewType, String id) {
        BaseItemHolder holder = super.createHolder(viewType, id);
        return holder;
    }

    /**
     * Returns the result of the bean's own addPraise. It returns 0 when the map is null, lacks the
     * id, or holds a value of another type.
     */
    public int addPraise2(String contentId, boolean isAdd) {
        if (extraMap != null && extraMap.containsKey(contentId)) {
            Object item = extraMap.get(contentId);
            if (item instanceof MediaBean) {
                return ((MediaBean) item).addPraise(isAdd);
            }
            if (item instanceof ArticleDetailResult) {
                return ((ArticleDetailResult) item).addPraise(isAdd);
            }
        }
        return 0;
    }

    public VideoPlaybackListener getListener() {
        return listener;
    }

    public HashMap<String, Object> getExtraMap() {
        return extraMap;
    }

    @Override
    public String getItemKey(NewsItemBean data) {
        // Items with the same id share one key.
        return data.getId();
    }

    @Override
    public int getItemViewType(NewsItemBean data) {
        // Anything whose content type is not judged subscribe falls to the article type.
        if (NewsItemBean.isSubscribe(data.getContentType())) {
            return TYPE_SUBSCRIBE;
        }
        return TYPE_ARTICLE;
    }

    public boolean isLoopPlay() {
        return loopPlay;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setListener(VideoPlaybackListener listener) {
        this.listener = listener;
    }

    /**
     * Takes effect from the next bind onward. Turning it back off does not restore openPraise
     * values that earlier binds already set to 0 on the item beans.
     */
    public void setPraiseClosed(boolean closed) {
        this.praiseClosed = closed;
    }

    /**
     * This adapter only stores and returns this callback; the callers invoke it.
     */
    public interface VideoPlaybackListener {
        void onPageChanged(int index);

        void onVideoBind(String itemId, XYVerticalPlayer player);

        void onPlayPrepared(int index);

        void startTracking();

        void stopTracking();

        void onProgressUpdate(int index, long positionMs);

        void onVideoSelected(int index);

        void onPlayStateChanged(int index);

        void onPlayError(int index);

        void onPlayCompleted(int index);
        
        void onSeekTo(long duration, int position);
    }
}
