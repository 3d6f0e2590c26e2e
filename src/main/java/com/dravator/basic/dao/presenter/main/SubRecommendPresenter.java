/*
 * Sends follow and unfollow requests for a media source. Each successful reply becomes a
 * MediaFollowEvent on the default EventBus, and failures are only shown as a toast. No view is
 * attached, so a screen that needs the new follow state has to subscribe to that event.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;
import com.dravator.basic.dao.wrapper.main.SubRecommendWrapper;

import app.util2.ToastUtils2;

import org.greenrobot.eventbus.EventBus;

public class SubRecommendPresenter extends BasePresenter<IBaseView> implements SubRecommendWrapper.Presenter{

    public SubRecommendPresenter(Context context) {
        // No view is passed in, so the methods below never use mView and report only through the
        // toast and the bus.
        super(context, null);
    }

    @Override
    public void handleError(boolean isNoNet, String logicName, int responseCode, String response) {
        ToastUtils2.show(response);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P paramsModel) {
        // The cast runs before the logic name is checked. It holds because both request methods
        // send FollowMediaParams.
        FollowMediaParams params = (FollowMediaParams)paramsModel;
        if (FollowMediaLogic.class.getName().equals(logicName)) {
            // State 1 marks the media as followed; the unfollow branch below posts 0 for the same
            // id.
            EventBus.getDefault().post(new MediaFollowEvent(params.getMediaId(), 1));
        } else if (DelFollowMediaLogic.class.getName().equals(logicName)) {
            EventBus.getDefault().post(new MediaFollowEvent(params.getMediaId(), 0));
        }
    }

    /***
     * 加入订阅
     * @param params
     */
    @Override
    public void requestAddSubscribe(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    /***
     * 取消订阅
     * @param params
     */
    @Override
    public void requestDelSubscribe(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }
}
