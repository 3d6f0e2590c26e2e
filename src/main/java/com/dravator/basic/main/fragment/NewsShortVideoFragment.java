package com.dravator.basic.main.fragment;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.main.shortvideo.ShortVideoListFragment;

/**
 * The "more" page of a short-video style card: the card's videos as a full-screen vertical feed,
 * paged from the style card's contents.
 */
@Route(path = "/main/NewsShortVideoFragment")
public class NewsShortVideoFragment extends ShortVideoListFragment {
    /** The style-card contents request of the feed. */
    private static final int TYPE_STYLE_CARD = 4;
    public StyleCardBean styleCardBean;

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        styleCardBean = bundle.getParcelable("styleCardBean");
        shortVideoType = TYPE_STYLE_CARD;
        if (styleCardBean != null) {
            styleCardId = styleCardBean.getId();
            channelId = styleCardBean.getChannelId();
            channelName = styleCardBean.getFromChannelName();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (adapter.getData().isEmpty()) {
            onRefresh(refreshLayout);
        }
    }
}
