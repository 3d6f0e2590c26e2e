/*
 * Binds push-message rows with a title that falls back to a default, an optional content line, and
 * a time. The time comes from either the scheduled time or the creation time. The unread marker is
 * hidden on every row.
 */
package app.me;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.user.PushMsgChildEntity;
import com.dravator.basic.me.R;

import app.channel.DateFormatter;

public class PushMsgAdapter extends BaseQuickAdapter<PushMsgChildEntity, BaseViewHolder> {
    public int viewMode;

    public PushMsgAdapter() {
        super(R.layout.item_msg_content);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PushMsgChildEntity item) {
        // An empty or null title is shown as "系统消息".
        if (TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tv_push_title, "系统消息");
        } else {
            helper.setText(R.id.tv_push_title, item.getTitle());
            helper.setGone(R.id.tv_push_title, false);
        }


        // Empty content blanks the text and hides the view through setVisible(false).
        if (TextUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.tv_push_msg, "");
            helper.setVisible(R.id.tv_push_msg, false);
        } else {
            helper.setText(R.id.tv_push_msg, item.getContent());
            helper.setVisible(R.id.tv_push_msg, true);
        }
        // isTiming 1 selects the scheduled time, and any other value selects the creation time;
        // both are formatted with the false flag.
        if (item.getIsTiming() == 1)
            helper.setText(R.id.tv_push_msg_time, DateFormatter.format(item.getTiming(), false));
        else
            helper.setText(R.id.tv_push_msg_time, DateFormatter.format(item.getCreatetime(), false));
        // Every row hides the unread marker, whatever the item holds.
        helper.setVisible(R.id.iv_un_read, false);
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }
}
