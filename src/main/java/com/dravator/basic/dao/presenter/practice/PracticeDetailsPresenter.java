/*
 * Loads one detail record for a PracticeDetailWrapper view: a FieldBean, a TeamBean, an ActResBean
 * or a MySubsHistoryBean. Three of the requests share PracticeDetailsParams and differ only in
 * their logic class, so the class decides which record comes back. The fourth request uses
 * SubsDetailsParams. handleSuccessReply matches the logic name against each class's full name and
 * routes the reply to the matching typed view method.
 */
package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.practice.ActResDetailLogic;
import com.dravator.basic.dao.logic.practice.PlaceDetailLogic;
import com.dravator.basic.dao.logic.practice.SubsDetailLogic;
import com.dravator.basic.dao.logic.practice.TeamDetailLogic;
import com.dravator.basic.dao.model.params.practice.PracticeDetailsParams;
import com.dravator.basic.dao.model.params.practice.SubsDetailsParams;
import com.dravator.basic.dao.model.response.practice.ActResBean;
import com.dravator.basic.dao.model.response.practice.FieldBean;
import com.dravator.basic.dao.model.response.practice.MySubsHistoryBean;
import com.dravator.basic.dao.model.response.practice.TeamBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.practice.PracticeDetailWrapper;

/**
 * A civilization practice place, team or activity, or one of the caller's reservations.
 */
public class PracticeDetailsPresenter extends BasePresenter<PracticeDetailWrapper.View> implements PracticeDetailWrapper.Presenter {

    public PracticeDetailsPresenter(Context context, PracticeDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    /**
     * The place, team and ActRes requests take the same params type. Only the logic class picks
     * the record kind, so sending the same object to requestTeamDetail instead yields a TeamBean
     * reply.
     */
    @Override
    public void requestPlaceDetail(PracticeDetailsParams params) {
        request(params, PlaceDetailLogic.class);
    }

    @Override
    public void requestTeamDetail(PracticeDetailsParams params) {
        request(params, TeamDetailLogic.class);
    }

    @Override
    public void requestActResDetail(PracticeDetailsParams params) {
        request(params, ActResDetailLogic.class);
    }

    /**
     * This is the only request here with its own params type, SubsDetailsParams.
     */
    @Override
    public void requestSubsDetail(SubsDetailsParams params) {
        request(params, SubsDetailLogic.class);
    }

    /**
     * Each branch casts to the bean its logic returns, and the cast holds only while that logic
     * keeps that response type. The SubsDetail reply goes to hanldleSubsDetail, the name the view
     * declares. A logic name matching none of the four is ignored.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        if (PlaceDetailLogic.class.getName().equals(logicName)) {
            mView.handlePlaceDetail((FieldBean) response);
        } else if (TeamDetailLogic.class.getName().equals(logicName)) {
            mView.handleTeamDetail((TeamBean) response);
        } else if (ActResDetailLogic.class.getName().equals(logicName)) {
            mView.handleActResDetail((ActResBean) response);
        } else if (SubsDetailLogic.class.getName().equals(logicName)) {
            mView.hanldleSubsDetail((MySubsHistoryBean) response);
        }
    }
}
