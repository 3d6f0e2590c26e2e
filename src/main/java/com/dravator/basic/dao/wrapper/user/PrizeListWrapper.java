/*
 * Declares the prize-list contract. Both Presenter requests take PrizeListParam. The phone binding
 * answers with a bare BaseResponse, while the list comes as a PrizeListResponse.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.user.PrizeListParam;
import com.dravator.basic.dao.model.response.user.PrizeListResponse;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The caller's prizes, and tying the caller's phone to the prize shop.
 */
public interface PrizeListWrapper {

    interface View extends IBaseView<Presenter> {
        void handlePrizeList(PrizeListResponse response);
        void handleBindPhone(BaseResponse response);
    }

    interface Presenter {
        void requestPrizeList(PrizeListParam params);
        void bindO2OPhone(PrizeListParam params);
    }
}
