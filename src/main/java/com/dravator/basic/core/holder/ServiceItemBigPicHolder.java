/*
 * Adds service details to the base news card when the item carries a ServiceBean: a cover with a
 * 16:9 placeholder, a logo with a 1:1 placeholder, the service name, and the description.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;

import app.news.adapter.NewsListAdapter;

public class ServiceItemBigPicHolder extends NewsCardViewHolder {
    public ServiceItemBigPicHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        super.bindData(holder, bean, position);
        // Items without a ServiceBean get only the base binding.
        if (bean.getServiceBean() != null) {
            ServiceBean serviceBean = bean.getServiceBean();
            holder.setRadius(3);
            holder.setImagePlaceholder(R.ViewIds.iv_service_cover,serviceBean.getmCoverImg_s(), R.drawable.vc_default_image_16_9);
            holder.setImagePlaceholder(R.ViewIds.iv_service_logo,serviceBean.getIcon(), R.drawable.vc_default_image_1_1);
            holder.setTextOrHide(R.ViewIds.tv_service_title,serviceBean.getServicename());
            // An empty or null description falls back to the R.string.service text.
            holder.setTextOrHide(R.ViewIds.tv_service_description, TextUtils.isEmpty(serviceBean.getDescription())?holder.getContext().getString(R.string.service):serviceBean.getDescription());
        }
    }
}
