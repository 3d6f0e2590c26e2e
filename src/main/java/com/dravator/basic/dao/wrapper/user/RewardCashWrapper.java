/*
 * Declares the cash-reward contract: one Presenter request taking MyAccountListParams, as the
 * coin, gift and withdrawal lists do, and one View callback with a CashRewardListResponse.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CashRewardListResponse;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The cash rewards of the caller's media account.
 */
public interface RewardCashWrapper {

    interface View extends IBaseView<Presenter> {
        void handleCashRewardList(CashRewardListResponse response);
    }

    interface Presenter {
        void getCashRewardList(MyAccountListParams params);
    }
}
