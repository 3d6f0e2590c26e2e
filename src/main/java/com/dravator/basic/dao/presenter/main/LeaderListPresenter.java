/*
 * Loads a channel's leaders and news through the logic service, and a channel list through
 * ChannelUtil outside it. For the first leader channel request it hands the view only the first
 * channel's type rather than the list. Errors are forwarded to the view's handleError when a view
 * is attached.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;
import app.channel.ChannelUtil;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.main.RequestFirstLeaderChannelLogic;
import com.dravator.basic.dao.logic.main.RequestLeaderListLogic;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.dao.model.response.main.LeaderChannelListResult;
import com.dravator.basic.dao.model.response.main.LeaderListResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.LeaderWrapper;
import java.util.List;

/**
 * The leaders list: leaders of a channel type, the leader channels, and the channel's news.
 */
public class LeaderListPresenter extends BasePresenter<LeaderWrapper.View> implements LeaderWrapper.Presenter {

    public LeaderListPresenter(Context context, LeaderWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void requestLeaderList(int pageNum, int channelType) {
        // Numbers go into the string map as text: pageNum 2 and channelType 5 become pageNum "2"
        // and channelType "5".
        BaseParam params = new BaseParam();
        params.map.put("pageNum", String.valueOf(pageNum));
        params.map.put("channelType", String.valueOf(channelType));
        request(params, RequestLeaderListLogic.class);
    }

    @Override
    public void requestFirstLeaderChannel() {
        request(RequestFirstLeaderChannelLogic.class);
    }

    @Override
    public void requestNewsData(NewsContentListParams params) {
        request(params, RequestNewsListResultLogic.class);
    }

    @Override
    public void requestChannelListByCode(ChannelListParams params) {
        // This call bypasses request, so it is neither tracked in requestingList nor cancelled by
        // destroy, and onReply's destroyed check never covers it; the callback therefore checks
        // mView itself.
        ChannelUtil.requestChannelListByCode(context, params, result -> {
            if (mView != null) {
                mView.handleChannelListByCode(result);
            }
        });
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        if (RequestLeaderListLogic.class.getName().equals(logicName)) {
            mView.handleLeaderList((LeaderListResult) response);
        } else if (RequestNewsListResultLogic.class.getName().equals(logicName)) {
            mView.handleNewsListResult((NewsContentResult) response);
        } else if (RequestFirstLeaderChannelLogic.class.getName().equals(logicName)) {
            List<LeaderChannelBean> list = ((LeaderChannelListResult) response).getList();
            // Example: channels of type 3 then 7 give 3; a null or empty list gives 0.
            mView.handleChannelType(list == null || list.isEmpty() ? 0 : list.get(0).getType());
        }
    }
}
