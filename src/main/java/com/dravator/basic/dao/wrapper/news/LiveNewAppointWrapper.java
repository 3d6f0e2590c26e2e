package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.live.LiveNewSearchListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult2;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Live lists of the new live module (preview, on air, playback, merged, search) and the caller's
 * reminders. Replies reach the view only while its fragment is added.
 */
public interface LiveNewAppointWrapper {

    interface View extends IBaseView<Presenter> {
        void handleLiveResult(NewsContentResult2 result);
        default void handleLiveMergeResult(NewsLiveMergeData2 data) {
        }
        default void handleDoAdvance(int position, int status) {
        }
    }

    interface Presenter {
        void requestLiveList(int pageNum, int pageSize, int liveState, int liveType);
        void requestLiveListByState(int pageNum);
        void requestSearchLiveList(LiveNewSearchListParams params);
        void doAdvance(String id, int position, int status);
        void start();
        void destroy();
    }
}
