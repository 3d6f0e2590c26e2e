/*
 * Shows a chat pane whose messages are TextViews added to a scrollable column. onCreateView
 * inflates the layout, binds the views and hides the voice, picture and vote controls. onClick on
 * tv_comment opens a dialog whose send button passes the trimmed text to addMessage, which appends
 * the line and scrolls to the bottom. The messages live only in the view hierarchy, so a freshly
 * inflated view starts with an empty column.
 */
package com.dravator.basic.rft.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.rft.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The chat of a live programme: the messages of this visit and the bar to write one (tv_comment). The
 * chat carries text, so the voice and picture buttons and the vote stay hidden.
 */
@Route(path = "/rft/RftChatFragment")
public class RftChatFragment extends Fragment {

    public TextView tv_comment;
    public ImageView ivSendVoice;
    public ImageView ivSendPic;
    public ImageView iv_vote;
    public RelativeLayout iv_vote_close;
    public RelativeLayout rl_vote;
    public LinearLayout commentView;
    public NestedScrollView nestedScrollView;
    public LinearLayout messages;
    public Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rft_chat, container, false);
        // The returned Unbinder is kept for onDestroyView. The controls hidden below are read
        // right after this call, so bind must have set them.
        unbinder = ButterKnife.bind(this, view);
        messages = view.findViewById(R.id.ll_chat_messages);
        ivSendVoice.setVisibility(View.GONE);
        ivSendPic.setVisibility(View.GONE);
        rl_vote.setVisibility(View.GONE);
        return view;
    }

    /**
     * Only the tv_comment view opens the dialog; any other view is ignored. Cancel closes the
     * dialog without sending.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.tv_comment) {
            EditText input = new EditText(requireContext());
            new AlertDialog.Builder(requireContext())
                    .setView(input)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("发送", (dialog, which) -> addMessage(input.getText().toString().trim()))
                    .show();
        }
    }

    /**
     * Empty text adds nothing, and that includes input that was only spaces before onClick trimmed
     * it. The view must exist, since messages is read, and requireContext throws when the fragment
     * is detached.
     */
    public void addMessage(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView message = new TextView(requireContext());
        // These padding values are raw pixels, not dp.
        message.setPadding(0, 8, 0, 8);
        message.setText(getString(R.string.rft_chat_me, text));
        messages.addView(message);
        // The scroll is posted so that it runs after the new line has been laid out. Scrolling at
        // once would stop short of the message just added.
        nestedScrollView.post(() -> nestedScrollView.fullScroll(View.FOCUS_DOWN));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
