/*
 * Binds a top-level comment in a comment popup: avatar, name, region, date, praise state, a nested
 * list of replies, and the comment text. Each bind builds a fresh CommentChildAdapter from the
 * item's reply list. When only two replies are loaded out of more, it appends an empty-id
 * placeholder that the child holder shows as "expand more". Child clicks, praise taps, content
 * taps and expand-more taps go to the CommentItemActionListener set through setItemActionListener.
 * If that listener was never set, these taps do nothing.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.channel.DateFormatter;
import app.comment.BaseItemHolder;
import app.news.adapter.CommentChildAdapter;
import app.news.adapter.MultiTypeBaseAdapter;
import app.util2.CountFormatter;
import app.util2.ImageLoader;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.comment.ShrinkTextView;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

import org.greenrobot.eventbus.EventBus;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

/**
 * 评论弹窗 itemHolder
 */

public class NewsMCommentPopHolder extends BaseItemHolder<CommentChildAdapter, XYBaseViewHolder, MNewsCommentResponse> {

    /**
     * May be null. Every callback checks it before use.
     */
    private CommentItemActionListener mItemActionListener;

    public NewsMCommentPopHolder(CommentChildAdapter adapter) {
        super(adapter);
    }

    public void setItemActionListener(CommentItemActionListener mItemActionListener) {
        this.mItemActionListener = mItemActionListener;
    }

    @Override
    public void bindData(final XYBaseViewHolder holder, final MNewsCommentResponse item, final int position) {
        // Posts the item to the default EventBus on every bind, including rebinds while scrolling,
        // so subscribers may receive the same item more than once.
        EventBus.getDefault().post(item);
        final Context context = holder.getContext();
        ImageView headView = holder.getImageView(R.id.iv_head);
        ImageLoader.loadImage(ImageLoader.MODE_CIRCLE, context, headView, item.getUserPortrait(), R.drawable.ic_circle_replace, R.drawable
                .ic_circle_replace);

        // An empty name hides the field with INVISIBLE, which keeps the row layout in place.
        if (TextUtils.isEmpty(item.getUserName())) {
            holder.setViewVisibility(R.id.tv_user_name, View.INVISIBLE);
        } else {
            holder.setTextOrHide(R.id.tv_user_name, item.getUserName());
        }
        String from = item.getRegion();
        if (TextUtils.isEmpty(from)) {
            holder.setViewVisibility(R.id.tv_comment_ip, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_comment_ip, View.VISIBLE);
            holder.setTextOrHide(R.id.tv_comment_ip, holder.getContext().getString(R.string.from_format, from));
        }
        holder.setTextOrHide(R.id.tv_comment_date, DateFormatter.formatTime(item.getCreateTime(), false));

        TextView tv_praise = (TextView) holder.findViewCached(R.id.tv_comment_praise);
        tv_praise.setText(CountFormatter.formatCount(item.getPraiseNum()));
        Drawable drawable;
        // An isPraise of 0 means not praised. Any other value picks the selected icon and the red
        // text colour.
        if (0 == item.getIsPraise()) {
            drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.icon_praise_small);
            tv_praise.setTextColor(holder.getActivity().getResources().getColor(R.color.theme_second_text_color));

        } else {
            drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.icon_praise_small_selected);
            tv_praise.setTextColor(holder.getActivity().getResources().getColor(R.color.color_theme_red));
        }
        tv_praise.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // setCompoundDrawablePadding takes raw pixels, so this is 4 px and does not scale with
        // screen density.
        tv_praise.setCompoundDrawablePadding(4);

        // This listener is replaced at the end of bindData when the adapter has an item-view click
        // listener.
        tv_praise.setOnClickListener(v -> {
            if (mItemActionListener != null) {
                mItemActionListener.onPraiseClick(position, item);
            }

        });

        // init childRecyclerView

        LRecyclerView childRecyclerView = holder.getView(R.id.rlv_child_comment);
        final CommentChildAdapter childAdapter = new CommentChildAdapter(holder.getContext());
        LRecyclerViewAdapter recyclerViewAdapter = new LRecyclerViewAdapter(childAdapter);
        if (item.getList() != null && item.getList().size() > 0) {
            childRecyclerView.setVisibility(View.VISIBLE);
            // For example, childNum 5 with 2 replies loaded appends a third item that has only
            // content and an empty id. The item's own list is changed, so a later rebind sees size
            // 3 and adds no second placeholder.
            if (item.getChildNum() > 2 && item.getList().size() == 2) {
                MNewsCommentResponse moreItem = new MNewsCommentResponse();
                moreItem.setContent(holder.getContext().getString(R.string.string_expand_more));
                item.getList().add(moreItem);
            }
            childRecyclerView.setLayoutManager(new LinearLayoutManager(holder.getContext()));
            childAdapter.setStyleType(25);
            childAdapter.replaceItems(true, item.getList());
            childAdapter.setChildCommentListener(new CommentChildAdapter.ChildCommentListener() {
                @Override
                public void onChildClick(int childPosition, MNewsCommentResponse childItem) {
                    // Taps on child replies are forwarded only while the adapter reports
                    // canInteract.
                    if (mItemActionListener != null && getAdapter().canInteract()) {
                        mItemActionListener.onChildCommentClick(position, childPosition, childItem);
                    }
                }

                @Override
                public void onExpand(int childPosition, MNewsCommentResponse childItem) {
                    // Stores the expanded state on the reply, so the child holder draws it
                    // expanded the next time it is bound.
                    childItem.setHasExpand(true);
                }
            });

            // Only the placeholder row, recognised by its empty id, reacts here. It reports the
            // parent comment's id so that more replies can be requested.
            childAdapter.setOnItemClickListener((MultiTypeBaseAdapter.OnItemClickListener2) (childPosition, childItem, view) -> {
                if (TextUtils.isEmpty(((MNewsCommentResponse) childAdapter.getItems().get(childPosition)).getId())) {//展开更多
                    if (mItemActionListener != null) {
                        mItemActionListener.onExpandMoreClick(position, item.getId());
                    }

                }
            });


            childRecyclerView.setAdapter(recyclerViewAdapter);
            // The nested list only shows what it is given, so pull-to-refresh and load-more are
            // turned off.
            childRecyclerView.setPullRefreshEnabled(false);
            childRecyclerView.setLoadMoreEnabled(false);
        } else {
            childRecyclerView.setVisibility(View.GONE);
        }

        //评论内容
        final String content = item.getContent();
        final ShrinkTextView contentView = holder.getView(R.id.tv_comment_content);

        // Deferred until layout so that initWidth receives a real width. Text of three or more
        // lines gets the shrink listener; shorter text gets a plain click. Both paths check
        // canInteract.
        contentView.post(() -> {
            contentView.initWidth(contentView.getWidth());
            contentView.setCloseText(content);
            //maxline  3，超过三行才显示展开收起
            if (contentView.getLineCount() >= 3) {
                contentView.setContentListener(new ShrinkTextView.ShrinkListener() {
                    @Override
                    public void onContentClick() {
                        if (mItemActionListener != null && getAdapter().canInteract()) {
                            mItemActionListener.onContentClick(position, item);
                        }
                    }

                    // Left empty, so unlike child replies, the expanded state of the top-level
                    // text is not stored on the item.
                    @Override
                    public void onExpand() {

                    }
                });
            } else {
                contentView.setOnClickListener(v -> {
                    if (mItemActionListener != null && getAdapter().canInteract()) {
                        mItemActionListener.onContentClick(position, item);
                    }
                });
            }


        });
        // When the adapter has an item-view click listener, the praise tap goes to it with the
        // adapter and the row position instead of mItemActionListener.
        if (getAdapter().getOnItemViewClickListener() != null) {
            tv_praise.setOnClickListener(v -> getAdapter().getOnItemViewClickListener().itemViewClick((MultiTypeBaseAdapter) getAdapter(), v, position));
        }

    }


    /**
     * fatherPosition is the position of the top-level row, and childPosition is the position
     * inside its reply list.
     */
    public interface CommentItemActionListener {
        void onChildCommentClick(int fatherPosition, int childPosition, MNewsCommentResponse childItem);

        void onPraiseClick(int position, MNewsCommentResponse item);

        void onContentClick(int position, MNewsCommentResponse item);

        void onExpandMoreClick(int position, String id);

    }
}
