/*
 * Loads channel lists for the location picker by delegating to ChannelUtil and passing the loaded
 * result to the view. Errors reach the view through handleError.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;

import app.channel.ChannelUtil;

import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.SelectLocationActivityWrapper;

public class SelectLocationActivityPresenter extends BasePresenter<SelectLocationActivityWrapper.View> implements SelectLocationActivityWrapper.Presenter {

    public SelectLocationActivityPresenter(Context context, SelectLocationActivityWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean toastError, String tag, int errorCode, String errorMsg) {
        mView.handleError(toastError, tag, errorCode, errorMsg);
    }

    @Override
    public void requestChannelListByCode(ChannelListParams params) {
        ChannelUtil.requestChannelListByCode(context, params, new ChannelUtil.ChannelListCallback() {
            @Override
            public void onChannelListLoaded(ChannelListResult channelListResult) {
                // The result arrives through a callback after the request is made, so it is
                // dropped if the view is no longer set.
                if (mView != null) {
                    mView.handleChannelListByCode(channelListResult);
                }
            }
        });
    }
}
