/*
 * Declares the contract for sending a question to a government unit. The Presenter loads the unit
 * list and a code list and sends either a question or a follow-up. The View receives each result
 * and reports upload progress.
 */
package com.dravator.basic.dao.wrapper.politics;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.politics.AddQaParams;
import com.dravator.basic.dao.model.params.politics.AddQuestionParams;
import com.dravator.basic.dao.model.params.politics.GetCodeListParams;
import com.dravator.basic.dao.model.params.politics.GetUnitListParams;
import com.dravator.basic.dao.model.response.politics.GetCodeListResponse;
import com.dravator.basic.dao.model.response.politics.GetUnitListResponse;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Asking a government unit: the units, the kinds of questions, and sending a question or a follow-
 * up with its media (upload progress is shown).
 */
public interface PoliticAddWrapper {

    interface View extends IBaseView<Presenter> {
        void handleAddQa(CommonResponse response);
        void handleAddQuestion(CommonResponse response);
        /**
         * Reports the current size, the total size and a finished flag. A view that turns these
         * into a percentage should check for a zero totalSize: 512 of 2048 gives 25, but long
         * division by 0 throws ArithmeticException.
         */
        void handleUploadProcess(long currentSize, long totalSize, boolean finished);
        void handleGetUnitList(GetUnitListResponse response);
        void handleGetCodeList(GetCodeListResponse response);
    }

    interface Presenter {
        void addQa(AddQaParams params);
        void addQuestion(AddQuestionParams params);
        void getUnitList(GetUnitListParams params);
        void getCodeList(GetCodeListParams params);
        void destroy();
    }
}
