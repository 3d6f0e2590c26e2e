/*
 * Contract for the main screen. The presenter starts the app-level requests (config, site info,
 * splash ad, pop-up news, user info, statistics) and reports visits, shares, praise, reads and
 * points. The view takes pop-up news, points, user info, a web-style change flag and a follow-list
 * signal. Of the reporting calls, only addIntegral has a view method of the same name
 * (handleAddIntegral).
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.main.PopNewsParams;
import com.dravator.basic.dao.model.params.news.AddIntegralParam;
import com.dravator.basic.dao.model.params.news.AddPraiseCountParams;
import com.dravator.basic.dao.model.params.news.AddReadCountParams;
import com.dravator.basic.dao.model.params.news.AddShareCountParams;
import com.dravator.basic.dao.model.params.politics.AddContentVisitParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Main screen: start-up config, splash ads, pop-up news, points, counts and the user's local data.
 */
public interface MainActivityWrapper {

    interface View extends IBaseView<Presenter> {
        void handlePopNews(PopDataBean bean);
        void handleAddIntegral(AddIntegralResponse response);
        void handleUserInfo(UserInfoBean bean);
        /**
         * Takes only whether the web style changed, not the style itself; setWebStyle, its
         * counterpart by name, takes no arguments.
         */
        void handleWebStyle(boolean changed);
        /**
         * Takes no data: only the call itself reaches the view.
         */
        void handleUserFollowList();
    }

    interface Presenter {
        void userInfo(UserInfoParams params);
        void addContentVisit(AddContentVisitParams params);
        void addShareCount(AddShareCountParams params);
        void addPraiseCount(AddPraiseCountParams params);
        void addReadCount(AddReadCountParams params);
        void addIntegral(AddIntegralParam params);
        void setWebStyle();
        void setOpenApp();
        void requestAppConfig();
        void requestSiteInfo();
        void requestAppAd(String url);
        void requestPopupsNews(PopNewsParams params, boolean showNoData);
        void userLocalData(boolean isPortalCircle);
        void openStatistic();
    }
}
