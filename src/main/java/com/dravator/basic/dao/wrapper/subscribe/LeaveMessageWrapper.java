package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.response.subscribe.LeaveMessageBean;
import com.dravator.basic.dao.wrapper.IBaseView;
import java.util.ArrayList;

/**
 * The messages left to the caller's media account, refreshed from the first page or continued a
 * page at a time.
 */
public interface LeaveMessageWrapper {

    interface View extends IBaseView<Presenter> {
        void handleRefreshList(ArrayList<LeaveMessageBean> list);
        void handleLoadMoreList(ArrayList<LeaveMessageBean> list);
    }

    interface Presenter {
        void refresh();
        void loadMore();
        void destroy();
    }
}
