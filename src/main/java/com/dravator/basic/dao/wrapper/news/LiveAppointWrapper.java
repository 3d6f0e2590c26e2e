package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Live lists (preview, on air, playback, or the three merged) and the caller's reminders for live
 * items. Replies reach the view only while its fragment is added.
 */
public interface LiveAppointWrapper {

    interface View extends IBaseView<Presenter> {
        void handleLiveResult(NewsContentResult result);
        default void handleLiveMergeResult(NewsLiveMergeData data) {
        }
        default void handleDoAdvance(int position) {
        }
        default void handleCancelAdvance(int position) {
        }
    }

    interface Presenter {
        void requestLiveList(int pageNum, int pageSize, int liveState, int liveType);
        void requestLiveListByState(int pageNum);
        void doAdvance(String id, int position);
        void cancelAdvance(String id, int position);
        void start();
        void destroy();
    }
}
