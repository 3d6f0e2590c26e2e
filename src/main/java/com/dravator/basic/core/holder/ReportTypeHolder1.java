/*
 * Binds a single-image link card: it gives the root a card background and horizontal margins,
 * sizes the picture from the theme's list ratio, and loads the cover and title. A tap reports the
 * click by request id before opening the link.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.util.BusinessApi;
import app.util2.ImageLoader;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.news.adapter.NewsListAdapter;

import app.bridge.WebNavigator;

public class ReportTypeHolder1 extends NewsCardViewHolder {

    /**
     * Card margin in pixels, read from resources on the first bind and reused after that; 0 means
     * it has not been read yet.
     */
    private int horizontalMargin;

    public ReportTypeHolder1(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, final int position) {
        View itemView = holder.getViewOrNull(R.ViewIds.rl_item_root);
        // When the root view is missing, nothing is bound, including the click listener.
        if (itemView == null) {
            return;
        }
        itemView.setBackgroundResource(R.drawable.shape_news_list_card);
        ViewGroup.MarginLayoutParams layoutParams= (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        if (horizontalMargin == 0) {
            horizontalMargin = holder.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_card_margin);
        }
        layoutParams.leftMargin = layoutParams.rightMargin = horizontalMargin;
        itemView.setLayoutParams(layoutParams);

        ImageView ivNewsPic = ( ImageView ) holder.getView(R.ViewIds.iv_news_pic);
        String coverRatio = AppThemeInstance.getInstance().getAppTheme().getListviewRatio();
        ImageLoader.getInstance().setRatioSize(holder.getContext(), ivNewsPic, coverRatio);
        holder.setRadius(3);
        holder.setImage3x2(R.ViewIds.iv_news_pic, bean.cover);
        holder.setTextOrHide(R.ViewIds.tv_news_title, bean.name);
        // The click is reported first, and then linkUrl is opened with empty strings for the other
        // text arguments.
        holder.setClickListener(R.ViewIds.rl_item_root, v -> {

            String linkUrl = bean.linkUrl;
            BusinessApi.instance.reportClick(bean.requestId);
            WebNavigator.openLink(holder.getContext(), "",linkUrl, "", null);
        });
    }
}
