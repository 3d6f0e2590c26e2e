/*
 * Contract for the home tab's channel list: requestChannelResult asks for channels by
 * ChannelListParams, and the view takes them through handleChannelResult.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The home tab's channel list.
 */
public interface MainNewsFragmentWrapper {

    interface View extends IBaseView<Presenter> {
        void handleChannelResult(ChannelListResult result);
    }

    interface Presenter {
        /**
         * Takes both the params and the result, so the result can be stored against the params it
         * was asked with.
         */
        void cacheChannelResult(ChannelListParams params, ChannelListResult result);
        void requestChannelResult(ChannelListParams params);
        void destroy();
    }
}
