/*
 * Loads a media account by id or by code, loads its channel list, and follows or unfollows it.
 * Every successful info, follow or unfollow reply passes through keepFollow before the view is
 * called, so the stored state is current when the view reacts. The channel list goes through
 * ChannelUtil with a callback rather than BasePresenter.request, so it never reaches
 * handleSuccessReply or handleError here.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import app.channel.ChannelUtil;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.GetMediaInfoByCodeLogic;
import com.dravator.basic.dao.logic.subscribe.GetMediaInfoLogic;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.GetMediaInfoByCodeParams;
import com.dravator.basic.dao.model.params.subscribe.GetMediaInfoParams;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.user.MediaFollowData;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.GetMediaInfoWarpper;

/**
 * A media account's home: the account (by id or code), its channels and following it. The user's
 * follow of the account, as the server answers it, is kept in the local follow record (which the
 * pages show) and on the account shown (which the next touch acts on).
 */
public class GetMediaInfoPresenter extends BasePresenter<GetMediaInfoWarpper.View> implements GetMediaInfoWarpper.Presenter {

    /**
     * Holds the account from the last successful info request, by id or by code, and is null until
     * one succeeds. keepFollow changes its subscribe flag in place, so the object passed to
     * handleMediaInfo sees later follow changes for the same id.
     */
    private MediaBean mediaBean;

    public GetMediaInfoPresenter(Context context, GetMediaInfoWarpper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void getMediaInfo(GetMediaInfoParams params) {
        request(params, GetMediaInfoLogic.class);
    }

    @Override
    public void getMediaInfoByCode(GetMediaInfoByCodeParams params) {
        request(params, GetMediaInfoByCodeLogic.class);
    }

    @Override
    public void requestChannelListByCode(ChannelListParams params) {
        // mView is checked when the callback runs, not when the request is made.
        ChannelUtil.requestChannelListByCode(context, params, result -> {
            if (mView != null) {
                mView.handleChannelListByCode(result);
            }
        });
    }

    @Override
    public void addSubscribe(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void delSubscribe(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // Both info logics return a MediaBean, so they share one branch. getIsSubScribe() == 1
        // counts as followed, and any other value, such as 0, deletes the local record. The cached
        // bean is replaced before keepFollow runs so the flag sync hits the new account.
        if (GetMediaInfoLogic.class.getName().equals(logicName) || GetMediaInfoByCodeLogic.class.getName().equals(logicName)) {
            mediaBean = (MediaBean) response;
            keepFollow(mediaBean.getId(), mediaBean.getIsSubScribe() == 1);
            mView.handleMediaInfo(mediaBean);
        } else if (FollowMediaLogic.class.getName().equals(logicName)) {
            // The follow and unfollow replies take the account id from the FollowMediaParams that
            // was sent, not from the CommonResponse.
            keepFollow(((FollowMediaParams) params).getMediaId(), true);
            mView.handleAddSubscribe((CommonResponse) response);
        } else if (DelFollowMediaLogic.class.getName().equals(logicName)) {
            keepFollow(((FollowMediaParams) params).getMediaId(), false);
            mView.handleDelSubscribe((CommonResponse) response);
        }
    }

    /**
     * Inserts a MediaFollowData row when followed and deletes by id otherwise, then updates the
     * cached account if its id matches. For example, after loading account "m1" with flag 0, a
     * follow reply for "m1" inserts the row and sets the flag to 1, while a reply for "m2" changes
     * only the table. TextUtils.equals also treats two nulls as equal.
     */
    private void keepFollow(String mediaId, boolean followed) {
        if (followed) {
            AppDataBase.getInstance(context).mediaFollowDao().insert(new MediaFollowData(mediaId));
        } else {
            AppDataBase.getInstance(context).mediaFollowDao().delete(mediaId);
        }
        if (mediaBean != null && TextUtils.equals(mediaBean.getId(), mediaId)) {
            mediaBean.setIsSubScribe(followed ? 1 : 0);
        }
    }
}
