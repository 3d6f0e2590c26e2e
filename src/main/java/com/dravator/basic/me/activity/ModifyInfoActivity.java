/*
 * Shows the signed-in user's profile and edits it: avatar, background image, nickname, sex, phone
 * binding, password, street or community binding, WeChat binding and logout. refreshUserInfo
 * reloads userInfo from UserManager on every onResume. Edits go through ModifyUserInfoPresenter,
 * whose handle* callbacks save the updated bean back to UserManager before redrawing. Street and
 * WeChat binding are fetched straight from HttpManager services. The picture selector, street
 * picker and SMS screen all report back through onActivityResult under request codes 188,
 * REQUEST_CODE_BINDING_STREET and 99. EventBus is registered in initView2 and unregistered in
 * onDestroy; it receives phone and password changes and posts profile, street and login-state
 * events.
 */
package com.dravator.basic.me.activity;

import storage.LocalDataManager;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import app.api.UserApi;
import app.channel.FeatureSwitch;
import app.channel.LifecycleBinder;
import app.me.dialog.BindingStreetDialog;
import app.util.BusinessApi;
import app.util.RouteNavigator;
import app.network.BaseObserver;
import app.network.HttpManager;
import app.network.ResponseTransformers;
import app.api.AppApi;
import app.unimp.UniManager;
import app.util2.CountFormatter;
import app.util2.DensityUtils;
import app.util2.ImageLoader;
import app.util2.ToastUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.widget.ConfirmTitlePopIosView;
import com.dravator.basic.common.widget.CommonDialogFragment;
import com.dravator.basic.common.widget.CustomDialog;
import com.dravator.basic.core.activity.SmsActivity;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.user.LoginOutLogic;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.model.events.BindStreetEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.ModifyPhoneEvent;
import com.dravator.basic.dao.model.events.ModifyPwdEvent;
import com.dravator.basic.dao.model.events.ModifyUserInfoEvent;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.appService.BackgroundImgParam;
import com.dravator.basic.dao.model.params.appService.WxPushBindParam;
import com.dravator.basic.dao.model.params.user.ModifyUserInfoParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.params.user.UploadHeadImgParams;
import com.dravator.basic.dao.model.response.user.BindRankModilarConfig;
import com.dravator.basic.dao.model.response.user.BindRankModularData;
import com.dravator.basic.dao.model.response.user.UploadHeadImgResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.user.ModifyUserInfoPresenter;
import com.dravator.basic.dao.wrapper.user.ModifyUserInfoWrapper;
import com.dravator.basic.me.R;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observer;

import java.io.File;
import java.util.List;
import java.util.Map;

import app.router.RouterHelper;

import ui.dialog.LoadingDialogUtil;

import app.user.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.listener.SpeedListener;

/**
 * The route path lets RouteNavigator-style navigation open this screen; startAction opens it by
 * class instead.
 */
@Route(path = "/me/ModifyInfoActivity")
public class ModifyInfoActivity extends BaseActivity<ModifyUserInfoPresenter> implements ModifyUserInfoWrapper.View, View.OnClickListener {

    /**
     * The index of each label is also the sex code: onClick passes 0, 1 or 2 to userInfo.setSex
     * for the first, second and third option, and setupSexChooserViews labels the buttons in the
     * same order.
     */
    public static final String[] sexNames = new String[]{"保密", "男", "女"};
    /**
     * loadBindRankConfig compares a single template code against this value to choose the street
     * title. Any other code, this department code included, gets the department title.
     */
    public static final String T_COLOMN_BINDING_STREET = "TCOM018";
    public static final String T_COLOMN_BINDING_DEPT = "TCOM019";
    /**
     * Passed to startRouteForResult for the street picker. When it comes back with RESULT_OK,
     * onActivityResult reloads the binding from the server. It is kept distinct from the other
     * request codes used here, 188 and 99.
     */
    public static final int REQUEST_CODE_BINDING_STREET = 1;
    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.title)
    TextView titleTv;

    @BindView(R.id.my_head)
    ImageView my_head;
    @BindView(R.id.userNick)
    TextView userNick;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.btn_logout)
    Button btn_logout;
    @BindView(R.id.tv_bind)
    TextView tv_bind;
    @BindView(R.id.tvBindingStreet)
    TextView tvBindingStreet;
    @BindView(R.id.modify_pwd)
    TextView modify_pwd;
    @BindView(R.id.tv_modify_pwd_title)
    TextView tvModifyPwdTitle;
    @BindView(R.id.bind_wechat_text)
    TextView bindWechatText;
    @BindView(R.id.llBindingStreet)
    LinearLayout llBindingStreet;
    @BindView(R.id.tv_warning)
    TextView tvWarning;

    // 1 头像, 2 背景图
    private int pictureMode;
    /**
     * Built lazily on the first showSexChooser call and reused afterwards, so its buttons are
     * wired only once.
     */
    private CommonDialogFragment sexChooserDialog;
    /**
     * The three option buttons are assigned in setupSexChooserViews when the dialog view is
     * created. Until then they are null.
     */
    private Button lineOneButton;
    private Button lineTwoButton;
    private Button lineThreeButton;
    // 修改用户信息需要的参数
    private UserInfoBean userInfo;
    /**
     * Kept as a field because the SMS screen's result in onActivityResult (code 99) dismisses this
     * dialog after the code request is sent.
     */
    private CustomDialog changePassDialog;
    /**
     * showCommonDialog replaces this each time and first dismisses the previous instance if it is
     * still added, so only one prompt is shown at a time.
     */
    private CommonDialogFragment commonDialog;
    /**
     * Stays null until loadBindStreet gets a response with a non-empty name. The street click
     * handler and loadBindRankConfig both fall back to empty strings or a config reload when it is
     * null.
     */
    private BindRankModularData rankModularData;

    public static void startAction(Context context) {
        Intent intent = new Intent(context, ModifyInfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * The isRegistered guard avoids a duplicate-registration error if this setup runs again on the
     * same instance. onDestroy undoes the registration.
     */
    @Override
    public void initView2() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        RouterHelper.getInstance().inject(this);
        initTitleBar();
        loadBindStreet();
        loadBindStatus();
        // When the feature switch hides logout, the button stays bound but invisible, so its click
        // branch cannot be reached.
        if (FeatureSwitch.isLogoutHidden()) {
            btn_logout.setVisibility(View.GONE);
        }
    }

    private void initTitleBar() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(getString(R.string.me_modify_info));
        leftBtn.setVisibility(View.VISIBLE);
        setThemeColor();
    }

    /**
     * When the feature is on, the row is shown and the current binding is fetched on the IO
     * scheduler. The result is delivered on the main thread and tied to the activity lifecycle. If
     * the feature is off, the row is hidden and no request is made.
     */
    private void loadBindStreet() {
        if (FeatureSwitch.isBindingStreetEnabled()) {
            llBindingStreet.setVisibility(View.VISIBLE);
            HttpManager.getInstance().createService(UserApi.class).getBindRankModular(new BaseParam().getMapNotNull())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(LifecycleBinder.bind(activity))
                    .subscribe(new Observer<BindRankModularData>() {
                        @Override
                        public void onNext(BindRankModularData data) {
                            // An empty or missing name leaves rankModularData at its previous
                            // value, so the click handler keeps using the last binding it knew.
                            if (data == null || TextUtils.isEmpty(data.getRankModilarName())) {
                                return;
                            }
                            rankModularData = data;
                            // 街道、小区名称
                            if (rankModularData.getCottage() != null && !TextUtils.isEmpty(rankModularData.getCottage().getTitle())) {
                                // With a cottage title the label combines both names through the
                                // street_cottage format string; otherwise only the rank name is
                                // shown.
                                tvBindingStreet.setText(getString(R.string.street_cottage, rankModularData.getRankModilarName(), rankModularData.getCottage().getTitle()));
                            } else {
                                tvBindingStreet.setText(rankModularData.getRankModilarName());
                            }
                            LocalDataManager dataManager = new LocalDataManager(context);
                            BindRankModularData bindRankModularData = dataManager.getBindRankModularData();
                            // The cache is rewritten and BindStreetEvent is posted when there is
                            // no cached copy, when the id differs, or when the state changed. For
                            // example, cached id "A" in state 1 and fresh id "A" in state 3 saves
                            // and posts. A fresh "A" in state 1 does neither.
                            if (bindRankModularData != null && TextUtils.equals(data.getRankModilarId(), bindRankModularData.getRankModilarId())) {
                                if (data.getState() != bindRankModularData.getState()) {
                                    dataManager.saveBindRankModularData(data);
                                    EventBus.getDefault().post(new BindStreetEvent());
                                }
                            } else {
                                dataManager.saveBindRankModularData(data);
                                EventBus.getDefault().post(new BindStreetEvent());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The only error handling is a toast with the throwable's message. The
                            // row keeps whatever text it had.
                            ToastUtils2.showShortToast(e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        }
                    });
        } else {
            llBindingStreet.setVisibility(View.GONE);
        }
    }

    /**
     * The cast requires the logout button's background to be a GradientDrawable, such as a shape
     * drawable. Any other background type throws ClassCastException here during initView2.
     */
    private void setThemeColor() {
        GradientDrawable background = (GradientDrawable) btn_logout.getBackground();
        background.setColor(AppThemeInstance.getInstance().getPrimaryColorValue());
    }

    /**
     * The "isBind" value is stored in bindStatus for the WeChat row click. Only "0" shows as
     * unbound, so a missing key (null) is labelled as bound. The click handler, however, treats
     * only "1" as bound.
     */
    private void loadBindStatus() {
        HttpManager.getInstance()
                .createService(AppApi.class)
                .isWxBound()
                .compose(ResponseTransformers.handleBaseResponse())
                .subscribe(new BaseObserver<Map<String, String>>() {
                    @Override
                    public void onSuccess(Map<String, String> result) {
                        bindStatus = result.get("isBind");
                        bindWechatText.setText(TextUtils.equals(bindStatus, "0") ? "未绑定" : "已绑定");
                    }
                });
    }

    @Override
    public void setPresenter(ModifyUserInfoWrapper.Presenter presenter) {
        // The cast assumes the presenter handed in is a ModifyUserInfoPresenter; any other
        // implementation would throw ClassCastException.
        this.presenter = (ModifyUserInfoPresenter) presenter;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.left_btn, R.id.rl_head, R.id.rl_nick, R.id.rl_sex, R.id.rl_bind, R.id.rl_modify_pwd,
            R.id.btn_logout, R.id.tvBindingStreet, R.id.rl_bind_wechat, R.id.rl_tv_update_bg
    })
    public void onViewClicked(View view) {
        // Each branch is chosen by the clicked view id. The ids must match those listed in the
        // @OnClick annotation, or ButterKnife never routes the click here.
        int id = view.getId();
        if (id == R.id.left_btn) {
            onBackPressed();
        } else if (id == R.id.rl_head) {
            // pictureMode must be set before the selector opens, because onActivityResult reads it
            // later to decide between the avatar upload and the background upload.
            pictureMode = 1;
            openPictureSelector();
        } else if (id == R.id.rl_nick) {
            showRenameDialog();
        } else if (id == R.id.rl_sex) {
            showSexChooser();
        } else if (id == R.id.rl_bind) {
            if (FeatureSwitch.isBindPhoneDisabled()) {
                return;
            }
            Bundle bindPhoneBundle = new Bundle();
            // BIND_PHONE is true when a phone number is already stored. For example, "" gives
            // false and "13812345678" gives true.
            bindPhoneBundle.putBoolean("BIND_PHONE", !TextUtils.isEmpty(userInfo.getPhone()));
            RouteNavigator.navigateRoute("/me/bindPhone", bindPhoneBundle);
        } else if (id == R.id.rl_modify_pwd) {
            // There are three paths. If a password is set, open the modify screen. If not but a
            // phone is bound, confirm sending an SMS code before setting one. Otherwise ask the
            // user to bind a phone first.
            if (isPasswordSet()) {
                RouteNavigator.openRoute("/me/ModifyPwdActivity");
            } else {
                if (UserManager.getInstance().isPhoneBound()) {
                    showChangePassDialog();
                } else {
                    showBindPhoneDialog();
                }
            }
        } else if (id == R.id.btn_logout) {
            // The loading dialog is closed by handleLoginOutResult or by handleError under the
            // LoginOutLogic tag. Both paths clear the session and go to login, so logout finishes
            // even when the request fails.
            LoadingDialogUtil.showLoadingWithOptions(this, "正在退出", true, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
            presenter.requestLoginOut();
            UniManager.getInstance().release();
        } else if (id == R.id.tvBindingStreet) {
            if (rankModularData != null) {
                switch (rankModularData.getState()) {
                    // The thirty-day window is 30 * 24 * 60 * 60 * 1000 = 2,592,000,000 ms. That
                    // is above the int maximum of 2,147,483,647, so the L suffix keeps the product
                    // from overflowing. A state with no case here does nothing on click.
                    case BindState.BOUND:
                        // 计算差值 >= 30天
                        if (System.currentTimeMillis() - rankModularData.getLastModifyTimestamp() >= 30 * 24 * 60 * 60 * 1000L) {
                            loadBindRankConfig();
                        } else {
                            ToastUtils2.showShortToast(getString(R.string.bind_cannot_modify_tip));
                        }
                        break;
                    case BindState.REBINDABLE:
                        loadBindRankConfig();
                        break;
                    case BindState.PENDING_REVIEW:
                        ToastUtils2.showShortToast(getString(R.string.modified_to_be_approved_tip));
                        break;
                }
            } else {
                // With no known binding, the config is loaded directly so the user can bind for
                // the first time.
                loadBindRankConfig();
            }
        } else if (id == R.id.rl_bind_wechat) {
            //1绑定, 0解绑
            if ("1".equals(bindStatus)) {
                // The popup is created on first use and reused. Confirming starts authorization
                // and then dismisses it; cancel only dismisses it.
                if (wechatBindPopup == null) {
                    wechatBindPopup = new ConfirmTitlePopIosView(context, "您已绑定微信，是否确认修改绑定的微信账号？", "取消", "确定",
                            new ConfirmTitlePopIosView.ConfirmTitleListener() {
                                @Override
                                public void onCancel() {
                                    wechatBindPopup.dismiss();
                                }

                                @Override
                                public void onConfirm() {
                                    startWechatAuth(SHARE_MEDIA.WEIXIN);
                                    wechatBindPopup.dismiss();
                                }
                            });
                }
                wechatBindPopup.showPopupWindow();
            } else {
                startWechatAuth(SHARE_MEDIA.WEIXIN);
            }
        } else if (id == R.id.rl_tv_update_bg) {
            // Background mode reuses the same selector. Crop is disabled because enableCrop
            // depends on pictureMode == 1.
            pictureMode = 2;
            openPictureSelector();
        }
    }

    /**
     * Fetches the binding config from a fixed address, on the IO scheduler and bound to the
     * lifecycle. Errors and a null result are ignored silently, so a failed load leaves the screen
     * unchanged.
     */
    private void loadBindRankConfig() {
        // 访问接口
        HttpManager.getInstance().createService(UserApi.class).getRankModularConfig("https://media.example/json/template.json")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(LifecycleBinder.bind(activity))
                .subscribe(new Observer<BindRankModilarConfig>() {
                    @Override
                    public void onNext(BindRankModilarConfig data) {
                        if (data != null) {
                            List<String> templateList = data.getTemplate();
                            // 区县、街道
                            if (templateList != null && templateList.size() == 1) {
                                // Exactly one template opens the picker screen for a result. For
                                // example, ["TCOM018"] gets the select_street title and
                                // ["TCOM019"] gets select_dept. A null list or two or more entries
                                // fall through to the dialog instead.
                                String template = templateList.get(0);
                                Bundle bundle = new Bundle();
                                bundle.putString("KEY_ID", rankModularData != null ? rankModularData.getRankModilarConfigId() : "");
                                bundle.putString("KEY_TITLE", getString(TextUtils.equals(template, T_COLOMN_BINDING_STREET) ? R.string.select_street : R.string.select_dept));
                                bundle.putString("KEY_TEMPLATE", template);
                                RouteNavigator.startRouteForResult(ModifyInfoActivity.this, "/me/activity/BindingStreetActivity", bundle, REQUEST_CODE_BINDING_STREET);
                            } else {
                                // The dialog gets the cached binding's template and config id, or
                                // empty strings when nothing has been bound yet.
                                new BindingStreetDialog(ModifyInfoActivity.this, rankModularData == null ? "" : rankModularData.getTemplate(), rankModularData != null ? rankModularData.getRankModilarConfigId() : "").show();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }
                });
    }

    private boolean isPasswordSet() {
        // The password field is read as a flag: only "1" counts as set, and null or any other
        // value means not set. A null userInfo here throws, so refreshUserInfo must run first.
        return TextUtils.equals(userInfo.getPassword(), "1");
    }

    /**
     * Builds the prompt that confirms sending a verification code to the bound phone. Confirm
     * opens SmsActivity for result 99, and cancel closes the dialog through the changePassDialog
     * field.
     */
    private void showChangePassDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        changePassDialog = builder.create();
        builder.setContentView(R.layout.dialog_change_pass_prompt);
        builder.setText(R.id.title, getString(R.string.string_change_pass_prompt_title));
        builder.setText(R.id.tv_cancel, getString(R.string.cancel));
        builder.setText(R.id.tv_confirm, getString(R.string.sure));
        // This masks the middle four digits of an 11-digit number, for example "13812345678"
        // becomes "138****5678". This dialog is only reached when UserManager reports a bound
        // phone.
        builder.setText(R.id.content, String.format("%s%s%s", getString(R.string.string_to_phone),
                userInfo.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"), getString(R.string.me_send_validate_code)));
        builder.setGravity(R.id.content, 0);
        builder.setOnClickListener(R.id.tv_confirm, this::goToSmsActivity);
        builder.setOnClickListener(R.id.tv_cancel, this::dismissChangePassDialog);
        changePassDialog.showDialog(getSupportFragmentManager());
    }

    /**
     * Unlike the change-password prompt, this dialog is held only in a local variable that the two
     * click lambdas capture, so no field refers to it.
     */
    private void showBindPhoneDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        CustomDialog dialog = builder.create();
        builder.setContentView(R.layout.dialog_change_pass_prompt);
        builder.setText(R.id.title, getString(R.string.string_please_bind_first));
        builder.setOnClickListener(R.id.tv_confirm, view -> onBindPhoneConfirm(dialog, view));
        builder.setOnClickListener(R.id.tv_cancel, view -> dismissDialogClick(dialog, view));
        dialog.showDialog(getSupportFragmentManager());
    }

    private void onBindPhoneConfirm(CustomDialog dialog, View view) {
        Bundle bundle = new Bundle();
        // Uses the same BIND_PHONE rule as the phone row: true when userInfo already has a
        // non-empty phone.
        bundle.putBoolean("BIND_PHONE", !TextUtils.isEmpty(userInfo.getPhone()));
        RouteNavigator.navigateRoute("/me/bindPhone", bundle);
        dialog.dismiss();
    }

    // ------------------handle methods---------------------------------
    private void showCommonDialog(String titleText) {
        // isAdded is checked so that dismiss is only called on a fragment that is actually
        // attached.
        if (commonDialog != null && commonDialog.isAdded()) {
            commonDialog.dismiss();
        }
        commonDialog = new CommonDialogFragment.Builder()
                .setLayoutRes(R.layout.pop_common)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .build(view -> initCommonDialogContent(titleText, view));
        commonDialog.showDialog(getSupportFragmentManager());
    }

    /**
     * Runs as the build callback once the dialog view exists. The OK button closes whichever
     * dialog commonDialog currently points to.
     */
    private void initCommonDialogContent(String titleText, View view) {
        TextView title = view.findViewById(R.id.tv_title);
        TextView ok = view.findViewById(R.id.tv_ok);
        ok.setOnClickListener(clickView -> dismissCommonDialog(clickView));
        title.setText(titleText);
    }

    private void dismissCommonDialog(View view) {
        commonDialog.dismiss();
    }

    /**
     * A fresh dialog is built on every call, unlike the reused sex chooser. The field lets the
     * cancel and confirm handlers reach the instance currently shown.
     */
    private void showRenameDialog() {
        renameDialog = new CommonDialogFragment.Builder()
                .setLayoutRes(R.layout.pop_rename)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .build(this::initRenameDialogCallback);
        renameDialog.showDialog(getSupportFragmentManager());
    }

    private void initRenameDialogCallback(View renameDialogView) {
        setupRenameDialog(renameDialogView);
    }

    private void showSexChooser() {
        if (sexChooserDialog == null) {
            sexChooserDialog = new CommonDialogFragment.Builder()
                    .setLayoutRes(R.layout.bottom_choose_image_dialog_layout)
                    .setCanceledOnTouchOutside(true)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimationStyle(R.style.ActionSheetDialogAnimation)
                    .setCancelable(true)
                    .build(this::onSexChooserCreated);
        }
        // The visibility check keeps a second tap from showing the already visible fragment again.
        if (!sexChooserDialog.isVisible()) {
            sexChooserDialog.showDialog(getSupportFragmentManager());
        }
    }

    private void onSexChooserCreated(View view) {
        setupSexChooserViews(view);
    }

    /**
     * The labels come from sexNames, and every option plus the cancel button is routed to this
     * activity's onClick.
     */
    private void setupSexChooserViews(View view) {
        lineOneButton = view.findViewById(R.id.line_one);
        lineTwoButton = view.findViewById(R.id.line_two);
        lineThreeButton = view.findViewById(R.id.line_three);
        lineOneButton.setText(sexNames[0]);
        lineTwoButton.setText(sexNames[1]);
        lineThreeButton.setText(sexNames[2]);
        lineOneButton.setOnClickListener(this);
        lineTwoButton.setOnClickListener(this);
        lineThreeButton.setOnClickListener(this);
        View btnCancel = view.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(this);
    }

    private CommonDialogFragment renameDialog;

    /**
     * The EditText and clear icon are captured by the listeners below, so each rename dialog
     * instance works on its own views.
     */
    private void setupRenameDialog(View renameDialogView) {
        EditText editText = renameDialogView.findViewById(R.id.name);
        ImageView iv_clear = renameDialogView.findViewById(R.id.clear);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the field holds at least one character and is
                // hidden again once it is emptied.
                iv_clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        iv_clear.setOnClickListener(view -> clearEditText(editText, view));
        renameDialogView.findViewById(R.id.cancel).setOnClickListener(view -> dismissRenameDialog(view));
        renameDialogView.findViewById(R.id.confirm).setOnClickListener(view -> confirmRename(editText, view));
    }

    private static void clearEditText(EditText editText, View view) {
        editText.setText("");
    }

    private void dismissRenameDialog(View view) {
        // This closes the fragment's inner Dialog, while a successful confirm calls dismiss on the
        // fragment itself.
        renameDialog.getDialog().dismiss();
    }

    /**
     * There are three outcomes. Empty input shows a toast and keeps the dialog open. A name equal
     * to the current one after trimming shows a prompt and keeps the dialog open; for example,
     * current "Tom " and input "Tom" match. Anything else is applied and sent.
     */
    private void confirmRename(EditText editText, View view) {
        String newNick = CountFormatter.getText(editText);
        if (TextUtils.isEmpty(newNick)) {
            ToastUtils2.showResToast(R.string.me_change_nick_name);
            return;
        }
        if (TextUtils.equals(newNick, userInfo.getUsername().trim())) {
            showCommonDialog(getString(R.string.string_nick_name_chang_prompt));
        } else {
            // The label and userInfo change before the server answers. handleModifyUserInfoResult
            // then marks the name as awaiting review and saves it to UserManager.
            userNick.setText(newNick);
            userInfo.setUsername(newNick);
            ModifyUserInfoParams modifyUserInfoParams = new ModifyUserInfoParams();
            modifyUserInfoParams.setUserName(newNick);
            presenter.modifyUserInfo(modifyUserInfoParams);
            renameDialog.dismiss();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_modify_info;
    }

    /**
     * Re-reading on every resume picks up changes saved to UserManager while this screen was in
     * the background.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Replaces userInfo with UserManager's copy, so unsaved local edits are discarded. An empty
     * avatar URL leaves the current image in place. The phone is masked only when it has exactly
     * 11 characters, for example "13812345678" becomes "138****5678"; otherwise tv_bind keeps its
     * previous text.
     */
    private void refreshUserInfo() {
        userInfo = UserManager.getInstance().getUserInfo();
        if (!TextUtils.isEmpty(userInfo.getHeadimg())) {
            ImageLoader.loadWithPlaceholder(ImageLoader.MODE_CIRCLE, this, my_head, userInfo.getHeadimg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        }
        userNick.setText(userInfo.getUsername());
        tv_sex.setText(userInfo.getSexStr());
        if (!TextUtils.isEmpty(userInfo.getPhone()) && userInfo.getPhone().length() == 11) {
            tv_bind.setText(userInfo.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }
        tvModifyPwdTitle.setText(isPasswordSet() ? getString(R.string.me_modify_password) : getString(R.string.me_setting_password));
        // Status 3 on both the avatar and the name gets a combined warning. One of them alone gets
        // its own message, and any other combination hides the warning.
        if (userInfo.getHeadimgStatus() == 3 && userInfo.getUsernameStatus() == 3) {
            tvWarning.setVisibility(View.VISIBLE);
            tvWarning.setText(getString(R.string.string_head_name_warning));
        } else if (userInfo.getHeadimgStatus() == 3) {
            //审核不通过
            tvWarning.setVisibility(View.VISIBLE);
            tvWarning.setText(getString(R.string.string_head_warning));
        } else if (userInfo.getUsernameStatus() == 3) {
            tvWarning.setVisibility(View.VISIBLE);
            tvWarning.setText(getString(R.string.string_name_warning));
        } else {
            tvWarning.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Each option closes the chooser, shows its label, stores its index as the sex code and
        // sends the whole bean through saveUserInfo. Cancel only closes the chooser.
        if (view.getId() == R.id.line_one) {
            sexChooserDialog.dismiss();
            tv_sex.setText(sexNames[0]);
            userInfo.setSex(0);
            saveUserInfo();
        } else if (view.getId() == R.id.line_two) {
            sexChooserDialog.dismiss();
            tv_sex.setText(sexNames[1]);
            userInfo.setSex(1);
            saveUserInfo();
        } else if (view.getId() == R.id.line_three) {
            sexChooserDialog.dismiss();
            tv_sex.setText(sexNames[2]);
            userInfo.setSex(2);
            saveUserInfo();
        } else if (view.getId() == R.id.btnCancel) {
            sexChooserDialog.dismiss();
        }
    }


    private void saveUserInfo() {
        // The whole bean is converted and sent, not just the sex. If the converted params carry a
        // user name, handleModifyUserInfoResult treats the call as a rename as well.
        presenter.modifyUserInfo(userInfo.convert2ModifyUserInfo());
    }

    private void openPictureSelector() {
        // Exactly one image is picked. For the avatar it is cropped square to 200x200 with a
        // circular dim layer. Images under 100 KB are not compressed. The result comes back under
        // request code 188.
        PictureSelector.create(ModifyInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(pictureMode == 1 ? 1 : 2)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .enableCrop(pictureMode == 1)
                .withAspectRatio(1, 1) // 比例
                .cropWH(200, 200) // 裁剪宽高
                .circleDimmedLayer(true)
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true) //同步true或异步false 压缩
                .glideOverride(160, 160) // 自定义加载图片大小
                .isGif(false)// 是否显示gif图片 true or false
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(true) // 裁剪是否可放大缩小图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .recordVideoSecond(10) //视频秒数录制
                .forResult(188);
    }

    @Subscribe
    public void onModifyPhoneNum(ModifyPhoneEvent event) {
        // A null event or an empty number is ignored. Otherwise the number is saved before
        // refreshUserInfo re-reads it from UserManager, so the saved value is what gets shown.
        if (event == null || TextUtils.isEmpty(event.getPhoneNum())) {
            return;
        }
        userInfo.setPhone(event.getPhoneNum());
        UserManager.getInstance().saveUserInfo(userInfo);
        refreshUserInfo();
    }

    @Subscribe
    public void onModifyPwd(ModifyPwdEvent event) {
        // The stored user is cleared and the login flow is opened. A LoginSuccessEvent carrying
        // null is then posted, the same event that logout posts after clearing the user.
        UserManager.getInstance().saveUserInfo(null);
        RouteNavigator.oneLoginAuth(ModifyInfoActivity.this, null, this);
        EventBus.getDefault().post(new LoginSuccessEvent(null));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker, street screen or SMS screen leaves
        // everything unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    if (localMedia.isEmpty()) {
                        return;
                    }
                    // Selections whose type does not match the image type are skipped without
                    // feedback.
                    if (localMedia.get(0).getMimeType() == PictureMimeType.ofImage()) {
                        if (pictureMode == 1) {
                            // The avatar upload uses the cropped file's path, while the background
                            // branch uploads the original path.
                            String cutPath = localMedia.get(0).getCutPath();
                            uploadHeadImg(cutPath);
                        } else {
                            LoadingDialogUtil.showLoadingWithOptions(ModifyInfoActivity.this, "正在上传...", true, ModifyInfoActivity::ignoreDismiss);
                            // The upload reports the resulting URL, or the string "error", to
                            // uploadBackgroundImg, which also closes the loading dialog.
                            BusinessApi.INSTANCE.uploadImage(ModifyInfoActivity.this, localMedia.get(0).getPath(), new SpeedListener() {
                                @Override
                                public void onResult(String originUrl) {
                                    uploadBackgroundImg(originUrl);
                                }
                            });
                        }
                    }
                    break;
                case REQUEST_CODE_BINDING_STREET:
                    loadBindStreet();
                    break;
                case 99:
                    // Only an extra "ret" equal to 0 continues; a missing extra defaults to -1 and
                    // stops here. The ticket and randstr extras are sent with the current phone.
                    // Success lands in handleSendCodeResult and failure in handleError under the
                    // SendCodeLogic tag.
                    if (RESULT_OK == resultCode && data.getIntExtra("ret", -1) == 0) {
                        String ticket = data.getStringExtra("ticket");
                        String randstr = data.getStringExtra("randstr");
                        SendCodeParams sendCodeParam = new SendCodeParams();
                        sendCodeParam.setRandstr(randstr);
                        sendCodeParam.setTicket(ticket);
                        sendCodeParam.setPhone(userInfo.getPhone());
                        presenter.sendCode(sendCodeParam);
                        changePassDialog.dismiss();
                    }
                    break;
            }
        }
    }

    /**
     * A no-op dismiss listener, needed because showLoadingWithOptions takes one.
     */
    private static void ignoreDismiss(DialogInterface dialogInterface) {

    }

    private void uploadBackgroundImg(String originUrl) {
        // The literal "error" from the upload listener means the upload failed. The spinner closes
        // and a retry toast is shown instead of saving the URL.
        if ("error".equals(originUrl)) {
            LoadingDialogUtil.dismissLoading();
            ToastUtils.showShort("上传失败 请重新再试");
            return;
        }

        BackgroundImgParam param = new BackgroundImgParam();
        param.backgroundImg = originUrl;

        HttpManager.getInstance().createService(AppApi.class)
                .uploadBackgroundImg(param)
                .compose(ResponseTransformers.handleBaseResponse())
                .subscribe(new BaseObserver<Object>() {
                    // The spinner is closed whenever BaseObserver shows a message, as well as on
                    // success.
                    @Override
                    public void showToast(String message) {
                        super.showToast(message);
                        LoadingDialogUtil.dismissLoading();

                    }

                    @Override
                    public void onSuccess(Object result) {
                        ToastUtils.showShort("修改成功");
                        LoadingDialogUtil.dismissLoading();
                    }
                });
    }

    /**
     * The file type is the text after the last dot; for example, "/a/crop_1.jpg" gives "jpg". With
     * no dot, lastIndexOf returns -1 and the whole path is used. cutPath must not be null. The
     * spinner is closed by handleUploadHeadImgResult or handleError.
     */
    private void uploadHeadImg(String cutPath) {
        UploadHeadImgParams params = new UploadHeadImgParams();
        params.setFile(new File(cutPath));
        params.setFileType(cutPath.substring(cutPath.lastIndexOf(".") + 1));
        presenter.uploadHeadImg(params);
        LoadingDialogUtil.showLoadingWithOptions(ModifyInfoActivity.this, "正在上传头像...", true, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    /**
     * Created on the first WeChat row click while bound and reused for later clicks.
     */
    private ConfirmTitlePopIosView wechatBindPopup;

    /**
     * Starts as "0", so a click before loadBindStatus returns goes straight to authorization. Only
     * "1" from the server takes the confirm-popup path.
     */
    private String bindStatus = "0";

    /**
     * Start the wechat authorization operation
     */
    private void startWechatAuth(SHARE_MEDIA platform) {
        // Check if you have installed WeChat
        if (!DensityUtils.isAppInstalled(activity, "com.tencent.mm")) {
            ToastUtils2.showResToast(R.string.check_we_chat);
            return;
        }
        // The popup is shown again here if it exists. On the confirm path, onConfirm dismisses it
        // right after this method returns.
        if (wechatBindPopup != null) {
            wechatBindPopup.showPopupWindow();
        }

        // 跟微信进行授权
        LoadingDialogUtil.showLoadingWithText(ModifyInfoActivity.this, "正在绑定");

        // isNeedAuthOnGetUserInfo(true) asks the share SDK to authorize while fetching profile
        // data, so the callback map carries the openid and unionid read below.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        LoadingDialogUtil.dismissLoading();
        UMShareAPI.get(this).getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // These keys are read from the SDK's result map. A missing key yields null, which
                // is passed on to the bind request unchanged. Errors and cancellation are ignored.
                String openId = data.get("openid");
                String unionId = data.get("unionid");
                String nickName = data.get("name");
                bindWechatAccount(openId, unionId, nickName);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {

            }
        });
    }

    /**
     * On success only the label changes to bound. bindStatus keeps its old value until
     * loadBindStatus runs again.
     */
    private void bindWechatAccount(String openId, String unionId, String nickName) {
        WxPushBindParam param = new WxPushBindParam(openId, unionId, nickName);
        HttpManager.getInstance()
                .createService(AppApi.class)
                .bindWxUser(param)
                .compose(ResponseTransformers.handleBaseResponse())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void showToast(String message) {
                        super.showToast(message);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        ToastUtils.showShort("绑定成功");
                        bindWechatText.setText("已绑定");
                    }
                });
    }

    @Override
    public void handleError(boolean success, String apiTag, int code, String message) {
        // Errors are routed by the logic class name used as the tag. A send-code failure only
        // shows the message. A logout failure still runs the full sign-out sequence. Anything else
        // closes the spinner and shows the message.
        if (TextUtils.equals(apiTag, SendCodeLogic.class.getName())) {
            ToastUtils2.showToast(message);
        } else if (TextUtils.equals(LoginOutLogic.class.getName(), apiTag)) {
            LoadingDialogUtil.dismissLoading();
            clearCookies(activity);
            UserManager.getInstance().saveUserInfo(null);
            EventBus.getDefault().post(new LoginSuccessEvent(null));
            RouteNavigator.gotoLogin(activity);
            finish();
        } else {
            LoadingDialogUtil.dismissLoading();
            ToastUtils2.showToast(message);
        }
    }

    /**
     * The steps are: close the spinner, clear WebView cookies, clear the stored user, post the
     * null LoginSuccessEvent, open login, then finish this screen. handleError repeats the same
     * steps for a failed logout.
     */
    @Override
    public void handleLoginOutResult(CommonResponse commonResponse) {

        LoadingDialogUtil.dismissLoading();
        clearCookies(activity);
        UserManager.getInstance().saveUserInfo(null);
        EventBus.getDefault().post(new LoginSuccessEvent(null));
        RouteNavigator.gotoLogin(activity);
        finish();

    }

    /**
     * A non-empty user name in the params means this was a rename, so the name is recorded as
     * unaudited with status 1 before saving.
     */
    @Override
    public void handleModifyUserInfoResult(CommonResponse commonResponse, ModifyUserInfoParams modifyUserInfoParams) {
        LoadingDialogUtil.dismissLoading();
        ToastUtils2.showToast("修改成功");
        if (!TextUtils.isEmpty(modifyUserInfoParams.getUserName())) {
            userInfo.setUsernameStatus(1);
            userInfo.setUsernameUnaudit(modifyUserInfoParams.getUserName());
        }
        // Save before refreshing. refreshUserInfo replaces userInfo with the copy held by
        // UserManager, so any change not saved first would be lost.
        UserManager.getInstance().saveUserInfo(userInfo);
        refreshUserInfo();
        // ModifyUserInfoEvent tells other subscribers the profile changed after UserManager has
        // already been updated.
        EventBus.getDefault().post(new ModifyUserInfoEvent());
    }

    /**
     * By this point changePassDialog was already dismissed in onActivityResult, so only the
     * navigation remains.
     */
    @Override
    public void handleSendCodeResult(CommonResponse commonResponse) {
        // Code input page, jump to setting password
        RouteNavigator.openRoute("/me/SetPassActivity");
    }

    @Override
    public void handleUploadHeadImgResult(UploadHeadImgResult uploadHeadImgResult) {
        LoadingDialogUtil.dismissLoading();
        // The new URL is drawn at once and stored as headimgUnaudit with status 1. headimg itself
        // is not changed here, and refreshUserInfo then loads getHeadimg into the same view.
        ImageLoader.load(ImageLoader.MODE_CIRCLE, context, my_head, uploadHeadImgResult.getUrl());
        userInfo.setHeadimgUnaudit(uploadHeadImgResult.getUrl());
        userInfo.setHeadimgStatus(1);
        UserManager.getInstance().saveUserInfo(userInfo);
        refreshUserInfo();
        EventBus.getDefault().post(new ModifyUserInfoEvent());
        // Besides the profile event, a LoginSuccessEvent carrying null is posted after the avatar
        // change.
        EventBus.getDefault().post(new LoginSuccessEvent(null));
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void clearCookies(Context context) {
        // The sync manager is initialised with the activity's context field, not the parameter.
        // Session cookies are removed and then all cookies, while cookie acceptance stays enabled
        // afterwards.
        CookieSyncManager.createInstance(this.context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
    }

    private void goToSmsActivity(View view) {
        Intent intent = new Intent(this, SmsActivity.class);
        // Request code 99 ties the SMS screen's result to the send-code branch in
        // onActivityResult.
        startActivityForResult(intent, 99);
    }

    private void dismissChangePassDialog(View view) {
        // Assumes showChangePassDialog has already assigned the field, which holds because this is
        // only wired as that dialog's cancel handler.
        changePassDialog.dismiss();
    }

    private static void dismissDialogClick(CustomDialog dialog, View view) {
        // Static because the dialog to close is passed in explicitly from the lambda in
        // showBindPhoneDialog.
        dialog.dismiss();
    }

    // 街道绑定状态
    public @interface BindState {
        /** 已绑定，30天内不可修改 **/
        int BOUND = 1;
        /** 可重新绑定 **/
        int REBINDABLE = 2;
        /** 修改待审核 **/
        int PENDING_REVIEW = 3;
    }
}
