/*
 * Binds a special-topic card. It sets a white background on the root when one exists, styles the
 * image container, loads the topic's small cover with a 16:9 placeholder, and makes the whole row
 * open the item with the adapter's channel id and name.
 */
package com.dravator.basic.core.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import app.news.adapter.NewsListAdapter;
import app.util2.ImageLoader;
import app.util.RouteNavigator;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class HomeSpecialHolder extends NewsCardViewHolder {

    private int horizontalMargin;

    public HomeSpecialHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    private void setCardList(XYBaseViewHolder holder) {
        View card_container =  holder.getViewOrNull(R.id.rl_item_root);
        // getViewOrNull returns null when the layout has no rl_item_root, and then the background
        // step is skipped.
        if (card_container != null) {
            card_container.setBackgroundColor(Color.WHITE);
        }

    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        setCardList(holder);
        RelativeLayout navAppMode = holder.getView(R.id.rl_img);
        ImageLoader.getInstance().applyStyle(holder.getContext(),navAppMode,7, 0);
        // getTopicBean() is called without a null check, so a bean without a topic fails here.
        holder.setImagePlaceholder(R.id.iv_news_pic, bean.getTopicBean().getmCoverImg_s(), R.drawable.vc_default_image_16_9);
        // The content type is set to 6 on the bean itself before the click is wired, so navigation
        // receives the bean with that type.
        bean.setContentType(6);
        holder.rootView.setOnClickListener(v -> RouteNavigator.openNewsWithChannel(holder.getContext(), bean, null, getAdapter().getChannelId(), getAdapter().getChannelName()));
    }
}
