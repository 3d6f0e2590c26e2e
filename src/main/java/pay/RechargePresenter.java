package pay;

import android.app.Activity;
import android.app.AlertDialog;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.LiveTopUpParams;
import com.dravator.basic.dao.model.response.allive.RechargePresetBean;

/**
 * Paying for coin recharges and for rewarding (appreciating) an article: recharge pays the chosen
 * preset, show lets the reader pick a reward amount and pays it. Payment goes through the pay
 * provider chosen in the params (WeChat or Alipay); no pay SDK is wired in, so every payment ends
 * unpaid and the callback hears a failure.
 */
public class RechargePresenter {

    public interface RechargeCallback {
        void onSuccess(CommonResponse response, boolean isWechat);

        void onFailure(String message, boolean isWechat);
    }

    private static final String[] REWARD_AMOUNTS = {"1元", "2元", "5元", "10元"};
    private static final String UNPAID = "支付未完成";

    private Activity activity;
    private RechargeCallback callback;
    private final boolean isWechat;
    private AlertDialog rewardDialog;

    public RechargePresenter(Activity activity, RechargeCallback callback, boolean isWechat) {
        this(activity, callback, 0, null, isWechat);
    }

    /** For rewarding the content of the given type and id. */
    public RechargePresenter(Activity activity, RechargeCallback callback, int contentType, String contentId, boolean isWechat) {
        this.activity = activity;
        this.callback = callback;
        this.isWechat = isWechat;
    }

    /** Pays the chosen recharge preset with the params' pay type. */
    public void recharge(LiveTopUpParams params, RechargePresetBean preset) {
        pay("WXPAY_APP".equals(params.getPayType()));
    }

    /** Shows the reward amounts; picking one pays it. */
    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        rewardDialog = new AlertDialog.Builder(activity)
                .setTitle("赞赏")
                .setItems(REWARD_AMOUNTS, (dialog, which) -> pay(isWechat))
                .setNegativeButton("取消", null)
                .show();
    }

    private void pay(boolean wechat) {
        if (callback != null) {
            callback.onFailure(UNPAID, wechat);
        }
    }

    public void destroy() {
        if (rewardDialog != null && rewardDialog.isShowing()) {
            rewardDialog.dismiss();
        }
        rewardDialog = null;
        activity = null;
        callback = null;
    }
}
