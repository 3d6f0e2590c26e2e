package listener;

import com.dravator.basic.dao.model.response.allive.RechargePresetBean;

/**
 * The pay method chosen in the recharge dialog, with the chosen preset.
 */
public interface RechargeSelectListener {
    void onWechatPay(RechargePresetBean bean);

    void onAlipayPay(RechargePresetBean bean);
}
