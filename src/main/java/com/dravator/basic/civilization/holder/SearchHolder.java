/*
 * Binds a search-result row showing an institute name. When the adapter has a search key, each
 * occurrence of the key is wrapped in a red font tag. A tag label is shown only for possess types
 * 2 and 3.
 */
package com.dravator.basic.civilization.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.civilization.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.practice.SearchBean;

import adapter.RecyclerAdapter;

import app.comment.BaseItemHolder;

public class SearchHolder<T> extends BaseItemHolder<RecyclerAdapter, XYBaseViewHolder, T> {

    private TextView mTag;

    public SearchHolder(RecyclerAdapter mineAdapter) {
        super(mineAdapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, T data, int position) {
        SearchBean bean = (SearchBean) data;
        // The holder's tag is set to the theme color hex string, and the selection icon is always
        // hidden for this row type.
        holder.setTag(AppThemeInstance.getInstance().getThemeColorHex());
        holder.setViewVisibility(R.id.iv_select_img, View.GONE);

        if (TextUtils.isEmpty(getAdapter().getSearchKey())) {
            holder.setTextOrHide(R.id.tv_item_title, bean.getInstituteName());
        } else {
            // String.replace substitutes every occurrence. For example, with key "Art", "Art Art
            // Hall" becomes "<font color='red'>Art</font> <font color='red'>Art</font> Hall".
            String str = bean.getInstituteName().replace(getAdapter().getSearchKey(), "<font color='red'>" +
                    getAdapter().getSearchKey() +
                    "</font>");
            holder.setTextOrHide(R.id.tv_item_title, str);
        }

        // The tag is made visible with text and background only for possess types 2 and 3; for
        // other types it is hidden.
        mTag = holder.getTextView(R.id.tv_tag);
        mTag.setVisibility(View.VISIBLE);
        if (bean.getPossessType() == 2) {
            mTag.setText("所");
            mTag.setBackgroundResource(R.mipmap.ic_search_tag_red);
        } else if (bean.getPossessType() == 3) {
            mTag.setText("站");
            mTag.setBackgroundResource(R.mipmap.ic_search_tag_yellow);
        } else {
            mTag.setVisibility(View.GONE);
        }
    }
}
