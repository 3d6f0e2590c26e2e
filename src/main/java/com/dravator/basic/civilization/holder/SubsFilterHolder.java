/*
 * Binds a filter option row: its name, plus a selection icon whose selected state mirrors the
 * bean's isSelected flag.
 */
package com.dravator.basic.civilization.holder;

import android.widget.ImageView;

import com.dravator.basic.civilization.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;

import adapter.RecyclerAdapter;

import app.comment.BaseItemHolder;

public class SubsFilterHolder<T> extends BaseItemHolder<RecyclerAdapter, XYBaseViewHolder, T> {

    private ImageView ivSelect;

    public SubsFilterHolder(RecyclerAdapter mineAdapter) {
        super(mineAdapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, T data, int position) {
        SubsTypeBean bean = (SubsTypeBean) data;

        holder.setTextOrHide(R.id.tv_item_title, bean.getName());
        ivSelect = holder.getView(R.id.iv_select_img);
        // Both branches are needed because holders are reused. Setting only true would leave a
        // recycled row showing a stale selection.
        if (bean.isSelected()) {
            ivSelect.setSelected(true);
        } else {
            ivSelect.setSelected(false);
        }
    }
}
