package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * A plain news list of one channel (flash news, hot news).
 */
public interface NewsListWrapper {

    interface View extends IBaseView<Presenter> {
        void handleNewsListResponse(NewsContentResult result);
    }

    interface Presenter {
        void requestNewsList(NewsContentListParams params);
    }
}
