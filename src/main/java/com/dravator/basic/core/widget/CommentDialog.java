/*
 * A bottom-anchored comment input dialog. Construction sets up the window, binds the views and
 * decides whether an AI-suggestion button is shown. The user can then cancel, send the typed text
 * to a reply listener, or request an AI-generated comment that fills the input. Text changes drive
 * whether the reply button is enabled, and each close path goes through dismiss so the soft
 * keyboard is hidden first. The context must be an Activity because showing and hiding the
 * keyboard casts it.
 */
package com.dravator.basic.core.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import app.util.BusinessApi;

import com.umeng.socialize.utils.ContextUtil;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.aichat.AiComment;

import java.util.ArrayList;
import java.util.List;

import app.util2.DensityUtils;
import app.util2.SpUtils;

public class CommentDialog extends AppCompatDialog implements View.OnClickListener, TextWatcher {
    public String replyTo;
    public EditText commentInput;
    public TextView cancelView;
    public TextView replyView;
    public TextView aiView;
    public CommentView.ReplyListener replyListener;
    public Context context;
    /**
     * Both ids must be non-empty for the AI button to appear. The two- and three-argument
     * constructors leave channelId null, so only the four-argument constructor can show that
     * button.
     */
    public String contentId;
    public String channelId;

    public CommentDialog(@NonNull Context context, String replyTo) {

        super(context, R.style.SelectDateDialog);
        this.context = context;
        this.replyTo = replyTo;
        init();
    }

    public CommentDialog(@NonNull Context context, String replyTo, String contentId) {

        super(context, R.style.SelectDateDialog);
        this.context = context;
        this.replyTo = replyTo;
        this.contentId = contentId;
        init();
    }

    public CommentDialog(@NonNull Context context, String replyTo, String contentId, String channelId) {

        super(context, R.style.SelectDateDialog);
        this.context = context;
        this.replyTo = replyTo;
        this.contentId = contentId;
        this.channelId = channelId;
        init();
    }


    /**
     * Casts the context, so a non-Activity context throws ClassCastException here and again in
     * dismiss.
     */
    private void showKeyboard() {
        DensityUtils.showSoftInput((Activity) context, commentInput);
    }

    /**
     * Runs when the AI request returns and re-enables the button that onClick disabled. Only
     * status 1 replaces the input and moves the cursor to the end. Setting the text also fires
     * afterTextChanged, so a non-blank suggestion enables reply.
     */
    private void onAiCommentLoaded(AiComment aiComment) {
        aiView.setEnabled(true);
        if (aiComment.getStatus() == 1) {
            commentInput.setText(aiComment.getComment());
            commentInput.setSelection(aiComment.getComment().length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Whitespace-only input counts as empty, so input such as "  " keeps reply disabled.
        if (!TextUtils.isEmpty(s.toString().trim())) {
            replyView.setEnabled(true);
        } else {
            replyView.setEnabled(false);
        }
    }

    public final void init() {
        // The layout must be set before configureWindow and bindViews, because bindViews looks up
        // its views inside it.
        getWindow().setContentView(R.layout.view_comment);

        configureWindow();
        bindViews();
        int openAiComment = SpUtils.getInt(this.context, "openAiComment", 0);
        List<?> aiCommentBlackContentIdList = SpUtils.getList(ContextUtil.getContext(), "aiCommentBlackContentIdList");
        List<?> aiCommentBlackChannelIdList = SpUtils.getList(ContextUtil.getContext(), "aiCommentBlackChannelIdList");
        // A stored list that is missing is treated as an empty blacklist.
        if (aiCommentBlackContentIdList == null) {
            aiCommentBlackContentIdList = new ArrayList<>();
        }
        if (aiCommentBlackChannelIdList == null) {
            aiCommentBlackChannelIdList = new ArrayList<>();
        }
        // For example, a flag of 1, contentId "c1", channelId "ch1" and empty blacklists give
        // true. A null channelId, or "c1" in the content blacklist, gives false and hides the
        // button.
        boolean hasAiComment = openAiComment != 0 && !TextUtils.isEmpty(contentId) && !TextUtils.isEmpty(channelId) && !aiCommentBlackContentIdList.contains(contentId) && !aiCommentBlackChannelIdList.contains(channelId);
        aiView.setVisibility(hasAiComment ? View.VISIBLE : View.GONE);

    }

    @Override
    public void dismiss() {
        // The keyboard is hidden while the window is still showing, and then the dialog closes.
        DensityUtils.hideSoftInput((Activity) context, commentInput);
        super.dismiss();

    }

    public final void bindViews() {
        commentInput = findViewById(R.id.et_comment);
        cancelView = findViewById(R.id.tv_cancel);
        aiView = findViewById(R.id.tv_ai);
        replyView = findViewById(R.id.tv_reply);
        // Needs commentInput, which is assigned above, because the hint is set on it.
        setReplyHint(this.replyTo);
        cancelView.setOnClickListener(this);
        replyView.setOnClickListener(this);
        commentInput.addTextChangedListener(this);
        aiView.setOnClickListener(this);
        // Reply starts disabled, and afterTextChanged enables it once the input holds non-blank
        // text.
        replyView.setEnabled(false);
        commentInput.setFocusable(true);
        commentInput.setFocusableInTouchMode(true);
        commentInput.requestFocus();
        // The keyboard is opened 200 ms later from the input's message queue, not immediately
        // after the focus request.
        commentInput.postDelayed(this::showKeyboard, 200);
        applyThemeColor();
    }

    public final void configureWindow() {

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // A full-width, content-height window pinned to the bottom with the background dimmed to
        // 40%. Pressing back or tapping outside cancels it.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.dimAmount = 0.4f;
        layoutParams.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(layoutParams);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }


    /**
     * Returns the dialog so this call can be chained after construction.
     */
    public CommentDialog setReplyListener(CommentView.ReplyListener replyListener) {
        this.replyListener = replyListener;
        return this;
    }

    public void setReplyHint(String reply_to) {
        if (!TextUtils.isEmpty(reply_to)) {
            // With a name such as "Tom" the hint reads 回复Tom:. A null or empty name falls back to
            // the string resource.
            commentInput.setHint(String.format("回复%s:", reply_to));
        } else {
            commentInput.setHint(getContext().getString(R.string.say_something));
        }
    }


    public final void applyThemeColor() {
        replyView.setBackgroundTintList(ColorStateList.valueOf(AppThemeInstance.getInstance().getPrimaryColorValue()));
        aiView.setBackgroundTintList(ColorStateList.valueOf(AppThemeInstance.getInstance().getPrimaryColorValue()));
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_reply) {
            if (replyListener != null) {
                // Sends the untrimmed text. The dialog closes whether or not a listener is set.
                replyListener.onReply(v, commentInput.getText().toString());
            }
            dismiss();
        } else if (v.getId() == R.id.tv_ai) {
            // With no contentId the click does nothing. Otherwise the AI button stays disabled
            // until onAiCommentLoaded re-enables it, which blocks repeated requests while one is
            // pending.
            if (!TextUtils.isEmpty(contentId)) {
                aiView.setEnabled(false);
                BusinessApi.instance.fetchAiComment(contentId, this::onAiCommentLoaded);
            }
        }
    }

    public interface ReplyListener {

        void onReply(View view, String content);
    }

}
