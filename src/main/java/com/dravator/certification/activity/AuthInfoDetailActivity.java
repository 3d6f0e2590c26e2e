/*
 * Shows one audit record received as the "AuthInfoResponse" parcelable: its icon, name, modify
 * time, audit reason and a category label derived from its media type. It then sends a read-audit
 * request for the record's id. The response is kept, and for status "1" the reason text is
 * replaced with check_success formatted with the returned domain. The copy button puts that domain
 * on the clipboard. finish returns the record id under "read_TAG" with result code 1000 whenever a
 * record was loaded.
 */
package com.dravator.certification.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.logic.subscribe.ReadAuditLogic;
import com.dravator.basic.dao.model.params.subscribe.ReadAuditParams;
import com.dravator.basic.dao.model.response.subscribe.AuthInfoResponse;
import com.dravator.basic.dao.model.response.subscribe.ReadAuditResponse;
import com.dravator.basic.dao.presenter.subscribe.ReadAuditPresenter;
import com.dravator.basic.dao.wrapper.subscribe.ReadAuditWrapper;
import com.dravator.modle_media_certification.R;
import com.dravator.modle_media_certification.R2;

import app.util2.ImageLoader;
import app.util2.ToastUtils2;
import app.router.RouterHelper;

@Route(path = "/mc/activity/AuthInfoDetailActivity")
public class AuthInfoDetailActivity extends BaseActivity<ReadAuditPresenter> implements ReadAuditWrapper.View {
    @BindView(R2.id.left_btn)
    public ImageButton left_btn;

    @BindView(R2.id.title_tv)
    public TextView title_tv;

    @BindView(R2.id.tv_media_name)
    public TextView tv_media_name;

    @BindView(R2.id.tv_media_time)
    public TextView tv_media_time;

    @BindView(R2.id.tv_auth_result)
    public TextView tv_auth_result;

    @BindView(R2.id.tv_copy)
    public TextView tv_copy;

    @BindView(R2.id.iv_media_head)
    public ImageView iv_media_head;

    @BindView(R2.id.tv_certification_classify)
    public TextView classifyName;

    /**
     * Read from the intent. It stays null if the extra is missing, and then no request is made and
     * finish sets no result.
     */
    public AuthInfoResponse authInfo;

    /**
     * Null until handleReadAudit runs; a copy tap before then does nothing.
     */
    public ReadAuditResponse readAudit;

    @Override
    public String getStatusBarColor() {
        return null;
    }

    @Override
    public void initView2() {
        RouterHelper.getInstance().inject(this);
        left_btn.setVisibility(View.VISIBLE);
        title_tv.setText(getString(R.string.mc_info));

        // Both early returns leave only the header filled in.
        if (getIntent() == null) {
            return;
        }

        authInfo = getIntent().getParcelableExtra("AuthInfoResponse");
        if (authInfo == null) {
            return;
        }
        ImageLoader.loadImage(ImageLoader.MODE_CIRCLE, activity, iv_media_head, authInfo.getMediaIconUrl(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        tv_media_name.setText(authInfo.getMediaName());
        tv_media_time.setText(authInfo.getModifyTime());
        // Status "1" shows the copy button, "0" and "2" hide it, and any other value leaves the
        // visibility from the layout.
        switch (authInfo.getAuditStatus()) {
            case "1":
                tv_copy.setVisibility(View.VISIBLE);
                break;
            case "0":
            case "2":
                tv_copy.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        String mediaType;
        // Type 1 maps to company and 3 to government. Any other value, for example 2, falls to the
        // personal label.
        switch (authInfo.getMediaType()) {
            case 1:
                mediaType = getString(R.string.mc_company_auth);
                break;
            case 3:
                mediaType = getString(R.string.mc_government_auth);
                break;
            default:
                mediaType = getString(R.string.mc_personal_auth);
                break;
        }
        classifyName.setText(mediaType);
        // The raw reason is shown first; handleReadAudit may replace it for approved records.
        tv_auth_result.setText(authInfo.getAuditReason());
        // The request is sent only after a record is present, so handleReadAudit can rely on
        // authInfo.
        ReadAuditParams params = new ReadAuditParams();
        params.setId(authInfo.getId());
        presenter.requestReadAudit(params);
    }

    /**
     * Both the back button and any other call to finish pass through here. The result code is
     * 1000, not RESULT_OK, so the caller must check for 1000 to read "read_TAG".
     */
    @Override
    public void finish() {
        if (authInfo != null) {
            Intent intent = new Intent();
            intent.putExtra("read_TAG", authInfo.getId());
            setResult(1000, intent);
        }
        super.finish();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_auth_info_detail;
    }

    @Override
    public void setPresenter(ReadAuditWrapper.Presenter presenter) {
        this.presenter = (ReadAuditPresenter) presenter;
    }

    @Override
    public void handleReadAudit(ReadAuditResponse baseResponse) {
        // The response is stored before the status check, so readAudit is set whatever the status
        // is.
        this.readAudit = baseResponse;
        String domain = baseResponse.getDomain();
        // Only status "1" replaces the reason text. That is also the only status that shows the
        // copy button.
        if (TextUtils.equals(authInfo.getAuditStatus(), "1")) {
            tv_auth_result.setText(getString(R.string.check_success, domain));
        }
    }

    @Override
    public void handleError(boolean isFromBackend, String apiName, int code, String msg) {
        if (TextUtils.equals(ReadAuditLogic.class.getName(), apiName)) {

        }
    }

    @OnClick(value = {
            R2.id.left_btn,
            R2.id.tv_copy
    })
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.left_btn == id) {
            finish();
        } else if (R.id.tv_copy == id) {
            // Ignores taps until the read-audit response has supplied a domain.
            if (readAudit == null) {
                return;
            }
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // Copies the domain as plain text with the label "text" and then confirms with a
            // toast.
            ClipData mClipData = ClipData.newPlainText("text", readAudit.getDomain());
            cm.setPrimaryClip(mClipData);
            ToastUtils2.show(R.string.mc_copy_success);
        }
    }

}
