/*
 * Extends the news list with three horizontal video layouts and swaps the like icons for one
 * channel. Items of content type 4 or 14 go to a video layout chosen first by channel code and
 * then by theme style; every other item falls back to the parent's type choice. The icon overrides
 * use the same channel check.
 */
package app.news.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsHorVideoStyle1Holder;
import com.dravator.basic.core.holder.NewsHorVideoStyle2Holder;
import com.dravator.basic.core.holder.NewsHorVideoStyle3Holder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * 新闻列表适配器
 */
public class NewsHorVideoAdapter extends NewsListAdapter {
    public static final int TYPE_VIDEO_STYLE_1 = 108;
    public static final int TYPE_VIDEO_STYLE_2 = 109;
    public static final int TYPE_VIDEO_STYLE_3 = 110;

    public NewsHorVideoAdapter(Context context) {
        super(context);
        addItemType(TYPE_VIDEO_STYLE_1, R.layout.news_item_hor_video_style_1, NewsHorVideoStyle1Holder.class);
        addItemType(TYPE_VIDEO_STYLE_2, R.layout.news_item_hor_video_style_2, NewsHorVideoStyle2Holder.class);
        addItemType(TYPE_VIDEO_STYLE_3, R.layout.news_item_hor_video_style_3, NewsHorVideoStyle3Holder.class);
    }

    @Override
    public int resolveItemType(NewsItemBean item) {
        // Channel "sptuijian" always takes style 3, even when the theme asks for style 2;
        // otherwise theme style 2 gives 109 and any other value gives 108.
        if (item.getContentType() == 4 || item.getContentType() == 14) {
            int style = AppThemeInstance.getInstance().getHorizontalVideoChannelStyle2();
            if (TextUtils.equals(getChannelCode(), "sptuijian")) {
                return TYPE_VIDEO_STYLE_3;
            } else if (style == 2) {
                return TYPE_VIDEO_STYLE_2;
            } else {
                return TYPE_VIDEO_STYLE_1;
            }
        }

        return super.resolveItemType(item);
    }

    /**
     * In that channel the liked drawable is tinted with the theme color over its own pixels; if
     * the drawable cannot be loaded, the parent's icon is used instead.
     */
    @Override
    public Drawable getLikedIcon() {
        if (TextUtils.equals(getChannelCode(), "sptuijian")) {
            Drawable like = ContextCompat.getDrawable(context, R.drawable.ic_lj_video_liked);
            if (like != null) {
                like.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
                return like;
            }
        }
        return super.getLikedIcon();
    }

    /**
     * Unlike the liked icon, this one is returned untinted and without a fallback to the parent.
     */
    @Override
    public Drawable getLikeIcon() {
        if (TextUtils.equals(getChannelCode(), "sptuijian")) {
            return ContextCompat.getDrawable(context, R.drawable.ic_lj_video_like);
        } else {
            return super.getLikeIcon();
        }
    }
}
