/*
 * Binds one comment row: the user name, the avatar, the formatted creation date, the body text
 * with an optional reply prefix, and a reply button that reports the comment to the adapter's
 * reply listener.
 */
package com.dravator.basic.core.holder;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.FolderTextView;
import com.dravator.basic.dao.model.response.shot.CommentBean;

import app.channel.DateFormatter;

import adapters.CommentListAdapter;

import app.comment.BaseItemHolder;

import app.util2.ImageLoader;

public class ShotCommentListHolder<T> extends BaseItemHolder<CommentListAdapter, XYBaseViewHolder, T> {
    /**
     * The same adapter that is handed to the base class, kept with its concrete type so the reply
     * click can reach replyListener.
     */
    private CommentListAdapter mAdapter;
    public ShotCommentListHolder(CommentListAdapter adapter) {
        super(adapter);
        mAdapter = adapter;
    }

    /**
     * Public and overwritten on every bind, so it always refers to the avatar of the row bound
     * most recently.
     */
    public ImageView iv;

    @Override
    public void bindData(XYBaseViewHolder holder, T data, int position) {
        // The generic data is cast without a check, so every item given to this holder must be a
        // CommentBean.
        CommentBean item = (CommentBean) data;
        holder.setTextOrHide(R.id.tv_user, item.getUserName());
        iv = holder.getImageView(R.id.iv_logo);
        // With no head image, the avatar is cleared so a recycled view does not show another user.
        if (!TextUtils.isEmpty(item.getHeadImage()))
            ImageLoader.load(3, iv.getContext(), iv, item.getHeadImage());
        else
            ImageLoader.prepareView(iv.getContext(), iv);
        holder.setTextOrHide(R.id.tv_date, DateFormatter.format(item.getCreatetime()));
        TextView textView = (FolderTextView) holder.convertView.findViewById(R.id.tv_end_content);
        if (!TextUtils.isEmpty(item.getReplyName())) {
            // The reply name and the content are HTML-escaped before being joined into markup, so
            // any angle brackets in them show as text; null content becomes empty. The "回复name："
            // prefix is grey.
            String content = "<font color='#999999'>" + "回复" + TextUtils.htmlEncode(item.getReplyName()) + "：" + "</font>" + TextUtils.htmlEncode(item.getContent() == null ? "" : item.getContent());
            textView.setText(Html.fromHtml(content));
        } else {
            textView.setText(item.getContent());
        }

        // replyListener is checked at click time, so a listener set after binding still receives
        // taps; the comment id and user name are passed.
        holder.setClickListener(R.id.tv_reply, v -> {
            if (mAdapter.replyListener != null) {
                mAdapter.replyListener.onReply(item.getId(), item.getUserName());
            }
        });
    }
}
