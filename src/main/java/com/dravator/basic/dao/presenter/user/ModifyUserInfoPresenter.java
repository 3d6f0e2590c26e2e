/*
 * Edits the caller's profile, uploads a new head image, sends a code for a phone change and signs
 * out. Each request goes through the inherited request method with its own logic class.
 * handleSuccessReply routes the reply back by class name. Only the profile edit also hands its
 * original params back to the view.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.LoginOutLogic;
import com.dravator.basic.dao.logic.user.ModifyUserInfoLogic;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.logic.user.UploadHeadImgLogic;
import com.dravator.basic.dao.model.params.user.ModifyUserInfoParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.params.user.UploadHeadImgParams;
import com.dravator.basic.dao.model.response.user.UploadHeadImgResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.ModifyUserInfoWrapper;

/**
 * The caller's profile: changing it and its picture, the code for a phone change, and signing out.
 */
public class ModifyUserInfoPresenter extends BasePresenter<ModifyUserInfoWrapper.View> implements ModifyUserInfoWrapper.Presenter {

    public ModifyUserInfoPresenter(Context context, ModifyUserInfoWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        // All four requests fail into this callback. The logic name tells the view which one it
        // was.
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void modifyUserInfo(ModifyUserInfoParams params) {
        request(params, ModifyUserInfoLogic.class);
    }

    @Override
    public void uploadHeadImg(UploadHeadImgParams params) {
        // The upload's result comes back as an UploadHeadImgResult in handleUploadHeadImgResult.
        request(params, UploadHeadImgLogic.class);
    }

    @Override
    public void sendCode(SendCodeParams params) {
        request(params, SendCodeLogic.class);
    }

    @Override
    public void requestLoginOut() {
        // Uses the request overload without params, since signing out takes no input from the
        // caller. Its CommonResponse arrives in handleLoginOutResult.
        request(LoginOutLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        if (ModifyUserInfoLogic.class.getName().equals(logicName)) {
            // The submitted ModifyUserInfoParams are passed back with the reply, so the view knows
            // which values were sent. The cast assumes the params coming back are the ones given
            // to modifyUserInfo.
            mView.handleModifyUserInfoResult((CommonResponse) response, (ModifyUserInfoParams) params);
        } else if (UploadHeadImgLogic.class.getName().equals(logicName)) {
            mView.handleUploadHeadImgResult((UploadHeadImgResult) response);
        } else if (SendCodeLogic.class.getName().equals(logicName)) {
            // Any logic name outside the four classes is ignored.
            mView.handleSendCodeResult((CommonResponse) response);
        } else if (LoginOutLogic.class.getName().equals(logicName)) {
            mView.handleLoginOutResult((CommonResponse) response);
        }
    }
}
