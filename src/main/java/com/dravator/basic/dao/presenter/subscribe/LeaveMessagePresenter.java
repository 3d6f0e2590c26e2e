/*
 * Pages through left messages. refresh and loadMore each build a page request with pageParams and
 * hand it to request along with ListLeaveMessageLogic. handleSuccessReply reads the page number
 * back out of the returned params to decide whether the answer replaces the view's list or extends
 * it. The pageNum field is the only state and is written only on a successful answer, so the next
 * loadMore asks for the page after the last one that returned something.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.LeaveMessageList;
import com.dravator.basic.dao.logic.subscribe.ListLeaveMessageLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.subscribe.LeaveMessageBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.LeaveMessageWrapper;
import java.util.ArrayList;

/**
 * The messages left to the caller's media account, refreshed from the first page or continued a
 * page at a time.
 */
public class LeaveMessagePresenter extends BasePresenter<LeaveMessageWrapper.View> implements LeaveMessageWrapper.Presenter {

    private static final int PAGE_SIZE = 20;
    /** The page the last answer was for. */
    private int pageNum;

    public LeaveMessagePresenter(Context context, LeaveMessageWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void refresh() {
        request(pageParams(1), ListLeaveMessageLogic.class);
    }

    @Override
    public void loadMore() {
        // pageNum starts at 0, so a loadMore before any refresh asks for page 1, and its answer
        // takes the refresh branch.
        request(pageParams(pageNum + 1), ListLeaveMessageLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        if (ListLeaveMessageLogic.class.getName().equals(logicName)) {
            // The page comes from the answered request's own params rather than from pageNum, so
            // each answer is matched to the page it asked for. The value is the decimal string
            // that pageParams stored.
            int page = Integer.parseInt(((BaseParam) params).map.get("pageNum"));
            // A null list is replaced by an empty one, so both view handlers get a non-null list.
            ArrayList<LeaveMessageBean> list = ((LeaveMessageList) response).list != null ? ((LeaveMessageList) response).list : new ArrayList<>();
            if (page == 1) {
                pageNum = 1;
                mView.handleRefreshList(list);
            } else {
                // An empty later page leaves pageNum as it was. With pageNum 2, page 3 coming back
                // empty keeps it at 2, so the next loadMore asks for page 3 again.
                if (!list.isEmpty()) {
                    pageNum = page;
                }
                mView.handleLoadMoreList(list);
            }
        }
    }

    /**
     * Both values go into the map as strings. Page 2 gives pageNum "2" and pageSize "20".
     */
    private static BaseParam pageParams(int page) {
        BaseParam params = new BaseParam();
        params.map.put("pageNum", String.valueOf(page));
        params.map.put("pageSize", String.valueOf(PAGE_SIZE));
        return params;
    }
}
