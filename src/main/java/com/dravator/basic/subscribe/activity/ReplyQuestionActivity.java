/*
 * Lets a user answer a question by typing or by recording voice, or edit the text of an existing
 * reply, and sends the result through the presenter. The two inputs exclude each other on screen:
 * typing disables the record button, and a kept recording hides the text box. A long press on the
 * record button starts a recording. A TickTimer then feeds onTick until the finger lifts, the
 * timer finishes or the ceiling is reached, and each of these ends in stopRecording. On submit, a
 * new answer with a recording first uploads the file, and handleRecord passes the returned id into
 * submitAnswer; text-only answers and edits go straight to the presenter. The recording state
 * lives in static fields, so every instance shares it until onDestroy resets it.
 */
package com.dravator.basic.subscribe.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.util.PermissionRequester;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.media.XYRecordPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.params.subscribe.AnswerQuestionParams;
import com.dravator.basic.dao.model.params.subscribe.EditAnswerQuestionParams;
import com.dravator.basic.dao.model.params.subscribe.InputQuestionUploadFileParams;
import com.dravator.basic.dao.model.response.subscribe.InputQuestionResponse;
import com.dravator.basic.dao.presenter.subscribe.PrivateLettersPresenter;
import com.dravator.basic.dao.wrapper.subscribe.PrivateLettersWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.R2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import dialog.ConfirmDialogFragment;

import player.VideoPlayerManager;

import app.util2.ToastUtils2;
import util.TickTimer;
import app.util2.ClickFilter;

import com.tbruyelle.rxpermissions2.RxPermissions;

import ui.dialog.LoadingDialogUtil;

import app.user.UserManager;

import org.greenrobot.eventbus.EventBus;

import audio.AudioPermissionChecker;

import recorder.AudioRecorder;

/**
 * Registered with ARouter under this path. Callers pass the question id, reply type, optional
 * existing reply text, media position and asker id as intent extras.
 */
@Route(path = "/subscribe/ReplyQuestionActivity")
public class ReplyQuestionActivity extends BaseActivity<PrivateLettersPresenter> implements TextWatcher, PrivateLettersWrapper.View, TickTimer.TickListener {

    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;

    @BindView(R2.id.tv_title)
    public TextView titleTv;

    @BindView(R2.id.tv_confirm)
    public TextView rightTv;

    @BindView(R2.id.tv_cancel)
    public TextView tvCancel;

    @BindView(R2.id.et_qa_content)
    public EditText qaContent;

    @BindView(R2.id.tv_qa_length)
    public TextView qaLength;

    /**
     * Non-null only after a recording longer than minRecordSeconds has been kept; submit uses it
     * to decide whether there is voice to upload.
     */
    public File recordFile;
    public TickTimer recordCountDownTimer;
    /**
     * Last value reported by onTick. stopRecording compares it with minRecordSeconds, and it is
     * sent as the answer's duration.
     */
    public int recordSeconds;
    @BindView(R2.id.iv_record)
    public ImageView ivRecord;
    @BindView(R2.id.iv_record_close)
    public ImageView ivRecordClose;
    @BindView(R2.id.record_view)
    public XYRecordPlayer recordView;
    public AudioRecorder audioRecorder;
    /**
     * Set from a timestamp name in startRecording and kept after stopping, so onPlayClick can
     * replay the file.
     */
    public String recordFilePath;
    @BindView(R2.id.tv_record_prompt)
    public TextView mTvRecordPrompt;
    @BindView(R2.id.tv_record_prompt_top)
    public TextView mTvRecordPromptTop;
    @BindView(R2.id.lottie_view)
    public LottieAnimationView lottie_view;
    @BindView(R2.id.cl_record_container)
    public ConstraintLayout cl_record_container;
    /**
     * Static, so one state value is shared by every instance of this screen. It moves from idle to
     * recording in startRecording, can become done in onTick at the ceiling, and returns to idle
     * in stopRecording and onDestroy.
     */
    public static int recordState = 0;
    public static int recordingState = 1;
    public static int recordDoneState = 2;
    public static int recordIdleState = 0;
    /**
     * Passed to the player's duration display and used in onTick to build the time shown next to
     * the recording label.
     */
    public static int maxRecordSeconds = 120;
    public static int minRecordSeconds = 3;

    /**
     * Sent as pid for a new answer and as id for an edit.
     */
    public String questionId;
    public int replayType;
    /**
     * Non-empty only when editing an existing reply. This changes the submit label, hides the
     * recording area and sends submit to editAnswerQuestion.
     */
    public String replyContent = "";
    public String askUserId;
    public RxPermissions permissionHelper;
    public int mediaPosition = -1;

    /**
     * Shown when the close icon on a kept recording is tapped; a positive answer resets the
     * recording view.
     */
    public ConfirmDialogFragment confirmDialog;

    @Override
    public int getContentView() {
        return R.layout.activity_input_qa;
    }

    /**
     * Sets the theme-specific record icon, the title and submit labels and the text watcher, then
     * reads the intent extras and attaches the record listeners.
     */
    @Override
    public void initView2() {
        permissionHelper = new RxPermissions(this);
        confirmDialog = ConfirmDialogFragment.newInstance();
        // The flag this listener receives is the close-recording confirmation's answer, not the
        // result of a permission request.
        confirmDialog.setOnResultListener(this::onPermissionResult);
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            ivRecord.setImageResource(R.drawable.selector_question_record);
        } else {
            ivRecord.setImageResource(R.drawable.selector_question_record_red);
        }

        tvCancel.setVisibility(View.GONE);
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setText(getString(R.string.string_question_replay));
        titleTv.setTextColor(ContextCompat.getColor(activity, R.color.common_title));
        rightTv.setText(getString(R.string.string_submit));
        qaContent.setHint(getString(R.string.input_your_answer));
        setRecordTextColor(R.color.color_99);
        qaContent.addTextChangedListener(this);
        // Without extras, questionId and askUserId stay null and replyContent keeps its empty
        // default, so the screen stays in new-answer mode.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle data = getIntent().getExtras();
            questionId = data.getString("id");
            replayType = data.getInt("replayType");
            replyContent = data.getString("reply_content");
            mediaPosition = data.getInt("media_position", -1);
            askUserId = data.getString("user_id");
            // In edit mode only the text can change, so the recording container is hidden and the
            // button reads as a confirmation.
            if (!TextUtils.isEmpty(replyContent)) {
                qaContent.setText(replyContent);
                rightTv.setText(getString(R.string.sure));
                cl_record_container.setVisibility(View.GONE);
            }
        }
        findViewById(R.id.v_bottom).setVisibility(View.GONE);
        findViewById(R.id.v_bottom_1).setVisibility(View.GONE);

        initRecordListeners();
    }

    /**
     * Long press starts recording, touch release stops it, and a short click only asks for
     * permission when it is missing. The timer is created here, so stopRecording and onDestroy
     * depend on this having run.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initRecordListeners() {
        recordCountDownTimer = new TickTimer();
        recordCountDownTimer.setListener(this);
        ivRecord.setClickable(true);
        ivRecord.setOnTouchListener(this::onRecordTouch);
        ivRecord.setOnLongClickListener(this::onRecordLongClick);
        ivRecord.setOnClickListener(this::onRecordClick);
        recordView.setOnClickListener(this::onPlayClick);
    }

    /**
     * Returns false so the view still handles the event itself, which keeps the long-click and
     * click listeners working. Down and move hide the text box and counter while the finger is on
     * the button.
     */
    private boolean onRecordTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                boolean touchOutside = isTouchOutside(view, event);
                qaContent.setVisibility(View.GONE);
                qaLength.setVisibility(View.INVISIBLE);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopRecording();
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * From API 33 (TIRAMISU) this needs READ_MEDIA_AUDIO and RECORD_AUDIO; on older releases it
     * needs both external-storage permissions plus RECORD_AUDIO. Returns false at the first
     * permission that is not granted.
     */
    public final boolean hasRecordPermission() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int readAudio = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_MEDIA_AUDIO);
            if (readAudio != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            int recordAudio = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.RECORD_AUDIO);
            if (recordAudio != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            return true;
        }
        int writeStorage = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (writeStorage != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        int readStorage = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        if (readStorage != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        int recordAudio = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        if (recordAudio != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /**
     * Drops any earlier recording before toggling. Returning false leaves the long press
     * unconsumed, so Android also delivers a click on release.
     */
    private boolean onRecordLongClick(View view) {
        recordFile = null;
        toggleRecording();
        return false;
    }

    /**
     * Recording itself starts only from the long press.
     */
    private void onRecordClick(View view) {
        if (!hasRecordPermission()) {
            requestRecordPermission();
        }
    }

    /**
     * Asks for the same permission set that hasRecordPermission checks on the running API level,
     * with a rationale string. The callbacks take no action, so after a grant the user has to
     * long-press again to record.
     */
    public final void requestRecordPermission() {
        final String[] permissions;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO
            };
        } else {
            permissions = new String[]{Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        PermissionRequester.requestPermissionsFromActivity(this, getString(R.string.string_voice_qa), new PermissionRequester.PermissionCallback() {
            @Override
            public void onDenied(boolean permissionRefused) {

            }

            @Override
            public void onGranted() {

            }

            @Override
            public void onReturnFromSettings() {

            }
        }, permissions);
    }

    /**
     * Pauses and releases every other player first, so only this recording plays.
     */
    private void onPlayClick(View view) {
        VideoPlayerManager.onPause();
        VideoPlayerManager.releaseAllVideos();
        recordView.setUp(recordFilePath, false, "");
        recordView.startPlayLogic();
    }

    /**
     * A positive answer discards the kept recording and returns to text input.
     */
    private void onPermissionResult(boolean granted) {
        if (granted) {
            resetRecordView();
        }
    }

    /**
     * Compares raw screen coordinates with the view's on-screen position; only the left, right and
     * top edges are tested. Example: for a view at x 100, width 50 and y 500, a touch at (120,
     * 470) is inside and one at (120, 455) is outside.
     */
    public final boolean isTouchOutside(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        // 允许触点略高于控件40像素
        return event.getRawX() < x || event.getRawX() > (x + view.getWidth()) || event.getRawY() < (y - 40);
    }

    /**
     * When permission is missing, this requests it and does not record.
     */
    public final void toggleRecording() {
        if (hasRecordPermission()) {
            startRecording();
        } else {
            requestRecordPermission();
        }
    }

    /**
     * Works as a toggle on the shared state: when recording or done, it stops instead of starting.
     * Otherwise it needs AudioPermissionChecker to agree, then names the file after the current
     * time to the second, prepares and starts a new recorder, and starts the tick timer.
     */
    public final void startRecording() {
        recordSeconds = 0;
        // The animation starts before the state check; on the stop path, stopRecording resets and
        // hides it again.
        lottie_view.playAnimation();
        lottie_view.setVisibility(View.VISIBLE);
        if (recordState == recordingState || recordState == recordDoneState) {
            stopRecording();
        } else {
            boolean isPermission = AudioPermissionChecker.isGranted(this);
            if (!isPermission) return;
            recordState = recordingState;// 正在录音
            mTvRecordPromptTop.setText(getString(R.string.recording));
            mTvRecordPromptTop.setVisibility(View.VISIBLE);
            mTvRecordPrompt.setVisibility(View.GONE);
            audioRecorder = null;
            audioRecorder = AudioRecorder.getInstance(true);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            String fileName = sdf.format(new Date(System.currentTimeMillis()));
            recordFilePath = audioRecorder.createFilePath(fileName, ".mp3");
            audioRecorder.setOutputPath(recordFilePath);
            audioRecorder.prepare();
            audioRecorder.start();
            recordCountDownTimer.start();
        }
    }

    public final void stopRecording() {
        try {
            lottie_view.setProgress(0);
            lottie_view.cancelAnimation();
            lottie_view.setVisibility(View.GONE);
            audioRecorder.stop();
            audioRecorder.release();
            // The check is strictly greater: with minRecordSeconds at 3, a take that reached 3 is
            // rejected and one that reached 4 is kept. A rejected take leaves recordFile unset, so
            // nothing is uploaded.
            if (recordSeconds > minRecordSeconds) {// 录音时间大于3s
                recordFile = new File(recordFilePath);
                qaContent.setVisibility(View.GONE);
                ivRecordClose.setVisibility(View.VISIBLE);
                recordView.setVisibility(View.VISIBLE);
                recordView.setDuration(recordSeconds, maxRecordSeconds);
                // Stays disabled until the close icon resets the view, so a second take cannot
                // replace this one.
                ivRecord.setEnabled(false);
                mTvRecordPromptTop.setVisibility(View.GONE);
                mTvRecordPrompt.setText(getString(R.string.record_done));
                mTvRecordPrompt.setVisibility(View.VISIBLE);
                // The submit label takes the active color because there is now content to send.
                setRecordTextColor(R.color.color_tit_22_dd);
                qaLength.setVisibility(View.INVISIBLE);
            } else {
                mTvRecordPromptTop.setVisibility(View.GONE);
                mTvRecordPrompt.setVisibility(View.VISIBLE);
                ivRecord.setEnabled(true);
                qaContent.setVisibility(View.VISIBLE);
                mTvRecordPrompt.setText(getString(R.string.long_press_to_start_voice));
                ToastUtils2.showShort(R.string.record_short_three_seconds);
                qaLength.setVisibility(View.VISIBLE);
                setRecordTextColor(R.color.color_99);
            }
            recordState = recordIdleState;// 回到空闲状态
            recordCountDownTimer.cancel();
        } catch (Exception e) {
            mTvRecordPromptTop.setVisibility(View.GONE);
            mTvRecordPrompt.setVisibility(View.VISIBLE);
            qaContent.setVisibility(View.VISIBLE);
            qaLength.setVisibility(View.VISIBLE);
            ivRecord.setEnabled(true);
            mTvRecordPrompt.setText(getString(R.string.long_press_to_start_voice));
            ToastUtils2.showShort(R.string.record_short_three_seconds);
            setRecordTextColor(R.color.color_99);
            recordState = recordIdleState;// 回到空闲状态
            recordCountDownTimer.cancel();
            e.printStackTrace();
        }
    }

    /**
     * Returns to the text-input layout and clears recordFile, so a later submit sends text only.
     */
    public final void resetRecordView() {
        recordSeconds = 0;
        qaContent.setVisibility(View.VISIBLE);
        recordView.setVisibility(View.GONE);
        ivRecordClose.setVisibility(View.GONE);
        ivRecord.setEnabled(true);
        qaLength.setVisibility(View.VISIBLE);
        setRecordTextColor(R.color.color_99);
        mTvRecordPrompt.setText(getString(R.string.long_press_to_start_voice));
        recordFile = null;
    }

    /**
     * Colors the submit button's text: the dim color when there is nothing to send, the active
     * color once there is text or a kept recording.
     */
    public final void setRecordTextColor(int color) {
        rightTv.setTextColor(ContextCompat.getColor(activity, color));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the record timer, then stops and releases any recorder left by this screen. The
        // shared static state is then reset so the next instance starts idle.
        if (recordCountDownTimer != null) {
            recordCountDownTimer.cancel();
        }
        if (audioRecorder != null) {
            audioRecorder.stop();
            audioRecorder.release();
            audioRecorder = null;
        }
        recordState = recordIdleState;
        recordFile = null;
    }

    /**
     * Receives the four bound clicks through the view binding's debouncing listeners.
     */
    @OnClick({R2.id.left_btn, R2.id.tv_confirm, R2.id.tv_cancel, R2.id.iv_record_close})
    public void onViewClicked(View view) {
        if (R.id.left_btn == view.getId()) {
            finish();
        } else if (R.id.tv_confirm == view.getId()) {
            // Submit needs either typed text or a kept recording.
            if (TextUtils.isEmpty(qaContent.getText()) && recordFile == null) {
                ToastUtils2.showShort(R.string.string_write_content);
                return;
            }
            // Re-enabled by a presenter callback or by handleError, which blocks a second
            // submission while a request is in flight.
            rightTv.setEnabled(false);
            // An edit sends only the text and the question id; any recording is ignored.
            if (!TextUtils.isEmpty(replyContent)) {
                EditAnswerQuestionParams params = new EditAnswerQuestionParams();
                params.setContent(qaContent.getText().toString());
                params.setId(questionId);
                params.setMediaId(UserManager.getInstance().getMediaId());
                params.setAskUserId(askUserId);
                presenter.editAnswerQuestion(params);
            } else {
                answerQuestion();
            }
        } else if (R.id.tv_cancel == view.getId()) {
            tvCancel.setEnabled(false);
            cancelEdit();
        } else if (R.id.iv_record_close == view.getId()) {
            // Repeated fast taps are dropped, so only one confirmation dialog opens.
            if (ClickFilter.isFastClick()) return;
            confirmDialog.showDialog(getSupportFragmentManager());
        }
    }

    /**
     * With a recording this takes two steps: the file is uploaded first, and handleRecord calls
     * submitAnswer with the returned id. Otherwise the answer is sent at once with an empty media
     * id. The loading dialog is closed in handleAnswerQuestion or handleError.
     */
    public final void answerQuestion() {
        LoadingDialogUtil.showLoading(this);
        if (recordFile != null) {
            InputQuestionUploadFileParams params = new InputQuestionUploadFileParams();
            params.file = recordFile;
            presenter.upLoadRecord(params);
        } else {
            submitAnswer("");
        }
    }

    /**
     * record is the uploaded media id, or empty for a text-only answer; recordSeconds is sent as
     * the duration in both cases.
     */
    public final void submitAnswer(String record) {
        AnswerQuestionParams params = new AnswerQuestionParams();
        params.setType(replayType);
        params.setContent(qaContent.getText().toString());
        params.setMediaId(UserManager.getInstance().getMediaId());
        params.setPid(questionId);
        params.setDuration(recordSeconds);
        params.setQuestionMediaId(record);
        params.setAskUserId(askUserId);
        presenter.answerQuestion(params);
    }

    public final void cancelEdit() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Any text disables recording and gives submit the active color; clearing the text re-enables
     * recording. The counter shows the current length against 1000, so 37 characters show
     * "37/1000".
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            ivRecord.setEnabled(false);
            setRecordTextColor(R.color.color_tit_22_dd);
        } else {
            ivRecord.setEnabled(true);
            setRecordTextColor(R.color.color_99);
        }

        qaLength.setText(s.length() + "/1000");
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Stores the timer's value as recordSeconds. From 111 on, it shows the recording label
     * followed by maxRecordSeconds minus that value, so a value of 115 shows the label plus 5.
     * Once the value reaches 121 while recording, recordSeconds is clamped to maxRecordSeconds and
     * the take is stopped and kept.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(int millisUntilFinished) {
        recordSeconds = millisUntilFinished;
        if (millisUntilFinished >= 111) {
            mTvRecordPromptTop.setText(getString(R.string.recording) + (maxRecordSeconds - millisUntilFinished));
        }
        if (recordSeconds >= 121 && recordState == recordingState) {
            recordState = recordDoneState;
            recordSeconds = maxRecordSeconds;
            stopRecording();
        }
    }

    /**
     * When the timer completes, the recording ends the same way as when the button is released.
     */
    @Override
    public void onFinish() {
        stopRecording();
    }

    /**
     * Shared failure path for presenter calls: it closes the loading dialog, shows the message and
     * re-enables submit so the user can retry.
     */
    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        LoadingDialogUtil.dismissLoading();
        ToastUtils2.showMessage(msg);
        rightTv.setEnabled(true);
    }

    /**
     * Any presenter that is not a PrivateLettersPresenter fails this cast.
     */
    @Override
    public void setPresenter(PrivateLettersWrapper.Presenter presenter) {
        this.presenter = (PrivateLettersPresenter) presenter;
    }

    /**
     * Stops playback of the recording when the screen leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        VideoPlayerManager.onPause();
        VideoPlayerManager.releaseAllVideos();
    }

    @Override
    public void handleCreateMessage(CommonResponse response) {
        rightTv.setEnabled(true);
    }

    /**
     * Releases the record player first. For a new answer (replyContent empty), it shows success
     * and, if the user is logged in, posts an AddIntegralEvent on the default EventBus before
     * closing the screen.
     */
    @Override
    public void handleAnswerQuestion(InputQuestionResponse answerResponse) {
        if (null != recordView) {
            recordView.onVideoPause();
            recordView.release();
        }

        if (TextUtils.isEmpty(replyContent)) {
            ToastUtils2.showSuccess(R.string.string_submit_success);
            if (UserManager.getInstance().isLogin()) {
                EventBus.getDefault().post(new AddIntegralEvent("", 0, 9));
            }
        }
        rightTv.setEnabled(true);
        LoadingDialogUtil.dismissLoading();
        finish();
    }

    @Override
    public void handleAnswerMessage(InputQuestionResponse response) {
        rightTv.setEnabled(true);
    }

    /**
     * The edit has been saved: confirms the change and closes the screen.
     */
    @Override
    public void handleEditAnswerQuestion(CommonResponse response) {
        LoadingDialogUtil.dismissLoading();
        ToastUtils2.showMessage(getString(R.string.replay_has_modify));
        rightTv.setEnabled(true);
        finish();
    }

    @Override
    public void handleEditAnswerMessage(CommonResponse response) {

    }

    /**
     * Second step of a voice answer: the upload response's id becomes the answer's media id.
     */
    @Override
    public void handleRecord(InputQuestionResponse response) {
        submitAnswer(response.getId());
    }

}
