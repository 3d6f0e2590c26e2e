/*
 * Fills one service tile in the nested service list: an icon with a square default placeholder,
 * the service name and a description.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;

import app.news.adapter.NewsMultiTypeAdapter;

import app.comment.BaseItemHolder;

public class ServiceStyleItemHolder extends BaseItemHolder<NewsMultiTypeAdapter, XYBaseViewHolder, NewsItemBean> {


    public ServiceStyleItemHolder(NewsMultiTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean itemBean, int position) {
        // An item without a service bean is skipped, and its views keep what they last showed.
        if (itemBean.getServiceBean() == null) {
            return;
        }
        ServiceBean serviceBean = itemBean.getServiceBean();
        holder.setImagePlaceholder(R.id.iv_service_item_icon, serviceBean.getIcon(),
                R.drawable.vc_default_image_1_1);
        holder.setTextOrHide(R.id.tv_service_item_title, serviceBean.getServicename());

        // A null or empty description falls back to the fixed text "服务", so this line always
        // receives some text.
        String description = TextUtils.isEmpty(serviceBean.getDescription()) ? "服务" : serviceBean.getDescription();
        holder.setTextOrHide(R.id.tv_service_item_description, description);
    }

}
