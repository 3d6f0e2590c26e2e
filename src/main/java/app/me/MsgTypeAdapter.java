/*
 * Binds message-type tabs, each with an icon, a title, an unread-count badge and a bottom marker
 * that shows whether the tab is selected.
 */
package app.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.others.MeMsgTypeBean;
import com.dravator.basic.me.R;

public class MsgTypeAdapter extends BaseQuickAdapter<MeMsgTypeBean, BaseViewHolder> {

    public MsgTypeAdapter() {
        super(R.layout.item_msg_type);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MeMsgTypeBean item) {
        helper.setImageResource(R.id.ic_img, item.resId);
        helper.setText(R.id.tv_type, item.title);

        TextView noReadMsg = helper.getView(R.id.tv_no_red_count);
        View noReadView = helper.getView(R.id.tl_no_red);
        // The badge is visible only when noReadCount is above 0; for example, 3 shows "3", while 0
        // or a negative count hides the badge.
        noReadView.setVisibility(item.noReadCount > 0 ? View.VISIBLE : View.GONE);
        if (item.noReadCount > 0) {
            // The text is written only when the badge is visible, so a hidden badge keeps whatever
            // text it had before.
            noReadMsg.setText(String.valueOf(item.noReadCount));
        }
        // isSelect drives only the bottom marker's visibility.
        helper.setVisible(R.id.iv_bottom, item.isSelect);

    }
}
