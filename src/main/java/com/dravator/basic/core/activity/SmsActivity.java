/*
 * Hosts a CaptchaWebFragment that loads the bundled sms.html asset page. When that fragment
 * reports a verification, the activity returns its ret, ticket and randstr to the caller with
 * RESULT_OK and closes.
 */
package com.dravator.basic.core.activity;

import android.content.Intent;

import com.dravator.basic.core.R;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.base.CaptchaWebFragment;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.CaptchaBean;

public class SmsActivity extends BaseActivity {

    public CaptchaWebFragment captchaFragment;

    @Override
    public void initView2() {
        // Reuses a fragment the manager restored into contentFrame after recreation, so a second
        // copy is not created or added.
        captchaFragment = (CaptchaWebFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);

        WebBean webBean = new WebBean();
        webBean.setUrl("file:///android_asset/sms.html");
        if (null == captchaFragment) {
            captchaFragment = CaptchaWebFragment.newInstance(webBean);
        }

        if (!captchaFragment.isAdded()) {
            // Added only when not yet attached. commitAllowingStateLoss lets the commit go through
            // even after state has been saved.
            getSupportFragmentManager().beginTransaction().add(R.id.contentFrame, captchaFragment).commitAllowingStateLoss();
        }

        // The callback is set on whichever fragment is in use, whether it was restored or newly
        // created.
        captchaFragment.setVerificationCallback(this::returnCaptchaResult);
    }

    /**
     * The three captcha fields go back under the keys "ret", "ticket" and "randstr" in a fresh
     * intent.
     */
    private void returnCaptchaResult(CaptchaBean captcha) {
        Intent intent = new Intent();
        intent.putExtra("ret", captcha.ret);
        intent.putExtra("ticket", captcha.ticket);
        intent.putExtra("randstr", captcha.randstr);

        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_sms;
    }
}
