/*
 * Declares the account screen's contract. All three Presenter requests take the same
 * MyAccountParams, and the View gets the coin account, the media balance and the payment settings
 * as three separate response types.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.MyAccountParams;
import com.dravator.basic.dao.model.response.user.AccountDetailResponse;
import com.dravator.basic.dao.model.response.user.MyAccountResponse;
import com.dravator.basic.dao.model.response.user.PaySetResponse;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The caller's coin account and, for a media account, its balance and payment settings.
 */
public interface MyAccountWrapper {

    interface View extends IBaseView<Presenter> {
        void handleQueryMyAccount(MyAccountResponse response);
        void handleMediaAccount(AccountDetailResponse response);
        void handleMediaPaySet(PaySetResponse response);
    }

    interface Presenter {
        void queryMyAccount(MyAccountParams params);
        /**
         * Same signature and result type as queryMediaAccount in DrawDetailWrapper.
         */
        void queryMediaAccount(MyAccountParams params);
        void getMediaPaySet(MyAccountParams params);
    }
}
