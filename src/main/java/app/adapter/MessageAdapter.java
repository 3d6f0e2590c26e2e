/*
 * Binds each message's title, content and date into item_msg_basic rows and flags unread ones with
 * read_view.
 */
package app.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.msg.MessageItem;
import com.dravator.basic.main.R;

public class MessageAdapter extends BaseQuickAdapter<MessageItem, BaseViewHolder> {


    public MessageAdapter() {
        super(R.layout.item_msg_basic);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MessageItem item) {
        holder.setText(R.id.tv_title, item.getTitle())
        .setText(R.id.tv_content, item.getContent())
        .setText(R.id.tv_time, item.getMessageDate());
        // An isRead value of 0 shows the marker. Any other value makes it invisible while keeping
        // its space in the layout.
        holder.setVisible(R.id.read_view,item.isRead()==0);
    }
}
