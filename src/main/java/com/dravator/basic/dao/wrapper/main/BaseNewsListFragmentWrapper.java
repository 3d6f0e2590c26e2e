/*
 * Pairs a news list's view with its presenter for acting on list items. The presenter takes one
 * params object per request, on news items (collect, praise) and on media accounts (follow,
 * praise, collect), and the view's handle methods take the reply types. The view gets its
 * presenter through setPresenter and failed requests through handleError, both from IBaseView.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Praise, collection and follow of the items of a news list (news and media accounts' contents).
 */
public interface BaseNewsListFragmentWrapper {

    interface View extends IBaseView<Presenter> {
        void handleAddCollect(NewsCollectBean bean);
        void handleCancelCollect(NewsCollectBean bean);
        void handleAddPraise(NewsPraiseBean bean);
        void handleCancelPraise(NewsPraiseBean bean);
        /**
         * Takes the FollowMediaParams beside the CommonResponse, as handleDelSubscribe does, so
         * the view can be told which media account the reply is for.
         */
        void handleAddSubscribe(CommonResponse response, FollowMediaParams params);
        void handleDelSubscribe(CommonResponse response, FollowMediaParams params);
    }

    interface Presenter {
        void addCollect(AddCollectParams params);
        void cancelCollect(CancelCollectParams params);
        void addPraise(NewsAddPraiseParams params);
        void cancelPraise(NewsAddPraiseParams params);
        /**
         * Media contents use AddPraiseParams both to praise and to remove praise, as news items
         * use NewsAddPraiseParams for both.
         */
        void mediaAddPraise(AddPraiseParams params);
        void mediaDelPraise(AddPraiseParams params);
        void requestAddSubscribe(FollowMediaParams params);
        void requestDelSubscribe(FollowMediaParams params);
        void requestMediaAddCollect(MediaAddCollectParams params);
        void requestMediaDelCollect(MediaAddCollectParams params);
        void destroy();
    }
}
