/*
 * Contract for the service lists. The presenter requests the grouped list, either by ServiceParams
 * or by a raw string, and the list without groups by ServiceNoChildParams; the view takes each
 * reply.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.main.ServiceNoChildParams;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The service lists (with and without groups).
 */
public interface ServiceListWrapper {

    interface View extends IBaseView<Presenter> {
        void handleServiceListResult(AppServiceResult result);
        void handleServiceListResultJson(AppServiceResult result);
        void handleServiceNoChildResult(ServiceNoChildResult result);
    }

    interface Presenter {
        void requestServiceListResult(ServiceParams params);
        /**
         * Takes its params as a String, not a params object; its view counterpart by name,
         * handleServiceListResultJson, takes the same AppServiceResult as the params-object call.
         */
        void requestServiceListResultJson(String params);
        void requestServiceNoChildResult(ServiceNoChildParams params);
        void destroy();
    }
}
