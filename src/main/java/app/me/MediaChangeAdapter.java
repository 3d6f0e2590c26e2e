/*
 * Registers four view types, each with its own layout and holder, and gives every item the current
 * mediaType as its type. The whole list therefore binds with the single holder chosen by
 * setMediaType. keyword is kept for callers to set and read.
 */
package app.me;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.QueryGiveMessageByMediaHolder;
import com.dravator.basic.me.adapter.QueryQuestionByMediaHolder;
import com.dravator.basic.me.holder.MediaNameHolder;
import com.dravator.basic.me.holder.MediaPaiNameHolder;

import app.news.adapter.BaseMultiItemAdapter;

public class MediaChangeAdapter<T> extends BaseMultiItemAdapter<T, XYBaseViewHolder> {


    public int mediaType;

    public String keyword;


    public MediaChangeAdapter(Context context) {
        super(context);
        // mediaType must equal one of these four codes, 501, 502, 111 or 208, for an item to find
        // a layout and holder.
        addItemType(501, R.layout.item_change_media_content_me, MediaNameHolder.class);
        addItemType(502, R.layout.item_change_pai_media_content, MediaPaiNameHolder.class);
        addItemType(111, com.dravator.basic.me.R.layout.item_query_question_by_media, QueryQuestionByMediaHolder.class);
        addItemType(208, com.dravator.basic.me.R.layout.item_query_private_msg_by_media, QueryGiveMessageByMediaHolder.class);

    }


    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getItemType(T t) {
        // The type comes from adapter state rather than the item, so switching mediaType changes
        // how every row is bound.
        return mediaType;
    }

    @Override
    public String getItemKey(T t) {
        // Every item gets the same empty key, so keys never tell items apart.
        return "";
    }
}
