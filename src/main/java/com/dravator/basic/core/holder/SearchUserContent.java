/*
 * Binds a user search result on top of the base news card. The root is restyled as a card, the
 * name gets the search key highlighted, and the following count, fan count and an avatar from
 * cover are shown. A tap opens that user's home page through the router, using the content id.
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

import app.router.RouterHelper;

public class SearchUserContent extends NewsCardViewHolder {

    private int horizontalMargin;

    public SearchUserContent(NewsListAdapter adapter) {
        super(adapter);
    }

    /**
     * Same card styling as the service result: a card background plus left and right margins, with
     * the margin cached in horizontalMargin after the first lookup.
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
        // plain name.
        String displayName = bean.name;
        if (!TextUtils.isEmpty(bean.name) && !TextUtils.isEmpty(bean.searchKey)) {


            String colorHex = "#07C160";


            String replacement = "<font color=\"" + colorHex + "\">" + bean.searchKey + "</font>";


            // literal replacement, the search key is user input and not a pattern
            displayName = bean.name.replace(bean.searchKey, replacement);
        }


        // Both counts are turned into strings by concatenation, so 0 shows as "0".
        holder.setTextOrHide(R.ViewIds.tv_name,displayName)
                .setTextOrHide(R.ViewIds.follow_num,bean.followingNum + "")
                .setTextOrHide(R.ViewIds.tv_fans_num,bean.fansNum + "");

        ImageView img = holder.getView(R.ViewIds.img);

       Glide.with(   holder.getContext()).load(bean.cover).into(img);


        holder.getItemView().setOnClickListener(v -> {

           // The content id is parsed as an int for the m2oId extra; Integer.parseInt throws
           // NumberFormatException if it is not a decimal integer.
           RouterHelper.getInstance().build("/me/PersonHomeActivity").withInt("m2oId", Integer.parseInt(bean.getContentId())).navigation();


        });




    }



}
