/*
 * Runs the payment of a recharge preset from the gift panel. showPayDialog opens the pay-method
 * sheet, whose WeChat or Alipay choice calls recharge with the channel code "wx" or "zfb".
 * recharge builds the top-up parameters from the current user and the preset and hands them to a
 * RechargePresenter, which toasts success or the failure message. The sheet and the presenter are
 * each created on first use and then reused, and onDestroy releases the presenter.
 */
package com.dravator.basic.core.gift.fragment;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.LiveTopUpParams;
import com.dravator.basic.dao.model.response.allive.RechargePresetBean;

import app.user.UserManager;
import app.util2.ToastUtils2;
import listener.RechargeSelectListener;
import pay.RechargePresenter;

/**
 * The gift panel of a live room. A preset chosen in its recharge sheet is paid here: the pay-method
 * sheet, then the payment of the chosen channel (WeChat or Alipay).
 */
public class PresentFragment extends Fragment {

    public AlLivePayDialogFragment payDialog;
    public RechargePresenter rechargeHelper;

    public void showPayDialog(RechargePresetBean preset) {
        // The sheet and its select listener are built once; later calls only replace the preset
        // before showing the same instance.
        if (payDialog == null) {
            payDialog = new AlLivePayDialogFragment();
            payDialog.setSelectListener(new RechargeSelectListener() {
                @Override
                public void onWechatPay(RechargePresetBean bean) {
                    recharge("wx", bean);
                }

                @Override
                public void onAlipayPay(RechargePresetBean bean) {
                    recharge("zfb", bean);
                }
            });
        }
        payDialog.setPreset(preset);
        payDialog.show(getChildFragmentManager(), payDialog.getClass().getSimpleName());
    }

    public void recharge(String channel, RechargePresetBean preset) {
        // requireActivity needs the fragment to be attached. The presenter, together with its
        // callback, is kept from the first call onward.
        if (rechargeHelper == null) {
            rechargeHelper = new RechargePresenter(requireActivity(), new RechargePresenter.RechargeCallback() {
                @Override
                public void onSuccess(CommonResponse response, boolean isWechat) {
                    ToastUtils2.show("充值成功");
                }

                @Override
                public void onFailure(String message, boolean isWechat) {
                    ToastUtils2.show(message);
                }
            }, true);
        }
        LiveTopUpParams params = new LiveTopUpParams();
        params.setChannel(channel);
        params.setUserName(UserManager.getInstance().getUser().getUsername());
        params.setPhone(UserManager.getInstance().getUser().getPhone());
        params.setRechargeSetId(preset.getId());
        // Any channel other than "wx" maps to ALIPAY_APP. So "zfb" yields ALIPAY_APP and "wx"
        // yields WXPAY_APP.
        params.setPayType(TextUtils.equals(channel, "wx") ? "WXPAY_APP" : "ALIPAY_APP");
        rechargeHelper.recharge(params, preset);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rechargeHelper != null) {
            rechargeHelper.destroy();
        }
    }
}
