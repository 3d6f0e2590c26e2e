/*
 * Declares the gift-record screen's contract. Both Presenter list requests take
 * MyAccountListParams, and the View receives the two lists as separate types,
 * CoinRewardListResponse and PresentListResponse.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CoinRewardListResponse;
import com.dravator.basic.dao.model.response.user.PresentListResponse;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The gifts received: by the caller's media account, or by one content.
 */
public interface CoinRewardWrapper {

    interface View extends IBaseView<Presenter> {
        void handlePresentRecordList(CoinRewardListResponse response);
        void handlePresentList(PresentListResponse response);
    }

    /**
     * Which list is requested is chosen by the method called, since both methods take one params
     * type.
     */
    interface Presenter {
        void getPresentRecordList(MyAccountListParams params);
        void getPresentList(MyAccountListParams params);
    }
}
