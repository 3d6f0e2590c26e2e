/*
 * Sends two kinds of request through the base presenter, each tagged with its logic class, and
 * routes each success reply back to the view by comparing the reply's logic name with those class
 * names. Errors go straight to the view while it is present. The guide reply is delivered together
 * with the channel id read from the params it was sent with.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.GetArticlesTxtInfoLogic;
import com.dravator.basic.dao.logic.rtf.GetEPGLogic;
import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.params.rft.EPGParams;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.AudioBarWrapper;

/**
 * The audio bar of the news lists: an article's text for reading aloud and a radio channel's
 * programme guide.
 */
public class AudioBarPresenter extends BasePresenter<AudioBarWrapper.View> implements AudioBarWrapper.Presenter {

    public AudioBarPresenter(Context context, AudioBarWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void requestArticlesTxtInfo(GetArticlesTxtInfoParams params) {
        request(params, GetArticlesTxtInfoLogic.class);
    }

    @Override
    public void requestEPG(EPGParams params) {
        request(params, GetEPGLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // A reply whose logic name matches neither class falls through both branches and is
        // ignored.
        if (GetArticlesTxtInfoLogic.class.getName().equals(logicName)) {
            mView.handleArticlesTxtInfoResult((GetArticlesTxtInfoResponse) response);
        } else if (GetEPGLogic.class.getName().equals(logicName)) {
            // The cast relies on a GetEPGLogic reply carrying the EPGParams that requestEPG sent,
            // so the view gets the guide paired with the channel it was asked for.
            mView.handleEPGResult(((EPGParams) params).getChannelId(), (EPGResult) response);
        }
    }
}
