/*
 * Requests an entry's detail and a vote timestamp. handleReply routes each reply to the view and
 * turns failures into handleError calls, with a code and message chosen from the reply.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.dao.logic.news.RequestEntryDetailLogic;
import com.dravator.basic.dao.logic.news.RequestEntryTimeStampLogic;
import com.dravator.basic.dao.model.params.news.EntryDetailParams;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.EntryDetailWrapper;

import com.dravator.basic.common.base.BaseResponse;

public class EntryDetailPresenter extends BasePresenter<EntryDetailWrapper.View> implements EntryDetailWrapper.Presenter {

    public EntryDetailPresenter(Context context, EntryDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestEntryDetailResult(EntryDetailParams params) {
        request(params, RequestEntryDetailLogic.class);
    }

    @Override
    public void handleError(boolean isNoNet, String logicName, int responseCode, String response) {
        mView.handleError(isNoNet, logicName, responseCode, response);
    }

    @Override
    public void requestVoteTimeStamp() {
        // No params are sent, and the timestamp branch of handleReply never reads paramsModel.
        request(RequestEntryTimeStampLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleReply(String logicName, T response, P paramsModel) {
        if (RequestEntryDetailLogic.class.getName().equals(logicName)) {
            EntryDetailResult result = (EntryDetailResult) response;
            // Success needs both the transport flag and a body status equal to
            // BaseResponse.STATUS_OK; a delivered reply with any other status counts as a failure.
            if (result._success
                    && result.status == BaseResponse.STATUS_OK) {
                mView.handleEntryDetailResult(result);
            } else {
                int status = result.status;
                // Statuses 500 and 404 pass the body status and its msg; any other failure passes
                // _responseCode and the raw _response. For example, _success true with status 404
                // calls handleError(false, name, 404, msg).
                if (status == 500 || status == 404) {
                    mView.handleError(false, logicName, status, result.msg);
                } else {
                    mView.handleError(false, logicName, result._responseCode, result._response);
                }
            }
        } else if (RequestEntryTimeStampLogic.class.getName().equals(logicName)) {
            if (response._success) {
                // The timestamp reply needs only the transport flag and has no status check.
                mView.handleEntryTimeStamp((TimeStampResult)response);
            } else {
                mView.handleError(false, logicName, response._responseCode, response._response);
            }
        }
    }
}
