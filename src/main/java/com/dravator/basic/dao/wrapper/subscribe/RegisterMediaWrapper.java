/*
 * Declares the contract for applying for a media account. Applying and changing take the same
 * ApplyMediaParams type, so only the method called tells a new application from a change, and each
 * has its own CommonResponse callback.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.ApplyMediaParams;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Applying for a media account, or changing the application.
 */
public interface RegisterMediaWrapper {

    interface View extends IBaseView<Presenter> {
        void handleApplyMedia(CommonResponse response);
        void handleChangeMedia(CommonResponse response);
    }

    interface Presenter {
        void requestApplyMedia(ApplyMediaParams params);
        void requestChangeMedia(ApplyMediaParams params);
    }
}
