/*
 * Binds a search suggestion row on top of the base news card. The title becomes the search key
 * plus a dash inside a fixed green font tag, followed by a label chosen by content type, and a tap
 * opens search for that key.
 */
package com.dravator.basic.core.holder;

import app.util.RouteNavigator;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.news.adapter.NewsListAdapter;

public class SearchNewsType extends NewsCardViewHolder {

    
    public SearchNewsType(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        super.bindData(holder, bean, position);

        String type = "";
        if (bean.getContentType() == 11001) {
            type = "服务";
        }else if (bean.getContentType() == 11002){
            type = "用户";
        }else if (bean.getContentType() == 11000){
            type = "资讯";
        }
        String colorHex = "#07C160";

        String titleHtml = "<font color=\"" + colorHex + "\">" + bean.searchKey + "-" + "</font>" + type;

        holder.setTextOrHide(R.ViewIds.tv_title,titleHtml);
        holder.getItemView().setOnClickListener(v -> {

            // Content type 11001 gives search type 1 and 11002 gives 2; 11000 and any other value
            // give 0.
            int mType = 0;
            if (bean.getContentType() == 11001) {
                mType = 1;
            }else if (bean.getContentType() == 11002){
                mType = 2;
            } 
            RouteNavigator.toSearch(bean.searchKey, mType);
        });

    }

}
