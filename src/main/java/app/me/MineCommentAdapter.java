/*
 * Registers three comment view types that share the item_mine_comment layout and differ only in
 * their holder class. Every item takes the adapter-wide commentType, so the whole list binds with
 * one holder.
 */
package app.me;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.CommentHolder;
import com.dravator.basic.me.holder.MediaCommentHolder;
import com.dravator.basic.me.holder.StraitCircleCommentHolder;

import app.news.adapter.BaseMultiItemAdapter;

public class MineCommentAdapter<T> extends BaseMultiItemAdapter<T, XYBaseViewHolder> {

    public static final int TYPE_COMMENT = 0;
    public static final int TYPE_STRAIT_CIRCLE = 2;
    /**
     * Type 1 is the media-comment holder; the constants are not in numeric order.
     */
    public static final int TYPE_MEDIA_COMMENT = 1;

    /**
     * Defaults to 0, which is TYPE_COMMENT.
     */
    public int commentType;

    public MineCommentAdapter(Context context) {
        super(context);
        // All three registrations use the same layout, so only the holder class decides how a row
        // is filled.
        addItemType(TYPE_COMMENT, R.layout.item_mine_comment, CommentHolder.class);
        addItemType(TYPE_STRAIT_CIRCLE, R.layout.item_mine_comment, StraitCircleCommentHolder.class);
        addItemType(TYPE_MEDIA_COMMENT, R.layout.item_mine_comment, MediaCommentHolder.class);
    }


    @Override
    public int getItemType(T t) {
        // Every item returns the same type, so switching commentType changes the holder for the
        // whole list.
        return commentType;
    }

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    @Override
    public String getItemKey(T t) {
        // Every item gets a null key.
        return null;
    }
}
