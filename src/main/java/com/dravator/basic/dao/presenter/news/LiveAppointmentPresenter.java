/*
 * Builds live list and reminder requests as string maps, sends them through the base presenter and
 * routes the replies by logic class name. A merged request fans out into four requests: the three
 * live states plus the slow lives. Their replies collect in merging until keys 0 to 3 are all
 * present, and are then handed over as one merged result. A reminder request remembers its row
 * position by item id so that the reply can be mapped back to the row. Success and error replies
 * are dropped once the fragment is no longer added.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import androidx.fragment.app.Fragment;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.live.LiveAdvanceLogic;
import com.dravator.basic.dao.logic.live.RequestLiveListLogic;
import com.dravator.basic.dao.logic.news.RequestNewsListLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.live.LiveListParam;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.LiveAppointWrapper;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Live lists (preview, on air, playback, or the three merged with the slow lives) and the caller's
 * reminders for live items. Replies reach the view only while its fragment is added.
 */
public class LiveAppointmentPresenter extends BasePresenter<LiveAppointWrapper.View> implements LiveAppointWrapper.Presenter {

    private final Fragment fragment;
    /** Rows waiting for the answer of their reminder request, by live item id. */
    private final Map<String, Integer> advancing = new HashMap<>();
    /** The four lists of a merged request as they come in, by live state (0: the slow lives). */
    private final Map<Integer, NewsContentResult> merging = new HashMap<>();
    /** Parameters of the merged request whose replies are still awaited. */
    private final Set<Object> mergePending = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());

    public LiveAppointmentPresenter(Context context, LiveAppointWrapper.View view, Fragment fragment) {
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
        request(liveListParams(pageNum, pageSize, liveState, liveType, false), RequestLiveListLogic.class);
    }

    @Override
    public void requestLiveListByState(int pageNum) {
        // Clearing both first abandons a round still in flight. Its late replies are no longer in
        // mergePending and are dropped, so lists of two pages are never mixed in one result.
        merging.clear();
        mergePending.clear();
        for (int state = 1; state <= 3; state++) {
            // Page size is fixed at 10 and live type at 0. The merge flag sends each reply into
            // the merging branch instead of handleLiveResult.
            BaseParam params = liveListParams(pageNum, 10, state, 0, true);
            mergePending.add(params);
            request(params, RequestLiveListLogic.class);
        }
        // The slow lives, asked for as their page (LiveSlowActivity) asks for them.
        LiveListParam slow = new LiveListParam();
        slow.setPageNum(pageNum);
        slow.setPageSize(10);
        mergePending.add(slow);
        // Sent with the news list logic, so its reply is recognised by that logic name rather than
        // by a merge flag.
        request(slow, RequestNewsListLogic.class);
    }

    @Override
    public void doAdvance(String id, int position) {
        // Status 1 asks for a reminder and 2 cancels it; the status echoed in the reply's params
        // decides which view callback runs.
        advance(id, position, 1);
    }

    @Override
    public void cancelAdvance(String id, int position) {
        advance(id, position, 2);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        boolean slowLives = RequestNewsListLogic.class.getName().equals(logicName);
        if (RequestLiveListLogic.class.getName().equals(logicName) || slowLives) {
            // Checked before any merge bookkeeping, so a reply that arrives after the fragment is
            // detached leaves its params in mergePending until the next requestLiveListByState
            // clears them.
            if (!fragment.isAdded()) {
                return;
            }
            Map<String, String> sent = ((BaseParam) params).map;
            // Every slow lives reply skips this test and is treated as part of a merge.
            if (!slowLives && !"1".equals(sent.get("merge"))) {
                mView.handleLiveResult((NewsContentResult) response);
                return;
            }
            // The set compares by identity, so only the very params object registered in the
            // current round matches; params from an earlier round are dropped even if their map
            // contents are equal.
            if (!mergePending.remove(params)) {
                return;
            }
            // Slow lives take key 0 and the others take the liveState they were sent with; for
            // example, the reply to the state-2 request lands at key 2.
            merging.put(slowLives ? 0 : Integer.valueOf(sent.get("liveState")), (NewsContentResult) response);
            // The fourth distinct key completes the set whatever the arrival order, and clearing
            // afterwards makes the merged result fire once per round.
            if (merging.size() == 4) {
                NewsLiveMergeData data = new NewsLiveMergeData();
                data.setLivePreviewListResult(merging.get(1));
                data.setLiveOnListResult(merging.get(2));
                data.setLivePlaybackResult(merging.get(3));
                data.setSlowLiveResult(merging.get(0));
                merging.clear();
                mView.handleLiveMergeResult(data);
            }
        } else if (LiveAdvanceLogic.class.getName().equals(logicName)) {
            Map<String, String> sent = ((BaseParam) params).map;
            // Removing the entry makes each answer count once. If the same id is sent twice before
            // an answer, the later position wins and the second answer finds nothing.
            Integer position = advancing.remove(sent.get("id"));
            if (position == null || !fragment.isAdded()) {
                return;
            }
            if ("1".equals(sent.get("status"))) {
                mView.handleDoAdvance(position);
            } else {
                mView.handleCancelAdvance(position);
            }
        }
    }

    /** A live list request; merge marks the three requests whose answers make one merged result. */
    static BaseParam liveListParams(int pageNum, int pageSize, int liveState, int liveType, boolean merge) {
        // Every value is stored as a string; for example (2, 10, 3, 0, true) gives pageNum "2",
        // pageSize "10", liveState "3", liveType "0" and merge "1".
        BaseParam params = new BaseParam();
        params.map.put("pageNum", String.valueOf(pageNum));
        params.map.put("pageSize", String.valueOf(pageSize));
        params.map.put("liveState", String.valueOf(liveState));
        params.map.put("liveType", String.valueOf(liveType));
        if (merge) {
            params.map.put("merge", "1");
        }
        return params;
    }


    /**
     * The position is stored before the request goes out so that the reply handler can find the
     * row by id.
     */
    private void advance(String id, int position, int status) {
        advancing.put(id, position);
        BaseParam params = new BaseParam();
        params.map.put("id", id);
        params.map.put("status", String.valueOf(status));
        request(params, LiveAdvanceLogic.class);
    }
}
