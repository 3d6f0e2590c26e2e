/*
 * Sends a channel's news list request through the base presenter and hands each matching success
 * reply to the view. Errors pass to the view while it is present.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.RequestNewsListLogic;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.NewsListWrapper;

/**
 * A plain news list of one channel (flash news, hot news).
 */
public class NewsListPresenter extends BasePresenter<NewsListWrapper.View> implements NewsListWrapper.Presenter {

    public NewsListPresenter(Context context, NewsListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void requestNewsList(NewsContentListParams params) {
        // Paging and channel selection depend entirely on the params the caller fills in.
        request(params, RequestNewsListLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // Replies of any other logic class are ignored.
        if (RequestNewsListLogic.class.getName().equals(logicName)) {
            mView.handleNewsListResponse((NewsContentResult) response);
        }
    }
}
