package com.dravator.basic.dao.wrapper.allive;

import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The top-up amounts offered in a live room's gift dialog.
 */
public interface ALGiftRechargeWrapper {

    interface View extends IBaseView<Presenter> {
        void handleRechargePreset(RechargePresetResponse response);
    }

    interface Presenter {
        void getRechargePreset();
    }
}
