package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.params.rft.EPGParams;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The audio bar of the news lists: an article's text for reading aloud and a radio channel's
 * programme guide.
 */
public interface AudioBarWrapper {

    interface View extends IBaseView<Presenter> {
        void handleArticlesTxtInfoResult(GetArticlesTxtInfoResponse response);
        void handleEPGResult(String channelId, EPGResult result);
    }

    interface Presenter {
        void requestArticlesTxtInfo(GetArticlesTxtInfoParams params);
        void requestEPG(EPGParams params);
        void destroy();
    }
}
