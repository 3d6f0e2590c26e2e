/*
 * Loads pages of news by media code, from MediaNewsByCodeLogic or AttentionNewsListLogic, and
 * follows or unfollows an account. Callers pass plain values, and the two private builders turn
 * them into params before BasePresenter.request runs the logic. handleSuccessReply routes replies
 * by logic name. Both news logics deliver to the same handleNewsList with only the list, so the
 * view cannot tell from the call which request produced a page.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import app.user.UserManager;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.AttentionNewsListLogic;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.MediaNewsByCodeLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.JiaXiuMediaNewsWrapper;

/**
 * The contents of a media account (or of the accounts the caller follows) and following it.
 */
public class JiaXiuMediaNewsPresenter extends BasePresenter<JiaXiuMediaNewsWrapper.View> implements JiaXiuMediaNewsWrapper.Presenter {

    public JiaXiuMediaNewsPresenter(Context context, JiaXiuMediaNewsWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void requestMediaNewsByCode(String mediaCode, int pageNum) {
        request(pageParams(mediaCode, pageNum), MediaNewsByCodeLogic.class);
    }

    @Override
    public void requestAttentionNewsList(String mediaCode, int pageNum) {
        // This request builds exactly the same params as requestMediaNewsByCode, with the same
        // code, page number and page size; only the logic class differs.
        request(pageParams(mediaCode, pageNum), AttentionNewsListLogic.class);
    }

    /**
     * The follow replies give the view only the media id, read back from the params built here,
     * not from the response.
     */
    @Override
    public void requestAddSubscribe(String mediaId) {
        request(followParams(mediaId), FollowMediaLogic.class);
    }

    @Override
    public void requestDelSubscribe(String mediaId) {
        request(followParams(mediaId), DelFollowMediaLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // The NewsContentResult itself is not passed on; the view gets only getList() from it.
        if (MediaNewsByCodeLogic.class.getName().equals(logicName)) {
            mView.handleNewsList(((NewsContentResult) response).getList());
        } else if (AttentionNewsListLogic.class.getName().equals(logicName)) {
            mView.handleNewsList(((NewsContentResult) response).getList());
        } else if (FollowMediaLogic.class.getName().equals(logicName)) {
            mView.handleAddSubscribe(((FollowMediaParams) params).getMediaId());
        } else if (DelFollowMediaLogic.class.getName().equals(logicName)) {
            mView.handleDelSubscribe(((FollowMediaParams) params).getMediaId());
        }
    }

    /**
     * Builds a BaseParam whose map carries all three values as strings. pageNum is converted with
     * String.valueOf, so 3 becomes "3". pageSize is always "10", so callers cannot change the page
     * size.
     */
    private static BaseParam pageParams(String mediaCode, int pageNum) {
        BaseParam params = new BaseParam();
        params.map.put("mediaCode", mediaCode);
        params.map.put("pageNum", String.valueOf(pageNum));
        params.map.put("pageSize", "10");
        return params;
    }


    /**
     * Reads the user id from UserManager when the params are built. A follow therefore carries
     * whichever user id UserManager holds at the moment of the call.
     */
    private static FollowMediaParams followParams(String mediaId) {
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(mediaId);
        params.userId = UserManager.getInstance().getUserId();
        return params;
    }
}
