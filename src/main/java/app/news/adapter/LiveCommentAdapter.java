/*
 * Lists live-stream comments with one item type, each bound by LiveCommentListHolder from the chat
 * item layout.
 */
package app.news.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.LiveCommentListHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.live.LiveCommentBean;

public class LiveCommentAdapter extends BaseMultiItemAdapter<LiveCommentBean, XYBaseViewHolder> {

    public static final int TYPE_COMMENT = 1;

    public LiveCommentAdapter(Context context) {
        super(context);
        registerItemType(TYPE_COMMENT, R.layout.news_live_chat_item, LiveCommentListHolder.class);
    }

    @Override
    public String getKey(LiveCommentBean item) {
        return item.getId();
    }

    @Override
    public int getItemType(LiveCommentBean item) {
        return TYPE_COMMENT;
    }
}
