/*
 * Lets a newly registered user keep or change their nickname while seeing the avatar, and submits
 * a changed name through the presenter. initView2 takes the user from the intent extra, falls back
 * to UserManager's stored user, and fills the views. Done validates the name, then either finishes
 * or calls modifyUserInfo. On success handleModifyUserInfoResult records the name as pending
 * review in the stored user and closes. On failure the message is shown and the screen stays open.
 */
package com.dravator.basic.me.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.user.ModifyUserInfoParams;
import com.dravator.basic.dao.model.response.user.UploadHeadImgResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.user.ModifyUserInfoPresenter;
import com.dravator.basic.dao.wrapper.user.ModifyUserInfoWrapper;
import com.dravator.basic.me.R;

import app.user.UserManager;
import app.util2.ImageLoader;
import app.util2.ToastUtils2;

/**
 * 完善资料, shown after a phone registration with the new user ("user_info"): the avatar and the
 * nickname, which the user may change (sent as a nickname change) or skip.
 */
@Route(path = "/me/activity/SettingUserInfoActivity")
public class SettingUserInfoActivity extends BaseActivity<ModifyUserInfoPresenter> implements ModifyUserInfoWrapper.View {

    /**
     * The user being edited. It stays null when neither the extra nor UserManager has one, and
     * then Done simply finishes.
     */
    public UserInfoBean userInfo;
    public ImageView ivHead;
    public EditText etNick;

    @Override
    public int getContentView() {
        return R.layout.activity_setting_user_info;
    }

    @Override
    public void initView2() {
        userInfo = getIntent().getParcelableExtra("user_info");
        if (userInfo == null) {
            userInfo = UserManager.getInstance().getUserInfo();
        }
        ivHead = findViewById(R.id.iv_head);
        etNick = findViewById(R.id.et_nick);
        if (userInfo != null) {
            etNick.setText(userInfo.getUsername());
            // The avatar is loaded only for a non-empty URL; otherwise the layout's own image
            // stays.
            if (!TextUtils.isEmpty(userInfo.getHeadimg())) {
                ImageLoader.loadImage(ImageLoader.MODE_CIRCLE, this, ivHead, userInfo.getHeadimg());
            }
        }
        findViewById(R.id.tv_skip).setOnClickListener(this::onSkipClick);
        findViewById(R.id.btn_done).setOnClickListener(this::onDoneClick);
    }

    private void onSkipClick(View view) {
        finish();
    }

    private void onDoneClick(View view) {
        // trim makes a name of only spaces count as empty. For example, " Tom " is compared and
        // sent as "Tom".
        String nick = etNick.getText().toString().trim();
        // An empty name shows the hint as a toast and keeps the screen open.
        if (TextUtils.isEmpty(nick)) {
            ToastUtils2.show(getString(R.string.setting_user_info_nick_hint));
            return;
        }
        // An unchanged name needs no request.
        if (userInfo == null || TextUtils.equals(nick, userInfo.getUsername())) {
            finish();
            return;
        }
        ModifyUserInfoParams params = new ModifyUserInfoParams();
        params.setUserName(nick);
        // The outcome arrives in handleModifyUserInfoResult or handleError, and the screen stays
        // open until then.
        presenter.modifyUserInfo(params);
    }

    @Override
    public void handleModifyUserInfoResult(CommonResponse response, ModifyUserInfoParams params) {
        // As on the profile page: the new name waits for review (status 1) beside the current one.
        userInfo.setUsernameStatus(1);
        // The shown username is left as it was; the typed name is stored only as the unaudited
        // one. userInfo is non-null here, since a request is sent only when it is.
        userInfo.setUsernameUnaudit(params.getUserName());
        // Saved so that the pending state outlives this screen.
        UserManager.getInstance().saveUserInfo(userInfo);
        finish();
    }

    /**
     * Avatar upload, code sending and logout are not triggered from this screen, so their results
     * are ignored.
     */
    @Override
    public void handleUploadHeadImgResult(UploadHeadImgResult result) {
    }

    @Override
    public void handleSendCodeResult(CommonResponse response) {
    }

    @Override
    public void handleLoginOutResult(CommonResponse response) {
    }

    /**
     * Any failure, whether from the backend or not, only shows msg, and the user may tap Done
     * again.
     */
    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        ToastUtils2.show(msg);
    }

    @Override
    public void setPresenter(ModifyUserInfoWrapper.Presenter presenter) {
        this.presenter = (ModifyUserInfoPresenter) presenter;
    }
}
