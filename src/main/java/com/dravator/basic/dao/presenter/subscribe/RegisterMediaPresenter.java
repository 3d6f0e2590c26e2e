/*
 * Applying and changing an application share ApplyMediaParams and differ only in the logic class,
 * ApplyMediaLogic or ModifyApplyMediaLogic. Both answers are CommonResponse, so
 * handleSuccessReply's check of logicName is what lets the view tell a new application from a
 * change.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.ApplyMediaLogic;
import com.dravator.basic.dao.logic.subscribe.ModifyApplyMediaLogic;
import com.dravator.basic.dao.model.params.subscribe.ApplyMediaParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.RegisterMediaWrapper;

/**
 * Applying for a media account, or changing the application.
 */
public class RegisterMediaPresenter extends BasePresenter<RegisterMediaWrapper.View> implements RegisterMediaWrapper.Presenter {

    public RegisterMediaPresenter(Context context, RegisterMediaWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void requestApplyMedia(ApplyMediaParams params) {
        request(params, ApplyMediaLogic.class);
    }

    @Override
    public void requestChangeMedia(ApplyMediaParams params) {
        // The same params type as requestApplyMedia; ModifyApplyMediaLogic alone marks this as a
        // change.
        request(params, ModifyApplyMediaLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // Each branch casts to CommonResponse; any other logicName is ignored.
        if (ApplyMediaLogic.class.getName().equals(logicName)) {
            mView.handleApplyMedia((CommonResponse) response);
        } else if (ModifyApplyMediaLogic.class.getName().equals(logicName)) {
            mView.handleChangeMedia((CommonResponse) response);
        }
    }
}
