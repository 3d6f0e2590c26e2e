/*
 * Connects ReplyQuestionActivity's fields to the views of its layout and routes clicks to
 * onViewClicked. The constructor looks up each required view in the source view, failing if one is
 * missing or has the wrong type. It attaches a debouncing click listener to the four clickable
 * views and keeps them in view through view3 so unbind can detach them. unbind clears the
 * activity's fields and those listeners, and it may run only once.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dravator.basic.core.widget.media.XYRecordPlayer;
import com.dravator.basic.subscribe.R;

public class ReplyQuestionActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind finds it null and throws.
     */
    public ReplyQuestionActivity target;

    /**
     * The four views that get click listeners, kept only so unbind can remove them.
     */
    public View view;
    public View view1;
    public View view2;
    public View view3;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * when binding.
     */
    @UiThread
    public ReplyQuestionActivity_ViewBinding(ReplyQuestionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The description strings appear in the error raised when a view is missing or has the wrong
     * type.
     */
    @UiThread
    public ReplyQuestionActivity_ViewBinding(final ReplyQuestionActivity target, View source) {
        this.target = target;

        // This local shadows the view field, so the left button is stored through this.view.
        View view;
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        this.view = view;
        // Filters rapid repeated clicks, so a double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // A view with no click handler is looked up and cast in a single call.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'rightTv' and method 'onViewClicked'");
        target.rightTv = Utils.castView(view, R.id.tv_confirm, "field 'rightTv'", TextView.class);
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.qaContent = Utils.findRequiredViewAsType(source, R.id.et_qa_content, "field 'qaContent'", EditText.class);
        target.qaLength = Utils.findRequiredViewAsType(source, R.id.tv_qa_length, "field 'qaLength'", TextView.class);
        target.ivRecord = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'ivRecord'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_record_close, "field 'ivRecordClose' and method 'onViewClicked'");
        target.ivRecordClose = Utils.castView(view, R.id.iv_record_close, "field 'ivRecordClose'", ImageView.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.recordView = Utils.findRequiredViewAsType(source, R.id.record_view, "field 'recordView'", XYRecordPlayer.class);
        target.mTvRecordPrompt = Utils.findRequiredViewAsType(source, R.id.tv_record_prompt, "field 'mTvRecordPrompt'", TextView.class);
        target.mTvRecordPromptTop = Utils.findRequiredViewAsType(source, R.id.tv_record_prompt_top, "field 'mTvRecordPromptTop'", TextView.class);
        target.lottie_view = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottie_view'", LottieAnimationView.class);
        target.cl_record_container = Utils.findRequiredViewAsType(source, R.id.cl_record_container, "field 'cl_record_container'", ConstraintLayout.class);
    }

    /**
     * Clearing target first makes a repeat call fail at once with IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        ReplyQuestionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftBtn = null;
        target.titleTv = null;
        target.rightTv = null;
        target.tvCancel = null;
        target.qaContent = null;
        target.qaLength = null;
        target.ivRecord = null;
        target.ivRecordClose = null;
        target.recordView = null;
        target.mTvRecordPrompt = null;
        target.mTvRecordPromptTop = null;
        target.lottie_view = null;
        target.cl_record_container = null;

        // Detaching the listeners drops their references to the activity.
        view.setOnClickListener(null);
        view = null;
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
    }
}
