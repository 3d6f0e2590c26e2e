package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;

import app.news.adapter.NewsListAdapter;

/**
 * News list of the HuTu channel: its item counts (praise, reads, comments) arrive page by page, so
 * each new result is merged into the counts already known instead of replacing them.
 */
public class HuTuNewsAdapter extends NewsListAdapter {

    public HuTuNewsAdapter(Context context) {
        super(context);
    }

    public void mergeProperties(NewsPropertiesResult result) {
        if (result == null || result.getList() == null) {
            return;
        }
        for (NewsPropertiesBean bean : result.getList()) {
            properties.put(bean.getBeanId(), bean);
        }
        notifyItemRangeChanged(getHeaderLayoutCount(), getData().size(), PAYLOAD_PROPERTIES);
    }
}
