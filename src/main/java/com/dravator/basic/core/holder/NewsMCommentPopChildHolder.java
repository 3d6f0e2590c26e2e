/*
 * Binds one child-comment row inside the comment popup. A row with a non-empty id is a real reply:
 * its text is prefixed with "user：" or "user reply target：", drawn with its time in a
 * ShrinkTimerTextView, and its taps and expand events go to the adapter's child-comment listener.
 * A row with an empty id is the "expand more" placeholder added by the parent holder, and it is
 * shown as styled plain text.
 */
package com.dravator.basic.core.holder;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import app.channel.DateFormatter;
import app.comment.BaseItemHolder;
import app.news.adapter.CommentChildAdapter;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.comment.ShrinkTimerTextView;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

/**
 * 评论弹窗item 子评论item
 */

public class NewsMCommentPopChildHolder extends BaseItemHolder<CommentChildAdapter, XYBaseViewHolder, MNewsCommentResponse> {

    public NewsMCommentPopChildHolder(CommentChildAdapter adapter) {
        super(adapter);
    }

    @TargetApi(24)
    @Override
    public void bindData(final XYBaseViewHolder holder, MNewsCommentResponse item, final int position) {
        final CommentChildAdapter mAdapter = getAdapter();
        final ShrinkTimerTextView contentView = holder.getView(R.id.tv_comment_child_content);

        String totalContent = item.getContent();
        final String mTime = DateFormatter.formatTime(item.getCreateTime(), false);
        String headStr;
        // Level 2 comments never show a reply target. Other levels add the reply word and the
        // target name only when that name is not empty.
        if (item.getLevel() == 2) {
            headStr = String.format("%s%s", item.getUserName(), "：");
        } else {
            if (TextUtils.isEmpty(item.getBeCommentName())) {
                headStr = String.format("%s%s", item.getUserName(), "：");
            } else {
                headStr = String.format("%s%s%s%s", item.getUserName(), "\t" + holder.getContext().getString(R.string.string_comment_reply) + "\t", item.getBeCommentName(), "：");
            }
        }
        final String mHeadStr = headStr;
        if (!TextUtils.isEmpty(item.getId())) {
            // Passes the prefix length because the text given to the view below is the prefix and
            // the content joined together. For "Ann：" the length is 4.
            contentView.setHeadContentLength(mHeadStr.length());
            contentView.setTime(mTime);
            // Deferred with post so that getWidth returns the laid-out width instead of 0 on a
            // first bind.
            contentView.post(() -> {
                contentView.initWidth(contentView.getWidth());
                // The expanded flag is set by the parent holder's onExpand callback, so a recycled
                // row is drawn again in the state the user left it.
                if (item.isHasExpand()) {
                    contentView.setExpandText(mHeadStr + totalContent);
                } else {
                    contentView.setCloseText(mHeadStr + totalContent);
                }
                //maxline  3，超过三行才显示展开收起
                if (contentView.getLineCount() >= 3) {
                    contentView.setContentListener(new ShrinkTimerTextView.ExpandListener() {
                        @Override
                        public void onContentClick() {
                            if (mAdapter.getChildCommentListener() != null) {
                                mAdapter.getChildCommentListener().onChildClick(position, item);
                            }
                        }

                        @Override
                        public void onExpand() {
                            if (mAdapter.getChildCommentListener() != null) {
                                mAdapter.getChildCommentListener().onExpand(position, item);
                            }

                        }
                    });
                } else {
                    contentView.setOnClickListener(v -> {
                        if (mAdapter.getChildCommentListener() != null) {
                            mAdapter.getChildCommentListener().onChildClick(position, item);
                        }
                    });
                }


            });
        } else {//展开更多

            // The first six characters keep the default size and colour. Everything from index 6
            // to the end is scaled to 0.8 and drawn in grey.
            SpannableString spannableString = new SpannableString(totalContent);
            spannableString.setSpan(new RelativeSizeSpan(0.8f), 6, totalContent.length(), Spannable
                    .SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(0.8f), 6, totalContent.length(), Spannable
                    .SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 6, totalContent.length()
                    , Spannable
                            .SPAN_INCLUSIVE_EXCLUSIVE);
            contentView.setText(spannableString);

        }


    }
}
