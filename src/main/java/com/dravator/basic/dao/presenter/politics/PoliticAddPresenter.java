/*
 * Backs a form that sends a question or a follow-up to a unit. It loads the unit list and the code
 * list that the form's choices come from, submits the entry, and reports upload progress. Four
 * request methods each pair params with one logic class through BasePresenter.request.
 * handleSuccessReply routes the finished replies by logic name, while handleProcess passes on the
 * progress updates that BasePresenter delivers while a request runs.
 */
package com.dravator.basic.dao.presenter.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import app.network.Constants2;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.politics.AddQaLogic;
import com.dravator.basic.dao.logic.politics.AddQuestionLogic;
import com.dravator.basic.dao.logic.politics.GetCodeListLogic;
import com.dravator.basic.dao.logic.politics.GetUnitListLogic;
import com.dravator.basic.dao.model.params.politics.AddQaParams;
import com.dravator.basic.dao.model.params.politics.AddQuestionParams;
import com.dravator.basic.dao.model.params.politics.GetCodeListParams;
import com.dravator.basic.dao.model.params.politics.GetUnitListParams;
import com.dravator.basic.dao.model.response.politics.GetCodeListResponse;
import com.dravator.basic.dao.model.response.politics.GetUnitListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.politics.PoliticAddWrapper;

/**
 * Asking a government unit: the units, the kinds of questions, and sending a question or a follow-
 * up with its media (upload progress is shown).
 */
public class PoliticAddPresenter extends BasePresenter<PoliticAddWrapper.View> implements PoliticAddWrapper.Presenter {

    public PoliticAddPresenter(Context context, PoliticAddWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    /**
     * The follow-up and the new question take different params types and logic classes, but both
     * finish with a CommonResponse.
     */
    @Override
    public void addQa(AddQaParams params) {
        request(params, AddQaLogic.class);
    }

    @Override
    public void addQuestion(AddQuestionParams params) {
        request(params, AddQuestionLogic.class);
    }

    @Override
    public void getUnitList(GetUnitListParams params) {
        request(params, GetUnitListLogic.class);
    }

    @Override
    public void getCodeList(GetCodeListParams params) {
        request(params, GetCodeListLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // Both submissions reply with a plain CommonResponse, so the view learns which one
        // succeeded only from which method is called. The list branches cast to their own response
        // types, and an unmatched logic name is ignored.
        if (AddQaLogic.class.getName().equals(logicName)) {
            mView.handleAddQa((CommonResponse) response);
        } else if (AddQuestionLogic.class.getName().equals(logicName)) {
            mView.handleAddQuestion((CommonResponse) response);
        } else if (GetUnitListLogic.class.getName().equals(logicName)) {
            mView.handleGetUnitList((GetUnitListResponse) response);
        } else if (GetCodeListLogic.class.getName().equals(logicName)) {
            mView.handleGetCodeList((GetCodeListResponse) response);
        }
    }

    @Override
    protected void handleProcess(int code, String logicName, Bundle result) {
        // Only updates with code Constants2.CODE_135 reach the view, and other codes are ignored.
        // The Bundle supplies the current and total upload sizes as longs plus a result flag. A
        // missing key reads as 0 or false, per Bundle's defaults, so a current of 512 with a total
        // of 2048 means a quarter sent. result must not be null when the code matches.
        if (code == Constants2.CODE_135 && mView != null) {
            mView.handleUploadProcess(result.getLong(Constants2.UPLOAD_CURRENT_SIZE), result.getLong(Constants2.UPLOAD_TOTAL_SIZE), result.getBoolean(Constants2.UPLOAD_RESULT));
        }
    }
}
