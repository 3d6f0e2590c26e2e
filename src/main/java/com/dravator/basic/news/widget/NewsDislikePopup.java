package com.dravator.basic.news.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravator.basic.news.R;

/**
 * The "not interested" pop of a recommended row (its close ×): a reason to pick, or a complaint
 * typed in and sent. The listener gets the reason or the complaint, and whether it is a complaint.
 */
public class NewsDislikePopup extends PopupWindow {

    public interface OnDislikeListener {
        void onDislike(String reason, boolean feedback);
    }

    private OnDislikeListener onDislikeListener;

    public NewsDislikePopup(Context context) {
        super(context);
        View content = LayoutInflater.from(context).inflate(R.layout.layout_news_dislike, null);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bind(content, (reason, feedback) -> {
            dismiss();
            if (onDislikeListener != null) {
                onDislikeListener.onDislike(reason, feedback);
            }
        });
    }

    /**
     * Fills layout_news_dislike: one row per reason, and the complaint line (sent only when it
     * holds text).
     */
    public static void bind(View content, OnDislikeListener listener) {
        LinearLayout reasons = content.findViewById(R.id.ll_reasons);
        for (String reason : content.getResources().getStringArray(R.array.news_dislike_reasons)) {
            TextView row = new TextView(content.getContext());
            row.setText(reason);
            row.setTextSize(15);
            row.setTextColor(content.getResources().getColor(R.color.color_33));
            int padding = (int) (10 * content.getResources().getDisplayMetrics().density);
            row.setPadding(0, padding, 0, padding);
            row.setOnClickListener(v -> listener.onDislike(reason, false));
            reasons.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        EditText feedback = content.findViewById(R.id.et_feedback);
        content.findViewById(R.id.tv_feedback).setOnClickListener(v -> {
            String text = feedback.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                listener.onDislike(text, true);
            }
        });
    }

    public void setOnDislikeListener(OnDislikeListener onDislikeListener) {
        this.onDislikeListener = onDislikeListener;
    }

    /** Opens under the tapped close button of the row at position. */
    public void show(View anchor, int position) {
        showAsDropDown(anchor);
    }
}
