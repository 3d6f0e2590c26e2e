/*
 * Declares a two-request contract: the Presenter loads the vote from VoteDetailParams and,
 * separately, a time stamp that takes no parameters, and the View gets each through its own
 * handler. Nothing here orders the two requests, so a view that needs both must not assume which
 * handler runs first.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.VoteDetailParams;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.model.response.news.VoteDetailResult;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * A vote and the server time it is timed against.
 */
public interface VoteDetailWrapper {

    interface View extends IBaseView<Presenter> {
        void handleVoteDetailResult(VoteDetailResult result);
        void handleVoteTimeStamp(TimeStampResult result);
    }

    interface Presenter {
        void requestVoteDetailResult(VoteDetailParams params);
        void requestVoteTimeStamp();
        void destroy();
    }
}
