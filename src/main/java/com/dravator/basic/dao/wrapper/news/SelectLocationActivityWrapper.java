/*
 * Declares a one-request contract: the Presenter fetches a channel list from ChannelListParams,
 * and the View receives the ChannelListResult through its single handler; this Presenter has no
 * destroy method.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Picking a location: the channels of a site code.
 */
public interface SelectLocationActivityWrapper {

    interface View extends IBaseView<Presenter> {
        void handleChannelListByCode(ChannelListResult result);
    }

    interface Presenter {
        void requestChannelListByCode(ChannelListParams params);
    }
}
