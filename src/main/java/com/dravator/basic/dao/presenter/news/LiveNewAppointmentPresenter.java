/*
 * Requests live lists of the new live module, live searches and reminders through the base
 * presenter, and routes the replies by logic class name. A merged request sends one list request
 * per live state 1 to 3, collecting the replies in merging until all three keys are present, and
 * then hands them over as one result. The list params come from LiveAppointmentPresenter's shared
 * builder. Reminder replies are matched to their row through the id they were sent with. Replies
 * of every kind are dropped once the fragment is no longer added.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import androidx.fragment.app.Fragment;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.live.LiveAdvanceLogic;
import com.dravator.basic.dao.logic.live.RequestLiveNewListLogic;
import com.dravator.basic.dao.logic.live.SearchLiveListLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.live.LiveNewSearchListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult2;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.presenter.news.LiveAppointmentPresenter;
import com.dravator.basic.dao.wrapper.news.LiveNewAppointWrapper;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Live lists of the new live module (preview, on air, playback, merged, search) and the caller's
 * reminders. Replies reach the view only while its fragment is added.
 */
public class LiveNewAppointmentPresenter extends BasePresenter<LiveNewAppointWrapper.View> implements LiveNewAppointWrapper.Presenter {

    private final Fragment fragment;
    /** Rows waiting for the answer of their reminder request, by live item id. */
    private final Map<String, Integer> advancing = new HashMap<>();
    /** The three lists of a merged request as they come in, by live state. */
    private final Map<Integer, NewsContentResult2> merging = new HashMap<>();
    /** Parameters of the merged request whose replies are still awaited. */
    private final Set<Object> mergePending = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());

    public LiveNewAppointmentPresenter(Context context, LiveNewAppointWrapper.View view, Fragment fragment) {
        super(context, view);
        this.fragment = fragment;
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        if (mView != null && fragment.isAdded()) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void requestLiveList(int pageNum, int pageSize, int liveState, int liveType) {
        // No merge flag, so the reply goes straight to handleLiveResult.
        request(LiveAppointmentPresenter.liveListParams(pageNum, pageSize, liveState, liveType, false), RequestLiveNewListLogic.class);
    }

    @Override
    public void requestLiveListByState(int pageNum) {
        // Clearing abandons a round still in flight; its late replies are absent from mergePending
        // and are dropped.
        merging.clear();
        mergePending.clear();
        for (int state = 1; state <= 3; state++) {
            // Each params object is registered before its request is issued, so the reply handler
            // finds it in mergePending.
            request(trackMerge(LiveAppointmentPresenter.liveListParams(pageNum, 10, state, 0, true)), RequestLiveNewListLogic.class);
        }
    }

    /**
     * Returns its argument unchanged so that it can wrap the builder call inline.
     */
    private <P> P trackMerge(P params) {
        mergePending.add(params);
        return params;
    }

    @Override
    public void requestSearchLiveList(LiveNewSearchListParams params) {
        request(params, SearchLiveListLogic.class);
    }

    @Override
    public void doAdvance(String id, int position, int status) {
        // Keyed by id. A second request for the same id before its answer replaces the position,
        // and only the first answer finds an entry.
        advancing.put(id, position);
        BaseParam params = new BaseParam();
        params.map.put("id", id);
        // The status is sent as given and read back from the reply's params for handleDoAdvance.
        params.map.put("status", String.valueOf(status));
        request(params, LiveAdvanceLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        if (RequestLiveNewListLogic.class.getName().equals(logicName)) {
            if (!fragment.isAdded()) {
                return;
            }
            Map<String, String> sent = ((BaseParam) params).map;
            if (!"1".equals(sent.get("merge"))) {
                mView.handleLiveResult((NewsContentResult2) response);
                return;
            }
            // Identity match: only a params object added in the current round counts.
            if (!mergePending.remove(params)) {
                return;
            }
            // For example, the reply to the state-3 request lands at key 3.
            merging.put(Integer.valueOf(sent.get("liveState")), (NewsContentResult2) response);
            // With keys 1, 2 and 3 filled in any order, the third reply completes the result;
            // clearing afterwards keeps it from firing again.
            if (merging.size() == 3) {
                NewsLiveMergeData2 data = new NewsLiveMergeData2();
                data.setLivePreviewListResult(merging.get(1));
                data.setLiveOnListResult(merging.get(2));
                data.setLivePlaybackResult(merging.get(3));
                merging.clear();
                mView.handleLiveMergeResult(data);
            }
        } else if (SearchLiveListLogic.class.getName().equals(logicName)) {
            if (fragment.isAdded()) {
                // Search results share handleLiveResult with plain list replies, so the callback
                // alone does not tell the two apart.
                mView.handleLiveResult((NewsContentResult2) response);
            }
        } else if (LiveAdvanceLogic.class.getName().equals(logicName)) {
            Map<String, String> sent = ((BaseParam) params).map;
            Integer position = advancing.remove(sent.get("id"));
            if (position != null && fragment.isAdded()) {
                // Parsing round-trips the int that doAdvance stored with String.valueOf.
                mView.handleDoAdvance(position, Integer.parseInt(sent.get("status")));
            }
        }
    }
}
