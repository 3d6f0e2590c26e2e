/*
 * Loads a vote's detail and a server timestamp for a VoteDetailWrapper view. The two are
 * independent calls to BasePresenter.request. handleSuccessReply routes each reply by its logic
 * name to handleVoteDetailResult or handleVoteTimeStamp, and nothing here orders the two requests
 * or their replies.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.RequestEntryTimeStampLogic;
import com.dravator.basic.dao.logic.news.RequestVoteDetailLogic;
import com.dravator.basic.dao.model.params.news.VoteDetailParams;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.model.response.news.VoteDetailResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.VoteDetailWrapper;

/**
 * A vote and the server time it is timed against.
 */
public class VoteDetailPresenter extends BasePresenter<VoteDetailWrapper.View> implements VoteDetailWrapper.Presenter {

    public VoteDetailPresenter(Context context, VoteDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void requestVoteDetailResult(VoteDetailParams params) {
        request(params, RequestVoteDetailLogic.class);
    }

    @Override
    public void requestVoteTimeStamp() {
        // The timestamp request takes no params, so it uses the overload of request that takes
        // only the logic class.
        request(RequestEntryTimeStampLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // Replies are told apart only by logic name. A name matching neither class is dropped
        // without a view call.
        if (RequestVoteDetailLogic.class.getName().equals(logicName)) {
            mView.handleVoteDetailResult((VoteDetailResult) response);
        } else if (RequestEntryTimeStampLogic.class.getName().equals(logicName)) {
            mView.handleVoteTimeStamp((TimeStampResult) response);
        }
    }
}
