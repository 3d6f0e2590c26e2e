/*
 * Binds one row of a news list by sending each NewsItemBean to a per-type hook that subclasses
 * implement, then applying decorations shared by all rows. bindData runs the base card binding,
 * resets the view and limits the title to two lines. It then picks one bind hook from the item's
 * content type and flags. It finishes with the adapter type, the subscribe header, the
 * share/comment/praise bar, the audio button and the video button position. bindDataPayloads does
 * no full rebind and refreshes only the audio button or the title. The audio button reads the
 * shared VideoPlayerManager audio player to show whether this item is the one now playing.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.news.adapter.MultiTypeBaseAdapter;
import app.news.adapter.NewsListAdapter;

import java.util.List;

import player.VideoPlayerManager;

public abstract class NewsViewHolder extends NewsCardViewHolder {

    public NewsViewHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void setOnItemViewClickListener(View itemView, int position) {
        if (itemView != null) {
            itemView.setOnClickListener(v -> {
                if (getAdapter().getOnItemViewClickListener() != null) {
                    // The adapter must be a MultiTypeBaseAdapter, or the cast throws when the row
                    // is clicked.
                    getAdapter().getOnItemViewClickListener().itemViewClick((MultiTypeBaseAdapter) getAdapter(), v, position);
                }
            });
        }
    }

    /**
     * Empty hook, called before any type-specific binding. Subclasses can use it to clear state
     * left on a recycled row.
     */
    public void resetView(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
    }

    public abstract void bindUar(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position);

    public abstract void bindArticle(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position);

    public abstract void bindTopic(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position);

    public abstract void bindLive(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position);

    /**
     * Empty by default, unlike the abstract hooks. A subclass that does not override it leaves
     * content type 53 rows with only the title and the bottom info.
     */
    public void bindNewLive(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {

    }

    public abstract void bindActivity(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position);

    public abstract void bindSubscribe(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position);

    public abstract void bindRadioTelevision(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position);

    public abstract void bindPartyNews(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position);

    /**
     * Empty by default. Rows for TV/radio programs get only the title and the bottom info unless a
     * subclass overrides this.
     */
    public void bindTvRadioProgram(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {

    }

    /**
     * Called for every non-null entry after the type dispatch, content type 30 included.
     */
    public abstract void setAdapterType(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position);

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean entry, int position) {
        super.bindData(holder, entry, position);
        // super.bindData has already run at this point, so the base card binding happens even for
        // a null entry; only the rest is skipped.
        if ((entry == null)) {
            return;
        }

        holder.setTag(AppThemeInstance.getInstance().getSearchFont());
        resetView(holder, entry, position);

        TextView tvTitle = holder.getTextView(R.id.tv_news_title);
        if (tvTitle != null) {
            holder.limitToTwoLines(tvTitle);
        }
        // Content type 30 goes wholly to bindUar and never gets setTitle or setBottomInfo. The
        // other checks run in order and the first match wins: an entry that is an article and also
        // reports isActivity is bound only as an article. Content type 6 reaches bindTopic. An
        // item that matches no branch is left with the title and the bottom info only.
        if (entry.getContentType() == 30) {
            bindUar(holder, entry, position);
        } else {
            setTitle(holder, entry, position);
            setBottomInfo(holder, entry, position);
            if (entry.isArticle()) {
                bindArticle(holder, entry, position);
            } else if (entry.getContentType() == 6) {
                bindTopic(holder, entry, position);
            } else if (entry.getContentType() == 7) {
                bindLive(holder, entry, position);
            } else if (entry.getContentType() == 53) {
                bindNewLive(holder, entry, position);
            } else if (entry.isActivity()) {
                bindActivity(holder, entry, position);
            } else if (entry.isSubscribe()) {
                bindSubscribe(holder, entry, position);
            } else if (entry.isRadioAndTelevision()) {
                bindRadioTelevision(holder, entry, position);
            } else if (entry.isPartyNews()) {
                bindPartyNews(holder, entry, position);
            } else if (entry.isRadioAndTelevisionProgram()) {
                bindTvRadioProgram(holder, entry, position);
            }
        }
        // These steps run for every non-null entry, whichever branch was taken above, so type 30
        // rows get the same decorations.
        setAdapterType(holder, entry, position);
        setSubscribeHeader(holder, entry, position);
        setBottomShareCommentPraise(holder, entry, position);
        setAudioPlayButtonState(holder, entry, position);
        setVideoPlayBtnPosition(holder);
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean entry, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, entry, position, payloads);
        // Payloads are handled in order. A String equal to PAYLOAD_AUDIO_STATE refreshes the audio
        // button, and an Integer equal to PAYLOAD_TITLE refreshes the title. Any other payload is
        // ignored.
        if (!payloads.isEmpty()) {
            for (Object object : payloads) {
                if (object instanceof String) {
                    if (TextUtils.equals((String) object, NewsListAdapter.PAYLOAD_AUDIO_STATE)) {
                        setAudioPlayButtonState(holder, entry, position);
                    }
                } else if (object instanceof Integer) {
                    int payload = (int) object;
                    if (payload == NewsListAdapter.PAYLOAD_TITLE) {
                        setTitle(holder, entry, position);
                    }
                }
            }
        }
    }

    /**
     * The button is visible only when the adapter's display mode is 4, the content type is 5, and
     * the list type is not 107. For example, display mode 4 with content type 1 leaves audio
     * false, and the button goes GONE.
     */
    public void setAudioPlayButtonState(XYBaseViewHolder holder, NewsItemBean entry, int position) {
        ImageView imageView = holder.getImageView(R.id.iv_play_news);
        if (imageView != null) {
            boolean audio = false;
            if (getAdapter().getDisplayMode() == 4 && entry.getContentType() == 5) {
                audio = true;
            }
            if (!(entry.getContentType() == 1
                    && entry.getArticleBean() != null
                    && entry.getArticleBean().getLinkType() == 0
                    && entry.getArticleBean().getPayAmount() == 0)
                    && entry.getContentType() == 11 && entry.getMediaBean() != null && entry.getMediaBean().getLinkType() == 0) {
                entry.getMediaBean().getPrice();
            }
            if (audio) {
                if (((NewsListAdapter) getAdapter()).listType == 107
                ) {
                    imageView.setVisibility(View.GONE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    ListAudioPlayer listAudioPlayer = VideoPlayerManager.getInstance().getAudioPlayer();
                    // The red playing icon is shown only when the entry at the player's current
                    // play position has this item's id. With no player or an empty play list the
                    // icon is gray. The play position is assumed to index into the list.
                    if (listAudioPlayer != null && listAudioPlayer.getPlayList().size() > 0) {
                        final NewsItemBean newsItemBean = (NewsItemBean) listAudioPlayer.getPlayList().get(listAudioPlayer.getPlayPosition());
                        if (newsItemBean != null && TextUtils.equals(newsItemBean.getId(), entry.getId())) {
                            imageView.setImageResource(R.drawable.ic_playing_red);
                        } else {
                            imageView.setImageResource(R.drawable.ic_play_gray);
                        }

                    } else {
                        imageView.setImageResource(R.drawable.ic_play_gray);
                    }
                    if (audio) {
                        // Playback starts from the list. The call passes the adapter's current
                        // item id, the page identity, all adapter items and the position captured
                        // when the row was bound.
                        imageView.setOnClickListener(v ->
                                VideoPlayerManager.getInstance()
                                        .playFromList((BaseActivity) holder.context,
                                                getAdapter().getCurrentItem().getId(),
                                                getAdapter().getPageIdentity(),
                                                ((NewsListAdapter) getAdapter()).getItems(),
                                                position));
                    } else {
                        holder.getView(R.id.iv_play_news).setOnClickListener(v ->
                                VideoPlayerManager.getInstance()
                                        .playFromDetail((BaseActivity) holder.getActivity(),
                                                getAdapter().getPageIdentity(),
                                                ((NewsListAdapter) getAdapter()).getItems(),
                                                position));
                    }
                }
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }
}
