/*
 * Shows the service-permission selection screen for a media application and submits the chosen
 * value. initView2 reads ApplyMediaParams from the launching intent and sets the submit button's
 * starting state and color. It then embeds AuthPermissionListFragment, passing it the current
 * authority string and registering this activity as its DataObserver. The fragment reports each
 * new selection through serviceItemSelect, and its load result through loadSuccess or
 * loadDataError. A submit tap shortens the selection and sends it through the presenter as either
 * a new application or a change. The presenter's callbacks close the loading indicator and open a
 * confirm dialog whose click moves on to RegisterCertificationActivity.
 */
package com.dravator.certification.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import dialog.ConfirmDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.subscribe.ApplyMediaLogic;
import com.dravator.basic.dao.logic.subscribe.ModifyApplyMediaLogic;
import com.dravator.basic.dao.model.params.subscribe.ApplyMediaParams;
import com.dravator.basic.dao.presenter.subscribe.RegisterMediaPresenter;
import com.dravator.basic.dao.wrapper.subscribe.RegisterMediaWrapper;
import com.dravator.certification.fragment.AuthPermissionListFragment;
import com.dravator.modle_media_certification.R;
import com.dravator.modle_media_certification.R2;

import app.util2.ColorUtils2;
import app.util2.ToastUtils2;

import app.router.RouterHelper;

import ui.dialog.LoadingDialogUtil;

@Route(path = "/mc/activity/AuthPermissionListActivity")
public class AuthPermissionListActivity extends BaseActivity<RegisterMediaPresenter> implements AuthPermissionListFragment.DataObserver, RegisterMediaWrapper.View {
    @BindView(R2.id.left_btn)
    public ImageButton left_btn;
    @BindView(R2.id.title_tv)
    public TextView title_tv;
    /**
     * Latest selection. It starts as the intent's value, each serviceItemSelect call replaces it,
     * and onClick reads it.
     */
    public String serviceAuthority;
    @BindView(R2.id.tv_top)
    public TextView tv_top;
    @BindView(R2.id.tv_submit)
    public TextView tv_submit;
    public static final String APPLY_MEDIA_PARAMS_EXTRA = "ApplyMediaParams";
    /**
     * Read from the intent under APPLY_MEDIA_PARAMS_EXTRA. On submit its service authority is
     * overwritten with the shortened value, and its media id decides between apply and change.
     */
    public ApplyMediaParams applyMediaParams;
    /**
     * Shown after a successful apply or change; a click on it runs navigateToRegister.
     */
    public ConfirmDialog loadingDialog;

    @Override
    public int getContentView() {
        return R.layout.activity_auth_permission_list;
    }

    @Override
    public String getStatusBarColor() {
        return null;
    }

    @Override
    public void initView2() {
        RouterHelper.getInstance().inject(this);
        left_btn.setVisibility(View.VISIBLE);
        title_tv.setText(getString(R.string.mc_permission_list_power));
        loadingDialog = new ConfirmDialog(activity, v -> {
            navigateToRegister(v);
        });

        if (getIntent() != null) {
            applyMediaParams = (ApplyMediaParams) getIntent().getParcelableExtra(APPLY_MEDIA_PARAMS_EXTRA);
            serviceAuthority = applyMediaParams.getServiceAuthority();
        }
        // Submit starts enabled only when the incoming params already carry a non-empty authority.
        // The cast needs the button background to be a GradientDrawable, or it throws
        // ClassCastException.
        if (TextUtils.isEmpty(applyMediaParams.getServiceAuthority())) {
            tv_submit.setEnabled(false);
            tv_submit.setSelected(false);
            GradientDrawable drawable = (GradientDrawable) tv_submit.getBackground();
            drawable.setColor(getResources().getColor(R.color.login_btn_unselect));
        } else {
            tv_submit.setEnabled(true);
            tv_submit.setSelected(true);
            GradientDrawable drawable = (GradientDrawable) tv_submit.getBackground();
            drawable.setColor(AppThemeInstance.getInstance().getPrimaryColorValue());
        }
        // The fragment is built through the router with the current authority under the key
        // "serviceAuthority". Its observer is set before it is shown, so selection and load
        // callbacks reach this activity.
        Bundle bundle = new Bundle();
        bundle.putString("serviceAuthority", serviceAuthority);
        AuthPermissionListFragment fragment = (AuthPermissionListFragment) RouterHelper.getInstance().
                build("/mc/activity/AuthPermissionListFragment").
                with(bundle).navigation();
        fragment.setDataObserver(this);
        showFragment(R.id.fl_container, fragment);
    }

    @Override
    public void serviceItemSelect(String serviceAuthority) {

        this.serviceAuthority = serviceAuthority;

        if(!TextUtils.isEmpty(serviceAuthority)){
            tv_submit.setEnabled(true);
            tv_submit.setSelected(true);
            GradientDrawable drawable = (GradientDrawable) tv_submit.getBackground();
            drawable.setColor(ColorUtils2.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getPersonal().getLoginBtn()));
        } else {
            tv_submit.setEnabled(false);
            tv_submit.setSelected(false);
            GradientDrawable drawable = (GradientDrawable) tv_submit.getBackground();
            drawable.setColor(getResources().getColor(R.color.login_btn_unselect));
        }

    }

    @OnClick({R2.id.left_btn, R2.id.tv_submit})
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.left_btn == id) {
            finish();
        } else if (R.id.tv_submit == id) {
            if(applyMediaParams == null) return;
            // An empty selection does nothing. A one-character selection also sends nothing and
            // shows no loading; for example "abc" is sent as "ab", while "a" is not sent.
            if (!TextUtils.isEmpty(serviceAuthority)) {
                if (serviceAuthority.length() != 1) {
                    LoadingDialogUtil.showLoading(activity);
                    // drop the last character before submitting
                    String authority = serviceAuthority.substring(0, serviceAuthority.length() - 1);
                    // Only the request params take the shortened value; the field keeps the full
                    // selection.
                    applyMediaParams.setServiceAuthority(authority);
                    // An empty media id sends a first application; otherwise the existing one is
                    // changed.
                    if (TextUtils.isEmpty(applyMediaParams.getMediaId())) {
                        presenter.requestApplyMedia(applyMediaParams);
                    } else {
                        presenter.requestChangeMedia(applyMediaParams);
                    }
                }
            }
        }
    }

    @Override
    public void setPresenter(RegisterMediaWrapper.Presenter presenter) {
        // The presenter is stored as the concrete RegisterMediaPresenter type; onClick calls it
        // through this field.
        this.presenter = (RegisterMediaPresenter) presenter;
    }

    @Override
    public void handleApplyMedia(CommonResponse commonResponse) {
        // The confirm dialog opens 500 ms after the loading indicator closes. The delay is posted
        // on a Handler bound to the current thread's looper.
        LoadingDialogUtil.dismissLoading();
        new Handler().postDelayed(() -> showApplyDialog(), 500);
    }

    @Override
    public void handleChangeMedia(CommonResponse commonResponse) {
        // Same sequence as handleApplyMedia, and it ends in the same dialog.
        LoadingDialogUtil.dismissLoading();
        new Handler().postDelayed(() -> showChangeDialog(), 500);

    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int errorCode, String message) {
        // Only failures of the apply or change request are handled here. Errors reported for any
        // other request are ignored by this screen.
        if (TextUtils.equals(ApplyMediaLogic.class.getName(), logicName)
                || TextUtils.equals(ModifyApplyMediaLogic.class.getName(), logicName)) {
            LoadingDialogUtil.dismissLoading();
            ToastUtils2.showToast(message);
        }
    }

    private void showApplyDialog() {
        loadingDialog.show();
    }

    private void showChangeDialog() {
        loadingDialog.show();
    }

    /**
     * Starts the registration screen with finishTag 1000, finishes this screen, and then dismisses
     * the dialog.
     */
    private void navigateToRegister(View view) {
        startActivity(new Intent(this, RegisterCertificationActivity.class).putExtra("finishTag",1000));
        finish();
        loadingDialog.dismiss();
    }

    @Override
    public void loadDataError() {
        // When the fragment fails to load, the header text and the submit button are hidden;
        // loadSuccess shows them again.
        tv_top.setVisibility(View.GONE);
        tv_submit.setVisibility(View.GONE);
    }

    @Override
    public void loadSuccess() {
        tv_top.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.VISIBLE);
    }
}
