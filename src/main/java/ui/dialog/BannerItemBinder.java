/*
 * Binds a NewsItemBean into the item_banner_card layout: its carousel image, loaded in plain mode,
 * and its title under it.
 */
package ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.common.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import app.util2.ImageLoader;
import banner.BannerAdapter2;

/**
 * A news item as a banner card: its carousel picture with rounded corners and its title under it.
 */
public class BannerItemBinder implements BannerAdapter2<NewsItemBean> {

    @Override
    public int getLayoutRes() {
        return R.layout.item_banner_card;
    }

    @Override
    public void bind(View view, NewsItemBean data) {
        ImageView image = view.findViewById(R.id.iv_carousel_img);
        // Only an RCImageView gets the radius, 6 dp in pixels; at density 2 that is 12 px.
        if (image instanceof RCImageView) {
            ((RCImageView) image).setRadius((int) (6 * view.getResources().getDisplayMetrics().density));
        }
        // data.getCarouselImg() is used, not any other image field of the item.
        ImageLoader.load(ImageLoader.MODE_PLAIN, view.getContext(), image, data.getCarouselImg());
        ((TextView) view.findViewById(R.id.tv_carousel_title)).setText(data.getTitle());
    }
}
