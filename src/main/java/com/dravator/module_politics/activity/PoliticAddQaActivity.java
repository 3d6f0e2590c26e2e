/*
 * Provides a form screen that submits either a new item to a handling unit or a follow-up question
 * on an existing item, chosen by the intent extras read in initView2. In new-item mode it shows
 * the title, unit, name, phone and public rows, then asks the presenter for the unit list and, for
 * type 2, the complaint-code list; the presenter's handle callbacks refill the shared lists in
 * place. Text watchers and the complaint-type adapter call refreshSubmitButton, which turns the
 * submit text on or off. Tapping it runs validation, builds AddQaParams or AddQuestionParams with
 * paths of media picked through PictureSelector, and shows a loading dialog. On a 200 response it
 * posts AddPoliticEvent on EventBus and finishes.
 */
package com.dravator.module_politics.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.CommonDialogFragment;
import com.dravator.basic.common.widget.MyToggleButton;
import com.dravator.basic.core.adapter.FullyGridLayoutManager;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.politics.AddQaParams;
import com.dravator.basic.dao.model.params.politics.AddQuestionParams;
import com.dravator.basic.dao.model.params.politics.GetCodeListParams;
import com.dravator.basic.dao.model.params.politics.GetUnitListParams;
import com.dravator.basic.dao.model.response.politics.CodeListBean;
import com.dravator.basic.dao.model.response.politics.GetCodeListResponse;
import com.dravator.basic.dao.model.response.politics.GetUnitListResponse;
import com.dravator.basic.dao.model.response.politics.UnitBean;
import com.dravator.basic.dao.presenter.politics.PoliticAddPresenter;
import com.dravator.basic.dao.wrapper.politics.PoliticAddWrapper;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.luck.picture.lib.tools.PictureFileUtils;
import com.dravator.module_politics.R;
import com.dravator.module_politics.R2;
import com.dravator.module_politics.event.AddPoliticEvent;
import com.dravator.module_politics.widget.ChooseUnitPopWindow;

import app.news.adapter.MediaGridAdapter;

import com.dravator.module_politics.adapter.ComplainTypeAdapter;

import io.reactivex.Observer;

import app.permission.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

import com.bigkoo.pickerview.view.OptionsPickerView;

import ui.dialog.LoadingDialogUtil;

import app.user.UserManager;

import util.ContentTouchListener;
import app.util2.ToastUtils2;
import app.util2.UrlUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Reachable through ARouter by this path; callers pass EXTRA_TYPE, EXTRA_REPLY and EXTRA_QA_ID,
 * which initView2 reads before any view setup.
 */
@Route(path = "/politics/PoliticAddQaActivity")
public class PoliticAddQaActivity extends BaseActivity<PoliticAddPresenter> implements PoliticAddWrapper.View, MediaGridAdapter.OnAddPicClickListener, View.OnClickListener {

    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R2.id.tv_public)
    public TextView tvPublic;
    @BindView(R2.id.open_button)
    public MyToggleButton openButton;
    @BindView(R2.id.right_tv)
    public TextView rightTv;
    @BindView(R2.id.title_tv)
    public TextView titleTv;
    @BindView(R2.id.rl_unit)
    public RelativeLayout rlUnit;
    @BindView(R2.id.tv_unit)
    public TextView tvUnit;
    @BindView(R2.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R2.id.rl_name)
    public RelativeLayout rlName;
    @BindView(R2.id.rl_phone)
    public RelativeLayout rlPhone;
    @BindView(R2.id.et_title)
    public EditText etTitle;
    @BindView(R2.id.clear_title)
    public ImageView clearTitle;
    @BindView(R2.id.et_name)
    public EditText etName;
    @BindView(R2.id.clear_name)
    public ImageView clearName;
    @BindView(R2.id.et_phone)
    public EditText etPhone;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.et_content)
    public EditText etContent;
    @BindView(R2.id.clear_phone)
    public ImageView clearPhone;
    @BindView(R2.id.tv_length)
    public TextView tvLength;
    @BindView(R2.id.tv_unit_selected)
    public TextView tvUnitSelected;
    @BindView(R2.id.tv_name)
    public TextView tvName;
    @BindView(R2.id.tv_phone)
    public TextView tvPhone;

    @BindView(R2.id.rl_public)
    public RelativeLayout rlPublic;

    /**
     * Assigned in initBottomDialogViews when the bottom dialog's layout is inflated, not through
     * ButterKnife, so they stay null until the dialog has been shown once.
     */
    public Button btnImage;
    public Button btnVideo;

    /**
     * Built once in initView2 and reused; onAddPicClick shows it, and onClick dismisses it after
     * any of its buttons is tapped.
     */
    public CommonDialogFragment bottomDialog;
    /**
     * Defaults to 0 when the extra is missing; 0 falls outside the 1..length checks, so no title
     * or unit label is set from the arrays.
     */
    public int politicType;
    /**
     * True for follow-up mode: initMediaViews then leaves the optional rows untouched, so
     * validation skips them and validateAndSubmit routes to submitQuestion.
     */
    public boolean isReply = false;
    @BindView(R2.id.rlComplainType)
    public RelativeLayout rlComplainType;
    /**
     * Only sent in follow-up mode, where submitQuestion uses it as the target of the question.
     */
    public String qaId;

    @BindView(R2.id.recyclerViewComplainType)
    public RecyclerView rvComplainType;
    /**
     * Null until the user picks an entry in the unit picker; submitQa then sends no handle id.
     */
    public UnitBean selectedUnit;
    public ChooseUnitPopWindow chooseUnitPopWindow;
    /**
     * Non-null only after showSubmittingDialog; dismissLoading, onBackPressed and onDestroy all
     * test it before use.
     */
    public Dialog loadingDialog;
    /**
     * Cleared and refilled in place by handleGetUnitList, so onUnitSelected can index it with the
     * picker's option1.
     */
    public List<UnitBean> unitList = new ArrayList<>();
    /**
     * Shared by reference with complainTypeAdapter, so handleGetCodeList must mutate this same
     * list rather than replace it for the adapter to see the new codes.
     */
    public List<CodeListBean> codeList = new ArrayList<>();
    public ComplainTypeAdapter complainTypeAdapter;
    public MediaGridAdapter mediaAdapter;
    /**
     * Initially handed to mediaAdapter; onActivityResult replaces it with the picker's result and
     * re-sets it on the adapter to keep both in step.
     */
    public List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Built lazily on the first showUnitPicker call from the unitList contents at that moment and
     * then reused.
     */
    public OptionsPickerView unitPickerView;

    /**
     * Caps the media grid; the image picker in onClick also passes 9 as its own limit.
     */
    public static final int MAX_MEDIA_COUNT = 9;
    public static final int TYPE_CONSULT = 1;
    /**
     * This type shows the complaint-type row and triggers loadCodeList.
     */
    public static final int TYPE_COMPLAINT = 2;
    /**
     * With this type an empty unit list produces a different toast in handleGetUnitList.
     */
    public static final int TYPE_MAIL = 3;
    public static final String EXTRA_QA_ID = "qa_id";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_REPLY = "reply";

    /**
     * Sets up the screen in a fixed order: mode fields first, because initTitleBar and
     * initMediaViews both branch on politicType and isReply.
     */
    @Override
    public void initView2() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);

        // Extras are read into fields here so later methods do not touch the intent again.
        if (getIntent() != null) {
            politicType = getIntent().getIntExtra(EXTRA_TYPE, 0);
            isReply = getIntent().getBooleanExtra(EXTRA_REPLY, false);
            qaId = getIntent().getStringExtra(EXTRA_QA_ID);
        }

        // The dialog's views are wired in the build callback through initBottomDialogViews, once
        // the layout is inflated.
        if (bottomDialog == null) {
            bottomDialog = new CommonDialogFragment.Builder()
                    .setLayoutRes(R.layout.bottom_choose_image_dialog_layout)
                    .setCancelable(true)
                    .setGravity(Gravity.CENTER)
                    .setCanceledOnTouchOutside(true)
                    .build(view ->{
                        initBottomDialogViews(view);
                    });
        }

        initTitleBar();

        initMediaViews();

        // The public switch starts off; submitQa turns its state into 1 or 0.
        openButton.setChecked(false);
        // Only the colour of the switch's on layer follows the app theme, blue or red.
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            openButton.setColorBackLayerOn(ContextCompat.getColor(this,R.color.color_theme_blue));
        } else {
            openButton.setColorBackLayerOn(ContextCompat.getColor(this,R.color.color_theme_red));
        }

        // ContentTouchListener is given the content field itself to handle touches inside it.
        etContent.setOnTouchListener(new ContentTouchListener(etContent));
    }

    /**
     * Attaches one watcher to each of the four inputs so the submit button reflects the current
     * text after every edit.
     */
    public final void bindTextWatchers() {
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshSubmitButton();
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the trimmed length over 1000, so "  hello  " displays "5/1000"; the
                // counter is refreshed before the button state.
                tvLength.setText(etContent.getText().toString().trim().length() + "/1000");
                refreshSubmitButton();
            }
        });

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshSubmitButton();
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshSubmitButton();
            }
        });
    }

    /**
     * Checks the fields in a fixed order (title, content, name, phone, complaint type) and stops
     * at the first failure with its own toast, so only one message is shown per tap.
     */
    public final void validateAndSubmit() {
        // The title, name, phone and complaint-type checks apply only to rows that are visible,
        // which in follow-up mode leaves content as the one required field.
        if (rlTitle.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            ToastUtils2.showToast(R.string.string_politic_title_tip);
            return;
        }

        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            ToastUtils2.showToast(R.string.string_politic_content_tip);
            return;
        }

        if (rlName.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtils2.showToast(R.string.string_politic_name_tip);
            return;
        }

        if (rlPhone.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils2.showToast(R.string.string_politic_phone_tip);
            return;
        }

        // A visible complaint-type row needs a selected entry in the adapter; content that is
        // present but short is checked later in submitQa or submitQuestion.
        if (rlComplainType.getVisibility() == View.VISIBLE && complainTypeAdapter.getSelectedItem() == null) {
            ToastUtils2.showToast(R.string.string_politic_complain_tip);
            return;
        }

        if (isReply) {
            // 追问
            submitQuestion();
        } else {
            // 单位提交
            submitQa();
        }
    }

    /**
     * Runs the same emptiness checks as validateAndSubmit without the length rules, enabling
     * rightTv only when each visible required input is filled.
     */
    public final void refreshSubmitButton() {
        boolean isAllInputFinished = true;

        if (rlTitle.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            isAllInputFinished = false;
        }

        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            isAllInputFinished = false;
        }

        if (rlName.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etName.getText().toString().trim())) {
            isAllInputFinished = false;
        }

        if (rlPhone.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            isAllInputFinished = false;
        }

        if (rlComplainType.getVisibility() == View.VISIBLE && complainTypeAdapter.getSelectedItem() == null) {
            isAllInputFinished = false;
        }

        // Disabling the view stops taps from reaching validateAndSubmit while inputs are missing.
        rightTv.setEnabled(isAllInputFinished);

        // Enabled text takes the theme colour, blue or red; disabled text uses the grey color_99
        // also set in initTitleBar.
        if (isAllInputFinished) {
            if (AppThemeInstance.getInstance().isBlueTheme()) {
                rightTv.setTextColor(ContextCompat.getColor(this, R.color.color_theme_blue));
            } else {
                rightTv.setTextColor(ContextCompat.getColor(this, R.color.color_theme_red));
            }
        } else {
            rightTv.setTextColor(getResources().getColor(R.color.color_99));
        }
    }

    /**
     * Builds the new-item request; the content and phone length rules are checked here, after
     * validateAndSubmit has already confirmed the fields are not empty.
     */
    public final void submitQa() {
        AddQaParams params = new AddQaParams();
        params.setTitle(etTitle.getText().toString().trim());
        // Trimmed content must have at least 20 characters: 19 shows the error and returns, 20
        // continues.
        if (etContent.getText().toString().trim().length() < 20) {
            ToastUtils2.showToast(R.string.politic_string_content_error_tip);
            return;
        }
        params.setContent(etContent.getText().toString().trim());
        // Trimmed phone must be exactly 11 characters; 10 or 12 both stop the submit.
        if (etPhone.getText().toString().trim().length() != 11) {
            ToastUtils2.showToast(getResources().getString(R.string.politic_string_phone_error_tip));
            return;
        }
        params.setTel(etPhone.getText().toString().trim());
        params.setSpeakUserName(etName.getText().toString().trim());
        params.setSpeakUserId(UserManager.getInstance().getUserId());
        // The switch state maps to the isPublic flag: checked sends 1, unchecked sends 0.
        params.setIsPublic(openButton.isChecked() ? 1 : 0);
        // A position of -1 means nothing is selected; otherwise the position indexes codeList,
        // which backs the adapter, to get the code sent.
        if (complainTypeAdapter.getSelectedPosition() > -1) {
            params.setComplainType(codeList.get(complainTypeAdapter.getSelectedPosition()).getCode());
        }
        if (selectedUnit != null) {
            params.setHandleId(selectedUnit.getId());
        }
        params.setPoliticType(politicType);
        params.setFiles(getMediaPaths());
        // The loading dialog is shown before the call so handleAddQa or handleError can dismiss
        // it.
        showSubmittingDialog();
        presenter.addQa(params);
    }

    /**
     * Builds a follow-up request holding only the content, the target qaId and the media paths,
     * using the same 20-character content minimum as submitQa.
     */
    public final void submitQuestion() {
        AddQuestionParams params = new AddQuestionParams();
        if (etContent.getText().toString().trim().length() < 20) {
            ToastUtils2.showToast(R.string.politic_string_content_error_tip);
            return;
        }
        params.setContent(etContent.getText().toString().trim());
        params.setQaId(qaId);
        params.setFiles(getMediaPaths());
        showSubmittingDialog();
        presenter.addQuestion(params);
    }

    /**
     * Turns the selected media into file paths in the order of mediaList; the result may be empty
     * but is never null.
     */
    @NonNull
    public final List<String> getMediaPaths() {
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : mediaList) {
            // Images always use the compressed path, since the picker is opened with compression
            // on.
            if (media.getMimeType() == PictureMimeType.ofImage()) {
                paths.add(media.getCompressPath());
            } else {
                // Other media use the compressed path when one exists, otherwise the original
                // path, turning a content URI into a file path through PictureFileUtils first.
                if (TextUtils.isEmpty(media.getCompressPath())) {
                    String path = media.getPath();
                    if (PictureMimeType.isContent(path)) {
                        path = PictureFileUtils.getPath(this, Uri.parse(path));
                    }
                    paths.add(path);
                } else {
                    paths.add(media.getCompressPath());
                }
            }
        }
        return paths;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_politic_add_qa;
    }

    /**
     * Only status 200 is handled: the dialog closes, a success toast shows, and AddPoliticEvent
     * carries the type and reply flag before the screen finishes.
     */
    @Override
    public void handleAddQuestion(CommonResponse response) {
        if (response.status == 200) {
            dismissLoading();
            ToastUtils2.showToast("提交成功");

            AddPoliticEvent event = new AddPoliticEvent();
            event.setType(politicType);
            event.setReply(isReply);
            EventBus.getDefault().post(event);
            finish();
        }
    }

    /**
     * Same success path as handleAddQuestion, for a new-item submission.
     */
    @Override
    public void handleAddQa(CommonResponse response) {
        if (response.status == 200) {
            dismissLoading();
            ToastUtils2.showToast("提交成功");

            AddPoliticEvent event = new AddPoliticEvent();
            event.setType(politicType);
            event.setReply(isReply);
            EventBus.getDefault().post(event);
            finish();
        }
    }

    @Override
    public void handleUploadProcess(long currentPosition, long totalSize, boolean finished) {

    }

    /**
     * Closes the loading dialog and shows the message followed directly by the code, so message
     * "fail" with code 500 shows "fail500".
     */
    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        dismissLoading();
        ToastUtils2.showToast(msg + code);
    }

    /**
     * Refills codeList in place and notifies complainTypeAdapter, which holds the same list.
     */
    @Override
    public void handleGetCodeList(GetCodeListResponse response) {
        if (response.status == 200) {
            codeList.clear();
            codeList.addAll(response.getList());
            complainTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Refills unitList in place; an empty result shows a toast that differs for type 3.
     */
    @Override
    public void handleGetUnitList(GetUnitListResponse response) {
        if (response.status == 200) {
            unitList.clear();
            unitList.addAll(response.getList());

            if (unitList.isEmpty()) {
                if (TYPE_MAIL == politicType) {
                    ToastUtils2.showToast(getResources().getString(R.string.no_acceptletter_unit));
                } else {
                    ToastUtils2.showToast(getResources().getString(R.string.no_acceptance_unit));
                }
            }
        }
    }

    /**
     * Expects the file-type array to hold at least two labels, index 0 for images and index 1 for
     * videos; the third option and its divider are hidden.
     */
    public final void initBottomDialogViews(View view) {
        String[] array = getResources().getStringArray(R.array.politic_string_array_file_type);
        btnImage = view.findViewById(R.id.line_one);
        btnImage.setText(array[0]);
        btnVideo = view.findViewById(R.id.line_two);
        btnVideo.setText(array[1]);
        view.findViewById(R.id.line_three).setVisibility(View.GONE);
        view.findViewById(R.id.v_divider).setVisibility(View.GONE);

        // The cancel, image and video buttons all route to onClick, which dismisses the dialog
        // after any of them.
        view.findViewById(R.id.btnCancel).setOnClickListener(this);
        btnImage.setOnClickListener(this);
        btnVideo.setOnClickListener(this);
    }

    /**
     * Sets up the form for the current mode, the media grid, the complaint-type grid, the text
     * watchers and storage permission.
     */
    public final void initMediaViews() {
        // In new-item mode the optional rows are made visible here; refreshSubmitButton and
        // validateAndSubmit read that visibility to decide which inputs are required.
        if (!isReply) {
            rlTitle.setVisibility(View.VISIBLE);
            rlUnit.setVisibility(View.VISIBLE);
            rlName.setVisibility(View.VISIBLE);
            rlPhone.setVisibility(View.VISIBLE);

            rlPublic.setVisibility(View.VISIBLE);

            String[] titles = getResources().getStringArray(R.array.politic_string_array_unit_type);
            // The type is 1-based: type 2 takes titles[1], and a type outside 1..length leaves the
            // label unchanged.
            if (politicType >= 1 && politicType <= titles.length) {
                tvUnit.setText(titles[politicType - 1]);
            }

            if (politicType == TYPE_COMPLAINT) {
                rlComplainType.setVisibility(View.VISIBLE);
            }

            // The unit list is requested now so it is usually ready when the user taps the unit
            // row.
            loadUnitList();

            if (politicType == TYPE_COMPLAINT) {
                loadCodeList();
            }
        }

        // Adapters are created only once, so calling this again does not lose the media list or
        // the listeners.
        if (mediaAdapter == null) {
            mediaAdapter = new MediaGridAdapter(this, this);
            mediaAdapter.setMedias(mediaList);
            mediaAdapter.setMaxSelectNum(MAX_MEDIA_COUNT);
            mediaAdapter.setItemClickListener(new MediaGridAdapter.GridItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    // The preview is picked from pictureToVideo's result: 1 previews images from
                    // this position, 2 plays the video path and 3 plays the audio path; any other
                    // value does nothing.
                    if (mediaList.size() > 0) {
                        LocalMedia media = mediaList.get(position);
                        int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                        switch (pictureType) {
                            case 1:
                                // 预览图片
                                PictureSelector.create(PoliticAddQaActivity.this)
                                        .externalPicturePreview(position, mediaList);
                                break;
                            case 2:
                                // 预览视频
                                PictureSelector.create(PoliticAddQaActivity.this)
                                        .externalPictureVideo(media.getPath());
                                break;
                            case 3:
                                // 预览音频
                                PictureSelector.create(PoliticAddQaActivity.this)
                                        .externalPictureAudio(media.getPath());
                                break;
                        }
                    }
                }
            });
        }

        // The media grid uses three columns; FullyGridLayoutManager comes from the project's core
        // adapter package.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mediaAdapter);
        recyclerView.setVisibility(View.VISIBLE);

        if (complainTypeAdapter == null) {
            // The complaint-type grid uses four columns.
            FullyGridLayoutManager complainTypeLayoutManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
            rvComplainType.setLayoutManager(complainTypeLayoutManager);
            complainTypeAdapter = new ComplainTypeAdapter(codeList);
            // Choosing a complaint type re-runs refreshSubmitButton, since a selection is one of
            // its conditions.
            complainTypeAdapter.setOnItemClickListener(new ComplainTypeAdapter.OnSelectListener() {
                @Override
                public void onSelected() {
                    refreshSubmitButton();
                }
            });
            rvComplainType.setAdapter(complainTypeAdapter);
        }

        // Watchers are attached after the adapters exist, because refreshSubmitButton reads
        // complainTypeAdapter.
        bindTextWatchers();

        // 初始化权限
        requestStoragePermission();
    }

    /**
     * Sets the close icon, a 1-based title from the upload titles array and a grey submit label;
     * follow-up mode then overwrites the title with a fixed string.
     */
    public final void initTitleBar() {
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_close_black);
        titleTv.setVisibility(View.VISIBLE);
        String[] titles = getResources().getStringArray(R.array.politic_upload_titles_array);
        if (politicType >= 1 && politicType <= titles.length) {
            titleTv.setText(titles[politicType - 1]);
        }
        if (isReply) {
            titleTv.setText("追问");
        }

        rightTv.setVisibility(View.VISIBLE);
        rightTv.setTextColor(getResources().getColor(R.color.color_99));
        rightTv.setText(getResources().getString(R.string.politic_string_submit));
    }

    /**
     * Asks for the storage permissions from PermissionHelper; on grant it clears the picture cache
     * and calls UrlUtils.prepareSelect, on denial it shows a toast.
     */
    public final void requestStoragePermission() {
        com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        rxPermissions.request(PermissionHelper.storagePermissions())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(PoliticAddQaActivity.this);
                            UrlUtils.prepareSelect(PoliticAddQaActivity.this);
                        } else {
                            Toast.makeText(PoliticAddQaActivity.this,
                                    getString(R.string.picture_library_jurisdiction),
                                    Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Creates the presenter if none is set, then requests the unit list; the answer arrives in
     * handleGetUnitList.
     */
    public final void loadUnitList() {
        if (presenter == null) {
            presenter = new PoliticAddPresenter(this, this);
        }

        GetUnitListParams params = new GetUnitListParams();
        presenter.getUnitList(params);
    }

    /**
     * Same presenter fallback as loadUnitList; the answer arrives in handleGetCodeList.
     */
    public final void loadCodeList() {
        if (presenter == null) {
            presenter = new PoliticAddPresenter(this, this);
        }

        GetCodeListParams params = new GetCodeListParams();
        presenter.getCodeList(params);
    }

    /**
     * Only a RESULT_OK result with request code 188, the code openPictureSelector passes to
     * forResult, replaces the selection and refreshes the grid.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == 188) {
                    recyclerView.setVisibility(View.VISIBLE);
                    mediaList = PictureSelector.obtainMultipleResult(data);
                    mediaAdapter.setMedias(mediaList);
                    mediaAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * The isVisible check stops a second tap from showing the dialog again while it is open.
     */
    @Override
    public void onAddPicClick() {
        if (!bottomDialog.isVisible()) {
            bottomDialog.showDialog(getSupportFragmentManager());
        }
    }

    /**
     * Opens the gallery for the given media type and limit; the current selection is passed in so
     * it stays checked, and the result returns through onActivityResult.
     */
    public final void openPictureSelector(int typePictureVideoAudio, int maxNum, List<LocalMedia> selectionMedias) {
        PictureSelector.create(this)
                .openGallery(typePictureVideoAudio)
                .maxSelectNum(maxNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .selectionMedia(selectionMedias)
                .previewEggs(true)
                .minimumCompressSize(1000)
                .recordVideoSecond(60)
                .forResult(188);
    }

    /**
     * The picker lists the unit names in unitList order, so a selected option1 is also the index
     * into unitList.
     */
    public final void showUnitPicker() {
        if (unitPickerView == null) {
            List<String> data = new ArrayList<>();
            for (UnitBean unitBean : unitList) {
                data.add(unitBean.getName());
            }

            unitPickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (option1, option2, option3, v) -> {
                onUnitSelected(option1, option2, option3, v);
            }).setTitleText("")
                    .setDividerColor(getResources().getColor(R.color.common_line))
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.color_tit_22_dd))
                    .setContentTextSize(20)
                    .setBgColor(ContextCompat.getColor(this, R.color.login_register_bg))
                    .setLayoutRes(R.layout.layout_pickerview_options, v -> {
                        onPickerViewCreated(v);
                    }).build();
            unitPickerView.setPicker(data);
        }

        unitPickerView.show();
    }

    /**
     * option1 is the chosen row; the other options are not used for this single-column picker.
     */
    private void onUnitSelected(int option1, int option2, int option3, View v){
        selectedUnit = unitList.get(option1);
        tvUnitSelected.setText(selectedUnit.getName());
    }

    /**
     * Receives the custom picker layout's root view; it changes nothing.
     */
    private static void onPickerViewCreated(View v) {

    }

    /**
     * When a submit is still in progress, the presenter is destroyed and cleared after the default
     * back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (loadingDialog != null && loadingDialog.isShowing() && presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    /**
     * The close button finishes, the submit text validates and submits, and the unit text opens
     * the picker or, when no units have loaded yet, requests them again.
     */
    @OnClick({R2.id.left_btn, R2.id.right_tv, R2.id.tv_unit_selected})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.right_tv) {
            validateAndSubmit();
        } else if (id == R.id.tv_unit_selected) {
            if (unitList.isEmpty()) {
                loadUnitList();
            } else {
                showUnitPicker();
            }
        }
    }

    /**
     * Dismisses a dialog that is still showing and drops the reference as the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    /**
     * The image button allows up to 9 images and the video button only 1 video, both keeping the
     * current mediaList as the preselection.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.line_one) {
            openPictureSelector(PictureMimeType.ofImage(), 9, mediaList);
        } else if (v.getId() == R.id.line_two) {
            openPictureSelector(PictureMimeType.ofVideo(), 1, mediaList);
        }

        bottomDialog.dismiss();
    }

    public final void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * A new dialog is created only when none is showing, so repeated submits do not stack dialogs.
     */
    public final void showSubmittingDialog() {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = LoadingDialogUtil.showLoadingWithOptions(this,
                    "正在提交...",
                    true,
                    new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    });
        }
    }

    /**
     * The cast assumes the presenter given is a PoliticAddPresenter; any other implementation
     * throws ClassCastException.
     */
    @Override
    public void setPresenter(PoliticAddWrapper.Presenter presenter) {
        this.presenter = (PoliticAddPresenter) presenter;
    }
}
