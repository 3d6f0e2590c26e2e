/*
 * Runs the government or institution certification form. It shows any proof image already on
 * record from the "authenticate_response" extra, fetches a letter download link the user can copy,
 * lets the user pick and upload a new proof photo, and collects a unit name and a unit type chosen
 * from a dialog. Presenter callbacks (handleMissiveUrl, handleUpLoadMissive, handleError) and
 * BusinessApi callbacks write shared fields that onClick reads later. Submitting needs fileUrl, a
 * non-empty name and unitType; on success the screen returns RESULT_OK and closes.
 */
package com.dravator.certification.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.util.BusinessApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import dialog.GovTypeDialog;
import ui.dialog.LoadingDialogUtil;
import app.util2.ImageLoader;
import app.util2.StatusBarUtil;
import app.util2.ToastUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.subscribe.GetMissiveUrlLogic;
import com.dravator.basic.dao.logic.subscribe.UploadMissiveLogic;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.subscribe.UploadMissiveParams;
import com.dravator.basic.dao.model.response.subscribe.MediaDetailBean;
import com.dravator.basic.dao.presenter.subscribe.MissivePresenter;
import com.dravator.basic.dao.wrapper.subscribe.MissiveUrlWrapper;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.luck.picture.lib.tools.PictureFileUtils;
import com.dravator.modle_media_certification.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/mc/activity/LetterOfResidenceActivity")
public class LetterOfResidenceActivity extends BaseActivity<MissivePresenter> implements MissiveUrlWrapper.View {

    public Bundle extras;
    public MediaDetailBean mediaDetail;
    /**
     * These fields are shared across callbacks. photoPath is the image shown in the preview,
     * uploadedFileId comes from the presenter upload, fileUrl comes from the BusinessApi upload
     * and gates submission, and missiveUrl is the link copied to the clipboard.
     */
    public String photoPath, uploadedFileId, fileUrl, missiveUrl;
    /**
     * Stays null until a dialog item other than "取消" is picked, and submission is refused while it
     * is empty.
     */
    public String unitType;
    /**
     * Passed to presenter.openCamera and matched again in onActivityResult to route the picked
     * photo.
     */
    public static final int REQUEST_CODE_PICTURE = 10001;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.left_btn)
    public ImageButton left_btn;
    @BindView(R.id.title_tv)
    public TextView title_tv;
    @BindView(R.id.tv_copy_download_link)
    public TextView tvDownLoadLink;
    @BindView(R.id.iv_official)
    public ImageView iv_official;
    @BindView(R.id.iv_positive_delete)
    public ImageView iv_positive_delete;
    @BindView(R.id.tv_btn)
    public TextView tv_btn;
    @BindView(R.id.et_name)
    public EditText et_name;
    @BindView(R.id.tv_gov)
    public TextView tv_gov;

    /**
     * Dialog entries: one per fetched topic name plus a trailing "取消" entry that onGovTypeSelected
     * ignores.
     */
    public ArrayList<GovTypeDialog.GovTypeItem> govTypeItems = new ArrayList<>();

    /**
     * Callback for fetchTopicNames. It appends to govTypeItems without clearing it, so each call
     * adds another full set of entries and another "取消".
     */
    private void initGovTypes(List<String> govTypes) {
        for (String type : govTypes) {
            govTypeItems.add(new GovTypeDialog.GovTypeItem(type));
        }
        govTypeItems.add(new GovTypeDialog.GovTypeItem("取消"));
    }

    @Override
    public void initView2() {
        ARouter.getInstance().inject(this);

        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.color_f5f6f8), 0);
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_bg_f6_1d1d1e));
        if (getIntent() != null) {
            extras = getIntent().getExtras();
            // The media detail carries a previously submitted proof image (identityFile1) and its
            // id; when present, they seed photoPath and uploadedFileId.
            mediaDetail = extras.getParcelable("authenticate_response");
            if (mediaDetail != null) {
                photoPath = mediaDetail.getIdentityFile1();
                uploadedFileId = mediaDetail.getIdentityFileId1();
                // The link button's background must be a GradientDrawable or this cast throws. The
                // red stroke and text mark the button as active before the link has arrived.
                GradientDrawable bgDrawable = (GradientDrawable) tvDownLoadLink.getBackground();
                bgDrawable.setStroke(1, ContextCompat.getColor(activity, R.color.color_F54D42));
                bgDrawable.setColor(ContextCompat.getColor(activity, R.color.login_register_bg));
                tvDownLoadLink.setTextColor(ContextCompat.getColor(activity, R.color.color_F54D42));
                // An existing proof image is previewed and the submit button enabled. Submission
                // still checks fileUrl, which only a new upload fills.
                if (!TextUtils.isEmpty(photoPath)) {
                    iv_official.setVisibility(View.VISIBLE);
                    ImageLoader.loadWithPlaceholder(ImageLoader.MODE_PLAIN, activity, iv_official, photoPath, R.drawable.vc_default_image_16_9);
                    GradientDrawable bgDrawable_1 = (GradientDrawable) tv_btn.getBackground();
                    bgDrawable_1.setColor(AppThemeInstance.getInstance().getPrimaryColorValue());
                    tv_btn.setEnabled(true);
                }
            }
        } else {
            tv_btn.setEnabled(false);
        }
        left_btn.setVisibility(View.VISIBLE);
        title_tv.setText("政府/事业单位认证");
        // Two independent requests start here: the letter link, answered by handleMissiveUrl or
        // handleError, and the topic names that fill the type dialog.
        presenter.requestMissiveUrl(new CommonParams());
        BusinessApi.Companion.fetchTopicNames(this::initGovTypes);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_residence;
    }

    @Override
    public void handleError(boolean isFromBackend, String tag, int code, String msg) {
        // The failed request is told apart by the tag, which equals the logic class name. Either
        // failure greys the link button.
        if (TextUtils.equals(GetMissiveUrlLogic.class.getName(), tag)) {
            GradientDrawable bgDrawable = (GradientDrawable) tvDownLoadLink.getBackground();
            bgDrawable.setStroke(1, ContextCompat.getColor(activity, R.color.color_dd));
            bgDrawable.setColor(ContextCompat.getColor(activity, R.color.login_register_bg));
            tvDownLoadLink.setTextColor(ContextCompat.getColor(activity, R.color.color_dd));
            ToastUtils2.showText(msg);
        } else if (TextUtils.equals(UploadMissiveLogic.class.getName(), tag)) {
            // An upload failure must close the loading dialog, and closing it triggers the
            // BusinessApi upload in its dismiss listener.
            LoadingDialogUtil.dismissLoading();
            GradientDrawable bgDrawable = (GradientDrawable) tvDownLoadLink.getBackground();
            bgDrawable.setStroke(1, ContextCompat.getColor(activity, R.color.color_dd));
            bgDrawable.setColor(ContextCompat.getColor(activity, R.color.login_register_bg));
            tvDownLoadLink.setTextColor(ContextCompat.getColor(activity, R.color.color_dd));
            ToastUtils2.showText(msg);
        }
    }

    @Override
    public void handleMissiveUrl(String missiveUrl) {
        // Restores the active red styling that handleError may have greyed, then stores the link
        // the copy button reads.
        GradientDrawable bgDrawable = (GradientDrawable) tvDownLoadLink.getBackground();
        bgDrawable.setStroke(1, ContextCompat.getColor(activity, R.color.color_F54D42));
        bgDrawable.setColor(ContextCompat.getColor(activity, R.color.login_register_bg));
        tvDownLoadLink.setTextColor(ContextCompat.getColor(activity, R.color.color_F54D42));
        this.missiveUrl = missiveUrl;
    }

    @Override
    public void handleUpLoadMissive(String uuid) {
        // Dismissing the loading dialog here also starts the BusinessApi upload that sets fileUrl.
        LoadingDialogUtil.dismissLoading();
        // Holds the id returned by the presenter upload; the delete button resets it to "".
        uploadedFileId = uuid;
        ImageLoader.loadWithPlaceholder(ImageLoader.MODE_PLAIN, activity, iv_official, photoPath, R.drawable.vc_default_image_16_9);
        iv_official.setVisibility(View.VISIBLE);
        iv_positive_delete.setVisibility(View.VISIBLE);
        GradientDrawable bgDrawable = (GradientDrawable) tv_btn.getBackground();
        bgDrawable.setColor(AppThemeInstance.getInstance().getPrimaryColorValue());
        tv_btn.setEnabled(true);
    }

    @Override
    public void setPresenter(MissiveUrlWrapper.Presenter presenter) {
        this.presenter = (MissivePresenter) presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PICTURE:
                    // Only the first picked item is used; an empty result does nothing.
                    List<LocalMedia> photos = PictureSelector.obtainMultipleResult(data);
                    if (!photos.isEmpty()) {
                        photoPath = photos.get(0).getPath();

                        // The dismiss listener runs once the dialog closes, whether
                        // handleUpLoadMissive, handleError or the user closes it, and then uploads
                        // photoPath through BusinessApi. Because it reads the field at that
                        // moment, it sees the path already converted below.
                        LoadingDialogUtil.showLoadingWithOptions(activity, getString(R.string.missive_uploading), true, new DialogInterface.OnDismissListener() {

                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                BusinessApi.Companion.uploadFileByPath(photoPath, this::saveFileUrl);
                            }

                            // Inside the anonymous listener, this::saveFileUrl binds to the
                            // listener, but the method writes the activity's fileUrl field.
                            private void saveFileUrl(String url) {
                                fileUrl = url;
                            }
                        });

                        // A content URI is turned into a file-system path so it can back the File
                        // sent in the presenter upload.
                        if (PictureMimeType.isContent(photoPath)) {
                            photoPath = PictureFileUtils.getPath(this, Uri.parse(photoPath));
                        }
                        UploadMissiveParams params = new UploadMissiveParams();
                        params.setFile(new File(photoPath));
                        presenter.uploadMissive(params);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public String getStatusBarColor() {
        return null;
    }

    @OnClick({R.id.left_btn, R.id.tv_copy_download_link, R.id.tv_btn, R.id.tv_official_photo, R.id.iv_positive_delete, R.id.iv_official,
            R.id.ll_gov_type})
    public void onClick(View v) {
        if (R.id.left_btn == v.getId()) {
            finish();
        } else if (R.id.tv_copy_download_link == v.getId()) {
            if (TextUtils.isEmpty(missiveUrl))
                ToastUtils2.showResId(R.string.mc_link_request_error);
            else {
                ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                manager.setPrimaryClip(ClipData.newPlainText("text", missiveUrl));
                ToastUtils2.showResId(R.string.mc_copy_success);
            }
        } else if (R.id.tv_btn == v.getId()) {
            // Checks run in order: uploaded file URL, then unit name, then unit type. The first
            // missing one shows a toast and stops.
            if (TextUtils.isEmpty(fileUrl)) {
                ToastUtils.showLong("请检查上传的证明材料");
                return;
            }
            String name = et_name.getText().toString();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showLong("请输入单位名称");
                return;
            }
            if (TextUtils.isEmpty(unitType)) {
                ToastUtils.showLong("请选择单位性质");
                return;
            }


            try {
                // On success the onSubmitSuccess callback sets RESULT_OK and finishes the screen.
                BusinessApi.Companion.fetchFormToken(fileUrl, name, unitType, this::onSubmitSuccess);
            } catch (Exception e) {

            }
        } else if (R.id.tv_official_photo == v.getId()) {
            // The picked photo comes back through onActivityResult with REQUEST_CODE_PICTURE.
            presenter.openCamera(activity, REQUEST_CODE_PICTURE);
        } else if (R.id.iv_positive_delete == v.getId()) {
            // Deleting clears the preview, both upload results and the path, disables submit and
            // restores the default button background, so a new photo must be uploaded before
            // submitting.
            iv_official.setVisibility(View.GONE);
            iv_positive_delete.setVisibility(View.GONE);
            uploadedFileId = "";
            photoPath = "";
            tv_btn.setEnabled(false);
            fileUrl = "";
            tv_btn.setBackgroundResource(R.drawable.next_btn);
        } else if (R.id.iv_official == v.getId()) {
            // After a delete, photoPath is "", so tapping the preview does nothing.
            if (TextUtils.isEmpty(photoPath)) return;
            ARouter.getInstance().build("/news/photoDetail")
                    .withString("picString", photoPath).withInt("photo_index", 0)
                    .navigation();
        } else if (R.id.ll_gov_type == v.getId()) {
            // The dialog lists govTypeItems as filled so far by initGovTypes; item taps go to
            // onGovTypeSelected.
            new GovTypeDialog.GovTypeDialogBuilder(this)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setItems(govTypeItems)
                    .setOnItemClickListener(this::onGovTypeSelected)
                    .build()
                    .show();
        }
    }

    private void onGovTypeSelected(BaseQuickAdapter adapter, View view, int position) {
        // The item is read back from the dialog's adapter by position. Picking "取消" leaves
        // unitType and the label unchanged.
        GovTypeDialog.GovTypeItem item = (GovTypeDialog.GovTypeItem) adapter.getItem(position);
        String name = item.getName();
        if ("取消".equals(name)) return;
        unitType = item.getName();
        tv_gov.setText(item.getName());
        // Once a type is chosen, the label switches to color_34 text.
        tv_gov.setTextColor(ContextCompat.getColor(activity, R.color.color_34));
    }

    /**
     * Receives the submit response; the string itself is not used.
     */
    private void onSubmitSuccess(String s) {
        setResult(RESULT_OK);
        ToastUtils.showLong("提交成功");
        finish();
    }

}
