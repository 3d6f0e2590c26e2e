/*
 * Adds a compact service row to the base news card when a ServiceBean is present. The row shows
 * the icon loaded in MODE_PLAIN, the name, and the description, with R.string.service as the
 * fallback when the description is empty.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;

import app.news.adapter.NewsListAdapter;
import app.util2.ImageLoader;

public class ServiceNoPicHolder extends NewsCardViewHolder {
    public ServiceNoPicHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        super.bindData(holder, bean, position);
        // Without a ServiceBean, the row keeps only what the base bind set.
        if (bean.getServiceBean() != null) {
            ServiceBean serviceBean = bean.getServiceBean();
            holder.loadImageWithMode(ImageLoader.MODE_PLAIN,R.ViewIds.iv_service_logo,serviceBean.getIcon());
            holder.setTextOrHide(R.ViewIds.tv_service_title,serviceBean.getServicename());
            holder.setTextOrHide(R.ViewIds.tv_service_description, TextUtils.isEmpty(serviceBean.getDescription())?holder.getContext().getResources().getString(R.string.service):serviceBean.getDescription());
        }
    }
}
