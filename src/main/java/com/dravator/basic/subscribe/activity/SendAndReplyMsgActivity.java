/*
 * Sends one message to a media account. The screen reads "mediaId" and "letterId" from its intent
 * and submits both with the text. When the send succeeds, it returns RESULT_OK and closes, which
 * tells PrivateLettersDetailActivity to reload. Nothing is sent when the trimmed text is empty.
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
 * Writing a private letter to a media account (its 私信 button; "mediaId"), or a reply within a letter
 * ("letterId"): the message is sent and the form closes.
 */
@Route(path = "/subscribe/SendAndReplyMsgActivity")
public class SendAndReplyMsgActivity extends BaseActivity {

    public EditText etMessage;

    @Override
    public int getContentView() {
        return R.layout.activity_subscribe_input;
    }

    @Override
    public void initView2() {
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.subscribe_letter_title);
        etMessage = findViewById(R.id.et_input);
        etMessage.setHint(R.string.subscribe_letter_hint);
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        findViewById(R.id.tv_send).setOnClickListener(v -> send());
    }

    public void send() {
        // Trimming first means text made only of spaces or newlines counts as empty and is
        // refused.
        String content = etMessage.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            // The hint string doubles as the prompt shown when the field is empty.
            ToastUtils2.showToast(R.string.subscribe_letter_hint);
            return;
        }
        // The screen passes whichever ids its caller supplied. Ids that are absent from the intent
        // are null, and Retrofit leaves null form fields out of the request.
        HttpManager.getInstance().createService(SubscribeApi.class)
                .sendLetter(getIntent().getStringExtra("mediaId"), getIntent().getStringExtra("letterId"), content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse3<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse3<Object> data) {
                        // RESULT_OK is set before finish() so the caller receives it. On failure
                        // neither call runs, and the form stays open with its text.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
