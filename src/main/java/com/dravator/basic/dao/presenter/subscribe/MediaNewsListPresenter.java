/*
 * Three overloads of requestMediaNewsList choose the logic class from the params type: by type, by
 * category or by relation. Each then sends through request. All three answers come back as
 * NewsContentResult and reach the same view method, so the view is not told which query produced
 * the list. handleError passes failures on only while a view is attached.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.MediaNewsListByCategoryLogic;
import com.dravator.basic.dao.logic.subscribe.MediaNewsListByRelativeLogic;
import com.dravator.basic.dao.logic.subscribe.MediaNewsListByTypeLogic;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByCategoryParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByRelativeParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByTypeParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaNewsListWrapper;

/**
 * The contents of a media account: by content type, by category, or related ones.
 */
public class MediaNewsListPresenter extends BasePresenter<MediaNewsListWrapper.View> implements MediaNewsListWrapper.Presenter {

    public MediaNewsListPresenter(Context context, MediaNewsListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void requestMediaNewsList(GetContentListByTypeParams params) {
        // Java picks among the three overloads from the argument's declared type at compile time.
        // The params class alone selects the logic.
        request(params, MediaNewsListByTypeLogic.class);
    }

    @Override
    public void requestMediaNewsList(GetContentListByCategoryParams params) {
        // Category queries use their own logic class, but the answer ends in the same view
        // handler.
        request(params, MediaNewsListByCategoryLogic.class);
    }

    @Override
    public void requestMediaNewsList(GetContentListByRelativeParams params) {
        request(params, MediaNewsListByRelativeLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // Every branch makes the same cast and call. The three checks only limit that call to
        // these logic names, so any other logicName is ignored.
        if (MediaNewsListByTypeLogic.class.getName().equals(logicName)) {
            mView.handleMediaNewsList((NewsContentResult) response);
        } else if (MediaNewsListByCategoryLogic.class.getName().equals(logicName)) {
            mView.handleMediaNewsList((NewsContentResult) response);
        } else if (MediaNewsListByRelativeLogic.class.getName().equals(logicName)) {
            mView.handleMediaNewsList((NewsContentResult) response);
        }
    }
}
