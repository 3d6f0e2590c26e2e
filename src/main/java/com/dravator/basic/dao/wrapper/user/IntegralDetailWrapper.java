/*
 * Declares the points-record contract: requestIntegral takes IntegralDetailParams, and the View
 * gets an IntegralDetailBaseResponse.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.IntegralDetailParams;
import com.dravator.basic.dao.model.response.integral.IntegralDetailBaseResponse;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The caller's points records.
 */
public interface IntegralDetailWrapper {

    interface View extends IBaseView<Presenter> {
        void handleIntegral(IntegralDetailBaseResponse response);
    }

    interface Presenter {
        void requestIntegral(IntegralDetailParams params);
        /**
         * destroy takes no arguments and has no matching View callback.
         */
        void destroy();
    }
}
