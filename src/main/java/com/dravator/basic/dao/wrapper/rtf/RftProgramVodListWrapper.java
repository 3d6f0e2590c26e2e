/*
 * Declares the contract for a programme's recorded episodes: one request takes
 * VodProgramListParams, and the View has two callbacks of the same VodProgramListResult type, one
 * for the episodes and one for snippets.
 */
package com.dravator.basic.dao.wrapper.rtf;

import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The recorded episodes of a programme.
 */
public interface RftProgramVodListWrapper {

    interface View extends IBaseView<Presenter> {
        void handleVodProgramList(VodProgramListResult result);
        void handleVodProgramSnippetList(VodProgramListResult result);
    }

    interface Presenter {
        void requestVodProgramList(VodProgramListParams params);
        void destroy();
    }
}
