/*
 * Presenter for the news fragment's channel list. It caches channel results through
 * LocalDataManager and serves a requested channel list from ChannelUtil's local copy for the pid,
 * or else loads it through ChannelUtil with a callback. Request errors are ignored.
 */
package com.dravator.basic.dao.presenter.main;

import storage.LocalDataManager;

import android.content.Context;

import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.MainNewsFragmentWrapper;

import app.channel.ChannelUtil;

public class MainNewsFragmentPresenter extends BasePresenter<MainNewsFragmentWrapper.View> implements MainNewsFragmentWrapper.Presenter {

    public MainNewsFragmentPresenter(Context context, MainNewsFragmentWrapper.View mView) {
        super(context, mView);
    }


    @Override
    public void handleError(boolean isFromBackend, String logic, int responseCode, String errorMsg) {

    }


    @Override
    public void cacheChannelResult(ChannelListParams params, ChannelListResult result) {
        // A new manager on the presenter's context is built for each call.
        new LocalDataManager(context).saveChannelResult(params, result);
    }

    @Override
    public void requestChannelResult(ChannelListParams params) {
        // A local hit goes to the view right away. Otherwise the result arrives in the callback,
        // where the view may already be gone, so it is checked for null there as well.
        if (ChannelUtil.hasLocalChannel(params.getPid())) {
            if (mView != null) {
                mView.handleChannelResult(ChannelUtil.getLocalChannelResult(params.getPid()));
            }
        } else {
            ChannelUtil.loadChannelResult(context, params, result -> {
                if (mView != null) {
                    mView.handleChannelResult(result);
                }
            });
        }
    }
}
