/*
 * Binds a substation card: a header with a text label or a logo, a title, a "more" link and a
 * horizontal list of substation channels. The list flattens the sub-channels of all top-level
 * channels. For a logged-in user, the channel that matches the stored rank-module id is moved to
 * the front. The decoration, layout manager and adapter are created once per recycled view and
 * then reused, so each later bind only replaces the adapter's list.
 */
package com.dravator.basic.core.holder;

import storage.LocalDataManager;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.RouteNavigator;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.user.BindRankModularData;

import app.news.adapter.ChannelSubstationAdapter;
import app.news.adapter.NewsListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util2.DensityUtils;
import app.util2.ColorUtils2;

import decoration.SpaceItemDecoration2;

import app.user.UserManager;

public class SubstationHolder extends NewsCardViewHolder {

    public SubstationHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean itemBean, int position) {
        StyleCardBean styleCardBean = itemBean.getStyleCardBean();
        // This tests the content list, not the channel list checked further down; a card without a
        // content list leaves every view as the previous bind set it.
        if (styleCardBean == null || styleCardBean.getContentList() == null) {
            return;
        }

        //更多标题区域
        String logo = styleCardBean.getLogo();
        if (TextUtils.isEmpty(logo)) { //显示文字标签
            holder.setViewVisible(R.id.tv_label, true);
            holder.setViewVisible(R.id.iv_service_more_logo, false);

            TextView tvLabel = holder.getView(R.id.tv_label);
            tvLabel.setText(holder.getContext().getString(R.string.substation));
            int color = AppThemeInstance.getInstance().getPrimaryColorValue();
            tvLabel.setBackground(ColorUtils2.createGradientDrawable(Color.TRANSPARENT, color, color,
                    SizeUtils.dp2px(4.0F)));
        } else { //显示图片
            holder.setViewVisible(R.id.tv_label, false);
            holder.setViewVisible(R.id.iv_service_more_logo, true);
            holder.setImage3x2(R.id.iv_service_more_logo, logo);
        }
        holder.setTextOrHide(R.id.tv_service_more_title, styleCardBean.getTitle());

        // The tap packs the head image, the channel code and the top-level channel list into a
        // bundle for the substation screen. The list is cast to ArrayList, so at run time it must
        // be one.
        holder.getTextView(R.id.tv_more).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("photo_detail_imgsrc", styleCardBean.getHeadImg());
            bundle.putString("channelCode", styleCardBean.getChannelCode());
            bundle.putParcelableArrayList("KEY_DATA", (ArrayList<? extends Parcelable>) styleCardBean.getChannelBeans());
            RouteNavigator.navigateRoute("/main/SubstationActivity", bundle);
        });

        //内容区域
        RecyclerView recyclerView = holder.getView(R.id.rv_service_content);
        // Checked so that the 5dp spacing is added only once per recycled view.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration2((int) DensityUtils.dpToPx(5.0F), 0, 0, 0,
                    0,
                    (int) DensityUtils.dpToPx(5.0F)));
        }
        List<ChannelBean> channelBeans = styleCardBean.getChannelBeans();
        if (channelBeans != null && !channelBeans.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(holder.getContext(),
                        LinearLayoutManager.HORIZONTAL, false));
            }
            // The adapter and its click handling are built only on the first bind of this view,
            // together with the 10dp bottom padding; later binds reuse them.
            if (recyclerView.getAdapter() == null) {
                ChannelSubstationAdapter adapter = new ChannelSubstationAdapter();
                adapter.setOnItemClickListener((adapter1, view, position1) -> {
                    ChannelBean channelBean = (ChannelBean) adapter1.getItem(position1);
                    // Channel type 5 opens through RouteNavigator.openChannel. Every other type
                    // goes to the substation detail screen, with the channel passed as a
                    // parcelable.
                    if (channelBean.getChannelType() == 5) {
                        RouteNavigator.openChannel(holder.getContext(), channelBean);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("channel", channelBean);
                        RouteNavigator.navigateRoute("/main/SubstationDetailActivity", bundle);
                    }
                });
                recyclerView.setAdapter(adapter);
                recyclerView.setPadding(0, 0, 0, SizeUtils.dp2px(10.0F));
            }

            //获取排行榜频道id
            String rankChannelId = "";
            // The stored rank-module id is read only for a logged-in user; otherwise rankChannelId
            // keeps its initial value.
            if (UserManager.getInstance().isLogin()) {
                LocalDataManager localDataManager = new LocalDataManager(holder.getContext());
                BindRankModularData rankModularData = localDataManager.getBindRankModularData();
                if (rankModularData != null) {
                    rankChannelId = rankModularData.getRankModilarId();
                }
            }
            int target = -1;
            List<ChannelBean> resultChannels = new ArrayList<>();
            // Sub-channels are flattened in group order, and groups with a null list are skipped.
            // A match's index in the flattened list is the number collected so far plus its index
            // in its group: with groups of 3 and 4 and a match at index 1 of the second, the
            // result is 3 + 1 = 4. A match in a later group replaces an earlier one.
            for (ChannelBean channelBean : channelBeans) {
                List<ChannelBean> subChannelList = channelBean.getSubChannelList();
                if (subChannelList != null) {
                    for (int i = 0; i < subChannelList.size(); i++) {
                        if (TextUtils.equals(rankChannelId, subChannelList.get(i).getId())) {
                            target = resultChannels.size() + i;
                            break;
                        }
                    }
                    resultChannels.addAll(subChannelList);
                }

            }

            // The match is swapped with the first entry, so the old first entry takes the match's
            // slot. Index 0 needs no move, and -1 means nothing matched.
            if (target > 0) {
                Collections.swap(resultChannels, target, 0);
            }

            ((ChannelSubstationAdapter) recyclerView.getAdapter()).setList(resultChannels);

        } else {
            // Without top-level channels the list is hidden, and its adapter keeps the items it
            // had before.
            recyclerView.setVisibility(View.GONE);
        }

    }

}
