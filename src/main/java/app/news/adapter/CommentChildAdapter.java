package app.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.core.holder.NewsCommentPopHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.news.R;

import java.util.List;

/**
 * The comment list of the detail screens: one row per first-level comment (news comments, or
 * media comments in the same form), bound by its NewsCommentPopHolder; a row of the reply style
 * (setStyleType(STYLE_CHILD)) shows just "name: text".
 * <p>
 * Taps on the reply button, the replies area and the praise count go to the child-click listener
 * and, when set, to the item-view listener; without an item-view listener a reply or praise tap
 * goes to the child action listener instead. "More replies" asks the child action listener to
 * load the rest of the replies.
 */
public class CommentChildAdapter<T> extends MultiTypeBaseAdapter<T, XYBaseViewHolder> {

    /** A first-level comment row. */
    public static final int TYPE_COMMENT = 11;
    /** A reply row, shown as "name: text". */
    public static final int STYLE_CHILD = 25;

    /** Actions on a comment row. */
    public interface OnChildActionListener {
        /** The replies under the comment are to be loaded in full. */
        default void onLoadMoreChildren(int position, CommentBean bean) {
        }

        default void onItemReply(int position, CommentBean bean) {
        }

        default void onItemPraise(int position, CommentBean bean) {
        }

        default void onItemDelete(int position, CommentBean bean) {
        }
    }

    /** Taps on a reply row. */
    public interface ChildCommentListener {
        void onChildClick(int childPosition, MNewsCommentResponse childItem);

        void onExpand(int childPosition, MNewsCommentResponse childItem);
    }

    public int itemType = TYPE_COMMENT;
    public int styleType;
    public int isComment = 1;
    public int wrapTextLength;
    public float textSize;
    public boolean canInteract = true;
    public OnChildActionListener childActionListener;
    public ChildCommentListener childCommentListener;

    public final NewsCommentPopHolder popHolder;

    public CommentChildAdapter(Context context) {
        super(context);
        popHolder = new NewsCommentPopHolder(this);
    }

    /** The holder that binds the comment rows. */
    public NewsCommentPopHolder getPopHolder() {
        return popHolder;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    /** 1 when the content takes comments: only then the rows offer the reply button. */
    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    /** Author names longer than this many characters are cut with an ellipsis (0: no limit). */
    public void setWrapTextLength(int wrapTextLength) {
        this.wrapTextLength = wrapTextLength;
    }

    /** Size of the comment text in sp. */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setCanInteract(boolean canInteract) {
        this.canInteract = canInteract;
    }

    public boolean canInteract() {
        return canInteract;
    }

    public void setOnChildActionListener(OnChildActionListener listener) {
        this.childActionListener = listener;
    }

    public void setChildCommentListener(ChildCommentListener listener) {
        this.childCommentListener = listener;
    }

    public ChildCommentListener getChildCommentListener() {
        return childCommentListener;
    }

    @Override
    public int getItemType(int position) {
        return styleType == STYLE_CHILD ? STYLE_CHILD : itemType;
    }

    @Override
    public int getLayoutId(int viewType) {
        return viewType == STYLE_CHILD ? R.layout.item_news_comment_child : R.layout.item_news_comment;
    }

    @Override
    public void convertItem(XYBaseViewHolder holder, int position, T item) {
        if (holder.getItemViewType() == STYLE_CHILD) {
            bindChildRow(holder, position, item);
        } else {
            popHolder.bindData(holder, item, position);
        }
    }

    /** Praise changes rebind only the praise count. */
    @Override
    public void convertItemWithPayloads(XYBaseViewHolder holder, int position, T item, List<Object> payloads) {
        if (payloads.isEmpty() || holder.getItemViewType() == STYLE_CHILD) {
            convertItem(holder, position, item);
        } else {
            popHolder.bindDataPayloads(holder, item, position, payloads);
        }
    }

    public void bindChildRow(XYBaseViewHolder holder, int position, T item) {
        NewsCommentPopHolder.Row row = new NewsCommentPopHolder.Row(item);
        TextView line = (TextView) holder.getItemView();
        if (TextUtils.isEmpty(row.id)) {
            // a row without an id is the "more replies" line
            line.setText(row.text);
        } else {
            line.setText(popHolder.childLine(context, row));
        }
        line.setOnClickListener(v -> {
            if (TextUtils.isEmpty(row.id)) {
                if (onItemClickListener != null) onItemClickListener.itemClick(position, item, v);
            } else if (childCommentListener != null && canInteract && item instanceof MNewsCommentResponse) {
                childCommentListener.onChildClick(position, (MNewsCommentResponse) item);
            }
        });
    }

    public void onRowClick(View v, int position, T item) {
        if (getOnItemChildClickListener() != null) {
            getOnItemChildClickListener().onItemChildClick(this, v, position);
        }
        if (onItemViewClickListener != null) {
            onItemViewClickListener.itemViewClick(this, v, position);
        } else if (childActionListener != null && item instanceof CommentBean) {
            if (v.getId() == R.id.iv_comment_action) {
                childActionListener.onItemReply(position, (CommentBean) item);
            } else if (v.getId() == R.id.tv_comment_praise) {
                childActionListener.onItemPraise(position, (CommentBean) item);
            }
        }
    }

    public String cut(String name) {
        if (name == null) return "";
        if (wrapTextLength > 0 && name.length() > wrapTextLength) {
            return name.substring(0, wrapTextLength) + "…";
        }
        return name;
    }

}
