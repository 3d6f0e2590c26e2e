package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.RetrievePwdParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Setting the password of the signed-in account with the code sent to its phone.
 */
public interface SetPassWrapper {

    interface View extends IBaseView<Presenter> {
        void handleSendCodeResult(CommonResponse response);
        void handleRetrievePwd(CommonResponse response);
    }

    interface Presenter {
        void sendCode(SendCodeParams params);
        void retrievePwd(RetrievePwdParams params);
    }
}
