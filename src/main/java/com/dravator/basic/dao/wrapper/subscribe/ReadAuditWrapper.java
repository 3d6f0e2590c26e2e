/*
 * Declares a one-request contract: the Presenter asks for the review state with ReadAuditParams,
 * and the View receives a ReadAuditResponse through its single handler.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.params.subscribe.ReadAuditParams;
import com.dravator.basic.dao.model.response.subscribe.ReadAuditResponse;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The review state of a media account application.
 */
public interface ReadAuditWrapper {

    interface View extends IBaseView<Presenter> {
        void handleReadAudit(ReadAuditResponse response);
    }

    interface Presenter {
        void requestReadAudit(ReadAuditParams params);
    }
}
