package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CoinRecordListResponse;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The caller's coin records (type 2: coins topped up and given) or cash spendings (type 1).
 */
public interface CoinRecordWrapper {
    interface View extends IBaseView<Presenter> {
        void handleCoinRecordList(CoinRecordListResponse response);
    }

    interface Presenter {
        void getCoinRecordList(MyAccountListParams params);
    }
}
