package com.dravator.basic.me.holder;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ChoiceTypeBean;
import com.dravator.basic.me.R;

import app.comment.BaseItemHolder;
import app.me.ChoiceTypeAdapter;

/**
 * One choice of a type list: its name, and the check mark on the selected one. A tap selects it.
 */
public class ChoiceTypeHolder extends BaseItemHolder<ChoiceTypeAdapter, XYBaseViewHolder, ChoiceTypeBean> {

    public ChoiceTypeHolder(ChoiceTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChoiceTypeBean bean, int position) {
        holder.setTextOrHide(R.id.tv_name, bean.getName());
        holder.getTextView(R.id.tv_name).setSelected(bean.isSelected());
        holder.setViewVisible(R.id.iv_check, bean.isSelected());
        holder.getItemView().setOnClickListener(v -> mAdapter.onItemClick(bean));
    }
}
