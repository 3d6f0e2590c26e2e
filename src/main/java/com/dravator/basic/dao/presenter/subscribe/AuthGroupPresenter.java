/*
 * Loads the group list for an AuthGroupWrapper view. getGroup sends its CommonParams through
 * GetAuthGroupLogic via BasePresenter.request, and handleSuccessReply passes the AuthGroupListBean
 * to handleGetGroup.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.GetAuthGroupLogic;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.subscribe.AuthGroupListBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.AuthGroupWrapper;

/**
 * The groups a media account can be filed under.
 */
public class AuthGroupPresenter extends BasePresenter<AuthGroupWrapper.View> implements AuthGroupWrapper.Presenter {

    public AuthGroupPresenter(Context context, AuthGroupWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void getGroup(CommonParams params) {
        request(params, GetAuthGroupLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // The reply is matched by the logic class's full name. Any other name is dropped, and the
        // cast assumes the logic returns an AuthGroupListBean.
        if (GetAuthGroupLogic.class.getName().equals(logicName)) {
            mView.handleGetGroup((AuthGroupListBean) response);
        }
    }
}
