/*
 * Contract for the e-paper: requestPaperLastPeriod takes no arguments, and the view takes the
 * latest issue as a PaperLastPeriodResult through handlePaperLastPeriod.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.response.paper.PaperLastPeriodResult;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The e-paper: its latest issue.
 */
public interface ReadNewsPaperWrapper {

    interface View extends IBaseView<Presenter> {
        void handlePaperLastPeriod(PaperLastPeriodResult result);
    }

    interface Presenter {
        void requestPaperLastPeriod();
        void destroy();
    }
}
