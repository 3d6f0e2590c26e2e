/*
 * Shows a popup for writing a comment, with a text box and cancel and reply buttons, built on
 * BasePopupWindow with its content inflated from view_comment by onCreateContentView. Both
 * constructors look up the views, set the hint, start with the reply button disabled and raise the
 * soft keyboard after 200 ms. afterTextChanged then enables reply only for non-blank text. A reply
 * tap hands the text to ReplyListener and dismisses, and dismiss always hides the keyboard first.
 * Both keyboard calls cast the stored context to Activity.
 */
package com.dravator.basic.core.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.ThemeWidgetStyler;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;

import razerdp.basepopup.BasePopupWindow;

import app.util2.DensityUtils;

public class CommentView extends BasePopupWindow implements View.OnClickListener, TextWatcher {

    public EditText commentEditText;
    public ReplyListener replyListener;
    public TextView cancelView;
    public TextView replyView;
    /**
     * Used for the Activity casts when showing and hiding the keyboard, and for loading theme
     * drawables.
     */
    public Context context;

    public CommentView(Context context, String replyName) {
        super(context);
        this.context = context;
        commentEditText = (EditText) findViewById(R.id.et_comment);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        replyView = (TextView) findViewById(R.id.tv_reply);
        setReplyHint(replyName);
        cancelView.setOnClickListener(this);
        replyView.setOnClickListener(this);
        commentEditText.addTextChangedListener(this);
        replyView.setEnabled(false);
        commentEditText.setFocusable(true);
        commentEditText.setFocusableInTouchMode(true);
        commentEditText.requestFocus();
        // Runs 200 ms after construction rather than at once. The cast requires context to be an
        // Activity. When getPopupWindow() is non-null it is made focusable and updated.
        commentEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                DensityUtils.showSoftInput((Activity) context, commentEditText);
                if (getPopupWindow() != null) {
                    getPopupWindow().setFocusable(true);
                    getPopupWindow().update();
                }
            }
        }, 200);
        updateSendButton();
    }

    /**
     * Variant hosted by a Dialog. An Activity context is kept as is, and a ContextThemeWrapper is
     * unwrapped to its base context; any other context type leaves this.context null.
     */
    public CommentView(Context context, String replyName, Dialog dialog) {
        super(dialog);
        if (context instanceof Activity) {
            this.context = context;
        } else if (context instanceof ContextThemeWrapper) {
            this.context = ((ContextThemeWrapper) context).getBaseContext();
        }
        commentEditText = (EditText) findViewById(R.id.et_comment);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        replyView = (TextView) findViewById(R.id.tv_reply);
        setReplyHint(replyName);
        cancelView.setOnClickListener(this);
        replyView.setOnClickListener(this);
        commentEditText.addTextChangedListener(this);
        replyView.setEnabled(false);
        commentEditText.setFocusable(true);
        commentEditText.setFocusableInTouchMode(true);
        commentEditText.requestFocus();
        commentEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                DensityUtils.showSoftInput((Activity) CommentView.this.context, commentEditText);
                if (getPopupWindow() != null) {
                    getPopupWindow().setFocusable(true);
                    getPopupWindow().update();
                }
            }
        }, 200);
        updateSendButton();
    }

    public interface ReplyListener {
        void onReply(View view, String content);
    }

    public void setReplyListener(ReplyListener listener) {
        replyListener = listener;
    }

    /**
     * A non-empty name gives a reply-prefix hint, e.g. "abc" gives 回复abc:; a null or empty name
     * falls back to the say_something string.
     */
    public void setReplyHint(String name) {
        if (!TextUtils.isEmpty(name)) {
            commentEditText.setHint(String.format("回复%s:", name));
        } else {
            commentEditText.setHint(getContext().getString(R.string.say_something));
        }
    }

    /**
     * Picks the blue or red send background from the current app theme, then tints the edit box's
     * cursor through ThemeWidgetStyler. It looks up tv_reply again rather than using replyView.
     */
    public final void updateSendButton() {
        TextView view = (TextView) findViewById(R.id.tv_reply);
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            view.setBackground(ContextCompat.getDrawable(context, R.drawable.blue_shape_comment_send_bg));
        } else {
            view.setBackground(ContextCompat.getDrawable(context, R.drawable.red_shape_comment_send_bg));
        }
        ThemeWidgetStyler.tintEditTextCursor(context, commentEditText);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.view_comment);
    }

    @Override
    public void onClick(View v) {
        // Reply sends the text untrimmed even though enabling checks the trimmed text, so leading
        // and trailing spaces reach the listener. The popup is dismissed whether or not a listener
        // is set.
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_reply) {
            if (replyListener != null) {
                replyListener.onReply(v, commentEditText.getText().toString());
            }
            dismiss();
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
        // Whitespace-only input such as "   " trims to empty and keeps reply disabled.
        if (!TextUtils.isEmpty(s.toString().trim())) {
            replyView.setEnabled(true);
        } else {
            replyView.setEnabled(false);
        }
    }

    @Override
    public void dismiss() {
        // Hides the keyboard for the edit box before the base class dismisses the popup.
        DensityUtils.hideSoftInput((Activity) context, commentEditText);
        super.dismiss();
    }
}
