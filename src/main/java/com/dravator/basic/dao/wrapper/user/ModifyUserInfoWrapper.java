/*
 * Declares the profile-editing contract with four Presenter requests and four View callbacks. The
 * profile change, the code and the sign-out answer with a CommonResponse, and the picture upload
 * answers with an UploadHeadImgResult.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.ModifyUserInfoParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.params.user.UploadHeadImgParams;
import com.dravator.basic.dao.model.response.user.UploadHeadImgResult;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The caller's profile: changing it and its picture, the code for a phone change, and signing out.
 */
public interface ModifyUserInfoWrapper {

    interface View extends IBaseView<Presenter> {
        /**
         * Receives the request's ModifyUserInfoParams alongside the response; it is the only
         * callback in these contracts that gets request data back.
         */
        void handleModifyUserInfoResult(CommonResponse response, ModifyUserInfoParams params);
        void handleUploadHeadImgResult(UploadHeadImgResult result);
        void handleSendCodeResult(CommonResponse response);
        void handleLoginOutResult(CommonResponse response);
    }

    interface Presenter {
        void modifyUserInfo(ModifyUserInfoParams params);
        void uploadHeadImg(UploadHeadImgParams params);
        void sendCode(SendCodeParams params);
        /**
         * requestLoginOut takes no params.
         */
        void requestLoginOut();
    }
}
