/*
 * Declares the contract for the reservation calendar. The Presenter loads the institutes the
 * caller may use, the reserved dates and a day's reservation history, and it adds or edits a
 * reservation. The View receives a typed response for each of these.
 */
package com.dravator.basic.dao.wrapper.practice;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.practice.MyPermissionParams;
import com.dravator.basic.dao.model.params.practice.MySubsHistoryParams;
import com.dravator.basic.dao.model.params.practice.MySubsParams;
import com.dravator.basic.dao.model.params.practice.SubsCalendarParams;
import com.dravator.basic.dao.model.response.practice.MyInstituteResponse;
import com.dravator.basic.dao.model.response.practice.MySubsDateResponse;
import com.dravator.basic.dao.model.response.practice.MySubsHistoryResponse;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Reserving a practice institute: the institutes, the reserved days of a month, a day's
 * reservations, adding and changing one.
 */
public interface SubsCalendarWrapper {

    interface View extends IBaseView<Presenter> {
        void handleInstituteList(MyInstituteResponse response);
        void handleSubsDateList(MySubsDateResponse response);
        void handleSubsHistory(MySubsHistoryResponse response);
        void handleReservationSuccess(CommonResponse response);
        void handleEditSuccess(CommonResponse response);
    }

    interface Presenter {
        void requestMyInstituteList(MyPermissionParams params);
        void requestMySubsDateList(MySubsParams params);
        void requestSubsHistory(MySubsHistoryParams params);
        /**
         * Adding and editing share the SubsCalendarParams type, so only the method chosen tells a
         * new reservation from a change; the View likewise has two CommonResponse callbacks,
         * handleReservationSuccess and handleEditSuccess.
         */
        void requestAddReservation(SubsCalendarParams params);
        void requestEditReservation(SubsCalendarParams params);
    }
}
