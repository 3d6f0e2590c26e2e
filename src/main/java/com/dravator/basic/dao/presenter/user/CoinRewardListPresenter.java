/*
 * Runs two gift-list queries that share MyAccountListParams: one through PresentRecordListLogic
 * for the media account and one through PresentListLogic for a single content. Both go out through
 * the inherited request method. handleSuccessReply tells the replies apart by logic class name, so
 * each lands in its own view callback.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.PresentListLogic;
import com.dravator.basic.dao.logic.user.PresentRecordListLogic;
import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CoinRewardListResponse;
import com.dravator.basic.dao.model.response.user.PresentListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.CoinRewardWrapper;

/**
 * The gifts received: by the caller's media account, or by one content.
 */
public class CoinRewardListPresenter extends BasePresenter<CoinRewardWrapper.View> implements CoinRewardWrapper.Presenter {

    public CoinRewardListPresenter(Context context, CoinRewardWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        // A failure of either list reaches the view with its logic name, which is the only way the
        // view can tell the two lists' errors apart.
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void getPresentRecordList(MyAccountListParams params) {
        request(params, PresentRecordListLogic.class);
    }

    @Override
    public void getPresentList(MyAccountListParams params) {
        // Takes the same params type as getPresentRecordList. Which content is meant has to be set
        // in those params by the caller.
        request(params, PresentListLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // The PresentRecordListLogic reply is cast to CoinRewardListResponse, not to a type named
        // after the logic, so the two branches must not be swapped. A name matching neither class
        // falls through and is ignored.
        if (PresentRecordListLogic.class.getName().equals(logicName)) {
            mView.handlePresentRecordList((CoinRewardListResponse) response);
        } else if (PresentListLogic.class.getName().equals(logicName)) {
            mView.handlePresentList((PresentListResponse) response);
        }
    }
}
