/*
 * Feeds a banner carousel with NewsItemBean pages. Each page shows a title, a visit-count text, a
 * carousel image and a mask image loaded from cover, with image and mask both sized to a 338:108
 * ratio. Tapping a page opens its commonUrl through WebNavigator when that value is non-empty.
 */
package app.news.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.util2.AppUtils;
import app.util2.DensityUtil;
import app.util2.ImageLoader;

import app.bridge.WebNavigator;

public class InvestigateBannerAdapter extends BannerAdapter<NewsItemBean, InvestigateBannerAdapter.BannerViewHolder> {
    public InvestigateBannerAdapter(List<NewsItemBean> datas) {
        super(datas);
    }

    /**
     * Returning the position as the view type gives every position its own type, so holders are
     * not recycled across positions. onCreateHolder ignores the type and always inflates the same
     * layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_banner_list_investigate, parent, false));
    }

    /**
     * Binding depends only on data; position and size are not used. The click listener is replaced
     * on every bind, so a recycled holder opens its current item's URL.
     */
    @Override
    public void onBindView(BannerViewHolder holder, NewsItemBean data, int position, int size) {
        holder.title.setText(data.getMediaContent());
        holder.visitCount.setText(data.getTxt());
        holder.itemView.setOnClickListener(v -> onBannerClick(data, v));
        // Glide receives the application context, so the request follows the application's
        // lifecycle.
        Glide.with(AppUtils.getAppContext()).load(data.getCarouselImg()).into(holder.image);
        // Image and mask are sized to the same 338:108 ratio, so the mask matches the image's
        // bounds.
        DensityUtil.resizeToRatio(AppUtils.getAppContext(), holder.image, 1, "338:108", 0);
        DensityUtil.resizeToRatio(AppUtils.getAppContext(), holder.mask, 1, "338:108", 0);
        ImageLoader.load(ImageLoader.MODE_PLAIN, AppUtils.getAppContext(), holder.mask, data.cover);
    }

    /**
     * Called with commonUrl from the click handler. A null or empty value does nothing.
     */
    public final void openUrl(String statusCode) {
        if (!TextUtils.isEmpty(statusCode)) {
            WebNavigator.open(AppUtils.getAppContext(), "", statusCode, "", null);
        }
    }

    private void onBannerClick(NewsItemBean newsItemBean, View view) {
        openUrl(newsItemBean.commonUrl);
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter. Views are
     * looked up once when the holder is created.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public RCImageView image;
        public TextView title;
        public TextView visitCount;
        public ImageView mask;


        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            mask = itemView.findViewById(R.id.ivMask);
            title = itemView.findViewById(R.id.tv_title);
            visitCount = itemView.findViewById(R.id.tv_visitNum);
        }
    }

}
