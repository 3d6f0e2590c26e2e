/*
 * Declares the contract for a radio or TV programme screen. The Presenter has one request, for the
 * programme list, plus destroy. The View has four callbacks: the list, an activity result, a user
 * signature bean and live info. Only the programme list has a request method named for it.
 */
package com.dravator.basic.dao.wrapper.rtf;

import com.dravator.basic.dao.model.params.rft.ProgramListParams;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.rtf.ProgramListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The programmes of a radio or TV channel.
 */
public interface ProgramVodDetailWrapper {

    interface View extends IBaseView<Presenter> {
        void handleVodProgramList(ProgramListResult result);
        void handleActivityResult(RftBaseActivityResult result);
        void handleGetUserSig(NewsLiveUserSigBean bean);
        void handleRTFLiveInfo(RTFLiveInfoResult result);
    }

    interface Presenter {
        void requestVodProgramList(ProgramListParams params);
        void destroy();
    }
}
