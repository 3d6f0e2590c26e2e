/*
 * Runs a live room screen. It reacts to socket messages, keeps local coin and point balances for
 * gifting, queues sent gifts for display, and drives recharge through a preset dialog, a pay
 * dialog and a recharge presenter. Incoming JSON is parsed and routed by message type in
 * dispatchMessage, and shielded rooms drop several types. A gift send passes checkSendGift, has
 * its cost deducted locally in sentGift, and then joins giftQueue, where combo repeats can merge.
 * Recharge goes from showRecharge through the preset dialog to showPayDialog, then to
 * requestRecharge and submitRecharge. Several hooks have empty bodies here, so their effect comes
 * only from overrides.
 */
package com.dravator.basic.core.gift.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.me.widget.ConfirmPopView;
import com.dravator.basic.core.netty.NettyActivity;
import com.dravator.basic.core.widget.gift.RewardLayout;
import com.dravator.basic.core.widget.gift.bean.SendGiftBean;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.model.others.XYMsgBean;
import com.dravator.basic.dao.model.params.user.LiveTopUpParams;
import com.dravator.basic.dao.model.response.allive.GiftListResponse;
import com.dravator.basic.dao.model.response.allive.RechargePresetBean;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;

import io.reactivex.Observable;

import pay.RechargePresenter;

import app.channel.DateFormatter;

import java.util.LinkedList;

import live.LiveRoomDialogFragment;

import json.JsonParser;
import manager.AppManager;
import listener.RechargeSelectListener;
import app.util.RouteNavigator;
import app.router.RouterHelper;
import io.reactivex.schedulers.Schedulers;
import app.user.UserManager;
import app.util2.ClickFilter;
import app.util2.Logger;
import app.util2.ToastUtils2;

public class LivePresentActivity extends NettyActivity {
    public final String TAG = getClass().getName();
    public boolean isLiving;
    /**
     * When true, type 1 gifts skip the free-count check and are not decremented.
     */
    public boolean allFree;
    /**
     * Local point balance. checkSendGift reads it and sentGift lowers it at once for type 2 gifts.
     */
    public int pointBalance;
    /**
     * Only read in this class. While it is true, processNextGift leaves queued gifts waiting.
     */
    public boolean sendingGift;
    /**
     * Local coin balance. checkSendGift reads it and sentGift lowers it at once for type 3 gifts.
     */
    public int coinBalance;
    public String username, phone, avatar;
    public NewsLiveBean liveBean;
    public LiveRoomDialogFragment liveRoom;
    public AlLiveRechargeDialogFragment rechargeDialog;
    public GiftListResponse giftList;
    public ConfirmPopView confirmPopView;
    public AlLivePayDialogFragment payDialog;
    public RechargePresenter rechargeHelper;

    public RewardLayout rewardLayout;
    public String sessionId;
    /**
     * First-in, first-out queue of gift clones waiting for onBarrageGift. A combo repeat can raise
     * the count of the tail entry instead of adding a new one.
     */
    public LinkedList<GiftListResponse.GiftBean> giftQueue = new LinkedList<>();

    public static void requestRecharge(LivePresentActivity target, String channel, RechargePresetBean bean) {
        target.submitRecharge(channel, bean);
    }

    public void onLiveStart() {

    }

    public void onRechargeSuccess() {

    }

    /**
     * Drops rapid repeat taps, then shows the room only to a logged-in user and sends anyone else
     * to login. liveRoom must already have been built by initLiveRoom.
     */
    public void showLiveRoom() {
        if (ClickFilter.isFastClick()) {
            return;
        }
        if (UserManager.getInstance().isLogin()) {
            liveRoom.show(getSupportFragmentManager());
        } else {
            RouteNavigator.gotoLogin(activity);
        }
    }

    public void refreshBalance() {

    }

    public void onLiveEnded() {
        ToastUtils2.show("本场直播已结束");
    }

    /**
     * On each connection, the formatted current device time is written to the local database.
     */
    @Override
    public void onNettyConnected() {
        fetchServerTime();
    }

    /**
     * Parse errors and exceptions thrown while dispatching are caught and logged rather than
     * propagated. A null parse result is skipped.
     */
    @Override
    public void onMessageReceived(String data) {
        try {
            XYMsgBean bean = JsonParser.fromJson(data, XYMsgBean.class);
            if (bean != null) {
                dispatchMessage(bean);
            }
        }catch (Exception e){
            Logger.error(e.toString());
        }
    }


    /**
     * 获取礼物列表
     *
     */
    public void getGiftList() {

    }


    public String getContentId() {
        return "";
    }

    /**
     * The amount needed is groupCount for type 1 and groupCount times cost for types 2 and 3. For
     * example, groupCount 10 at cost 5 needs 50 coins, so a coinBalance of 49 fails with a toast.
     * Type 1 is checked against the bean's free count unless allFree is set, and any other type
     * passes.
     */
    public boolean checkSendGift(GiftListResponse.GiftBean bean) {
        int presentNumInt = bean.getGroupCount();
        if (bean.getPresentType() == 1) {
            if (!allFree && presentNumInt > bean.getFreeGiftCount()) {
                ToastUtils2.show("礼物不足");
                return false;
            }
        } else if (bean.getPresentType() == 2) {
            if (presentNumInt * bean.getCost() > pointBalance) {
                ToastUtils2.show("积分不足");
                return false;
            }
        } else if (bean.getPresentType() == 3) {
            if (presentNumInt * bean.getCost() > coinBalance) {
                ToastUtils2.show("金币不足，请先充值");
                return false;
            }
        }
        return true;
    }

    public long lastHitTime = 0;
    public int comboLevel = 1;

    @SuppressLint("NewApi")
    public void continuousHit(GiftListResponse.GiftBean bean) {
        if (checkSendGift(bean)) {
            bean.setConnect(true);
            sentGift(bean);
        }

        refreshBalance();
    }

    @RequiresApi(api = 24)
    public void sentGift(GiftListResponse.GiftBean bean) {
        int presentNumInt = bean.getGroupCount();

        if (bean.getPresentType() == 1) {
            if (!allFree) {
                // 减少免费礼物数量
                int freeCount = bean.getFreeGiftCount();
                freeCount -= presentNumInt;
                bean.setFreeGiftCount(freeCount);
            }
        } else if (bean.getPresentType() == 3) {
            coinBalance -= presentNumInt * bean.getCost();
        } else if (bean.getPresentType() == 2) {
            pointBalance -= presentNumInt * bean.getCost();
        }

        bean.setGroupCount(presentNumInt);
        enqueueGift(bean);

        SendGiftBean giftBean = new SendGiftBean(UserManager.getInstance().getUserId(), bean.getId(), UserManager.getInstance().getUser().getUsername(), bean.getPresentName(),  bean.getPresentIcon(), bean.getPresentType(),2000L);
        giftBean.setGroupCount(bean.getGroupCount());
        giftBean.setAvatar(avatar);
        rewardLayout.showReward(giftBean);
    }

    /**
     * Queues the result of bean.clone(). A combo entry whose id and groupCount both equal the
     * tail's adds one to the tail's count instead of being appended. Because processNextGift
     * removes a lone entry right away when sendingGift is false, merging only happens while
     * entries are waiting.
     */
    public final void enqueueGift(GiftListResponse.GiftBean bean) {
        GiftListResponse.GiftBean tmp = new GiftListResponse.GiftBean();
        try {
            tmp = (GiftListResponse.GiftBean) bean.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        if (giftQueue.isEmpty()) {
            giftQueue.add(tmp);
        } else {
            // 连击的同一礼物合并计数
            if (tmp.isConnect()) {
                GiftListResponse.GiftBean last = giftQueue.getLast();
                if (last.getId().equals(tmp.getId()) && last.getGroupCount() == tmp.getGroupCount()) {
                    giftQueue.getLast().setCount(last.getCount() + 1);
                } else {
                    giftQueue.addLast(tmp);
                }

            } else {
                giftQueue.addLast(tmp);
            }

        }

        processNextGift();

    }

    /**
     * Hands at most one gift per call to onBarrageGift, and only while sendingGift is false.
     * Otherwise entries wait for a later call.
     */
    public void processNextGift() {

        if (!sendingGift && giftQueue.size() > 0) {
            GiftListResponse.GiftBean bean = giftQueue.removeFirst();
            onBarrageGift(bean);
        }
    }

    @Override
    public boolean isEventBus() {
        return false;
    }

    /**
     * Routes by type: 0 is text (empty text is dropped), 100 is chat, 101 and 110 are special, 102
     * and 111 are barrage, 103 ends the live and 911 kicks the user out. When liveBean's isShield
     * is 1, types 0, 100, 101 and 102 return without handling, while 110, 111, 103 and 911 still
     * go through. Only the shield-checked types read liveBean, so it must be set before they
     * arrive.
     */
    public void dispatchMessage(XYMsgBean msg) {
        int tp = msg.getMsgType();
        if (tp == 0 || tp == 100
                || tp == 101) {
            if (tp == 0 && TextUtils.isEmpty(msg.getMsg())) {
                return;
            }
        }

        if (tp == 0) {

            if (liveBean.getIsShield() == 1) {
                return;
            }
            if (tp == 0) {
                onTextMessage(msg);
            }

        }

        if (tp == 100) {
            if (liveBean.getIsShield() == 1) {
                return;
            }
            onChatMessage(msg);
        }

        if (tp == 101) {
            if (liveBean.getIsShield() == 1) {
                return;
            }
            onSpecialMessage(msg);
        } else if (tp == 110) {
            onSpecialMessage(msg);
        } else if (tp == 111) {
            onBarrageMessage(msg);
        } else if (tp == 102) {
            if (liveBean.getIsShield() == 1) {
                return;
            }
            onBarrageMessage(msg);
        }

        if (tp == 103) {
            isLiving = false;
            onLiveEnded();
        }

        if (tp == 911) {
            AppManager.getInstance().handleKickOut();
        }
    }

    /**
     * Shows a toast picked by present type, with an empty message for types other than 2 and 3. It
     * then rebuilds giftQueue without any entry of that type. For example, a queue of types 3, 1,
     * 3 after a type 3 failure keeps only the type 1 entry.
     */
    public void handleSendGiftError(SendGiftResponse response) {

        int presentType = response.getPresentType();
        String msg = "";
        if (presentType == 2) {
            msg = "积分不足";
        } else if (presentType == 3) {
            msg = "金币不足";
        }
        ToastUtils2.show(msg);

        LinkedList<GiftListResponse.GiftBean> list = new LinkedList<>();
        for (int i = 0; i < giftQueue.size(); i++) {
            if (giftQueue.get(i).getPresentType() != presentType) {
                list.add(giftQueue.get(i));
            }
        }

        giftQueue = list;
    }

    /**
     * The time is formatted on the calling thread, and the database insert runs on an io scheduler
     * thread.
     */
    public final void fetchServerTime() {
        Observable.just(DateFormatter.formatTime(System.currentTimeMillis()))
                .map(s -> cacheText(s))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private String cacheText(String s) throws Exception {
        AppDataBase.getInstance(context).timeDao().insert(s);
        return "";
    }

    @Override
    public int getContentView() {
        return 0;
    }

    public void initGiftView() {

    }

    /**
     * getUser() must return non-null here, and liveBean must be set because initLiveRoom reads its
     * id. avatar is stored before sentGift reads it.
     */
    public void initUserInfo() {
        username = UserManager.getInstance().getUser().getUsername();
        phone = UserManager.getInstance().getUser().getPhone();
        avatar = UserManager.getInstance().getUser().getHeadimg();
        initRechargeDialog();
        initLiveRoom();
        initRechargeHelper();
    }

    /**
     * Creates the preset dialog in live mode, so its recharge button calls showPayDialog on this
     * activity. onPresetChosen has an empty body here. Closing the dialog refreshes the balance.
     */
    public final void initRechargeDialog() {
        rechargeDialog = new AlLiveRechargeDialogFragment();
        rechargeDialog.setPayListener(LivePresentActivity::onPresetChosen);
        initGiftView();
        rechargeDialog.setOnDismissListener(dialog -> {
            onRechargeDialogDismissed(dialog);
        });
        rechargeDialog.setLiveMode(true);
    }

    private void onRechargeDialogDismissed(DialogInterface dialog) {
        refreshBalance();
    }

    public static void onPresetChosen(Object preset) {
    }


    public final void initLiveRoom() {
        liveRoom = LiveRoomDialogFragment.newInstance(liveBean.getId());
        getGiftList();

    }

    public void refreshAccount() {

    }

    public void refreshGiftPanel() {

    }

    public void onSpecialMessage(XYMsgBean msg) {

    }

    public void onBarrageMessage(XYMsgBean msg) {

    }

    public void onChatMessage(XYMsgBean msg) {

    }

    public void onTextMessage(XYMsgBean msg) {

    }

    public void onBarrageGift(GiftListResponse.GiftBean gift) {

    }

    /**
     * The success toast and onRechargeSuccess run only when the response reports _success. A
     * non-null response without it shows nothing, a null response shows a failure toast, and
     * onFailure shows the message it is given.
     */
    public final void initRechargeHelper() {
        rechargeHelper = new RechargePresenter(activity, new RechargePresenter.RechargeCallback() {
            @Override
            public void onSuccess(CommonResponse response, boolean tag) {
                if (response != null) {
                    if (response._success) {
                        ToastUtils2.show("充值成功");
                        onRechargeSuccess();
                    }
                } else {
                    ToastUtils2.show("充值失败");
                }
            }

            @Override
            public void onFailure(String message, boolean tag) {
                ToastUtils2.show(message);
            }
        }, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rechargeHelper != null) {
            rechargeHelper.destroy();
        }

        if (liveRoom != null) {
            liveRoom.onDestroy();
            liveRoom = null;
        }
        if (rechargeDialog != null) {
            rechargeDialog.onDestroy();
            rechargeDialog = null;
        }
    }

    public void setAllFree(boolean allFree) {
        this.allFree = allFree;
    }

    public int getMbalance() {
        return coinBalance;
    }

    /**
     * Creates the pay dialog and its listeners once, on first use, and reuses it afterwards, with
     * each call only swapping the preset. The two pay callbacks pass channel codes "wx" and "zfb"
     * to requestRecharge, and dismissing the dialog refreshes the balance.
     */
    public void showPayDialog(RechargePresetBean preset) {
        if (ClickFilter.isFastClick()) {
            return;
        }

        if (payDialog == null) {
            payDialog = new AlLivePayDialogFragment();
            payDialog.setSelectListener(new RechargeSelectListener() {

                @Override
                public void onWechatPay(RechargePresetBean bean) {
                    LivePresentActivity.requestRecharge(LivePresentActivity.this, "wx", bean);
                }

                @Override
                public void onAlipayPay(RechargePresetBean bean) {
                    LivePresentActivity.requestRecharge(LivePresentActivity.this, "zfb", bean);
                }
            });
            payDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    refreshBalance();
                }
            });

        }

        payDialog.setPreset(preset);
        payDialog.show(getSupportFragmentManager(), payDialog.getClass().getSimpleName());

        refreshAccount();
    }

    /**
     * Adds the dialog with a transaction and commitAllowingStateLoss, so the add is still allowed
     * after the activity's state is saved. A user who is not logged in goes to login, and one
     * without a bound phone goes to the bind-phone route. rechargeDialog must already exist from
     * initRechargeDialog.
     */
    public void showRecharge() {
        if (ClickFilter.isFastClick()) {
            return;
        }
        if (UserManager.getInstance().isLogin()) {
            if (UserManager.getInstance().isBindPhone()) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(rechargeDialog, rechargeDialog.getClass().getSimpleName())
                        .commitAllowingStateLoss();

                refreshAccount();
            } else {
                RouterHelper
                        .getInstance()
                        .build("/me/bindPhone")
                        .navigation();
            }
        } else {
            RouteNavigator.gotoLogin(activity);
        }

    }

    /**
     * Any channel other than "wx" gets pay type "ALIPAY_APP", so "zfb" maps to it. rechargeHelper
     * must already exist from initRechargeHelper.
     */
    public final void submitRecharge(String channel, RechargePresetBean rechargePresetBean) {
        LiveTopUpParams params = new LiveTopUpParams();
        params.setChannel(channel);
        params.setUserName(UserManager.getInstance().getUser().getUsername());
        params.setPhone(UserManager.getInstance().getUser().getPhone());
        params.setRechargeSetId(rechargePresetBean.getId());

        if (TextUtils.equals(channel, "wx")) {
            params.setPayType("WXPAY_APP");
        } else {
            params.setPayType("ALIPAY_APP");
        }
        rechargeHelper.recharge(params, rechargePresetBean);
    }
}
