/*
 * Feedback screen. The submit text posts the trimmed content and contact entries, plus the base
 * request parameters, as a form. Content must be non-empty, but contact may be empty. On success
 * the screen shows a toast and closes. An HTTP error or a network failure shows its message and
 * keeps what the user typed. Each request's subscription goes into one CompositeDisposable, which
 * onDestroy clears so no result is handled after the screen is gone.
 */
package com.dravator.basic.me.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.me.R;
import com.dravator.basic.me.databinding.ActivityFeedBackBinding;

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
 * 意见反馈 (innerModule:18): the user's problem or suggestion and a way to reach them, sent to
 * appServer/feedback/add.
 */
@Route(path = "/me/FeedBackActivity")
public class FeedBackActivity extends BaseTitleActivity<ActivityFeedBackBinding> {

    /**
     * Full endpoint, built on the shared base URL.
     */
    public static final String FEEDBACK_URL = ApiUrls.BASE_URL + "appServer/feedback/add";

    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setTitle(getString(R.string.me_feedback));
        titleBar.setLeftButton(0, R.drawable.ic_back_black, v -> finish());
        binding.tvSubmit.setOnClickListener(v -> submit());
    }

    public void submit() {
        String content = binding.etContent.getText().toString().trim();
        // Whitespace-only input trims to empty, so it is rejected here before any request is made.
        if (TextUtils.isEmpty(content)) {
            ToastUtils2.show(getString(R.string.me_feedback_empty));
            return;
        }
        // Copies the base parameters into a new map, so the two puts below change only this copy.
        Map<String, String> fields = new HashMap<>(new BaseParam().getMapNotNull());
        fields.put("content", content);
        fields.put("contact", binding.etContact.getText().toString().trim());
        // The post runs on the io scheduler, and its result is handled on the main thread, where
        // the toasts and finish() must run.
        disposables.add(HttpManager.getInstance().createService(ApiService.class).postForm(FEEDBACK_URL, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Any 2xx HTTP code counts as done; the body is never read.
                    if (response.isSuccessful()) {
                        ToastUtils2.show(getString(R.string.me_feedback_done));
                        finish();
                    } else {
                        ToastUtils2.show(response.message());
                    }
                }, e -> ToastUtils2.show(e.getMessage())));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes a request still in flight so its callbacks never reach the destroyed activity.
        disposables.clear();
    }
}
