/*
 * Binds a service-style card in a news list: a header showing either a themed text label or a logo
 * image, a title, and a nested horizontal list of service items. bindData builds a fresh
 * NewsMultiTypeAdapter on each bind and picks a two-row grid or a single row from the card's show
 * type. Item taps go to service routing, and a tap on the whole card opens a service screen. The
 * nested RecyclerView bound last is kept in a field so that setScrollHor can scroll it
 * horizontally from outside.
 */
package com.dravator.basic.core.holder;

import app.news.adapter.MultiTypeBaseAdapter;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.RouteNavigator;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import app.news.adapter.NewsListAdapter;
import app.news.adapter.NewsMultiTypeAdapter;

import java.util.List;

import app.util2.ColorUtils2;

import decoration.SpaceItemDecoration;
import decoration.SpaceItemDecoration;

import com.alibaba.android.arouter.launcher.ARouter;

public class ServiceStyleHolder extends NewsCardViewHolder {
    /**
     * Set on every bind, the empty case included; it stays null until the first bind, which is why
     * setScrollHor checks it.
     */
    private RecyclerView recyclerView;

    public ServiceStyleHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void setScrollHor(int scrollX) {
        if (recyclerView != null) {
            recyclerView.scrollBy(scrollX, 0);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean itemBean, int position) {
        super.bindData(holder, itemBean, position);

        StyleCardBean styleCardBean = itemBean.getStyleCardBean();
        // With no card or no content list, the views are cleared of whatever the previous bind left in them.
        if (styleCardBean == null || styleCardBean.getContentList() == null) {
            holder.setViewVisible(R.id.tv_label, false);
            holder.setViewVisible(R.id.iv_service_more_logo, false);
            holder.setTextOrHide(R.id.tv_service_more_title, "");
            recyclerView = holder.getView(R.id.rv_service_content);
            recyclerView.setAdapter(null);
            holder.getView(R.id.service_style_card_root).setOnClickListener(null);
            return;
        }

        //更多标题区域
        String logo = styleCardBean.getLogo();
        if (TextUtils.isEmpty(logo)) { //显示文字标签
            holder.setViewVisible(R.id.tv_label, true);
            holder.setViewVisible(R.id.iv_service_more_logo, false);

            TextView tvLabel = holder.getView(R.id.tv_label);
            tvLabel.setText(holder.getContext().getString(R.string.service));
            int color = AppThemeInstance.getInstance().getPrimaryColorValue();
            // The label background is a drawable made from Color.TRANSPARENT and the theme's
            // primary color, with a 4dp radius, so the label follows the current theme.
            tvLabel.setBackground(ColorUtils2.createGradientDrawable(Color.TRANSPARENT, color, color,
                    SizeUtils.dp2px(4.0F)));
        } else { //显示图片
            holder.setViewVisible(R.id.tv_label, false);
            holder.setViewVisible(R.id.iv_service_more_logo, true);
            holder.setImage3x2(R.id.iv_service_more_logo, logo);
        }
        holder.setTextOrHide(R.id.tv_service_more_title, styleCardBean.getTitle());

        //内容区域
        recyclerView = holder.getView(R.id.rv_service_content);
        // A new adapter is made on every bind, so items from a previously bound card never carry
        // over; the show type is also passed to it as the column id.
        NewsMultiTypeAdapter multiTypeAdapter = new NewsMultiTypeAdapter(holder.getContext());
        multiTypeAdapter.setDefaultItemType(5);
        multiTypeAdapter.setColumnId(styleCardBean.getShowType());
        List<NewsItemBean> newsItemBeans = styleCardBean.getContentList();
        // Show type "4" lays items out in two horizontal rows with 12dp bottom padding. Any other
        // value, null included, gives one horizontal row with 10dp bottom padding.
        if (TextUtils.equals("4", styleCardBean.getShowType())) {
            GridLayoutManager layoutManager = new GridLayoutManager(holder.getContext(), 2,
                    LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            // The view is recycled across binds, so the spacing is added only when no decoration
            // exists yet; adding it each time would stack the gaps.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new SpaceItemDecoration(holder.spacing));
            }
            recyclerView.setPadding(0, 0, 0, SizeUtils.dp2px(12.0F));
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(holder.getContext());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new SpaceItemDecoration(holder.spacing));
            }
            recyclerView.setPadding(0, 0, 0, SizeUtils.dp2px(10.0F));
        }
        recyclerView.setAdapter(multiTypeAdapter);
        multiTypeAdapter.replaceItems(true, newsItemBeans);
        multiTypeAdapter.setOnItemClickListener((MultiTypeBaseAdapter.OnItemClickListener2) (position1, item, view) -> {
            NewsItemBean newsItemBean = (NewsItemBean) item;
            // Items without a service bean are still shown, but tapping them does nothing.
            if (newsItemBean.getServiceBean() != null) {
                RouteNavigator.handleService(holder.getActivity(), newsItemBean.getServiceBean());
            }
        });

        // Tapping anywhere on the card opens the service screen with an open animation, passing
        // the whole card item as the parcelable "newsItemBean". The listener is replaced on every
        // bind and cleared in the empty case.
        holder.getView(R.id.service_style_card_root).setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/main/activity/ServiceActivity")
                    .withParcelable("newsItemBean", itemBean)
                    .withBoolean("isAnimation", true)
                    .withTransition(R.anim.activity_open, R.anim.activity_un_anim)
                    .navigation(holder.getActivity());
        });

    }

}
