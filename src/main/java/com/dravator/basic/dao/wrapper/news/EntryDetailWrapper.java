/*
 * Contract for an entry such as a vote or questionnaire: the presenter requests its detail and the
 * server time, and the view takes both.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.EntryDetailParams;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * An entry (vote, questionnaire) and the server time it is timed against.
 */
public interface EntryDetailWrapper {

    interface View extends IBaseView<Presenter> {
        void handleEntryDetailResult(EntryDetailResult result);
        void handleEntryTimeStamp(TimeStampResult result);
    }

    interface Presenter {
        void requestEntryDetailResult(EntryDetailParams params);
        /**
         * Takes no arguments; its view counterpart is handleEntryTimeStamp, which takes a
         * TimeStampResult.
         */
        void requestVoteTimeStamp();
    }
}
