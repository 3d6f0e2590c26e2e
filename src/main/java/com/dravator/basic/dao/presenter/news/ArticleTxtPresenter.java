package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.GetArticlesTxtInfoLogic;
import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.ArticleTxtWrapper;

public class ArticleTxtPresenter extends BasePresenter<ArticleTxtWrapper.View> implements ArticleTxtWrapper.Presenter  {
    public ArticleTxtPresenter(Context context, ArticleTxtWrapper.View view) {
        super(context, view);
    }
    @Override
    public void requestArticlesTxtInfo(GetArticlesTxtInfoParams getArticlesTxtInfoParams) {
        // handleSuccessReply only acts when the logic name is this logic class's name, so the two
        // must use the same class.
        request(getArticlesTxtInfoParams, GetArticlesTxtInfoLogic.class);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        // Errors go straight to the view, whatever the code.
        mView.handleError(isFromBackend, logicName, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P paramsModel) {
        // Replies for any other logic are ignored.
        if (GetArticlesTxtInfoLogic.class.getName().equals(logicName)) {
            mView.handleArticlesTxtInfoResult((GetArticlesTxtInfoResponse) response);
        }
    }
}
