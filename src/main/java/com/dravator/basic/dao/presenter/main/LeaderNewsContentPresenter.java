/*
 * Sends LeaderNewsContentParams through RequestLeaderNewsContentLogic and hands the
 * NewsContentResult to the view's handleLeaderNewsContent; errors go to the view's handleError
 * when one is attached.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.main.RequestLeaderNewsContentLogic;
import com.dravator.basic.dao.model.params.main.LeaderNewsContentParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.LeaderNewsContentWrapper;

/**
 * The news tagged with one leader's label.
 */
public class LeaderNewsContentPresenter extends BasePresenter<LeaderNewsContentWrapper.View> implements LeaderNewsContentWrapper.Presenter {

    public LeaderNewsContentPresenter(Context context, LeaderNewsContentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void requestLeaderNewsContent(LeaderNewsContentParams params) {
        // The params object is parcelled into the request bundle as given.
        request(params, RequestLeaderNewsContentLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // Only this logic's name is handled; any other successful reply is ignored here.
        if (RequestLeaderNewsContentLogic.class.getName().equals(logicName)) {
            mView.handleLeaderNewsContent((NewsContentResult) response);
        }
    }
}
