/*
 * Requests the first leader channel list with no params and passes the LeaderChannelListResult to
 * the view untouched; errors are forwarded to the view's handleError when a view is attached.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.main.RequestFirstLeaderChannelLogic;
import com.dravator.basic.dao.model.response.main.LeaderChannelListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.LeaderHomeWrapper;

/**
 * The leaders' home: its channel list.
 */
public class LeaderHomePresenter extends BasePresenter<LeaderHomeWrapper.View> implements LeaderHomeWrapper.Presenter {

    public LeaderHomePresenter(Context context, LeaderHomeWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void requestFirstLeaderChannel() {
        // No params, so the request bundle carries only the logic name, presenter key and id.
        request(RequestFirstLeaderChannelLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // Matches the reply's logic class name; replies for any other logic are ignored.
        if (RequestFirstLeaderChannelLogic.class.getName().equals(logicName)) {
            // Unlike LeaderListPresenter, which reduces this list to one type, the whole result
            // goes to the view.
            mView.handleFirstLeaderChannel((LeaderChannelListResult) response);
        }
    }
}
