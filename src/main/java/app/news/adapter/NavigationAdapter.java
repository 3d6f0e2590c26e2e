/*
 * Builds navigation entries from NewsItemBean items. An item with content type 102 becomes a
 * "more" entry, whose label and icon depend on FeatureSwitch.isCqljStyle. Any other item is drawn
 * from its ServiceBean's icon and service name.
 */
package app.news.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;

import app.channel.FeatureSwitch;

import app.util2.ImageLoader;

import java.util.List;

public class NavigationAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolderKt> {


    public NavigationAdapter(@Nullable List<NewsItemBean> data) {
        super(R.layout.item_eerduosi_middle_navigation, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolderKt baseViewHolderKt, NewsItemBean item) {
        ServiceBean serviceBean = item.getServiceBean();
        ImageView channelLogo = baseViewHolderKt.getView(R.id.iv_channel_logo);
        // The "more" branch never reads serviceBean, so a null one is harmless there; every other
        // item needs a non-null ServiceBean.
        if (item.getContentType() == 102) {
            int resourceId;
            if (FeatureSwitch.isCqljStyle()) {
                baseViewHolderKt.setText(R.id.tv_channel_name, R.string.string_more_service);
                resourceId = R.drawable.ic_more_service_cqlj;
            } else {
                baseViewHolderKt.setText(R.id.tv_channel_name, R.string.string_more);
                resourceId = R.drawable.ic_more_service_eerduosi;
            }
            channelLogo.setImageResource(resourceId);
        } else {
            Context context = getContext();
            // The same square default drawable is passed for both drawable arguments of the
            // cropped image load.
            ImageLoader.loadImage(ImageLoader.MODE_CROP, context, channelLogo,  serviceBean.getIcon(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            baseViewHolderKt.setText(R.id.tv_channel_name, serviceBean.getServicename());
        }

    }
}
