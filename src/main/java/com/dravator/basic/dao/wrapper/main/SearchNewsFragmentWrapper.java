/*
 * Contract for search within channels: the presenter requests a channel's contents, news by type
 * and a merged search, and the view takes NewsContentResult replies.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.news.ClassifySearchNewsParam;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Search within channels: contents of a channel matching a keyword, and the merged search of all.
 */
public interface SearchNewsFragmentWrapper {

    interface View extends IBaseView<Presenter> {
        void handleChannelAllContentsResult(NewsContentResult result);
        /**
         * Empty by default, so only views that use the merged search need to override it.
         */
        default void handMergeRequest(NewsContentResult result) {
        }
    }

    interface Presenter {
        void requestChannelAllContents(GetChannelAllContentsParams params);
        void requestNewsListByType(ClassifySearchNewsParam params);
        void mergeRequest(GetChannelAllContentsParams params);
        void destroy();
    }
}
