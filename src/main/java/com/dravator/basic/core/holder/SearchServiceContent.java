/*
 * Binds a service search result on top of the base news card. It restyles the root as a card and
 * shows the name with the search key highlighted, the text, and a recent-use count. It loads the
 * cover with Glide and opens the item's link on tap.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.news.adapter.NewsListAdapter;

import app.util2.AppUtils;

import app.bridge.WebNavigator;

public class SearchServiceContent extends NewsCardViewHolder {

    /**
     * Card margin in pixels, loaded on the first setCardList call and reused for later binds by
     * this holder.
     */
    private int horizontalMargin;


    public SearchServiceContent(NewsListAdapter adapter) {
        super(adapter);
    }

    /**
     * Gives the root the card background and equal left and right margins from
     * list_item_card_margin.
     */
    private void setCardList(XYBaseViewHolder holder) {
        View itemEdit = holder.getViewOrNull(R.ViewIds.rl_item_root);
        itemEdit.setBackgroundResource(R.drawable.shape_news_list_card);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemEdit.getLayoutParams();
        if  (horizontalMargin == 0) {
            horizontalMargin = holder.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_card_margin);
        }
        layoutParams.leftMargin = layoutParams.rightMargin = horizontalMargin;

        itemEdit.setLayoutParams(layoutParams);
    }
    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        super.bindData(holder, bean, position);
        setCardList(holder);

        // Wraps every occurrence of the key in a green font tag for display; the bean keeps the
        // plain name. Example: name "city bus", key "bus" gives "city <font
        // color="#07C160">bus</font>".
        String displayName = bean.name;
        // The replacement is case-sensitive: for the key "bus", a name such as "Bus stop" is left
        // unhighlighted.
        if (!TextUtils.isEmpty(bean.name) && !TextUtils.isEmpty(bean.searchKey)) {


            String colorHex = "#07C160";


            String replacement = "<font color=\"" + colorHex + "\">" + bean.searchKey + "</font>";


            // literal replacement, the search key is user input and not a pattern
            displayName = bean.name.replace(bean.searchKey, replacement);
        }

        // An empty or null name is written back to the bean as "" and shown as empty.
        if (TextUtils.isEmpty(bean.name)) {
            bean.name = "";
            displayName = "";
        }

        if (TextUtils.isEmpty(bean.getTxt())) {
            bean.setTxt("");
        }


        // The use count is concatenated with a fixed suffix, so a count of 0 shows as "0" followed
        // by that suffix.
        holder.setTextOrHide(R.ViewIds.tv_title,displayName)
                .setTextOrHide(R.ViewIds.tv_remark,bean.getTxt())
                .setTextOrHide(R.ViewIds.tv_clicks,bean.clicks + "人最近使用");

        ImageView img = holder.getView(R.ViewIds.img);

        Glide.with(   holder.getContext()).load(bean.cover).into(img);


        holder.getItemView().setOnClickListener(v -> {

           // The link opens with the application context rather than the item view's context.
           WebNavigator.openLink(AppUtils.getAppContext(), "", bean.linkUrl, "", null);


        });



    }

}
