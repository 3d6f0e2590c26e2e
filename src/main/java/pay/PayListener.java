package pay;

import com.dravator.basic.dao.model.response.allive.RechargePresetBean;

/**
 * Listener a recharge dialog is given for the payment it starts.
 */
public interface PayListener {
    void onPay(RechargePresetBean preset);
}
