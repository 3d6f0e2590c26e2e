/*
 * Binds a news-list row whose picture sits beside the text, with one bind method for each kind of
 * item it renders. Each bind method takes a cover URL from that item's own bean and loads it into
 * iv_news_pic. resetView sizes the picture and its blurred background to the theme's list ratio,
 * wires the close button and hides every overlay icon. Several bind methods only ever switch an
 * icon on, so they depend on resetView having hidden it first on a recycled row. Article,
 * subscribe and UAR items choose their audio and play icons from the item's contentType, and
 * TV/radio programme items choose between a live icon, a notice icon and a running countdown.
 */
package com.dravator.basic.core.holder;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.channel.DateFormatter;
import app.channel.ExposureTracker;
import app.news.adapter.MultiTypeBaseAdapter;
import app.news.adapter.NewsListAdapter;
import app.util.ViewRatioHelper;
import util.BlurTransformation;
import app.util2.CountFormatter;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.CountdownTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsRecommBean;
import com.dravator.basic.dao.model.response.news.RadioTelevisionBean;
import com.dravator.basic.dao.model.response.news.TelevisionRadioProgramBean;
import com.dravator.basic.dao.model.response.news.UarDataBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

/**
 * The adapter passed in is reached later through getAdapter(); resetView and setAdapterType cast
 * it to NewsListAdapter to read listType.
 */
public class NewsSmallPicRightHolder extends NewsViewHolder {

    public NewsSmallPicRightHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindActivity(XYBaseViewHolder helper, NewsItemBean bean, int position) {
        NewsArticleBean newsBean = bean.getArticleBean();
        helper.setImage3x2(R.id.iv_news_pic, newsBean.getMCoverImg_s());
    }

    @Override
    public void bindArticle(XYBaseViewHolder helper, NewsItemBean bean, int position) {
        NewsArticleBean newsBean = bean.getArticleBean();
        helper.setImage3x2(R.id.iv_news_pic, newsBean.getMCoverImg_s());
        // 背景图
        ImageView bgView = (ImageView) helper.findViewCached(R.id.iv_news_pic_bg);
        // Glide's MultiTransformation applies its steps in order, so the cover is blurred at
        // radius 55 first and the blurred bitmap is then given 10px rounded corners for the
        // background view.
        MultiTransformation<Bitmap> multi = new MultiTransformation<>(new BlurTransformation(55),
                new RoundedCorners(10));
        Glide.with(helper.getContext())
                .load(newsBean.getMCoverImg_s())
                .apply(RequestOptions.bitmapTransform(multi))
                .into(bgView);

        // There is no else branch: on other content types iv_audio keeps whatever resetView left,
        // which is GONE.
        if (bean.getContentType() == 5) {
            helper.setViewVisibility(R.id.iv_audio, View.VISIBLE);
        }
        // The play icon shows for contentType 4 or when the article reports containVideo == 1;
        // otherwise it is set to GONE explicitly.
        helper.setViewVisibility(R.id.iv_play, bean.getContentType() == 4
                || newsBean.getContainVideo() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindLive(XYBaseViewHolder helper, NewsItemBean bean, int position) {
        NewsLiveBean newsBean = bean.getLiveBean();
        helper.setImage3x2(R.id.iv_news_pic, newsBean.getMCoverImg_s());
    }

    @Override
    public void bindNewLive(XYBaseViewHolder helper, NewsItemBean bean, int position) {
        helper.setImage3x2(R.id.iv_news_pic, bean.getMCoverImg_s());
    }

    @Override
    public void bindPartyNews(XYBaseViewHolder helper, NewsItemBean bean, int position) {
        NewsRecommBean newsRecommBean = bean.getNewsRecommBean();
        // Only a missing bean is guarded; picList must hold at least one URL, and only its first
        // entry is shown.
        if (newsRecommBean != null) {
            helper.setImage3x2(R.id.iv_news_pic, newsRecommBean.getPicList().get(0));
        }
    }

    @Override
    public void bindRadioTelevision(XYBaseViewHolder helper, NewsItemBean bean, int position) {
        RadioTelevisionBean radioTelevisionBean = bean.getRadioTelevisionBean();
        helper.setImage3x2(R.id.iv_news_pic, radioTelevisionBean.getCoverImg_s());
        bindTagView(helper, bean);
        // For types 22 and 23 the time slot shows the channel name and the source slot shows a TV
        // label (22) or a radio label (23); any other type shows the formatted create time and
        // leaves the source slot as it was.
        if (bean.getContentType() == 22 || bean.getContentType() == 23) {
            helper.setTextOrHide(R.id.tv_news_time, radioTelevisionBean.getChannelName());
            if (bean.getContentType() == 22) {
                helper.setTextOrHide(R.id.tv_news_source, helper.getActivity().getResources().getString(R.string.news_item_tv));
            } else {
                helper.setTextOrHide(R.id.tv_news_source, helper.getActivity().getResources().getString(R.string.news_item_radio));
            }
        } else {
            helper.setTextOrHide(R.id.tv_news_time, DateFormatter.formatTime(radioTelevisionBean.getCreatetime(), false, false));
        }
    }

    @Override
    public void bindSubscribe(XYBaseViewHolder helper, NewsItemBean bean, int position) {
        MediaBean mediaBean = bean.getMediaBean();
        helper.setImage3x2(R.id.iv_news_pic, mediaBean.getCoverImg_s());
        if (bean.getContentType() == 15) {
            helper.setViewVisibility(R.id.iv_audio, View.VISIBLE);
        }
        final boolean playFlag = bean.getContentType() == 14
                || bean.getContentType() == 13
                || mediaBean.getContainVideo() == 1;
        helper.setViewVisibility(R.id.iv_play, playFlag ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindTopic(XYBaseViewHolder helper, NewsItemBean bean, int position) {
        NewsTopicBean newsBean = bean.getTopicBean();
        helper.setImage3x2(R.id.iv_news_pic, newsBean.getMCoverImg_s());
    }

    @Override
    public void bindTvRadioProgram(XYBaseViewHolder helper, NewsItemBean bean, int position) {
        // super runs first, so the picture loaded here with the 16:9 placeholder replaces anything
        // the base class set on iv_news_pic.
        super.bindTvRadioProgram(helper, bean, position);
        TelevisionRadioProgramBean radioBean = bean.getTvRadioProgramBean();
        helper.setImagePlaceholder(R.id.iv_news_pic, radioBean.getCover_s(), R.drawable.vc_default_image_16_9);
        // 直播时间倒计时
        LinearLayout tvRadioLayout = (LinearLayout) helper.findViewCached(R.id.tvRadioLayout);
        // Both indicators start hidden so that exactly one branch below decides which one becomes
        // visible.
        tvRadioLayout.setVisibility(View.GONE);
        ImageView ivLiveState = (ImageView) helper.findViewCached(R.id.iv_live_state);
        ivLiveState.setVisibility(View.GONE);
        // An empty liveCountDown skips the countdown logic, and the item is shown with the living
        // icon.
        if (!TextUtils.isEmpty(radioBean.getLiveCountDown())) {
            CountdownTextView countdownTv = (CountdownTextView) helper.getTextView(R.id.countdownTv);
            long diffTime = DateFormatter.getSecondsUntil(radioBean.getStartTime());
            // diffTime is the number of seconds until startTime; zero or less means the start has
            // passed, so the living icon is shown.
            if (diffTime <= 0) {
                ivLiveState.setVisibility(View.VISIBLE);
                ivLiveState.setImageResource(R.drawable.ic_live_living2);
            } else {
                // The cast happens before the division, so this is whole minutes rounded down:
                // 1830 s gives 30. With liveCountDown "20", 30 > 20 shows the notice icon; with
                // "45" the countdown starts.
                int minuteDiff = (int) diffTime / 60;
                // liveCountDown must hold a decimal integer (minutes), because Integer.parseInt
                // throws NumberFormatException on anything else.
                int liveCountDown = Integer.parseInt(radioBean.getLiveCountDown());
                if (minuteDiff > liveCountDown) {
                    ivLiveState.setVisibility(View.VISIBLE);
                    ivLiveState.setImageResource(R.drawable.ic_live_notice);
                } else {
                    tvRadioLayout.setVisibility(View.VISIBLE);
                    countdownTv.setCountdownTime(radioBean.getStartTime())
                            .setCountdownListener(new CountdownTextView.CountdownListener() {
                                @Override
                                public void onTick(long diffTime, long leftTime) {
                                    // onTick renders the remaining seconds as zero-padded mm:ss:
                                    // 125 gives "02:05". Minutes are not wrapped into hours, so
                                    // 3725 gives "62:05".
                                    String min = ((diffTime / 60) < 10 ? "0" : "") + (diffTime / 60);
                                    String second = ((diffTime % 60) < 10 ? "0" : "") + (diffTime % 60);
                                    countdownTv.setText(String.format("%s:%s", min, second));
                                }

                                @Override
                                public void onFinish() {
                                    // When the countdown ends, the countdown layout is swapped for
                                    // the living icon, the same state as an already started
                                    // programme.
                                    tvRadioLayout.setVisibility(View.GONE);
                                    ivLiveState.setVisibility(View.VISIBLE);
                                    ivLiveState.setImageResource(R.drawable.ic_live_living2);
                                }
                            }).startTimer();
                }
            }
        } else {
            ivLiveState.setVisibility(View.VISIBLE);
            ivLiveState.setImageResource(R.drawable.ic_live_living2);
        }
    }

    @Override
    public void bindUar(XYBaseViewHolder helper, NewsItemBean bean, int position) {
        UarDataBean uarDataBean = bean.getUarDataBean();
        // A missing UAR bean leaves the whole row as resetView left it.
        if (uarDataBean != null) {
            ImageView image = helper.getImageView(R.id.iv_news_pic);
            // Here the picture is forced to a 5:8 ratio, which replaces the theme ratio that
            // resetView applied.
            ViewRatioHelper.getInstance().applyRatio(helper.getContext(), image, "5:8");
            helper.setImage3x2(R.id.iv_news_pic, uarDataBean.getmCoverImg_s());
            helper.setTextOrHide(R.id.tv_news_title, bean.getTitle());
            // Exposure is tracked on the title view and keyed by the UAR item's id.
            ExposureTracker.track((TextView) helper.getView(R.id.tv_news_title), uarDataBean.getId());
            helper.setTextOrHide(R.id.tv_news_time, DateFormatter.formatTime(uarDataBean.getPublishTime(), false, false));
            helper.setTextOrHide(R.id.tv_news_source, uarDataBean.getSourceName());
            bindTagView(helper, bean);
            // 音频图标
            if (bean.getContentType() == 5) {
                helper.setViewVisibility(R.id.iv_audio, View.VISIBLE);
                helper.getView(R.id.iv_paywall).setVisibility(View.GONE);
            } else {
                if (uarDataBean.getPayAmount() > 0) {
                    helper.getView(R.id.iv_paywall).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iv_paywall).setVisibility(View.GONE);
                }
            }

            // A pinned item (isTop != 0) shows the top tag and also hides the close button,
            // overriding the visibility resetView gave it.
            if (bean.getIsTop() == 0) {
                helper.setViewVisibility(R.id.tv_top, View.GONE);
            } else {
                helper.setViewVisibility(R.id.tv_top, View.VISIBLE);
                helper.setViewVisibility(R.id.iv_news_close, View.GONE);
            }

            helper.setViewVisibility(R.id.iv_play, bean.getContentType() == 4
                    || uarDataBean.getContainVideo() == 1 ? View.VISIBLE : View.GONE);

        }
    }

    @Override
    public void resetView(XYBaseViewHolder helper, NewsItemBean bean, int position) {
        // The same theme ratio is applied to the picture and its background so the blurred
        // background always matches the foreground size.
        super.resetView(helper, bean, position);
        ImageView imageView = helper.getImageView(R.id.iv_news_pic);
        String value = AppThemeInstance.getInstance().getAppTheme().getListviewRatio();
        ImageView bgView = helper.getImageView(R.id.iv_news_pic_bg);
        ViewRatioHelper.getInstance().applyRatio(helper.getContext(), imageView, value);
        ViewRatioHelper.getInstance().applyRatio(helper.getContext(), bgView, value);

        helper.setRadius(3);
        // The close button is shown only in list type 107 and only for items that are not fixed.
        helper.setViewVisibility(R.id.iv_news_close, ((NewsListAdapter) getAdapter()).listType == 107
                && !bean.isFixed() ? View.VISIBLE : View.GONE);
        // The listener captures the position from this bind and checks the adapter's item-click
        // listener at click time, so a listener set later is still used.
        helper.getView(R.id.iv_news_close).setOnClickListener(v ->
        {
            if (getAdapter().getOnItemViewClickListener() != null) {
                getAdapter().getOnItemViewClickListener().itemViewClick((MultiTypeBaseAdapter) getAdapter(), v, position);
            }
        });
        // These overlays are hidden on every reset; the bind methods above switch on only the ones
        // their item needs.
        helper.setViewVisibility(R.id.iv_audio, View.GONE);
        helper.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
        helper.setViewVisibility(R.id.iv_play, View.GONE);
        helper.setViewVisibility(R.id.iv_play_news, View.GONE);
        helper.setViewVisibility(R.id.iv_live_state, View.GONE);
        helper.setViewVisibility(R.id.tvRadioLayout, View.GONE);
        helper.setViewVisibility(R.id.ll_opr_bar, View.GONE);
    }

    @Override
    public void setAdapterType(XYBaseViewHolder helper, NewsItemBean bean, int position) {
        // In list type 111 the praise count is shown with a praised or un-praised icon on its
        // left; any other list type hides the count.
        if (((NewsListAdapter) getAdapter()).listType == 111) {
            TextView textView = helper.getTextView(R.id.tv_praise_count);
            textView.setVisibility(View.VISIBLE);
            textView.setText(CountFormatter.format(bean.getMediaDetailPraiseCount()));
            Drawable drawable;
            if (bean.mediaNewsIsPraise()) {
                drawable = ContextCompat.getDrawable(helper.getContext(), R.drawable.ic_praise);
            } else {
                drawable = ContextCompat.getDrawable(helper.getContext(), R.drawable.ic_un_praise);
            }
            // setCompoundDrawables uses the drawable's existing bounds rather than its intrinsic
            // size, so bounds must be set first or the icon is drawn at zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        } else {
            helper.setViewVisibility(R.id.tv_praise_count, View.GONE);
        }
    }

}
