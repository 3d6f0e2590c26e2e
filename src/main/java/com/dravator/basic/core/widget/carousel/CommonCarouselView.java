package com.dravator.basic.core.widget.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.carousel.CarouselView2;

import java.util.List;

import app.util2.ImageLoader;
import banner.BannerAdapter2;

/**
 * The news banner: a looping carousel of news items, each page the item's carousel picture with its
 * title over it (style 1, the default) or under it (style 2); the current page's dot takes the given
 * colour.
 */
public class CommonCarouselView<T extends NewsItemBean> extends CarouselView2<T> {
    public static final int STYLE_TITLE_UNDER = 2;

    public CommonCarouselView(@NonNull Context context) {
        this(context, null);
    }

    public CommonCarouselView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(Context context, List<T> items, int style, int color) {
        setIndicatorColors(0x66FFFFFF, color);
        setInfinite(items != null && items.size() > 1);
        setData(new NewsPageBinder<>(style), items);
    }

    /** One news item on a banner page. */
    public static class NewsPageBinder<T extends NewsItemBean> implements BannerAdapter2<T> {
        public final int style;

        public NewsPageBinder(int style) {
            this.style = style;
        }

        @Override
        public int getLayoutRes() {
            return style == STYLE_TITLE_UNDER ? R.layout.item_carousel_news_under : R.layout.item_carousel_news;
        }

        @Override
        public void bind(View view, T data) {
            ImageView image = view.findViewById(R.id.iv_carousel_img);
            TextView title = view.findViewById(R.id.tv_carousel_title);
            ImageLoader.load(ImageLoader.MODE_PLAIN, view.getContext(), image, data.getCarouselImg());
            title.setText(data.getTitle());
        }
    }
}
