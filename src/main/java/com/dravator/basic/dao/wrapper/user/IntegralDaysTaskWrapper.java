/*
 * Declares the daily-task contract. Its single Presenter request takes no params, so it carries
 * nothing from the caller, and the View gets one IntegralDaysTaskResponse.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.response.integral.IntegralDaysTaskResponse;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The caller's daily point tasks.
 */
public interface IntegralDaysTaskWrapper {

    interface View extends IBaseView<Presenter> {
        void handleIntegralDaysTaskResponse(IntegralDaysTaskResponse response);
    }

    interface Presenter {
        void requestIntegralDaysTask();
    }
}
