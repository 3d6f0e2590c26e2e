/*
 * Declares the contract for practice detail screens. Three Presenter requests share
 * PracticeDetailsParams, and the View has a callback with its own bean type for each of them. The
 * reservation detail instead uses SubsDetailsParams, and its View callback receives a
 * MySubsHistoryBean.
 */
package com.dravator.basic.dao.wrapper.practice;

import com.dravator.basic.dao.model.params.practice.PracticeDetailsParams;
import com.dravator.basic.dao.model.params.practice.SubsDetailsParams;
import com.dravator.basic.dao.model.response.practice.ActResBean;
import com.dravator.basic.dao.model.response.practice.FieldBean;
import com.dravator.basic.dao.model.response.practice.MySubsHistoryBean;
import com.dravator.basic.dao.model.response.practice.TeamBean;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * A civilization practice place, team or activity, or one of the caller's reservations.
 */
public interface PracticeDetailWrapper {

    interface View extends IBaseView<Presenter> {
        void handlePlaceDetail(FieldBean bean);
        void handleTeamDetail(TeamBean bean);
        void handleActResDetail(ActResBean bean);
        void hanldleSubsDetail(MySubsHistoryBean bean);
    }

    interface Presenter {
        /**
         * The same PracticeDetailsParams type feeds requestPlaceDetail, requestTeamDetail and
         * requestActResDetail, so the method chosen, not the parameter type, selects which detail
         * is loaded.
         */
        void requestPlaceDetail(PracticeDetailsParams params);
        void requestTeamDetail(PracticeDetailsParams params);
        void requestActResDetail(PracticeDetailsParams params);
        void requestSubsDetail(SubsDetailsParams params);
    }
}
