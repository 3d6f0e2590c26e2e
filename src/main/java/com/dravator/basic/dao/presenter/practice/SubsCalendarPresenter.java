/*
 * Backs a reservation calendar screen. It loads the caller's institute list, the MySubsDate list
 * and the SubsHistory list, and it adds or edits a reservation. Each request method pairs its
 * params with one logic class through BasePresenter.request. handleSuccessReply routes each reply
 * by logic name to a typed view callback, and failures reach handleError along with the logic
 * name.
 */
package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.practice.AddReservationLogic;
import com.dravator.basic.dao.logic.practice.EditReservationLogic;
import com.dravator.basic.dao.logic.practice.MyInstituteListLogic;
import com.dravator.basic.dao.logic.practice.MySubsDateListLogic;
import com.dravator.basic.dao.logic.practice.SubsHistoryLogic;
import com.dravator.basic.dao.model.params.practice.MyPermissionParams;
import com.dravator.basic.dao.model.params.practice.MySubsHistoryParams;
import com.dravator.basic.dao.model.params.practice.MySubsParams;
import com.dravator.basic.dao.model.params.practice.SubsCalendarParams;
import com.dravator.basic.dao.model.response.practice.MyInstituteResponse;
import com.dravator.basic.dao.model.response.practice.MySubsDateResponse;
import com.dravator.basic.dao.model.response.practice.MySubsHistoryResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.practice.SubsCalendarWrapper;

/**
 * Reserving a practice institute: the institutes, the reserved days of a month, a day's
 * reservations, adding and changing one.
 */
public class SubsCalendarPresenter extends BasePresenter<SubsCalendarWrapper.View> implements SubsCalendarWrapper.Presenter {

    public SubsCalendarPresenter(Context context, SubsCalendarWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void requestMyInstituteList(MyPermissionParams params) {
        request(params, MyInstituteListLogic.class);
    }

    @Override
    public void requestMySubsDateList(MySubsParams params) {
        request(params, MySubsDateListLogic.class);
    }

    @Override
    public void requestSubsHistory(MySubsHistoryParams params) {
        request(params, SubsHistoryLogic.class);
    }

    /**
     * Adding and editing both send SubsCalendarParams and differ only in the logic class. Passing
     * an object to the wrong method therefore performs the other operation with the same data.
     */
    @Override
    public void requestAddReservation(SubsCalendarParams params) {
        request(params, AddReservationLogic.class);
    }

    @Override
    public void requestEditReservation(SubsCalendarParams params) {
        request(params, EditReservationLogic.class);
    }

    /**
     * A name matching none of the five classes is ignored. Add and edit both answer with a
     * CommonResponse, so the view tells them apart only by handleReservationSuccess versus
     * handleEditSuccess. A failed add or edit shows up in handleError, where the logic name tells
     * which one failed.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        if (MyInstituteListLogic.class.getName().equals(logicName)) {
            mView.handleInstituteList((MyInstituteResponse) response);
        } else if (MySubsDateListLogic.class.getName().equals(logicName)) {
            mView.handleSubsDateList((MySubsDateResponse) response);
        } else if (SubsHistoryLogic.class.getName().equals(logicName)) {
            mView.handleSubsHistory((MySubsHistoryResponse) response);
        } else if (AddReservationLogic.class.getName().equals(logicName)) {
            mView.handleReservationSuccess((CommonResponse) response);
        } else if (EditReservationLogic.class.getName().equals(logicName)) {
            mView.handleEditSuccess((CommonResponse) response);
        }
    }
}
