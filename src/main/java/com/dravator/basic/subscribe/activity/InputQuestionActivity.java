/*
 * Collects a question for a media account and posts it. initView2 reads the media id, titles the
 * screen, sets the input hint and wires the back and send buttons. send checks the trimmed text
 * and calls SubscribeApi.addQuestion on an io thread. On the main thread it then confirms with a
 * toast and closes the screen.
 */
package com.dravator.basic.subscribe.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.api.SubscribeApi;

import app.network.BaseObserver;
import app.network.HttpManager;
import app.util2.ToastUtils2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Asking a media account a question (its 在线咨询 button; "mediaId", "questionPrice"): the question is
 * sent and the form closes; the question then shows in the media's 问答 tab.
 */
@Route(path = "/subscribe/InputQuestionActivity")
public class InputQuestionActivity extends BaseActivity {

    public EditText etQuestion;
    /**
     * Taken from the launching intent; it is null if the extra is absent and is sent as is.
     */
    public String mediaId;

    @Override
    public int getContentView() {
        return R.layout.activity_subscribe_input;
    }

    @Override
    public void initView2() {
        mediaId = getIntent().getStringExtra("mediaId");
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.subscribe_ask_title);
        etQuestion = findViewById(R.id.et_input);
        etQuestion.setHint(R.string.subscribe_ask_hint);
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        findViewById(R.id.tv_send).setOnClickListener(v -> send());
    }

    public void send() {
        String content = etQuestion.getText().toString().trim();
        // Blank or spaces-only input shows the hint as a toast and sends nothing.
        if (TextUtils.isEmpty(content)) {
            ToastUtils2.showToast(R.string.subscribe_ask_hint);
            return;
        }
        HttpManager.getInstance().createService(SubscribeApi.class).addQuestion(mediaId, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse3<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse3<Object> data) {
                        ToastUtils2.showToast(R.string.string_submit_success);
                        // finish is reached only here, so the screen stays open with the typed
                        // text unless the request succeeds.
                        finish();
                    }
                });
    }
}
