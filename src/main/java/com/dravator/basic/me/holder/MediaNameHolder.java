/*
 * Fills one account row from a MediaIdListBean: round logo, name, and a check mark together with
 * the name's selected state.
 */
package com.dravator.basic.me.holder;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.me.R;

import app.comment.BaseItemHolder;

/**
 * One of my media accounts in the switch list: logo and name, the current one marked.
 */
public class MediaNameHolder extends BaseItemHolder {

    public MediaNameHolder(app.me.MediaChangeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, Object item, int position) {
        MediaIdListBean bean = (MediaIdListBean) item;
        holder.loadCircleImage(R.id.iv_img, bean.getLogo());
        holder.setTextOrHide(R.id.tv_name, bean.getName());
        // Only a select value of exactly 1 counts as current. Any other value leaves the name
        // unselected and the check hidden.
        holder.getTextView(R.id.tv_name).setSelected(bean.getSelect() == 1);
        holder.setViewVisible(R.id.iv_check, bean.getSelect() == 1);
    }
}
