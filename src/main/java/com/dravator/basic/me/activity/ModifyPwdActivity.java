/*
 * Password-change screen. submit first checks the entries on the device, then form-posts the old
 * and new passwords with the base request parameters. The new password must be 6 to 16 characters,
 * contain at least one letter and one digit, and match the repeat entry; the old one only needs to
 * be non-empty. The reply's JSON status decides the outcome, not the HTTP code. Pending requests
 * are disposed in onDestroy.
 */
package com.dravator.basic.me.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.me.R;
import com.dravator.basic.me.databinding.ActivityMeModifyPwdBinding;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

import app.bridge.ApiService;
import app.network.ApiUrls;
import app.network.HttpManager;
import app.util2.ToastUtils2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 修改密码, for a user who has a password: the old one, and the new one twice (6 to 16 characters,
 * with letters and digits, as register and set-password ask), sent to appServer/user/modifyPwd.
 */
@Route(path = "/me/ModifyPwdActivity")
public class ModifyPwdActivity extends BaseTitleActivity<ActivityMeModifyPwdBinding> {

    public static final String MODIFY_URL = ApiUrls.BASE_URL + "appServer/user/modifyPwd";

    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setTitle(getString(R.string.me_modify_password));
        titleBar.setLeftButton(0, R.drawable.ic_back_black, v -> finish());
        binding.tvSubmit.setOnClickListener(v -> submit());
    }

    public void submit() {
        // The entries are not trimmed, so spaces count as password characters.
        String oldPwd = binding.etOldPwd.getText().toString();
        String newPwd = binding.etNewPwd.getText().toString();
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtils2.show(getString(R.string.me_password));
            return;
        }
        // Length is counted in UTF-16 chars: "abc12" (5) fails, while "abc123" (6) passes this
        // check.
        if (newPwd.length() < 6 || newPwd.length() > 16) {
            ToastUtils2.show(getString(R.string.pwd_length_not_right));
            return;
        }
        // matches needs the whole string to match, hence the .* on both sides. "abcdef" fails the
        // digit test, while "ab12cd" passes both tests.
        if (!newPwd.matches(".*[A-Za-z].*") || !newPwd.matches(".*\\d.*")) {
            ToastUtils2.show(getString(R.string.me_pass_contain_num_ch));
            return;
        }
        // Checked last, so a mismatched repeat is reported only once the new password itself is
        // valid.
        if (!newPwd.equals(binding.etNewPwdAgain.getText().toString())) {
            ToastUtils2.show(getString(R.string.string_pwd_no_equals));
            return;
        }
        Map<String, String> fields = new HashMap<>(new BaseParam().getMapNotNull());
        fields.put("oldPassword", oldPwd);
        fields.put("newPassword", newPwd);
        disposables.add(HttpManager.getInstance().createService(ApiService.class).postForm(MODIFY_URL, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Reads the error body too, because status and msg may come in either body. A
                    // body that is not a JSON object makes the parse below throw, and RxJava hands
                    // that to the error handler, which shows its message.
                    String body = response.isSuccessful() ? response.body().string() : response.errorBody().string();
                    JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
                    // Only a JSON status of 200 counts as success. For example, an HTTP 200 reply
                    // carrying status 500 shows its msg and keeps the screen open.
                    if (answer.has("status") && answer.get("status").getAsInt() == 200) {
                        ToastUtils2.show(getString(R.string.me_modify_pwd_done));
                        finish();
                    } else {
                        // A reply without msg shows an empty toast.
                        ToastUtils2.show(answer.has("msg") ? answer.get("msg").getAsString() : "");
                    }
                }, e -> ToastUtils2.show(e.getMessage())));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }
}
