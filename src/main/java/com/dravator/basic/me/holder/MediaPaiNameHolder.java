package com.dravator.basic.me.holder;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.me.R;

import app.comment.BaseItemHolder;

/**
 * One media account in the filter list (the first row, with no id, stands for all of them): name,
 * the chosen one marked.
 */
public class MediaPaiNameHolder extends BaseItemHolder {

    public MediaPaiNameHolder(app.me.MediaChangeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, Object item, int position) {
        MediaIdListBean bean = (MediaIdListBean) item;
        holder.setTextOrHide(R.id.tv_name, bean.getName());
        holder.getTextView(R.id.tv_name).setSelected(bean.getSelect() == 1);
    }
}
