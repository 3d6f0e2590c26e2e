/*
 * Collects a report and sends it through a presenter. Tapping a reason toggles its tick in place,
 * the text watcher keeps the character count current, and the picture grid opens the picture
 * selector and takes back its result in onActivityResult. sendReport gathers the ticked reasons,
 * the trimmed text and one path per picture into ReportParams, then hands them to reportPresenter
 * with AddReportLogic. The sending flag blocks a second request until the presenter answers.
 * Success clears it, confirms and closes the screen. An error clears it and shows the message, so
 * the user can send again.
 */
package com.dravator.basic.main.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.core.adapter.FullyGridLayoutManager;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.logic.main.AddReportLogic;
import com.dravator.basic.dao.model.params.main.ReportParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;
import com.dravator.basic.main.R;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import app.adapter.LiveReportAdapter;
import app.ai.ReportReason;
import app.news.adapter.MediaGridAdapter;
import app.util2.ToastUtils2;
import butterknife.BindView;

/**
 * Reporting a content (举报 in the share sheet, or a live report's picture or video): the user ticks
 * one or more reasons, may add words (up to 200) and pictures (up to 3), and sends the report for
 * the content named by the extras contentId, contentType, mediaId and title.
 */
@Route(path = "/main/LiveReportActivity")
public class LiveReportActivity extends BaseActivity implements IBaseView<Object>, MediaGridAdapter.OnAddPicClickListener {

    /**
     * Given to both the grid adapter and the selector, so both cap the pictures at the same count.
     */
    public static final int MAX_PICTURES = 3;
    /**
     * Request code that onActivityResult matches to recognise the selector's result.
     */
    public static final int REQUEST_PICTURES = 188;

    @BindView(R.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.right_tv)
    public TextView rightTv;
    @BindView(R.id.rl_reason)
    public RecyclerView rlReason;
    @BindView(R.id.et_reason)
    public EditText etReason;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.rl_pics)
    public RecyclerView rlPics;

    public LiveReportAdapter reasonAdapter;
    public MediaGridAdapter pictureAdapter;
    /**
     * The same list object goes to the adapter and to the selector as the preselection.
     * onActivityResult replaces it with a new list, which is why it is handed to the adapter again
     * there.
     */
    public List<LocalMedia> pictures = new ArrayList<>();
    public BasePresenter<LiveReportActivity> reportPresenter;
    /**
     * True from the moment a report is sent until the presenter reports success or an error.
     */
    public boolean sending;

    @Override
    public int getContentView() {
        return R.layout.activity_live_report;
    }

    @Override
    public void initView2() {
        leftBtn.setOnClickListener(v -> finish());
        titleTv.setText(R.string.live_report_title);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setOnClickListener(v -> sendReport());

        List<ReportReason> reasons = new ArrayList<>();
        // Every reason starts unticked, in the order of the string array.
        for (String reason : getResources().getStringArray(R.array.live_report_reasons)) {
            reasons.add(new ReportReason(reason, false));
        }
        reasonAdapter = new LiveReportAdapter(context, reasons);
        reasonAdapter.setOnItemClickListener((position, reason) -> {
            // Flips the item's own flag and redraws only that row.
            reason.setChecked(!reason.isChecked());
            reasonAdapter.notifyItemChanged(position);
        });
        rlReason.setLayoutManager(new LinearLayoutManager(context));
        rlReason.setAdapter(reasonAdapter);

        tvNum.setText(getString(R.string.live_report_num, 0));
        etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the raw length, spaces included, while the report sends the trimmed text.
                // For "  ab " the counter shows 5 and "ab" is sent.
                tvNum.setText(getString(R.string.live_report_num, s.length()));
            }
        });

        pictureAdapter = new MediaGridAdapter(this, this);
        pictureAdapter.setMedias(pictures);
        pictureAdapter.setMaxSelectNum(MAX_PICTURES);
        rlPics.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        rlPics.setAdapter(pictureAdapter);

        // Success clears sending, confirms and closes. Errors go to this activity's handleError,
        // so the flag is cleared on failure in one place.
        reportPresenter = new BasePresenter<LiveReportActivity>(activity, this) {
            @Override
            protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
                sending = false;
                ToastUtils2.show(getString(R.string.live_report_sent));
                finish();
            }

            @Override
            public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
                LiveReportActivity.this.handleError(isFromBackend, logicName, code, msg);
            }
        };
    }

    /** At least one reason must be ticked; a report is sent once at a time. */
    public void sendReport() {
        String reasons = reasonAdapter.getSelectedReasons();
        // Nothing ticked gives a prompt and no request.
        if (TextUtils.isEmpty(reasons)) {
            ToastUtils2.show(getString(R.string.live_report_choose_reason));
            return;
        }
        // A second tap while a request is out does nothing.
        if (sending) {
            return;
        }
        sending = true;
        Intent intent = getIntent();
        ReportParams params = new ReportParams();
        params.setContentId(intent.getStringExtra("contentId"));
        // A missing contentType becomes 0.
        params.setContentType(intent.getIntExtra("contentType", 0));
        params.setMediaId(intent.getStringExtra("mediaId"));
        params.setTitle(intent.getStringExtra("title"));
        params.setReason(reasons);
        params.setContent(etReason.getText().toString().trim());
        List<String> files = new ArrayList<>();
        for (LocalMedia picture : pictures) {
            // Prefers the compressed file when the selector made one, else the original path. With
            // no pictures the list is empty.
            files.add(TextUtils.isEmpty(picture.getCompressPath()) ? picture.getPath() : picture.getCompressPath());
        }
        params.setFiles(files);
        reportPresenter.request(params, AddReportLogic.class);
    }

    @Override
    public void onAddPicClick() {
        // The current pictures are preselected, so the result holds the whole new choice rather
        // than additions.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(MAX_PICTURES)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .isCamera(true)
                .compress(true)
                .selectionMedia(pictures)
                .forResult(REQUEST_PICTURES);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selector leaves the current pictures as they were.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PICTURES) {
            pictures = PictureSelector.obtainMultipleResult(data);
            pictureAdapter.setMedias(pictures);
            pictureAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setPresenter(Object presenter) {
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        // Clears the flag so the report can be sent again after a failure.
        sending = false;
        ToastUtils2.show(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter exists only once initView2 has run.
        if (reportPresenter != null) {
            reportPresenter.destroy();
        }
    }
}
