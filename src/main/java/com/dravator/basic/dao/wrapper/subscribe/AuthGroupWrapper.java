/*
 * Declares a one-request contract: the Presenter fetches groups with CommonParams, and the View
 * receives them in an AuthGroupListBean.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.subscribe.AuthGroupListBean;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The groups a media account can be filed under.
 */
public interface AuthGroupWrapper {

    interface View extends IBaseView<Presenter> {
        void handleGetGroup(AuthGroupListBean bean);
    }

    interface Presenter {
        void getGroup(CommonParams params);
    }
}
