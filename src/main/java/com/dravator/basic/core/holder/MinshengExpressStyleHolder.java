/*
 * Binds a style card that shows a horizontally scrolling list of express entries under a label or
 * logo and a title. bindData fills the card from the item's StyleCardBean, and tapping an entry or
 * the card opens a mini app through UniManager. The list view is kept in a field so setScrollHor
 * can scroll it after binding.
 */
package com.dravator.basic.core.holder;

import app.unimp.UniManager;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.MinshengBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import app.channel.FeatureSwitch;

import app.news.adapter.ExpressAdapter;
import app.news.adapter.NewsListAdapter;

import java.util.List;

import app.util2.ColorUtils2;

import decoration.SpaceItemDecoration2;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class MinshengExpressStyleHolder extends NewsCardViewHolder {
    /**
     * The horizontal list from the last bind. It is null until bindData reaches it, and
     * setScrollHor relies on it.
     */
    private RecyclerView recyclerView;

    public MinshengExpressStyleHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void setScrollHor(int scrollHor) {
        if (recyclerView != null) {
            recyclerView.scrollBy(scrollHor, 0);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        // The base card binding runs first, so the early returns below still leave the shared card
        // parts bound.
        super.bindData(holder, bean, position);
        StyleCardBean styleCardBean = bean.getStyleCardBean();
        if (styleCardBean == null){
            return;
        }
        // Only the content list's presence is checked here; the entries shown further down come
        // from getMinshengBeans.
        List<?> list = styleCardBean.getContentList();
        if (list == null){
            return;
        }
        String logo = styleCardBean.getLogo();
        // Without a logo, a text label is shown instead. Its background uses the theme's primary
        // color with 4 dp rounding, and its text depends on whether FeatureSwitch is enabled.
        if (TextUtils.isEmpty(logo)){
            //未设置logo
            holder.setViewVisible(R.id.tv_label,true);
            holder.setViewVisible(R.id.iv_service_more_logo,false);
            TextView tag = holder.getView(R.id.tv_label);
            int color = AppThemeInstance.getInstance().getPrimaryColorValue();
            tag.setBackground(ColorUtils2.createRoundDrawable(0,color,color,SizeUtils.dp2px(4.0F)));
            if (FeatureSwitch.isEnabled()){
                tag.setText(holder.getContext().getString(R.string.focusing));
            }else {
                tag.setText(holder.getContext().getString(R.string.minsheng_express));
            }
        }else {
            //显示logo
            holder.setViewVisible(R.id.tv_label, false);
            holder.setViewVisible(R.id.iv_service_more_logo, true);
            holder.setImage3x2(R.id.iv_service_more_logo, logo);
        }
        holder.setTextOrHide(R.id.tv_service_more_title,styleCardBean.getTitle());


        recyclerView = holder.getView(R.id.rv_service_content);
        // The horizontal layout manager is replaced on every bind.
        recyclerView.setLayoutManager(new LinearLayoutManager(holder.context,RecyclerView.HORIZONTAL,false));
        // Spacing is added only when the list has no decoration yet, so rebinding a recycled view
        // does not stack extra gaps.
        if (recyclerView.getItemDecorationCount() == 0){
            recyclerView.addItemDecoration(new SpaceItemDecoration2(holder.context));
        }
        // A fresh adapter is created per bind and attached before its list is set.
        BaseQuickAdapter adapter = new ExpressAdapter();
        List<MinshengBean> minshengBeans = styleCardBean.getMinshengBeans();
        recyclerView.setAdapter(adapter);
        adapter.setList(minshengBeans);
        // The entry at the tapped position supplies the id appended to the mini app's detail page
        // path.
        adapter.setOnItemClickListener((_adapter, view, position1) -> {
            //跳转到民生快报
            UniManager.getInstance().openAppAtPath(holder.getContext(),"__UNI__XXXXXXX","pages/publishDetail/publishDetail?id=" + minshengBeans.get(position1).getId());
        });

        // Tapping anywhere on the card opens the same mini app at its default entry.
        holder.getView(R.id.service_style_card_root).setOnClickListener((v)-> {
             UniManager.getInstance().openApp(holder.getContext(),"__UNI__XXXXXXX");
        });
    }
}
