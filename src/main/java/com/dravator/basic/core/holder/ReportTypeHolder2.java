/*
 * Binds a three-image link card: the root gets the card background and horizontal margins, and all
 * three pictures are sized together from the theme's list ratio and filled from cover, cover2 and
 * cover3. A tap reports the click by request id and then opens the item's link. Apart from the
 * image handling, it binds the same way as the single-image report card.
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

public class ReportTypeHolder2 extends NewsCardViewHolder {

    /**
     * Card margin in pixels, cached per holder after the first resource lookup; if the dimension
     * resolves to 0, it is looked up again on each bind.
     */
    private int horizontalMargin;
    public ReportTypeHolder2(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, final int position) {
        View itemView = holder.getViewOrNull(R.ViewIds.rl_item_root);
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
        holder.setRadius(3);
        ImageView ivNewsPic1 = holder.getView(R.ViewIds.iv_news_pic1);
        ImageView ivNewsPic2 = holder.getView(R.ViewIds.iv_news_pic2);
        ImageView ivNewsPic3 = holder.getView(R.ViewIds.iv_news_pic3);
        String coverRatio = AppThemeInstance.getInstance().getAppTheme().getListviewRatio();
        // One call sizes all three image views from the same ratio string, so they come out
        // matching.
        ImageLoader.getInstance().setRatioSizes(holder.getContext(), ivNewsPic1, ivNewsPic2, ivNewsPic3, coverRatio);


        // Each slot is loaded in MODE_PLAIN from its own cover field.
        holder.loadImageWithMode(ImageLoader.MODE_PLAIN,R.ViewIds.iv_news_pic1, bean.cover);
        holder.loadImageWithMode(ImageLoader.MODE_PLAIN,R.ViewIds.iv_news_pic2, bean.cover2);
        holder.loadImageWithMode(ImageLoader.MODE_PLAIN,R.ViewIds.iv_news_pic3, bean.cover3);
        holder.setTextOrHide(R.ViewIds.tv_news_title, bean.name);
        holder.setClickListener(R.ViewIds.rl_item_root, v -> {

            String linkUrl = bean.linkUrl;
            BusinessApi.instance.reportClick(bean.requestId);
            WebNavigator.openLink(holder.getContext(),"", linkUrl, "", null);
        });

    }
}
