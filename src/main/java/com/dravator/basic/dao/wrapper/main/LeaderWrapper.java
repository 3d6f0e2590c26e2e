/*
 * Contract for the leaders list. The presenter asks for leaders by page number and channel type,
 * for the leader channels, for channels by code and for a channel's news. The view takes a
 * LeaderListResult and a ChannelListResult and, optionally, the news and a module id.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.LeaderListResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The leaders list: leaders of a channel type, the leader channels, and the channel's news.
 */
public interface LeaderWrapper {

    interface View extends IBaseView<Presenter> {
        void handleLeaderList(LeaderListResult result);
        void handleChannelListByCode(ChannelListResult result);
        /**
         * Has an empty default body, as handleChannelType does, so a view overrides only the ones
         * it uses.
         */
        default void handleNewsListResult(NewsContentResult result) {
        }
        default void handleChannelType(int moduleId) {
        }
    }

    interface Presenter {
        void requestLeaderList(int pageNum, int channelType);
        void requestFirstLeaderChannel();
        void requestNewsData(NewsContentListParams params);
        void requestChannelListByCode(ChannelListParams params);
        void start();
    }
}
