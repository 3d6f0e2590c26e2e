/*
 * Feeds news items to a banner carousel. Each page inflates item_me_ad, loads the item's cover
 * image with Glide, and opens the item's URL through WebNavigator when tapped. onBindView attaches
 * the click, onBannerItemClick forwards to openNewsItem, and openNewsItem reads only the URL.
 */
package app.news.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.util2.AppUtils;
import app.bridge.WebNavigator;

/**
 * 新闻轮播适配器
 */
public class NewsBannerAdapter extends BannerAdapter<NewsItemBean, NewsBannerAdapter.BannerViewHolder> {

    public NewsBannerAdapter(List<NewsItemBean> datas) {
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_me_ad, parent, false));
    }

    @Override
    public void onBindView(BannerViewHolder holder, NewsItemBean item, int position, int size) {
        // Glide is bound to the application context, so image loads are not tied to the hosting
        // screen's lifecycle.
        Glide.with(AppUtils.getAppContext()).load(item.getMCoverImg_s())
                .into(holder.imageView);
        holder.itemView.setOnClickListener(v -> onBannerItemClick(item, position, v));
    }

    private void onBannerItemClick(NewsItemBean item, int position, View v) {
        openNewsItem(item, position);
    }

    public final void openNewsItem(NewsItemBean item, int position) {
        String url = item.getUrl();
        // Only the URL comes from the item; the other arguments are fixed empty strings and null.
        WebNavigator.open(AppUtils.getAppContext(), "",url, "", null);
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
        }
    }
}
