/*
 * Feeds a banner carousel with news items: each page shows the item's carousel image, its
 * media-content text as the title and a visit count, and tapping a page opens the item's common
 * URL through WebNavigator. Holders are inflated from one layout. Each bind then sets the click
 * handler, fixes the image aspect ratio, loads the image and fills both texts.
 */
package app.news.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.bridge.WebNavigator;
import app.util2.AppUtils;
import app.util2.DensityUtil;
import app.util2.ImageLoader;

public class BannerTopicAdapter extends BannerAdapter<NewsItemBean, BannerTopicAdapter.BannerViewHolder> {

    public BannerTopicAdapter(List<NewsItemBean> listBeans) {
        super(listBeans);
    }

    /**
     * The clicked view is not used; only the item's URL matters.
     */
    private void onBannerClicked(NewsItemBean advert, View v) {
        openUrl(advert.commonUrl);
    }

    /**
     * Empty or null URLs are ignored, so tapping an item without a link does nothing.
     */
    public final void openUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            WebNavigator.open(AppUtils.getAppContext(), "", url, "", null);
        }
    }

    @Override
    public void onBindView(BannerViewHolder holder, NewsItemBean data, int position, int size) {
        holder.itemView.setOnClickListener(v -> {
            onBannerClicked(data, v);
        });
        // The image box is sized to 335:167 before the image loads into it.
        DensityUtil.setAspectRatio(AppUtils.getAppContext(), holder.image, 1, "335:167", 0);
        ImageLoader.load(ImageLoader.MODE_PLAIN, AppUtils.getAppContext(), holder.image, data.getCarouselImg());
        holder.titleView.setText(data.getMediaContent());
        holder.visitCountView.setVisibility(View.VISIBLE);
        holder.visitCountView.setText("关注度:" + data.getVisitCount());
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_list_topic, parent, false));
    }

    /**
     * Returning the position gives every page its own view type. RecyclerView pools holders per
     * view type, so one page's holder is never rebound for another page.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {

        public RCImageView image;
        public TextView titleView;
        public TextView visitCountView;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            image = itemView.findViewById(R.id.image);
            titleView = view.findViewById(R.id.tv_title);
            visitCountView = view.findViewById(R.id.tv_visitNum);
            visitCountView.setVisibility(View.VISIBLE);
        }
    }
}
