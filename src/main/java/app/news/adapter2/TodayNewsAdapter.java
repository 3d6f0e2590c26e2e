/*
 * Renders a timeline of mixed news items in one layout. Each row shows a dot, a title, a time, and
 * a date label that appears only where the day changes. A row also shows a cover picture, an
 * inline video player or no media. convertItem runs first for each row: it stores the row's
 * player, seeds lastDate with the nearest earlier day key, sets connector lines and theme colours,
 * then calls bindItem with whether the list pattern allows media. bindItem picks one content
 * branch, fills text and media, and uses lastDate to decide the date label. Rows matching no
 * branch get only the media and author settings.
 */
package app.news.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.channel.DateFormatter;
import app.channel.FeatureSwitch;
import app.news.adapter.MultiTypeBaseAdapter;
import app.util.PatternImageLoader;
import app.util2.ImageLoader;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeQABean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.news.R;

public class TodayNewsAdapter extends MultiTypeBaseAdapter<NewsItemBean, XYBaseViewHolder> {

    /**
     * Player of the row bound most recently. bindItem works on this field rather than looking the
     * player up, so convertItem must set it first.
     */
    public XYVideoPlayer videoPlayer;

    public TodayNewsAdapter(Context context) {
        super(context);
    }

    /**
     * Day key of the nearest dated row above, set by convertItem and compared by bindItem to decide
     * whether to show the date label.
     */
    public String lastDate = "";

    /**
     * Every row uses this one layout, in line with getItemType always returning 0.
     */
    @Override
    public int getLayoutId(int viewType) {

        return R.layout.item_today_news;
    }

    @Override
    public void convertItem(XYBaseViewHolder holder, int position, NewsItemBean bean) {
        // Has to precede bindItem, which shows, hides and configures whatever player this field
        // holds.
        videoPlayer = holder.getView(R.id.video_play);
        // Seeding from the list itself rather than from the last bound row keeps the date check
        // correct whatever the bind order, for example when scrolling up binds row 5 after row 9.
        lastDate = previousDayKey(position);
        // The first row hides its top connector; INVISIBLE still reserves the line's space in the
        // layout.
        if (position == 0) {
            holder.getView(R.id.top_line).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.top_line).setVisibility(View.VISIBLE);
        }
        // Only list patterns 2, 7 and 10 pass hasImg as true, and only for them is
        // PatternImageLoader called with the pattern before the content is bound.
        if (2 == bean.getMListpattern() || 7 == bean.getMListpattern() || 10 == bean.getMListpattern()) {
            PatternImageLoader.get().displayByMode(holder.getContext(), holder.getImageView(R.id.iv_pic), bean.getMListpattern());
            bindItem(holder, position, bean, true);
        } else {
            bindItem(holder, position, bean, false);
        }
        // The dot image here and the time colour below both follow the blue theme flag, read again
        // on each bind.
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            holder.setImageResource(R.id.iv_dot, R.drawable.ic_today_news_blue);
        } else {
            holder.setImageResource(R.id.iv_dot, R.drawable.ic_today_news_img);

        }

        if (AppThemeInstance.getInstance().isBlueTheme()) {
            holder.getTextView(R.id.tv_time).setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_4385F4));
        } else {
            holder.getTextView(R.id.tv_time).setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_F54D42));
        }
        // The bottom connector is hidden only on the last row, e.g. position 9 of 10 items.
        holder.getView(R.id.v_line).setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Without hasImg, both picture and player are hidden. With it, content type 4 shows the player
     * and hides the picture, and any other type shows the picture. The content branches still load
     * covers into iv_pic even when it is hidden.
     */
    public void bindItem(XYBaseViewHolder holder, int position, NewsItemBean bean, boolean hasImg) {
        if (hasImg) {
            if (bean.getContentType() == 4) {
                holder.getImageView(R.id.iv_pic).setVisibility(View.GONE);
                videoPlayer.setVisibility(View.VISIBLE);
            } else {
                holder.getImageView(R.id.iv_pic).setVisibility(View.VISIBLE);
                videoPlayer.setVisibility(View.GONE);
            }

        } else {
            holder.getImageView(R.id.iv_pic).setVisibility(View.GONE);
            videoPlayer.setVisibility(View.GONE);
        }
        // Hidden when the source name is empty or the feature switch hides authors; the text is
        // set either way.
        if (TextUtils.isEmpty(bean.getSourceName()) || FeatureSwitch.isHideAuthor()) {
            holder.getTextView(R.id.tv_author).setVisibility(View.GONE);

        } else {
            holder.getTextView(R.id.tv_author).setVisibility(View.VISIBLE);

        }
        holder.getTextView(R.id.tv_author).setText(bean.getSourceName());
        // Branches are tried in this order and the first match wins. previousDayKey tests in the
        // same order, so both read the same date from any item.
        if (bean.isArticle()) {
            holder.getTextView(R.id.tv_title).setText(bean.getArticleBean().getTitle());
            holder.getTextView(R.id.tv_date).setText(DateFormatter.formatDate(bean.getArticleBean().getPublishTime()));
            // formatTime with false fills the visible time, and with true gives the key that the
            // date-label check compares.
            holder.getTextView(R.id.tv_time).setText(DateFormatter.formatTime(bean.getArticleBean().getPublishTime(), false));
            // Position 0 restarts the day key and always shows its date. Later rows show the date
            // only when their day differs from the dated row above, then advance the key. Rows
            // dated A, A, B show, hide, show. The comparison is against the nearest dated row
            // above, which convertItem sets first.
            if (position == 0) {
                lastDate = DateFormatter.formatTime(bean.getArticleBean().getPublishTime(), true);
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else {
                if (lastDate.equals(DateFormatter.formatTime(bean.getArticleBean().getPublishTime(), true))) {
                    holder.getTextView(R.id.tv_date).setVisibility(View.GONE);
                } else {
                    holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                    lastDate = DateFormatter.formatTime(bean.getArticleBean().getPublishTime(), true);
                }
            }

            // Type 4 articles set up the inline player lazily with the play URL and cover image.
            // Other articles load a rounded cover into iv_pic.
            if (bean.getContentType() == 4) {
                videoPlayer.getmCoverImage().setBackgroundResource(R.color.white);
                videoPlayer.getmCoverImage().setScaleType(ImageView.ScaleType.FIT_XY);
                videoPlayer.loadCoverImage(bean.getArticleBean().getCoverImg_s(), R.drawable.vc_default_image_16_9);
                videoPlayer.setUpLazy(bean.getArticleBean().getPlayUrl(), true, null, null, "");
                videoPlayer.getTitleTextView().setVisibility(View.VISIBLE); //显示标题
                videoPlayer.getBackButton().setVisibility(View.GONE); //隐藏返回键

                // The listener is replaced on every bind, so a recycled player's button always
                // acts for the row it now shows.
                videoPlayer.getFullscreenButton().setOnClickListener(v -> enterFullscreen(holder, v));
                // Tag and position tie the player to this article's id and row.
                videoPlayer.setPlayTag(bean.getArticleBean().getId());
                videoPlayer.setPlayPosition(position);
                videoPlayer.setAutoFullWithSize(true);
                videoPlayer.setShowPauseCover(true);

                videoPlayer.setReleaseWhenLossAudio(true);
                //全屏动画
                videoPlayer.setShowFullAnimation(false);
                //小屏时不可触摸
                videoPlayer.setIsTouchWiget(false);
            } else {
                ImageLoader.load(ImageLoader.MODE_ROUND, holder.getContext(), holder.getImageView(R.id.iv_pic), bean.getArticleBean().getCoverImg_s());
            }
        } else if (bean.getContentType() == 6) {
            // Topic items take cover, title and publish time from the topic bean and follow the
            // same date-label rule as articles.
            ImageLoader.load(ImageLoader.MODE_ROUND, holder.getContext(), holder.getImageView(R.id.iv_pic), bean.getTopicBean().getMCoverImg_s());
            NewsTopicBean articleBean = bean.getTopicBean();
            holder.getTextView(R.id.tv_title).setText(articleBean.getTitle());
            holder.getTextView(R.id.tv_date).setText(DateFormatter.formatDate(articleBean.getPublishTime()));
            holder.getTextView(R.id.tv_time).setText(DateFormatter.formatTime(articleBean.getPublishTime(), false));
            if (position == 0) {
                lastDate = DateFormatter.formatTime(articleBean.getPublishTime(), true);
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else {
                if (lastDate.equals(DateFormatter.formatTime(articleBean.getPublishTime(), true))) {
                    holder.getTextView(R.id.tv_date).setVisibility(View.GONE);
                } else {
                    holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                    lastDate = DateFormatter.formatTime(articleBean.getPublishTime(), true);
                }
            }
        } else if (bean.getContentType() == 7) {
            // Live items read cover, title and publish time from the live bean, which has to be
            // present for content type 7.
            ImageLoader.load(ImageLoader.MODE_ROUND, holder.getContext(), holder.getImageView(R.id.iv_pic), bean.getLiveBean().getMCoverImg_s());
            NewsLiveBean articleBean = bean.getLiveBean();
            holder.getTextView(R.id.tv_title).setText(articleBean.getTitle());
            holder.getTextView(R.id.tv_date).setText(DateFormatter.formatDate(articleBean.getPublishTime()));
            holder.getTextView(R.id.tv_time).setText(DateFormatter.formatTime(articleBean.getPublishTime(), false));
            if (position == 0) {
                lastDate = DateFormatter.formatTime(articleBean.getPublishTime(), true);
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else {
                if (lastDate.equals(DateFormatter.formatTime(articleBean.getPublishTime(), true))) {
                    holder.getTextView(R.id.tv_date).setVisibility(View.GONE);
                } else {
                    holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                    lastDate = DateFormatter.formatTime(articleBean.getPublishTime(), true);
                }
            }
        } else if (bean.isActivity()) {
            // Reached only when isArticle is false, yet activity items still read their fields
            // from the article bean.
            ImageLoader.load(ImageLoader.MODE_ROUND, holder.getContext(), holder.getImageView(R.id.iv_pic), bean.getArticleBean().getMCoverImg_s());
            NewsArticleBean articleBean = bean.getArticleBean();
            holder.getTextView(R.id.tv_title).setText(articleBean.getTitle());
            holder.getTextView(R.id.tv_date).setText(DateFormatter.formatDate(articleBean.getPublishTime()));
            holder.getTextView(R.id.tv_time).setText(DateFormatter.formatTime(articleBean.getPublishTime(), false));
            if (position == 0) {
                lastDate = DateFormatter.formatTime(articleBean.getPublishTime(), true);
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else {
                if (lastDate.equals(DateFormatter.formatTime(articleBean.getPublishTime(), true))) {
                    holder.getTextView(R.id.tv_date).setVisibility(View.GONE);
                } else {
                    holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                    lastDate = DateFormatter.formatTime(articleBean.getPublishTime(), true);
                }
            }
        } else if (bean.isSubscribe()) {
            // Subscribe items take cover, title and publish time from the media bean.
            ImageLoader.load(ImageLoader.MODE_ROUND, holder.getContext(), holder.getImageView(R.id.iv_pic), bean.getMediaBean().getCoverImg_s());
            MediaBean articleBean = bean.getMediaBean();
            holder.getTextView(R.id.tv_title).setText(articleBean.getTitle());
            holder.getTextView(R.id.tv_date).setText(DateFormatter.formatDate(articleBean.getPublishTime()));
            holder.getTextView(R.id.tv_time).setText(DateFormatter.formatTime(articleBean.getPublishTime(), false));
            if (position == 0) {
                lastDate = DateFormatter.formatTime(articleBean.getPublishTime(), true);
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else {
                if (lastDate.equals(DateFormatter.formatTime(articleBean.getPublishTime(), true))) {
                    holder.getTextView(R.id.tv_date).setVisibility(View.GONE);
                } else {
                    holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                    lastDate = DateFormatter.formatTime(articleBean.getPublishTime(), true);
                }
            }
        }else if(bean.getContentType() == 42){
            // Question items use their content as the title, date by creation time and load no
            // cover of their own.
            SubscribeQABean qaBean = bean.getSubscribeQABean();
            holder.getTextView(R.id.tv_title).setText(qaBean.getContent());
            holder.getTextView(R.id.tv_date).setText(DateFormatter.formatDate(qaBean.getCreateTime()));
            holder.getTextView(R.id.tv_time).setText(DateFormatter.formatTime(qaBean.getCreateTime(), false));
            if (position == 0) {
                lastDate = DateFormatter.formatTime(qaBean.getCreateTime(), true);
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else {
                if (lastDate.equals(DateFormatter.formatTime(qaBean.getCreateTime(), true))) {
                    holder.getTextView(R.id.tv_date).setVisibility(View.GONE);
                } else {
                    holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                    lastDate = DateFormatter.formatTime(qaBean.getCreateTime(), true);
                }
            }
        }
    }


    /**
     * Walks upward from the row above and returns the day key of the first item that matches a
     * content branch, skipping items that match none. Example: at position 3 with rows 0 to 2
     * being article, unmatched, topic, the topic's key is returned. The result is empty when no
     * earlier row matches.
     */
    private String previousDayKey(int position) {
        for (int i = position - 1; i >= 0; i--) {
            NewsItemBean b = getItems().get(i);
            if (b.isArticle()) return DateFormatter.formatTime(b.getArticleBean().getPublishTime(), true);
            if (b.getContentType() == 6) return DateFormatter.formatTime(b.getTopicBean().getPublishTime(), true);
            if (b.getContentType() == 7) return DateFormatter.formatTime(b.getLiveBean().getPublishTime(), true);
            if (b.isActivity()) return DateFormatter.formatTime(b.getArticleBean().getPublishTime(), true);
            if (b.isSubscribe()) return DateFormatter.formatTime(b.getMediaBean().getPublishTime(), true);
            if (b.getContentType() == 42) return DateFormatter.formatTime(b.getSubscribeQABean().getCreateTime(), true);
        }
        return "";
    }

    private void enterFullscreen(XYBaseViewHolder holder, View v) {
        // Use this item's own player; the shared field points at the most recently bound item
        XYVideoPlayer player = holder.getView(R.id.video_play);
        player.startWindowFullscreen(holder.getContext(), false, true);
    }


    @Override
    public int getItemCount() {
        // Counts the items of getItems; convertItem's last-row test for the bottom line uses this
        // count.
        return getItems().size();
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }
}
