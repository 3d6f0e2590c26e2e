/*
 * Renders AI message items in item_inner_msg1 rows. What a row shows depends only on the level
 * given at construction, not on the item.
 */
package app.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.main.R;

import app.ai.AiMessageItem;

public class InnerMessageAdapter extends BaseQuickAdapter<AiMessageItem, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime; showing rows at another level takes a new adapter.
     */
    public final int level;

    public InnerMessageAdapter(int level) {
        super(R.layout.item_inner_msg1);
        this.level = level;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AiMessageItem item) {
        // level 为 2 时隐藏图片和查看入口
        holder.setGone(R.id.iv_img, this.level == 2)
                .setGone(R.id.ll_see, this.level == 2);
    }
}
