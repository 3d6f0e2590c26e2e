/*
 * Declares the withdrawal-list contract: one Presenter request taking MyAccountListParams, the
 * params type the coin and reward lists use too, and one View callback with a DrawListResponse.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.DrawListResponse;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The caller's withdrawals.
 */
public interface DrawListWrapper {

    interface View extends IBaseView<Presenter> {
        void handleQueryCashOutList(DrawListResponse response);
    }

    interface Presenter {
        void queryCashOutList(MyAccountListParams params);
    }
}
