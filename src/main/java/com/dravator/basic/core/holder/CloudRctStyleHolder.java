/*
 * Extends the news card holder with a card that shows a text label or a logo, a title and a
 * horizontal list of CloudRctBean entries in a JobListAdapter. A click on a list item or on the
 * card root opens a mini app through UniManager. The RecyclerView from the last bind with content
 * is kept so setScrollHor can move it sideways.
 */
package com.dravator.basic.core.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.news.adapter.JobListAdapter;
import app.news.adapter.NewsListAdapter;
import app.unimp.UniManager;
import app.util2.ColorUtils2;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.CloudRctBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import java.util.List;

import decoration.SpaceItemDecoration2;

public class CloudRctStyleHolder extends NewsCardViewHolder {

    /**
     * Set only on a bind with card content. It stays null before that, and setScrollHor does
     * nothing while it is null.
     */
    private RecyclerView recyclerView;

    public CloudRctStyleHolder(NewsListAdapter adapter) {
        super(adapter);

    }


    @Override
    public void setScrollHor(int scrollX) {
        if (recyclerView != null) {
            recyclerView.scrollBy(scrollX, 0);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        // The parent class binds the shared card parts before this card's own views are set.
        super.bindData(holder, bean, position);
        final StyleCardBean styleCardBean = bean.getStyleCardBean();
        // When the card or its content list is null, the views from the last bind are cleared
        // instead.
        if (styleCardBean != null && styleCardBean.getContentList() != null) {
            String logo = styleCardBean.getLogo();
            // With no logo, the text label is shown and given a background built from the theme's
            // primary colour and a 4dp radius; with a logo, the image is shown instead.
            if (TextUtils.isEmpty(logo)) {
                holder.setViewVisible(R.id.tv_label, true);
                holder.setViewVisible(R.id.iv_service_more_logo, false);
                TextView tv = holder.getView(R.id.tv_label);
                tv.setText(holder.getContext().getString(R.string.cloud_rct));
                int primaryColorValue = AppThemeInstance.getInstance().getPrimaryColorValue();
                tv.setBackground(ColorUtils2.createBackground(Color.TRANSPARENT, primaryColorValue, primaryColorValue, SizeUtils.dp2px(4)));

            } else {
                holder.setViewVisible(R.id.tv_label, false);
                holder.setViewVisible(R.id.iv_service_more_logo, true);
                holder.setImage3x2(R.id.iv_service_more_logo, logo);
            }
            holder.setTextOrHide(R.id.tv_service_more_title, styleCardBean.getTitle());
            recyclerView = holder.getView(R.id.rv_service_content);
            // A new horizontal LinearLayoutManager is set on every bind.
            recyclerView.setLayoutManager(new LinearLayoutManager(holder.context, LinearLayoutManager.HORIZONTAL, false));
            // Checking the count means repeated binds of the same RecyclerView add the spacing
            // decoration only once.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new SpaceItemDecoration2(holder.context));
            }
            // A new adapter is made on each bind, so the list always shows this bind's entries.
            JobListAdapter jobListAdapter = new JobListAdapter();
            final List<CloudRctBean> cloudRctmentBeans = styleCardBean.getCloudRctmentBeans();
            recyclerView.setAdapter(jobListAdapter);
            jobListAdapter.setList(cloudRctmentBeans);
            // The item click looks up pos in the list captured at bind time and appends that
            // entry's id to the detail page path as the id query value.
            jobListAdapter.setOnItemClickListener((adapter, contentView, pos) -> {
                UniManager.getInstance().openAppAtPath(holder.getContext(), "YOUR_UNI_APP_ID", "pages/jobsContent/jobsDetail/jobsDetail?id=" + cloudRctmentBeans.get(pos).getId());
            });
            // A click on the card root opens the same mini app at its default page.
            holder.getView(R.id.service_style_card_root).setOnClickListener(v -> {
                UniManager.getInstance().openApp(holder.getContext(), "YOUR_UNI_APP_ID");
            });

        } else {
            holder.setViewVisible(R.id.tv_label, false);
            holder.setViewVisible(R.id.iv_service_more_logo, false);
            holder.setTextOrHide(R.id.tv_service_more_title, "");
            ((RecyclerView) holder.getView(R.id.rv_service_content)).setAdapter(null);
            holder.getView(R.id.service_style_card_root).setOnClickListener(null);
        }

    }
}
