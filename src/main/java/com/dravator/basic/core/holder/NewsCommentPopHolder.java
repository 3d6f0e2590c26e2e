/*
 * Fills a comment row from either a CommentBean or an MNewsCommentResponse by first copying the
 * shown fields into a Row, so the binding code reads one shape for both. bindData draws the
 * header, text and praise state, rebuilds the reply lines from the row's children, and shows the
 * expand line when childNum exceeds the replies present. Taps go to the adapter's onRowClick and,
 * for CommentBean items only, to the ItemActionListener; the expand tap also asks the adapter's
 * childActionListener to load more. A payload rebind redraws just the praise view through
 * bindPraise.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.channel.DateFormatter;
import app.comment.BaseItemHolder;
import app.news.adapter.CommentChildAdapter;
import app.util2.CountFormatter;
import app.util2.ImageLoader;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 评论 itemHolder: one first-level comment with its author, time, text, praise count, reply
 * button and its first replies ("name: text" lines), and a "more replies" line while replies are
 * left to load. Media comments are shown in the same form.
 */
public class NewsCommentPopHolder extends BaseItemHolder<CommentChildAdapter, XYBaseViewHolder, Object> {

    /** What a comment sheet does with the taps on a row. */
    public interface ItemActionListener {
        void onReplyClick(int position, CommentBean comment);

        void onPraiseClick(int position, CommentBean comment);

        void onChildReplyClick(int parentPosition, int childPosition, CommentBean childComment);

        /**
         * firstCommentId is the id of the top-level comment whose replies are to be expanded.
         */
        void onExpandChildren(int position, String firstCommentId);
    }

    private ItemActionListener mItemActionListener;

    public NewsCommentPopHolder(CommentChildAdapter adapter) {
        super(adapter);
    }

    public void setItemActionListener(ItemActionListener itemActionListener) {
        this.mItemActionListener = itemActionListener;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, Object item, int position) {
        // Announces the bound comment, so a comment sheet can hook its listener on this holder.
        if (item instanceof CommentBean) {
            EventBus.getDefault().post(item);
        }
        final CommentChildAdapter adapter = getAdapter();
        final Context context = holder.getContext();
        // Row copies the fields out of either comment type. For any other item type, all of its
        // fields stay null or zero.
        Row row = new Row(item);
        ImageLoader.loadImage(ImageLoader.MODE_CIRCLE, context, holder.getImageView(R.id.iv_head), row.avatar, R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        holder.setText(R.id.tv_user_name, adapter.cut(row.name));
        holder.setText(R.id.tv_comment_date, DateFormatter.formatTime(row.time, false));
        // The region line is hidden when a CommentBean has neither province nor city, or when a
        // media comment has no region.
        if (TextUtils.isEmpty(row.region)) {
            holder.setViewVisibility(R.id.tv_comment_ip, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_comment_ip, View.VISIBLE);
            holder.setText(R.id.tv_comment_ip, context.getString(R.string.from_format, row.region));
        }
        TextView contentView = holder.getTextView(R.id.tv_comment_content);
        contentView.setText(row.text);
        // The adapter's text size, in sp, overrides the layout's size only when positive; zero
        // keeps the default.
        if (adapter.textSize > 0) {
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, adapter.textSize);
        }
        TextView praiseView = holder.getTextView(R.id.tv_comment_praise);
        bindPraise(praiseView, row);

        View replyView = holder.getView(R.id.iv_comment_action);
        // The reply button shows only when the adapter's isComment is 1.
        replyView.setVisibility(adapter.isComment == 1 ? View.VISIBLE : View.GONE);

        ViewGroup childArea = holder.getView(R.id.rlv_child_comment);
        // Rows are recycled, so the reply lines left by the previous binding are cleared before
        // the new ones are added.
        childArea.removeAllViews();
        List<?> children = row.children;
        // Every reply in the row's list is shown, and a null list counts as none.
        int shown = children == null ? 0 : children.size();
        for (int i = 0; i < shown; i++) {
            final int childPosition = i;
            final Object childItem = children.get(i);
            TextView line = (TextView) LayoutInflater.from(context).inflate(R.layout.item_news_comment_child, childArea, false);
            line.setText(childLine(context, new Row(childItem)));
            line.setOnClickListener(v -> {
                // A reply line reports to the item listener only for a CommentBean reply with a
                // listener set. Otherwise the tap goes to the adapter as a tap on the parent row.
                if (mItemActionListener != null && childItem instanceof CommentBean) {
                    mItemActionListener.onChildReplyClick(position, childPosition, (CommentBean) childItem);
                } else {
                    adapter.onRowClick(childArea, position, item);
                }
            });
            childArea.addView(line);
        }
        TextView expandView = holder.getTextView(R.id.tv_expand);
        // more is the count of replies not yet in the list. With childNum 5 and 2 replies present,
        // more is 3 and the expand line shows. When childNum is below the list size, more is
        // negative, the line hides and its text uses 0.
        int more = row.childNum - shown;
        expandView.setVisibility(more > 0 ? View.VISIBLE : View.GONE);
        expandView.setText(context.getString(R.string.comment_expand_replies, Math.max(more, 0)));
        // The reply area is hidden when there are no reply lines, though its click listener is
        // still set below.
        childArea.setVisibility(shown > 0 ? View.VISIBLE : View.GONE);

        // Reply and praise taps notify the adapter first, then the item listener for CommentBean
        // rows.
        replyView.setOnClickListener(v -> {
            adapter.onRowClick(v, position, item);
            if (mItemActionListener != null && item instanceof CommentBean) {
                mItemActionListener.onReplyClick(position, (CommentBean) item);
            }
        });
        praiseView.setOnClickListener(v -> {
            adapter.onRowClick(v, position, item);
            if (mItemActionListener != null && item instanceof CommentBean) {
                mItemActionListener.onPraiseClick(position, (CommentBean) item);
            }
        });
        childArea.setOnClickListener(v -> adapter.onRowClick(v, position, item));
        // Only a CommentBean row asks for more replies, through both the adapter's child listener
        // and the item listener. A media comment's expand tap acts as a tap on the row.
        expandView.setOnClickListener(v -> {
            if (item instanceof CommentBean) {
                if (adapter.childActionListener != null) {
                    adapter.childActionListener.onLoadMoreChildren(position, (CommentBean) item);
                }
                if (mItemActionListener != null) {
                    mItemActionListener.onExpandChildren(position, row.id);
                }
            } else {
                adapter.onRowClick(childArea, position, item);
            }
        });
    }

    /** A praise change rebinds only the count. */
    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, Object item, int position, List<Object> payloads) {
        // The payload contents are not read; the listeners and other fields set by the last full
        // bind stay as they are.
        bindPraise(holder.getTextView(R.id.tv_comment_praise), new Row(item));
    }

    /**
     * Draws the count, selected state, icon and color from the row. Any nonzero isPraise counts as
     * praised.
     */
    public void bindPraise(TextView praiseView, Row row) {
        Context context = praiseView.getContext();
        praiseView.setText(CountFormatter.formatCount(row.praiseNum));
        boolean praised = row.isPraise != 0;
        praiseView.setSelected(praised);
        praiseView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context,
                praised ? R.drawable.icon_praise_small_selected : R.drawable.icon_praise_small), null, null, null);
        praiseView.setTextColor(ContextCompat.getColor(context,
                praised ? R.color.color_theme_red : R.color.theme_second_text_color));
    }

    public CharSequence childLine(Context context, Row child) {
        CommentChildAdapter adapter = getAdapter();
        String name = adapter.cut(child.name);
        // A reply that names its target uses the reply-line format, with both names shortened by
        // the adapter. Otherwise the child-line format is used with the author only.
        if (!TextUtils.isEmpty(child.replyName)) {
            return context.getString(R.string.comment_reply_line, name, adapter.cut(child.replyName), child.text);
        }
        return context.getString(R.string.comment_child_line, name, child.text);
    }

    /** The fields a row shows, from a news comment or a media comment. */
    public static class Row {
        public String id;
        public String name;
        public String avatar;
        public String time;
        public String region;
        public String text;
        public String replyName;
        public int praiseNum;
        public int isPraise;
        public int childNum;
        public List<?> children;

        public Row(Object item) {
            if (item instanceof CommentBean) {
                CommentBean c = (CommentBean) item;
                id = c.getId();
                name = c.getUsername();
                avatar = c.getHeadImg();
                time = c.getCreateTime();
                // The province is preferred; the city is used only when the province is empty.
                region = TextUtils.isEmpty(c.getProvince()) ? c.getCity() : c.getProvince();
                text = c.getTxt();
                replyName = c.getReplyUsername();
                praiseNum = c.getPraiseNum();
                isPraise = c.getIsPraise();
                childNum = c.getChildNum();
                children = c.getList();
            } else if (item instanceof MNewsCommentResponse) {
                MNewsCommentResponse c = (MNewsCommentResponse) item;
                id = c.getId();
                name = c.getUserName();
                avatar = c.getUserPortrait();
                time = c.getCreateTime();
                region = c.getRegion();
                text = c.getContent();
                praiseNum = c.getPraiseNum();
                isPraise = c.getIsPraise();
                childNum = c.getChildNum();
                children = c.getList();
            }
        }
    }
}
