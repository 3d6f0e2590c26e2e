/*
 * Declares the contract for a media account's home page. The Presenter loads the account by id or
 * by code, loads its channel list, and subscribes or unsubscribes. The View receives each result,
 * with two MediaBean callbacks for the two lookups.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.GetMediaInfoByCodeParams;
import com.dravator.basic.dao.model.params.subscribe.GetMediaInfoParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * A media account's home: the account (by id or code), its channels and following it.
 */
public interface GetMediaInfoWarpper {

    interface View extends IBaseView<Presenter> {
        void handleMediaInfo(MediaBean bean);
        void handleOtherSiteMedia(MediaBean bean);
        void handleChannelListByCode(ChannelListResult result);
        /**
         * Unlike the follow callbacks elsewhere in this package, these subscribe callbacks receive
         * only the CommonResponse and not the FollowMediaParams, so a view must keep track of
         * which media it asked about.
         */
        void handleAddSubscribe(CommonResponse response);
        void handleDelSubscribe(CommonResponse response);
    }

    interface Presenter {
        void getMediaInfo(GetMediaInfoParams params);
        void getMediaInfoByCode(GetMediaInfoByCodeParams params);
        void requestChannelListByCode(ChannelListParams params);
        void addSubscribe(FollowMediaParams params);
        void delSubscribe(FollowMediaParams params);
    }
}
