package com.dravator.basic.core.adapter;

import android.content.Context;

import app.news.adapter.NewsListAdapter;

/**
 * The news list of the style-card pages (recommendation and topic card lists): the news list
 * cards, with the page's list style.
 */
public class StyleCardAdapter extends NewsListAdapter {

    public StyleCardAdapter(Context context) {
        super(context);
    }

    public void setStyle(int style) {
        setType(style);
    }
}
