/*
 * Adds a picture-style service card to the base news card. It registers the title view for
 * exposure tracking by service id, loads a 3:2 cover, and limits the title to two lines. It shows
 * the plain name, which is redrawn with the service icon once that icon loads as a Bitmap. The
 * description is set right after the load starts, so it appears before the icon arrives.
 */
package com.dravator.basic.core.holder;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.text.SpannableTextView;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;

import app.channel.ExposureTracker;

import app.news.adapter.NewsListAdapter;

import app.util2.ImageLoader;

public class ServicePictureHolder extends NewsCardViewHolder {
    public ServicePictureHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        super.bindData(holder, bean, position);
        if (bean.getServiceBean() != null) {
            ServiceBean serviceBean = bean.getServiceBean();
            TextView exposureTextView = holder.getView(R.ViewIds.tv_service_title);
            ExposureTracker.track(exposureTextView, serviceBean.getId());
            holder.setImage3x2(R.ViewIds.iv_service_cover,serviceBean.getmCoverImg_s());
            final SpannableTextView titleView=(SpannableTextView)holder.getTextView(R.ViewIds.tv_service_title);
            holder.limitToTwoLines(titleView);
            // The plain title is set now; the icon is added in this callback once it has loaded as a Bitmap.
            titleView.setText(serviceBean.getServicename());
            ImageLoader.loadAs(Bitmap.class, ImageLoader.MODE_CROP, holder.getContext(), serviceBean.getIcon(), new SimpleTarget<Bitmap>(){
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // The view may have been rebound to another item by the time the bitmap
                    // arrives; if its text no longer equals this service's name, the icon is
                    // dropped.
                    if (!TextUtils.equals(titleView.getText(), serviceBean.getServicename())) {
                        return;
                    }
                    // The icon height matches the text size and the width keeps the bitmap's
                    // aspect ratio; for a 60×30 bitmap and 42px text, the ratio is 2.0 and the
                    // icon is 84×42.
                    float iconHeight=titleView.getTextSize();
                    float imageRadio=resource.getWidth()*1.0f/resource.getHeight()*1.0f;
                    BitmapDrawable bitmapDrawable=new BitmapDrawable(holder.getContext().getResources(), resource);
                    titleView.setTextWithIcon(serviceBean.getServicename(),bitmapDrawable, (int) (iconHeight*imageRadio),(int) iconHeight);

                }
            });
            holder.setTextOrHide(R.ViewIds.tv_service_description, TextUtils.isEmpty(serviceBean.getDescription())?holder.getContext().getString(R.string.service):serviceBean.getDescription());
        }
    }
}
