/*
 * Declares the contract for a media account's content list. requestMediaNewsList is overloaded on
 * three parameter types (by type, by category and by relation), so the argument's class picks the
 * overload at compile time. The View receives lists and live lists as NewsContentResult, plus a
 * push URL together with its RequestPushUrlParams, though no Presenter method here takes
 * RequestPushUrlParams.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.params.subscribe.GetContentListByCategoryParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByRelativeParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByTypeParams;
import com.dravator.basic.dao.model.params.subscribe.RequestPushUrlParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.GetPushUrlResult;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The contents of a media account: by content type, by category, or related ones.
 */
public interface MediaNewsListWrapper {

    interface View extends IBaseView<Presenter> {
        void handleMediaNewsList(NewsContentResult result);
        void handleLiveList(NewsContentResult result);
        void handlePushUrl(RequestPushUrlParams params, GetPushUrlResult result);
    }

    interface Presenter {
        /**
         * Because the three overloads differ only by parameter class, a bare null argument will
         * not compile, since it matches all three.
         */
        void requestMediaNewsList(GetContentListByTypeParams params);
        void requestMediaNewsList(GetContentListByCategoryParams params);
        void requestMediaNewsList(GetContentListByRelativeParams params);
        void destroy();
    }
}
