/*
 * Requests the preset top-up amounts with no params through GetRechargePresetLogic and hands the
 * RechargePresetResponse to the view. Failures of any kind are forwarded to the view's handleError
 * while a view is attached.
 */
package com.dravator.basic.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.allive.GetRechargePresetLogic;
import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.allive.ALGiftRechargeWrapper;

/**
 * The top-up amounts offered in a live room's gift dialog.
 */
public class ALGiftRechargePresenter extends BasePresenter<ALGiftRechargeWrapper.View> implements ALGiftRechargeWrapper.Presenter {

    public ALGiftRechargePresenter(Context context, ALGiftRechargeWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void getRechargePreset() {
        request(GetRechargePresetLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // The base passes every successful reply with its logic class name; replies for any other
        // name are ignored here.
        if (GetRechargePresetLogic.class.getName().equals(logicName)) {
            mView.handleRechargePreset((RechargePresetResponse) response);
        }
    }
}
