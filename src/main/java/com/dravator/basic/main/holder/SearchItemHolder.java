/*
 * Shows one search-history string as a numbered row and routes taps on its delete icon to the
 * adapter's item-view click listener, passing the row's position.
 */
package com.dravator.basic.main.holder;

import android.view.View;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.main.R;

import app.adapter.SearchHistoryAdapter;

import app.comment.BaseItemHolder;

public class SearchItemHolder extends BaseItemHolder<SearchHistoryAdapter, XYBaseViewHolder, String> {

    public SearchItemHolder(SearchHistoryAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, String data, final int position) {
        // Numbering is one-based: position 0 with data "news" shows "1.news", because position + 1
        // is added before the string joins.
        holder.setTextOrHide(R.id.tv_item_name, position + 1 + "." + data);
        holder.getImageView(R.id.del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read from the adapter at tap time, and the position captured at
                // bind time is passed; with no listener set, the tap does nothing.
                if (getAdapter().getOnItemViewClickListener() != null){
                    getAdapter().getOnItemViewClickListener().itemViewClick(getAdapter(), v, position);
                }
            }
        });
    }

}
