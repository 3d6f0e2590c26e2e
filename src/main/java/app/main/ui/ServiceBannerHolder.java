/*
 * Banner page binder that lays out up to three services of a group in a left slot and two right
 * slots. bind hides every image and label, then fills the slots in list order, so missing services
 * leave their slots hidden and services past the third are ignored. Each filled image opens its
 * service through RouteNavigator, with fast repeat taps filtered out. A bottom padding set
 * beforehand is applied to the container on each bind.
 */
package app.main.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.RouteNavigator;

import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;

import java.util.List;

import app.util2.ClickFilter;

import banner.BannerAdapter2;

import image.GlideHelper;

public class ServiceBannerHolder implements BannerAdapter2<ServiceGroupBean> {

    public Context context;
    public int bottomPadding;

    public ServiceBannerHolder(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_banner_government_service;
    }

    @Override
    public void bind(View view, ServiceGroupBean data) {
        ConstraintLayout clContainer = view.findViewById(R.id.cl_container);
        ImageView ivLeft = view.findViewById(R.id.iv_img_left);
        ImageView ivRightTop = view.findViewById(R.id.iv_img_right_top);
        ImageView ivRightBottom = view.findViewById(R.id.iv_img_right_bottom);
        // INVISIBLE rather than GONE keeps each slot's space, so the layout does not shift when a
        // group has fewer than three services.
        ivLeft.setVisibility(View.INVISIBLE);
        ivRightTop.setVisibility(View.INVISIBLE);
        ivRightBottom.setVisibility(View.INVISIBLE);

        TextView tvLeft = view.findViewById(R.id.tv_left);
        TextView tvRightTop = view.findViewById(R.id.tv_right_top);
        TextView tvRightBottom = view.findViewById(R.id.tv_right_bottom);
        tvLeft.setVisibility(View.INVISIBLE);
        tvRightTop.setVisibility(View.INVISIBLE);
        tvRightBottom.setVisibility(View.INVISIBLE);

        List<ServiceBean> list = data.getServiceList();
        // A null list leaves all three slots hidden; two services fill the left and top-right
        // slots only.
        if (list != null) {
            int size = list.size();
            if (size >= 1) {
                bindItem(context, ivLeft, tvLeft, list.get(0));
            }
            if(size >=2) {
                bindItem(context, ivRightTop, tvRightTop, list.get(1));
            }
            if(size >= 3) {
                bindItem(context, ivRightBottom, tvRightBottom, list.get(2));
            }
        }

        // Reapplied on every bind, so a changed bottomPadding reaches pages bound afterwards.
        clContainer.setPadding(0, 0, 0, bottomPadding);

    }

    public void bindItem(Context context, ImageView img, TextView tv, ServiceBean bean) {
        img.setVisibility(View.VISIBLE);
        tv.setVisibility(View.VISIBLE);
        tv.setText(bean.getServicename());
        // The icon loads with the holder's own context while the click uses the passed one; the
        // placeholder shows until the icon arrives.
        GlideHelper.with(this.context).placeholder(R.drawable.vc_default_image_16_9).load(bean.getIcon()).into(img);
        img.setOnClickListener(view -> onServiceClick(context, bean, view));
    }

    public static void onServiceClick(Context context, ServiceBean bean, View view) {
        //防止重复点击
        if (ClickFilter.isFastClick()) {
            return;
        }
        RouteNavigator.handleService(context, bean);
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }
}
