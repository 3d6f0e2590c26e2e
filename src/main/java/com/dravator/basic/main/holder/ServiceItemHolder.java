/*
 * Binds one ServiceBean as a grid cell, loading its icon in ImageLoader.MODE_ROUND with a default
 * 1:1 image and passing the service name to tv_livehood through setTextOrHide.
 */
package com.dravator.basic.main.holder;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;

import app.adapter.ServiceChildAdapter;

import app.comment.BaseItemHolder;
import app.util2.ImageLoader;

public class ServiceItemHolder extends BaseItemHolder<ServiceChildAdapter, XYBaseViewHolder, ServiceBean> {

    public ServiceItemHolder(ServiceChildAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ServiceBean data, int position) {
        holder.loadSizedImage(ImageLoader.MODE_ROUND, R.id.iv_livehood_pic, data.getIcon(), R.drawable.vc_default_image_1_1);
        holder.setTextOrHide(R.id.tv_livehood, data.getServicename());
    }

}
